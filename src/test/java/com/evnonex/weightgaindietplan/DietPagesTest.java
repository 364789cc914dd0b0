/*
 * Opens one page of each plan and of the tips through Screens and checks the texts shown against
 * string resources, so a wrong day, slot or resource id in a plan fragment fails here. assertShows
 * requires the view to be visible and to hold exactly the resource's text. assertGone requires
 * each listed view to be GONE. A last test checks the single blank page shown before any button is
 * tapped.
 */
package com.evnonex.weightgaindietplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnonex.weightgaindietplan.activities.MainActivity;
import com.evnonex.weightgaindietplan.fragments.BlankFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DietPagesTest {

    private final MainActivity activity = Screens.start();

    /**
     * Compares with activity.getString, so the test follows the resource's current wording rather
     * than a copy of it.
     */
    private void assertShows(View page, int viewId, int stringId) {
        TextView text = (TextView) page.findViewById(viewId);
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals(activity.getString(stringId), text.getText().toString());
    }

    /**
     * Takes several ids, so one call checks all the slots a day leaves unused.
     */
    private void assertGone(View page, int... viewIds) {
        for (int viewId : viewIds) {
            assertEquals(View.GONE, page.findViewById(viewId).getVisibility());
        }
    }

    @Test
    public void standardDayOneShowsItsMealsAndHidesItsEmptyRows() {
        // Page 1 is day 1, because Screens.open turns the pager to position page - 1.
        View page = Screens.open(activity, R.id.button_standard, 1);
        assertShows(page, R.id.brkfast1, R.string.threescrambeldeggs);
        assertShows(page, R.id.lunch3, R.string.Seasoning);
        assertShows(page, R.id.snack1, R.string.Banana);
        assertShows(page, R.id.dinner3, R.string.PeasCarrots);
        // These rows have no meal on standard day one and must be hidden, not shown blank.
        assertGone(page, R.id.snack2, R.id.snack3, R.id.dinner4);
    }

    @Test
    public void ketoDayTwoShowsTitlesAndRecipes() {
        View page = Screens.open(activity, R.id.button_keto, 2);
        assertShows(page, R.id.brkfast1, R.string.TheNoEggBreakfast);
        assertShows(page, R.id.brkfast2, R.string.TheNoEggBreakfastreceipe);
        assertShows(page, R.id.lunch2, R.string.BLTLettuceWrapketo);
        assertShows(page, R.id.snack2, R.string.Veggiesanddipcups);
        assertShows(page, R.id.dinner2, R.string.BakedalmonWithLoadedBakedPotatoesreceipe);
    }

    @Test
    public void veganDayThreeFillsThirteenSlotsWithADessert() {
        View page = Screens.open(activity, R.id.button_vegan, 3);
        assertShows(page, R.id.brkfast1, R.string.NutsandNutButters);
        assertShows(page, R.id.lunch3, R.string.SweetPotatoesWithAlmondButter);
        assertShows(page, R.id.snack4, R.string.Wholgraincrackerandcashewnutspread);
        assertShows(page, R.id.dinner3, R.string.hempflaxchiaseeds);
        assertShows(page, R.id.desert1, R.string.Chocolatehazelnutshake);
    }

    @Test
    public void vegetarianDayOneFillsSixteenSlots() {
        View page = Screens.open(activity, R.id.button_vegetarian, 1);
        // The vegetarian layout uses its own ids with a veg prefix, not the ids the other plans
        // share.
        assertShows(page, R.id.vegbrkfast1, R.string.milk);
        assertShows(page, R.id.veglunch5, R.string.Rice);
        assertShows(page, R.id.vegsnack3, R.string.GroundnutchikkiDryfruitchikki);
        assertShows(page, R.id.vegdinner5, R.string.milk);
    }

    @Test
    public void thirdTipPageShowsTipThreeAndTheThirdTip() {
        View page = Screens.open(activity, R.id.button_tips, 3);
        assertEquals("Tip 3", ((TextView) page.findViewById(R.id.tipsserialno)).getText().toString());
        // Page 3 shows the tips array's entry at index 2, since the fragment's pos argument is
        // 0-based while the label is 1-based.
        assertEquals(activity.getResources().getStringArray(R.array.tips)[2],
                ((TextView) page.findViewById(R.id.tipsdescription)).getText().toString());
    }

    @Test
    public void startShowsOneBlankPage() {
        assertEquals(1, Screens.pager(activity).getAdapter().getCount());
        assertTrue(((FragmentPagerAdapter) Screens.pager(activity).getAdapter()).getItem(0)
                instanceof BlankFragment);
        // The blank page's view has no children; this is the state before any button is tapped.
        assertEquals(0, ((ViewGroup) Screens.currentPage(activity)).getChildCount());
    }
}
