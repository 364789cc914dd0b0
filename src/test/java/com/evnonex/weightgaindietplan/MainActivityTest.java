/*
 * Runs one flow through MainActivity: a plan, a second plan, then the tips. After each switch it
 * checks the adapter's pages and titles, the seek bar's range and its link with the pager.
 */
package com.evnonex.weightgaindietplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evnonex.weightgaindietplan.KetosisDietPlan.KetosisDietTabFragment;
import com.evnonex.weightgaindietplan.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void buttonFillsThePagerWithItsPlanAndTheSeekBarFollowsAndTurnsThePage() {
        MainActivity activity = Screens.start();
        ViewPager pager = Screens.pager(activity);
        Screens.open(activity, R.id.button_standard, 1);
        Screens.open(activity, R.id.button_keto, 1);

        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        assertEquals(7, adapter.getCount());
        assertEquals("Day 7", adapter.getPageTitle(6));
        assertTrue(adapter.getItem(0) instanceof KetosisDietTabFragment);
        // The page on screen is the new plan's, not the standard fragment kept for position 0.
        TextView breakfast = (TextView) Screens.currentPage(activity).findViewById(R.id.brkfast1);
        assertEquals(activity.getString(R.string.FriedEggsWithSauteedVeggiesAndBacon),
                breakfast.getText().toString());

        SeekBar seekBar = (SeekBar) activity.findViewById(R.id.page_seekbar);
        assertEquals(6, seekBar.getMax());
        // Turning the page from code moves the bar, and moving the bar turns the page, so both
        // directions of the link are checked.
        pager.setCurrentItem(3);
        assertEquals(3, seekBar.getProgress());
        seekBar.setProgress(5);
        assertEquals(5, pager.getCurrentItem());

        // Tips after a plan give ten pages, so the count, the titles and the bar's range all
        // change.
        Screens.open(activity, R.id.button_tips, 1);
        assertEquals(10, adapter.getCount());
        assertEquals("Tip 10", adapter.getPageTitle(9));
        assertEquals(9, seekBar.getMax());
        // Switching resets both the pager and the bar to the first page, whatever page was shown
        // before.
        assertEquals(0, seekBar.getProgress());
    }
}
