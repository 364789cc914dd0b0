/*
 * Keeps one list of fragments that the pager's adapter reads on every call, starting with a single
 * blank page. onPlanClicked refills that list for the tapped button, bumps pagesGeneration and
 * notifies the adapter so every page is rebuilt, and initSeekBar resizes the seek bar to the new
 * count. The pager and the seek bar listen to each other: turning a page moves the progress, and
 * moving the progress turns the page.
 */
package com.evnonex.weightgaindietplan.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.SeekBar;

import com.evnonex.weightgaindietplan.KetosisDietPlan.KetosisDietTabFragment;
import com.evnonex.weightgaindietplan.R;
import com.evnonex.weightgaindietplan.StandardDietPlan.StandardDietTabFragment;
import com.evnonex.weightgaindietplan.VeganDietPlan.VeganDietTabFragment;
import com.evnonex.weightgaindietplan.VegetarianDietPlan.VegetarianDietTabFragment;
import com.evnonex.weightgaindietplan.fragments.BlankFragment;
import com.evnonex.weightgaindietplan.fragments.Tipsfragment;
import com.evnonex.weightgaindietplan.utils.CustomSeekBar;
import com.evnonex.weightgaindietplan.utils.DepthPageTransformer;
import com.evnonex.weightgaindietplan.utils.ProgressItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: a button for each plan and the tips, a pager of the chosen plan's days (or the
 * tips), and a seek bar that shows and turns the page.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The adapter's only source of pages, so any change to it must be followed by
     * notifyDataSetChanged.
     */
    private final List<Fragment> pages = new ArrayList<>();
    /**
     * Goes before the 1-based page number in every title, so position 6 gives "Day 7".
     */
    private String titlePrefix = "Day ";
    // Bumped on every switch, so FragmentPagerAdapter makes new fragments instead of reusing the
    // ones it holds for the same positions.
    private long pagesGeneration;
    private ViewPager pager;
    private CustomSeekBar seekBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        pager = findViewById(R.id.pager);
        seekBar = findViewById(R.id.page_seekbar);

        pages.add(new BlankFragment());
        pager.setPageTransformer(false, new DepthPageTransformer());
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public long getItemId(int position) {
                // Example: generation 2, position 3 gives id 203. FragmentPagerAdapter tags its
                // fragments by this id, so a new generation never finds an old plan's fragment.
                // The spacing of 100 holds because at most ten pages are ever built.
                return pagesGeneration * 100 + position;
            }

            @Override
            public int getItemPosition(Object object) {
                // Makes the pager drop and rebuild every page on notifyDataSetChanged instead of
                // keeping the old ones.
                return PagerAdapter.POSITION_NONE;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titlePrefix + (position + 1);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                seekBar.setProgress(position);
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Fires for drags and for setProgress from code alike. The page listener then sets
                // the same progress back, which triggers no further callback, so the pair settles
                // after one round.
                pager.setCurrentItem(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        initSeekBar();
    }

    /** Fills the pager with the tapped button's plan, a page a day, or with the ten tips. */
    public void onPlanClicked(View button) {
        int id = button.getId();
        boolean tips = id == R.id.button_tips;
        pages.clear();
        // Plans get seven pages, days 1 to 7; tips get ten.
        for (int day = 1; day <= (tips ? 10 : 7); day++) {
            if (id == R.id.button_standard) {
                pages.add(StandardDietTabFragment.newInstance(day));
            } else if (id == R.id.button_keto) {
                pages.add(KetosisDietTabFragment.newInstance(day));
            } else if (id == R.id.button_vegan) {
                pages.add(VeganDietTabFragment.newInstance(day));
            } else if (id == R.id.button_vegetarian) {
                pages.add(VegetarianDietTabFragment.newInstance(day));
            } else {
                Tipsfragment tip = new Tipsfragment();
                Bundle args = new Bundle();
                // The tip index is 0-based while days are 1-based: the third page gives pos 2.
                args.putInt("pos", day - 1);
                tip.setArguments(args);
                pages.add(tip);
            }
        }
        titlePrefix = tips ? "Tip " : "Day ";
        // Must come before notifyDataSetChanged, so that getItemId already gives ids no held
        // fragment uses.
        pagesGeneration++;
        pager.getAdapter().notifyDataSetChanged();
        // Jumps to the first page without animation; initSeekBar reads this position for the
        // progress.
        pager.setCurrentItem(0, false);
        initSeekBar();
    }

    /** One segment a page, in equal shares and alternating colours; the progress is the page. */
    private void initSeekBar() {
        ArrayList<ProgressItem> items = new ArrayList<>();
        for (int i = 0; i < pages.size(); i++) {
            ProgressItem item = new ProgressItem();
            // Example: seven pages give 100/7, about 14.29 percent each.
            item.progressItemPercentage = 100f / pages.size();
            item.color = i % 2 == 0 ? R.color.page_segment_even : R.color.page_segment_odd;
            items.add(item);
        }
        seekBar.initData(items);
        // One step a page: seven pages give progress 0 to 6.
        seekBar.setMax(pages.size() - 1);
        seekBar.setProgress(pager.getCurrentItem());
        seekBar.invalidate();
    }
}
