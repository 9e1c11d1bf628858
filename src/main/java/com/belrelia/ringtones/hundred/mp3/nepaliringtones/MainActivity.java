/*
 * BUILDS THE MAIN SCREEN FROM ITS VIEW BINDING , PUTS A TWO-PAGE PAGER UNDER THE TAB BAR AND THEN
 * STARTS LOADING THE SHARED INTERSTITIAL AD. THE INNER ADAPTER MAKES EACH PAGE'S FRAGMENT AND TAB
 * TITLE FROM ITS POSITION , PAGE 0 FOR Volume1 AND PAGE 1 FOR Volume2.
 */
package com.belrelia.ringtones.hundred.mp3.nepaliringtones;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belrelia.ringtones.hundred.mp3.nepaliringtones.databinding.ActivityMainBinding;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //TWO TABS , ONE A VOLUME
        binding.viewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager()));
        // THE TAB BAR TAKES ITS TABS AND THEIR TITLES FROM THE PAGER'S ADAPTER , SO TAPPING A TAB
        // AND SWIPING A PAGE STAY IN STEP.
        binding.tabs.setupWithViewPager(binding.viewPager);

        // EACH onCreate BUILDS AND LOADS A NEW AD WITH THIS ACTIVITY , REPLACING THE ONE THE
        // MANAGER HELD BEFORE.
        MaxAdManager.getInstance().createInterstitialAd(this);
    }

    //THIS CONSTRUCTOR OF FragmentPagerAdapter DELIVERS setUserVisibleHint , WHICH THE VOLUMES USE TO STOP PLAYING
    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        SectionsPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // THE NUMBER PASSED IS ONE-BASED : POSITION 0 GIVES Volume1.newInstance(1) , POSITION
            // 1 GIVES Volume2.newInstance(2).
            return position == 0 ? Volume1.newInstance(position + 1) : Volume2.newInstance(position + 1);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(position == 0 ? R.string.tab_text_1 : R.string.tab_text_2);
        }

        @Override
        public int getCount() {
            // MUST MATCH THE TWO CASES IN getItem AND getPageTitle.
            return 2;
        }
    }
}
