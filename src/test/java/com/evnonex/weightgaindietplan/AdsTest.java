/*
 * Robolectric tests of the ad area on diet pages. The test fills set on NativeAd and AdView before
 * a page opens decide what loads, and clearFills resets both after each test so no fill carries
 * into the next. The tests cover the Facebook ad's views and sizes, the AdMob fallback, an offline
 * device, and an answer that arrives after the activity is gone.
 */
package com.evnonex.weightgaindietplan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnonex.weightgaindietplan.activities.MainActivity;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static final int[] PLANS =
            {R.id.button_standard, R.id.button_keto, R.id.button_vegan, R.id.button_vegetarian};

    /**
     * JUnit makes a new instance per test, so each test starts its own activity.
     */
    private final MainActivity activity = Screens.start();

    @After
    public void clearFills() {
        NativeAd.setTestFill(null, null, null, 0, 0);
        AdView.setTestFill(null);
    }

    private ViewGroup adContainer(int buttonId) {
        View page = Screens.open(activity, buttonId, 1);
        return (ViewGroup) page.findViewById(R.id.stddiet_nativeAdContainer);
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void eachPlanShowsTheFacebookAdSizedToTheScreen() {
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        for (int plan : PLANS) {
            // Only the standard plan gets a call to action, so the loop covers both visibility
            // outcomes.
            String callToAction = plan == R.id.button_standard ? "Install" : null;
            // Set anew for each plan, since loadAd reads the fill at the moment it is called.
            NativeAd.setTestFill("Acme", "Eat more", callToAction, 600, 600);
            ViewGroup container = adContainer(plan);

            assertEquals(1, container.getChildCount());
            assertEquals("Acme", text(container, R.id.nativeAdTitle));
            assertEquals("Eat more", text(container, R.id.nativeAdBody));
            // Without a call to action the button must stay in the layout but be INVISIBLE, not
            // GONE.
            assertEquals(callToAction == null ? View.INVISIBLE : View.VISIBLE,
                    container.findViewById(R.id.nativeAdCallToAction).getVisibility());
            ViewGroup.LayoutParams media = container.findViewById(R.id.nativeAdMedia).getLayoutParams();
            // The cover is 600 by 600, yet the media view must take the full screen width and a
            // third of the height by integer division: a screen 800 pixels high gives 266.
            assertEquals(screen.widthPixels, media.width);
            assertEquals(screen.heightPixels / 3, media.height);
            ViewGroup sponsor = (ViewGroup) container.findViewById(R.id.adChoiceNSponsorLayout);
            int adChoices = 0;
            // Counting the children catches an AdChoices mark added twice as well as one that is
            // missing.
            for (int i = 0; i < sponsor.getChildCount(); i++) {
                adChoices += sponsor.getChildAt(i) instanceof AdChoicesView ? 1 : 0;
            }
            assertEquals(1, adChoices);
        }
    }

    @Test
    public void withoutAFacebookFillTheAdMobBannerTakesTheContainer() {
        // clearFills left the Facebook fill null, so NativeAd reports no fill and only the AdMob
        // banner can fill the container.
        AdView.setTestFill("AdMob banner");
        ViewGroup container = adContainer(R.id.button_vegan);
        assertEquals(1, container.getChildCount());
        assertEquals("AdMob banner", ((AdView) container.getChildAt(0)).getText().toString());
    }

    @Test
    public void offlineNoAdIsRequestedAndVeganAndVegetarianHideTheirAdArea() {
        ConnectivityManager connectivity =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo network : connectivity.getAllNetworkInfo()) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        // A fill is given, so an empty container shows the fill went unused rather than absent.
        NativeAd.setTestFill("Acme", "Eat more", "Install", 600, 600);
        for (int plan : PLANS) {
            ViewGroup container = adContainer(plan);
            assertEquals(0, container.getChildCount());
            if (plan == R.id.button_vegan || plan == R.id.button_vegetarian) {
                // For these two plans the container's parent, the ad area, must be hidden too.
                assertEquals(View.GONE, ((View) container.getParent()).getVisibility());
            }
        }
    }

    @Test
    public void anAdThatLoadsAfterTheUserLeftIsDropped() {
        NativeAd.setTestFill("Acme", "Eat more", "Install", 600, 600);
        for (int plan : PLANS) {
            ActivityController<MainActivity> controller =
                    Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity left = controller.get();
            left.findViewById(plan).performClick();
            // Builds the first page, whose ad is still loading, without running the load.
            Screens.pager(left).measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            ViewGroup container = (ViewGroup) Screens.currentPage(left)
                    .findViewById(R.id.stddiet_nativeAdContainer);
            // The activity is gone before the main looper runs, so the load answer is still
            // queued.
            controller.pause().stop().destroy();
            // Runs that answer now; nothing may be added to the old container.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, container.getChildCount());
        }
    }
}
