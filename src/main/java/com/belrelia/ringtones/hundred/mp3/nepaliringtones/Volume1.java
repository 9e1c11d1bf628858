/*
 * Shows a one-column list of thirty bundled ringtones, lets the user preview one at a time, and
 * opens RingtoneActivity for a chosen item. initializeView builds two parallel lists, one of
 * titles and one of raw resource ids, and wraps each index in a RingtoneModel for RingtoneAdapter.
 * Play taps go to playMedia, which shares one MediaPlayer and playerIndex across the click
 * handlers and lifecycle callbacks. Item taps go straight to RingtoneActivity or, on a random
 * share of taps, only after an interstitial ad closes or fails to show.
 */
package com.belrelia.ringtones.hundred.mp3.nepaliringtones;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.ArrayList;
import java.util.Random;

public class Volume1 extends Fragment  {
    private RecyclerView recyclerView;
    private RingtoneAdapter ringtoneAdapter;
    private ArrayList<RingtoneModel> ringtoneModelArrayList;
    private ArrayList<String> ringtoneTitleList;
    private ArrayList<Integer> ringtoneList;
    private MediaPlayer mediaPlayer;
    /**
     * Index of the ringtone the shared player was last set to; it starts at 0, so the first play
     * tap on item 0 takes the same-index branch of playMedia.
     */
    private int playerIndex =0;
    MaxAdManager maxManager;
    MaxInterstitialAd maxInterstitialAd;




//WE ARE CREATING MEDIA PLAYER , THEN ADD VALUE TO NAME LIST , THEN ADD RINGTONE TO RINGTONE LIST , TEN WE NEED MODEL ARRAY LIST AND THEN ADD MODEL TO LIST , AFTER THAT WE NEED TO RECYCLERVIEW , THEN ADAPTER AND THEN LAYOUTMANAGER. AT LAST WE NEED ON CLICK LISTENERS
 public static final String VOLUME_1_PAGE = "VOLUME_1_PAGE"; // bundle key for the page number


 /**
  * The page number goes into the arguments Bundle rather than a constructor, because Android
  * re-creates fragments through the no-argument constructor and restores only their arguments.
  */
 public static Volume1 newInstance(int number_one_page) {
     final Bundle args = new Bundle();
     args.putInt(VOLUME_1_PAGE, number_one_page);
     final Volume1 volume1 = new Volume1();
     volume1.setArguments(args);
     return volume1;
 }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_volume1, container, false);
        // Making the root clickable and focusable keeps touches on empty areas from reaching any
        // view layered underneath this fragment.
        view.setClickable(true);
        view.setFocusable(true);
        initializeView(view);
        // The click handlers read maxManager only when a tap arrives, which is after onCreateView
        // has returned, so assigning it after initializeView is enough.
        maxManager=MaxAdManager.getInstance();


        return view;
    }

    private void initializeView(View view) {



        // This idle player gives playMedia something to test and release on the first tap; it is
        // also rebuilt here whenever the view is re-created after onDestroyView nulled it.
        mediaPlayer = new MediaPlayer();



        // Order matters: addModelToList reads both lists, so they must be filled first, and the
        // adapter must receive the already filled model list.
        addValueToNameList();
        addRingtoneToList();
        ringtoneModelArrayList = new ArrayList<>();
        addModelToList();


        recyclerView = view.findViewById(R.id.idRingtoneRV);
        ringtoneAdapter = new RingtoneAdapter(getContext(), ringtoneModelArrayList);
        // A grid with a span count of 1 lays out as a single vertical column.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(ringtoneAdapter);

        final Random random = new Random();


        ringtoneAdapter.setWhenPlayClickListener(listCardModel -> {

                playMedia(listCardModel.getRingtonePosition());
                // Redraws every row, because playMedia may have cleared the play flag on all other
                // models.
                ringtoneAdapter.notifyDataSetChanged();


        });

        ringtoneAdapter.setWhenClickListener(listCardModel -> {


            // nextInt(5) yields 0 to 4, so matching 0 or 2 sends 2 of 5 taps, about 40 percent,
            // through the ad path.
            int randomValue = random.nextInt(5);
            if (randomValue == 0 || randomValue == 2) {
                showAdsAndTransferFragment(listCardModel.getRingtonePosition());
            } else {

                fragmentTransferMethod(listCardModel.getRingtonePosition());


            }

        });

    }




//WHEN WE CLICK ITEM LISTENER , FOLLOWING METHOD IS CALLED
 private void fragmentTransferMethod(int position) {


        // Playback is stopped before leaving so the preview does not keep playing over
        // RingtoneActivity, and the row's play flag is cleared to match.
        if ((mediaPlayer != null) && (mediaPlayer.isPlaying())) {
            mediaPlayer.stop();
            ringtoneModelArrayList.get(playerIndex).setPlayPause(false);
            ringtoneAdapter.notifyDataSetChanged();
        }

        // RingtoneActivity receives the list index, the title and the raw resource id under the
        // keys "index", "title" and "ringtone".
        Bundle bundle = new Bundle();

        bundle.putInt("index", position);
        bundle.putString("title", ringtoneTitleList.get(position));
        bundle.putInt("ringtone", ringtoneList.get(position));

        Intent intent = new Intent(getActivity(), RingtoneActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);

    }



