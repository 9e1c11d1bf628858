/*
 * Fragment showing 37 ringtones in a single-column list, previewing them through one shared
 * MediaPlayer and opening RingtoneActivity for a chosen ringtone, sometimes after an interstitial
 * ad. initializeView builds two index-aligned lists of titles and raw resource ids, then one model
 * per position, so a model's position keys into both lists. playMedia starts, stops or swaps the
 * preview, using playerIndex to remember which row last started. The lifecycle and visibility
 * callbacks pause or stop that same player and clear the rows' play flags so the list never shows
 * a stale playing state.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.ArrayList;
import java.util.Random;

public class Volume2 extends Fragment {
    private RecyclerView recyclerView;
    private RingtoneAdapter ringtoneAdapter;
    private MediaPlayer mediaPlayer;
    private ArrayList<RingtoneModel> ringtoneModelArrayList;
    /**
     * Raw resource ids, one per title in ringtoneTitleList at the same index.
     */
    private ArrayList<Integer> ringtoneList;
    private ArrayList<String> ringtoneTitleList;
    /**
     * Index of the ringtone last started by playMedia; it starts at 0 even though nothing has
     * played yet.
     */
    private int playerIndex = 0;
    public static final String VOLUME_2_PAGE = "VOLUME_2_PAGE";
    MaxAdManager maxManager;
    MaxInterstitialAd maxInterstitialAd;

    /**
     * Page number is stored in the arguments bundle under VOLUME_2_PAGE, so it survives fragment
     * recreation.
     */
    public static Volume2 newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(VOLUME_2_PAGE, page);

        Volume2 volume2 = new Volume2();
        volume2.setArguments(args);
        return volume2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself; a
        // clickable root consumes touches so they do not fall through to views underneath.
        View view = inflater.inflate(R.layout.fragment_volume2, container, false);
        view.setClickable(true);
        view.setFocusable(true);
        initializeView(view);
        // Assigned after initializeView, which is fine because the ad path only reads maxManager
        // when a row is tapped.
        maxManager = MaxAdManager.getInstance();
        return view;
    }

    private void initializeView(View view){
        // A fresh player with no data source, so the first playMedia call has an idle, not-playing
        // object to release.
        mediaPlayer = new MediaPlayer();
        // Titles and ids must both be filled before addModelToList, which reads them by index.
        addValueToNameList();
        addRingtoneToList();
        ringtoneModelArrayList = new ArrayList<>();
        addModelToList();
        recyclerView = view.findViewById(R.id.idRingtoneRV2);
        ringtoneAdapter = new RingtoneAdapter(getContext(), ringtoneModelArrayList);
        // Span count 1 makes the grid a single vertical column.
        GridLayoutManager manager = new GridLayoutManager(getContext(),1);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(ringtoneAdapter);
        Random random = new Random();
        ringtoneAdapter.setWhenPlayClickListener(listCardModel -> {
            playMedia(listCardModel.getRingtonePosition());
            ringtoneAdapter.notifyDataSetChanged();
        });
        ringtoneAdapter.setWhenClickListener(listCardModel -> {
            // Show an interstitial on roughly two out of five taps
            int roll = random.nextInt(5);
            if (roll == 0 || roll==2){

                // Both branches end in fragmentTransferMethod with the same position; only the ad
                // branch may delay it.
                showAdsAndTransferFragment(listCardModel.getRingtonePosition());

            } else {

                fragmentTransferMethod(listCardModel.getRingtonePosition());

            }

        });
    }
    /**
     * Stops any preview before leaving and clears the flag of the row at playerIndex, then passes
     * position, title and raw id to RingtoneActivity under the keys "index", "title" and
     * "ringtone".
     */
    private void fragmentTransferMethod(int position){

        if (mediaPlayer != null){
            if (mediaPlayer.isPlaying()){
                mediaPlayer.stop();
                ringtoneModelArrayList.get(playerIndex).setPlayPause(false);
                ringtoneAdapter.notifyDataSetChanged();
            }
        }
        Bundle bundle = new Bundle();
        bundle.putInt("index",position);
        bundle.putString("title",ringtoneTitleList.get(position));
        bundle.putInt("ringtone",ringtoneList.get(position));
        Intent intent = new Intent(getActivity(), RingtoneActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }
    /**
     * Takes the interstitial from the shared manager; if it is ready, the screen change waits for
     * the ad to close or fail to display, otherwise it happens immediately. A new listener is set
     * on every call, so the captured position is always the latest tap.
     */
    private void showAdsAndTransferFragment(int position){
        maxInterstitialAd =maxManager.getAd();
        if (maxInterstitialAd.isReady()){
            maxInterstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {

                }

                @Override
                public void onAdDisplayed(MaxAd ad) {

                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    fragmentTransferMethod(position);
                    // Reloads after the ad closes so a later tap can find a ready ad.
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
                    fragmentTransferMethod(position);
                }
            });
            maxInterstitialAd.showAd();
        } else {
            fragmentTransferMethod(position);
        }
    }
    /**
     * Order matters: title n pairs with the id at the same index, e.g. position 0 gives "Nepali
     * Ringtone 1" and R.raw.nepali31.
     */
    private void addValueToNameList(){
        ringtoneTitleList = new ArrayList<>();
        ringtoneTitleList.add("Nepali Ringtone 1");
        ringtoneTitleList.add("Nepali Ringtone 2");
        ringtoneTitleList.add("Nepali Ringtone 3");
        ringtoneTitleList.add("Nepali Ringtone 4");
        ringtoneTitleList.add("Nepali Ringtone 5");
        ringtoneTitleList.add("Nepali Ringtone 6");
        ringtoneTitleList.add("Nepali Ringtone 7");
        ringtoneTitleList.add("Nepali Ringtone 8");
        ringtoneTitleList.add("Nepali Ringtone 9");
        ringtoneTitleList.add("Nepali Ringtone 10");
        ringtoneTitleList.add("Nepali Ringtone 11");
        ringtoneTitleList.add("Nepali Ringtone 12");
        ringtoneTitleList.add("Nepali Ringtone 13");
        ringtoneTitleList.add("Nepali Ringtone 14");
        ringtoneTitleList.add("Nepali Ringtone 15");
        ringtoneTitleList.add("Nepali Ringtone 16");
        ringtoneTitleList.add("Nepali Ringtone 17");
        ringtoneTitleList.add("Nepali Ringtone 18");
        ringtoneTitleList.add("Nepali Ringtone 19");
        ringtoneTitleList.add("Nepali Ringtone 20");
        ringtoneTitleList.add("Nepali Ringtone 21");
        ringtoneTitleList.add("Nepali Ringtone 22");
        ringtoneTitleList.add("Nepali Ringtone 23");
        ringtoneTitleList.add("Nepali Ringtone 24");
        ringtoneTitleList.add("Nepali Ringtone 25");
        ringtoneTitleList.add("Nepali Ringtone 26");
        ringtoneTitleList.add("Nepali Ringtone 27");
        ringtoneTitleList.add("Nepali Ringtone 28");
        ringtoneTitleList.add("Nepali Ringtone 29");
        ringtoneTitleList.add("Nepali Ringtone 30");
        ringtoneTitleList.add("Nepali Ringtone 31");
        ringtoneTitleList.add("Nepali Ringtone 32");
        ringtoneTitleList.add("Nepali Ringtone 33");
        ringtoneTitleList.add("Nepali Ringtone 34");
        ringtoneTitleList.add("Nepali Ringtone 35");
        ringtoneTitleList.add("Nepali Ringtone 36");
        ringtoneTitleList.add("Nepali Ringtone 37");



    }
    private void addRingtoneToList(){
        ringtoneList = new ArrayList<>();
        ringtoneList.add(R.raw.nepali31);
        ringtoneList.add(R.raw.nepali32);
        ringtoneList.add(R.raw.nepali33);
        ringtoneList.add(R.raw.nepali34);
        ringtoneList.add(R.raw.nepali35);
        ringtoneList.add(R.raw.nepali36);
        ringtoneList.add(R.raw.nepali37);
        ringtoneList.add(R.raw.nepali38);
        ringtoneList.add(R.raw.nepali39);
        ringtoneList.add(R.raw.nepali40);
        ringtoneList.add(R.raw.nepali41);
        ringtoneList.add(R.raw.nepali42);
        ringtoneList.add(R.raw.nepali43);
        ringtoneList.add(R.raw.nepali44);
        ringtoneList.add(R.raw.nepali45);
        ringtoneList.add(R.raw.nepali46);
        ringtoneList.add(R.raw.nepali47);
        ringtoneList.add(R.raw.nepali48);
        ringtoneList.add(R.raw.nepali49);
        ringtoneList.add(R.raw.nepali50);
        ringtoneList.add(R.raw.nepali51);
        ringtoneList.add(R.raw.nepali52);
        ringtoneList.add(R.raw.nepali53);
        ringtoneList.add(R.raw.nepali54);
        ringtoneList.add(R.raw.nepali55);
        ringtoneList.add(R.raw.nepali56);
        ringtoneList.add(R.raw.nepali57);
        ringtoneList.add(R.raw.nepali58);
        ringtoneList.add(R.raw.nepali59);
        ringtoneList.add(R.raw.nepali60);
        ringtoneList.add(R.raw.nepali61);
        ringtoneList.add(R.raw.nepali62);
        ringtoneList.add(R.raw.nepali63);
        ringtoneList.add(R.raw.nepali64);
        ringtoneList.add(R.raw.nepali65);
        ringtoneList.add(R.raw.nepali66);
        ringtoneList.add(R.raw.nepali67);





    }
    /**
     * Model i gets position i, title i and a not-playing flag; the loop runs to ringtoneList's
     * size, so a shorter title list would throw IndexOutOfBoundsException.
     */
    private void addModelToList(){
        for(int i = 0; i < ringtoneList.size(); i++){
            ringtoneModelArrayList.add(new RingtoneModel(i,ringtoneTitleList.get(i),false));
        }
    }
    /**
     * Clears every other row's play flag, then picks one of four cases from whether index equals
     * playerIndex and whether the player is playing; the tapped row's own flag is left to the
     * caller.
     */
    private void playMedia(final int index){
        for (int i = 0; i < ringtoneModelArrayList.size(); i++){
            if (i != index){
                ringtoneModelArrayList.get(i).setPlayPause(false);
            }
        }
        // Another ringtone is playing: stop and release it, then create and start a player for the
        // new index.
        if (playerIndex != index && mediaPlayer.isPlaying()){
            playerIndex = index;
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = MediaPlayer.create(getContext(), ringtoneList.get(index));
            mediaPlayer.start();

        } else if (playerIndex == index && mediaPlayer.isPlaying()){
            mediaPlayer.stop();

        } else if (playerIndex == index && !mediaPlayer.isPlaying()){
            mediaPlayer.release();
            mediaPlayer = MediaPlayer.create(getContext(), ringtoneList.get(index));
            mediaPlayer.start();
        } else {
            playerIndex = index;
            mediaPlayer.release();
            mediaPlayer = MediaPlayer.create(getContext(), ringtoneList.get(index));
            mediaPlayer.start();
        }
    }



    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

    }
    /**
     * Clears every row's play flag when the fragment comes back to the foreground, so no row still
     * shows a playing state.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (ringtoneModelArrayList != null){
            for (int i = 0; i < ringtoneModelArrayList.size(); i++){
                ringtoneModelArrayList.get(i).setPlayPause(false);
                ringtoneAdapter.notifyDataSetChanged();
            }
        }


    }
    @Override
    public void onPause() {
        super.onPause();
        // Pauses instead of stopping, but the row's flag is cleared; the next tap on that row
        // finds the player not playing and takes the recreate case, so playback restarts from the
        // beginning.
        if (mediaPlayer != null){
            if (mediaPlayer.isPlaying()){
                mediaPlayer.pause();
                ringtoneModelArrayList.get(playerIndex).setPlayPause(false);
                ringtoneAdapter.notifyDataSetChanged();
            }
        }

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing frees the native player; setting null lets the null checks in onPause,
        // setUserVisibleHint and fragmentTransferMethod skip it.
        mediaPlayer.release();
        mediaPlayer = null;
    }
    /**
     * Called when the page is hidden or shown, possibly before onCreateView, hence the null
     * checks; hiding stops any preview and clears every row's flag.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (mediaPlayer != null){

                if (mediaPlayer.isPlaying()){
                    mediaPlayer.stop();
                    if (ringtoneModelArrayList != null){
                        for (int i = 0; i < ringtoneModelArrayList.size(); i++){
                            ringtoneModelArrayList.get(i).setPlayPause(false);
                            ringtoneAdapter.notifyDataSetChanged();
                        }
                    }

                }
            }
        }
    }

}
