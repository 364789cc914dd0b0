/*
 * Static helpers shared by the Robolectric tests. open is the path every page check takes, and
 * currentPage reads the view of the fragment at the position the pager shows.
 */
package com.evnonex.weightgaindietplan;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.evnonex.weightgaindietplan.activities.MainActivity;

import org.robolectric.Robolectric;

/** Drives MainActivity as a person would: taps a button, turns to a page, reads that page. */
public final class Screens {

    private Screens() {
    }

    public static MainActivity start() {
        // setup runs the activity through create, start and resume, so its views exist on return.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the button, turns to page (1-based) and returns the view that page shows. */
    public static View open(MainActivity activity, int buttonId, int page) {
        activity.findViewById(buttonId).performClick();
        ViewPager pager = pager(activity);
        pager.setCurrentItem(page - 1, false);
        // Runs the main looper's queue, so posted work such as ad loads answers before the page is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // A still drag lets the page transformer see the new page where it has been laid out.
        pager.beginFakeDrag();
        pager.fakeDragBy(0);
        pager.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idle();
        return currentPage(activity);
    }

    public static ViewPager pager(MainActivity activity) {
        return (ViewPager) activity.findViewById(R.id.pager);
    }

    public static View currentPage(MainActivity activity) {
        ViewPager pager = pager(activity);
        // getItem returns the fragment MainActivity holds for that position, whose view stays null
        // until the pager has built it.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }
}