//WHEN WE CLICK ITEM LISTENER , FOLLOWING METHOD IS CALLED
  private void showAdsAndTransferFragment(int position) {

        // The listener is set again on every tap so that its callbacks capture this tap's
        // position.
        maxInterstitialAd = maxManager.getAd();
        if(maxInterstitialAd.isReady())
        {
            maxInterstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {

                }

                @Override
                public void onAdDisplayed(MaxAd ad) {

                }

                @Override
                public void onAdHidden(MaxAd ad) {

                    // Navigation waits until the ad is closed, and loadAd then fetches the next ad
                    // so a later tap can find one ready.
                    fragmentTransferMethod(position);
                    maxInterstitialAd.loadAd();
                }

                @Override
                public void onAdClicked(MaxAd ad) {

                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {

                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {

                    // Without this call, a failed display would leave the tap doing nothing.
                    fragmentTransferMethod(position);
                }
            });
            maxInterstitialAd.showAd();
        }
        else
        {

            // No ad ready: navigate at once instead of making the user wait for a load.
            fragmentTransferMethod(position);

        }


    }



    private void addValueToNameList()    // ADDED ALL NAME OF Music TO STRING ARRAY LIST OF RINGTONE TITLE , SO THAT WE CAN LATER SHOW THE NAME IN RECYCLERVIEW
    {
        // Entry i here must describe raw resource i in addRingtoneToList; the two lists now hold
        // 30 entries each.
        ringtoneTitleList = new ArrayList<>();

        ringtoneTitleList.add("Ali Ali Kati Pida Huda Ni");


        ringtoneTitleList.add("Alikati Najar Timro");

        ringtoneTitleList.add("Ankha Ankha Boleni");


       ringtoneTitleList.add("Ao yada haru ho ao");


        ringtoneTitleList.add("Arkai Lai Rojdai Au Ki");


        ringtoneTitleList.add("Auchhu Vani Nisturile Female");


        ringtoneTitleList.add("Kohi Noor");


        ringtoneTitleList.add("Kuwako Pani Khanu Sakailo Pataile");


        ringtoneTitleList.add("Maile Ta Kati Dherai Khoje");


        ringtoneTitleList.add("Makhamali Nayana Sangai");

        ringtoneTitleList.add("Malai Dherai Dherai Maya Garne Kohimero");

        ringtoneTitleList.add("Man Huneko Maya Ra Dhan Huneko Maya Ma");

        ringtoneTitleList.add("Man Ye Man Ye Mero Man");


        ringtoneTitleList.add("Manjari Maya Le Badheu Yesari");


        ringtoneTitleList.add("Manjari Maya Le Badheu Yesari 1");


        ringtoneTitleList.add("Maya Lagdaina Aba");


        ringtoneTitleList.add("Maya O Maya");


        ringtoneTitleList.add("Yeti Chokho Yeti Mitho");

        ringtoneTitleList.add("U Jitera Gae Ya Harera Gae");


        ringtoneTitleList.add("Timi Ta Mero Sapana Hau Vanthyo");


        ringtoneTitleList.add("Yad Garna Pani Ta Kohi Na Kohi");


        ringtoneTitleList.add("Yo Nepali Sir Uchali");


        ringtoneTitleList.add("Bhul Vaye Maf Gara");


        ringtoneTitleList.add("Chham Chham Timi Pauju Bajauda");


        ringtoneTitleList.add("Afno Vanau Kaslai Yaha Parai Timi Vayau Vane");



        ringtoneTitleList.add("Preet Ko Nasha");


        ringtoneTitleList.add("Purano hudaina maya");


        ringtoneTitleList.add("Chhati Vari Vala Ropi");


        ringtoneTitleList.add("Child Melody Hello");


        ringtoneTitleList.add("Doori Majboori - Nepali Song");


    }

    /**
     * A new ringtone needs a matching title at the same position, because addModelToList indexes
     * the title list by this list's size and a shorter title list throws
     * IndexOutOfBoundsException.
     */
    private void addRingtoneToList()  //ADDED ALL RINGTONE TO NICE PERTICULAR VARIABLE TO ARRAY LIST OF RINGTONELIST , SO THAT WE CAN LATER RUN MEDIA PLAYER OF MUSIC
    {

        ringtoneList = new ArrayList<>();

        ringtoneList.add(R.raw.nepali1);

        ringtoneList.add(R.raw.nepali2);

        ringtoneList.add(R.raw.nepali3);

        ringtoneList.add(R.raw.nepali4);

        ringtoneList.add(R.raw.nepali5);

        ringtoneList.add(R.raw.nepali6);

        ringtoneList.add(R.raw.nepali7);

        ringtoneList.add(R.raw.nepali8);

        ringtoneList.add(R.raw.nepali9);

        ringtoneList.add(R.raw.nepali10);

        ringtoneList.add(R.raw.nepali11);

        ringtoneList.add(R.raw.nepali12);

        ringtoneList.add(R.raw.nepali13);

        ringtoneList.add(R.raw.nepali14);

        ringtoneList.add(R.raw.nepali15);

        ringtoneList.add(R.raw.nepali16);

        ringtoneList.add(R.raw.nepali17);

        ringtoneList.add(R.raw.nepali18);

        ringtoneList.add(R.raw.nepali19);

        ringtoneList.add(R.raw.nepali20);

        ringtoneList.add(R.raw.nepali21);

        ringtoneList.add(R.raw.nepali22);

        ringtoneList.add(R.raw.nepali23);

        ringtoneList.add(R.raw.nepali24);

        ringtoneList.add(R.raw.nepali25);

        ringtoneList.add(R.raw.nepali26);

        ringtoneList.add(R.raw.nepali27);

        ringtoneList.add(R.raw.nepali28);

        ringtoneList.add(R.raw.nepali29);

        ringtoneList.add(R.raw.nepali30);
    }

    private void addModelToList() {
        // Each model gets its list index, its title and a false play flag, so every row starts out
        // not playing.
        for (int i = 0; i < ringtoneList.size(); i++)
            ringtoneModelArrayList.add(new RingtoneModel(i, ringtoneTitleList.get(i), false));

    }




    /**
     * Decides between switching, stopping and restarting. For example, with item 3 playing,
     * tapping 5 stops 3 and starts 5, tapping 3 again only stops it, and tapping 3 once more
     * recreates and starts it from the start.
     */
    private void playMedia(int index) {
        for (int i = 0; i < ringtoneModelArrayList.size(); i++) {
            if (i != index)
                ringtoneModelArrayList.get(i).setPlayPause(false);
        }

        // Another item is playing: it is stopped and its player released before a player for the
        // new resource is created, so only one player holds audio at a time.
        if((playerIndex != index)&&(mediaPlayer.isPlaying()))
        {
            playerIndex = index;
            mediaPlayer.stop ();
            mediaPlayer.release ();
            mediaPlayer = MediaPlayer.create (getContext (), ringtoneList.get (index));
            mediaPlayer.start ();

        }
        else if((playerIndex == index) && (mediaPlayer.isPlaying ()))
        {
            // A second tap on the playing item acts as a stop toggle; the stopped player is kept
            // and released on the next tap.
            mediaPlayer.stop ();


        }
        else if((playerIndex == index) && (!mediaPlayer.isPlaying ()))
        {

            // A stopped or paused player is released and recreated instead of restarted, so
            // playback resumes from the beginning, including after onPause.
            mediaPlayer.release ();
            mediaPlayer = MediaPlayer.create (getContext (), ringtoneList.get (index));
            mediaPlayer.start ();


        }

        else
        {

            // No player was active, so playerIndex moves to the new item before its player is
            // created.
            playerIndex = index;
            mediaPlayer.release ();
            mediaPlayer = MediaPlayer.create (getContext (), ringtoneList.get (index));
            mediaPlayer.start ();

        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // On return, every row shows as not playing, because onPause or a hidden page has already
        // halted the sound.
        if (ringtoneModelArrayList != null) {
            for (int i = 0; i < ringtoneModelArrayList.size(); i++) {
                ringtoneModelArrayList.get(i).setPlayPause(false);
                ringtoneAdapter.notifyDataSetChanged();
            }
        }
    }
    public void onPause()
    {
        super.onPause();
        if((mediaPlayer != null)&&(mediaPlayer.isPlaying ()))
        {
            // pause keeps the player in a state where playMedia can later release it.
            mediaPlayer.pause ();
            ringtoneModelArrayList.get (playerIndex).setPlayPause (false);
            ringtoneAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player is freed with the view, and initializeView creates a new one when the view is
        // inflated again.
        mediaPlayer.release ();
        mediaPlayer = null;
    }

    public void setUserVisibleHint(boolean isvisible)
    {
        super.setUserVisibleHint (isvisible);
        // When the page is hidden, for example by a pager swipe, playback is stopped and all play
        // flags are cleared so the rows match the silent player.
        if(!isvisible){
            if((mediaPlayer != null)&&(mediaPlayer.isPlaying ()))
            {
                mediaPlayer.stop ();
                if (ringtoneModelArrayList != null) {
                    for (int i = 0; i < ringtoneModelArrayList.size(); i++) {
                        ringtoneModelArrayList.get(i).setPlayPause(false);
                        ringtoneAdapter.notifyDataSetChanged();
                    }
                }
            }

        }

    }

    /**
     * Left empty, so this fragment adds no items to the options menu.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

}
