/*
 * Shows one day's meals from a seven-day standard diet in a tab, with a native ad below them.
 * newInstance puts the day number into the arguments, onCreate reads it back into mDayNumber, and
 * onCreateView binds thirteen meal text views before InitView fills them from string resources for
 * that day. When some network reports connected, onCreateView creates an AdmobAds fallback and
 * requests a Facebook native ad. The ad listener then either fills the container through the
 * static inflateAd, or on error passes control to the fallback. onDestroy releases the native ad.
 */
package com.evnonex.weightgaindietplan.StandardDietPlan;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.evnonex.weightgaindietplan.R;
import com.evnonex.weightgaindietplan.activities.AdmobAds;

import java.util.ArrayList;
import java.util.List;

/**
 * The view references and ad state are fields so that the ad listener, which runs after
 * onCreateView returns, can still reach the container and the inflater captured there.
 */
public class StandardDietTabFragment extends Fragment {

    private static final String TAG = "StandardDietTabFragment";
    /**
     * Inflater from onCreateView, kept so onAdLoaded can inflate the ad layout long after the view
     * was built.
     */
    private LayoutInflater inflater;
    /**
     * The container also acts as a once-only flag: while it is null, this instance has not yet
     * requested an ad.
     */
    private LinearLayout stddiet_nativeAdContainer = null, stddiet_adView;
    /**
     * mDayNumber selects the InitView case and is expected to be 1 to 7; screenWidth and
     * screenHeight are set in onCreateView.
     */
    private int screenWidth, screenHeight, mDayNumber;
    /**
     * Created only by the first ad that loads, so the AdChoices icon is added to the layout once.
     */
    private AdChoicesView stddiet_adChoicesView;
    private AdmobAds admobAdsObject = null;
    private NativeAd nativeAd;
    private ScrollView scrollstddietfood;
    private TextView brkfast1,
    brkfast2, brkfast3,
    lunch1, lunch2, lunch3,
    snack1, snack2, snack3,
            dinner1, dinner2,
            dinner3, dinner4;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built by newInstance. A bundle without DAY yields 0, which
        // matches no InitView case.
        mDayNumber = getArguments().getInt("DAY");
    }

    @Override
    public void onDestroy() {
        // Releases the ad, whose listener holds this fragment and its views.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.layout_standarddiettabfragment, container, false);
        view.setTag(TAG);
        this.inflater = inflater;

        // Reads the full display size in pixels into the screen fields.
        Display display = ((WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        // Initialize all the views
        scrollstddietfood = view.findViewById(R.id.scrollstddietfood);
        brkfast1 = view.findViewById(R.id.brkfast1);
        brkfast2 = view.findViewById(R.id.brkfast2);
        brkfast3 = view.findViewById(R.id.brkfast3);
        lunch1 = view.findViewById(R.id.lunch1);
        lunch2 = view.findViewById(R.id.lunch2);
        lunch3 = view.findViewById(R.id.lunch3);
        snack1 = view.findViewById(R.id.snack1);
        snack2 = view.findViewById(R.id.snack2);
        snack3 = view.findViewById(R.id.snack3);
        dinner1 = view.findViewById(R.id.dinner1);
        dinner2 = view.findViewById(R.id.dinner2);
        dinner3 = view.findViewById(R.id.dinner3);
        dinner4 = view.findViewById(R.id.dinner4);

        scrollstddietfood.setVisibility(View.VISIBLE);

        // Must run after the lookups above, because every case writes to those fields.
        InitView();

        // An ad is requested only when a network is connected; offline, the container stays as the
        // layout defines it.
        if(isConnectedToInternet()) {
            // The field outlives a rebuilt view for the same fragment instance, so recreating the
            // view does not request a second ad.
            if (stddiet_nativeAdContainer == null) {
                stddiet_nativeAdContainer = view.findViewById(R.id.stddiet_nativeAdContainer);
                // Clears the container background until onAdLoaded applies fb_native_ad_bg.
                stddiet_nativeAdContainer.setBackgroundResource(0);
                stddiet_showNativeAd();
            }
        }
        return view;
    }

    /**
     * Writes the day's food strings into each meal row and sets unused rows to GONE so the layout
     * collapses them. No row is ever set back to VISIBLE, which holds because each fragment shows
     * a single day. A day outside 1 to 7 matches no case and leaves the layout's own text in every
     * row.
     */
    private void InitView() {
        switch (mDayNumber) {
            case 1:
                brkfast1.setText(getResources().getString(R.string.threescrambeldeggs));
                brkfast2.setText(getResources().getString(R.string.threesliceswheattoastbuttered));
                brkfast3.setText(getResources().getString(R.string.glassoforangejuice));

                lunch1.setText(getResources().getString(R.string.chickenbreasttwopiecesleanbackbacon));
                lunch2.setText(getResources().getString(R.string.MixedSalad));
                lunch3.setText(getResources().getString(R.string.Seasoning));

                snack1.setText(getResources().getString(R.string.Banana));
                // Day 1 has a single snack, so the other two snack rows are removed.
                snack2.setVisibility(View.GONE);
                snack3.setVisibility(View.GONE);

                dinner1.setText(getResources().getString(R.string.threeslicesMeatloaf));
                dinner2.setText(getResources().getString(R.string.MashedPotato));
                dinner3.setText(getResources().getString(R.string.PeasCarrots));
                // Dinner has four rows. Days 1, 4, 5 and 6 use three, and days 2, 3 and 7 use all
                // four.
                dinner4.setVisibility(View.GONE);
                break;

            case 2:
                brkfast1.setText(getResources().getString(R.string.WholeWheatBread));
                brkfast2.setText(getResources().getString(R.string.PeanutButter));
                brkfast3.setText(getResources().getString(R.string.Banana_Honey));

                lunch1.setText(getResources().getString(R.string.BakedPotatoes));
                lunch2.setText(getResources().getString(R.string.Tuna_SweetCorn_Mayonnaise));
                lunch3.setText(getResources().getString(R.string.GreenSaladdressed_VinegarSeasoning));

                snack1.setText(getResources().getString(R.string.ApplePeanutbutter));
                snack2.setVisibility(View.GONE);
                snack3.setVisibility(View.GONE);

                dinner1.setText(getResources().getString(R.string.Avocado));
                dinner2.setText(getResources().getString(R.string.ChickenThighs));
                dinner3.setText(getResources().getString(R.string.BrownRice));
                dinner4.setText(getResources().getString(R.string.RoastMediterraneanVegetables));
                break;
            case 3:
                brkfast1.setText(getResources().getString(R.string.OatsWholeMilk));
                brkfast2.setText(getResources().getString(R.string.BananaNutsHoney));
                brkfast3.setText(getResources().getString(R.string.OrangeJuice));

                lunch1.setText(getResources().getString(R.string.CannedSalmon));
                lunch2.setText(getResources().getString(R.string.WholeWheatPittaBreads));
                lunch3.setText(getResources().getString(R.string.MayonnaiseSalad));

                snack1.setText(getResources().getString(R.string.GranolaBar));
                snack2.setText(getResources().getString(R.string.Apple));
                // From day 3 on, two snacks are shown and only the third snack row is hidden.
                snack3.setVisibility(View.GONE);

                dinner1.setText(getResources().getString(R.string.LargeCodFillet));
                dinner2.setText(getResources().getString(R.string.PotatoWedges));
                dinner3.setText(getResources().getString(R.string.MixedSaladLeaves));
                dinner4.setText(getResources().getString(R.string.FruitYogurt));
                break;

            case 4:
                brkfast1.setText(getResources().getString(R.string.GranolaOatsWholeMilk));
                brkfast2.setText(getResources().getString(R.string.NutsRaisins));
                brkfast3.setText(getResources().getString(R.string.OrangeJuice));

                // Days 3 and 4 share the salmon and pitta lunch; only the third item differs.
                lunch1.setText(getResources().getString(R.string.CannedSalmon));
                lunch2.setText(getResources().getString(R.string.WholeWheatPittaBreads));
                lunch3.setText(getResources().getString(R.string.FruitYogurt));

                snack1.setText(getResources().getString(R.string.CheeseRyecrackers));
                snack2.setText(getResources().getString(R.string.Apple));
                snack3.setVisibility(View.GONE);

                dinner1.setText(getResources().getString(R.string.WholeWheatSpaghetti));
                dinner2.setText(getResources().getString(R.string.MixedSaladLeaves));
                dinner3.setText(getResources().getString(R.string.DriedApricots));
                dinner4.setVisibility(View.GONE);
                break;

            case 5:
                brkfast1.setText(getResources().getString(R.string.GranolaOatsWholeMilk));
                brkfast2.setText(getResources().getString(R.string.NutsRaisins));
                brkfast3.setText(getResources().getString(R.string.OrangeJuice));

                lunch1.setText(getResources().getString(R.string.ButteredWholeWheatRoll));
                lunch2.setText(getResources().getString(R.string.WholeWheatPittaBreads));
                lunch3.setText(getResources().getString(R.string.FruitYogurt));

                snack1.setText(getResources().getString(R.string.UnsaltedNuts));
                snack2.setText(getResources().getString(R.string.PeanutButterWholeWheatBread));
                snack3.setVisibility(View.GONE);

                dinner1.setText(getResources().getString(R.string.Cabbage));
                dinner2.setText(getResources().getString(R.string.Peas));
                dinner3.setText(getResources().getString(R.string.DarkChocolate));
                dinner4.setVisibility(View.GONE);
                break;

            case 6:
                brkfast1.setText(getResources().getString(R.string.PoachedEggsWholeWheatToast));
                brkfast2.setText(getResources().getString(R.string.MushroomTomatoes));
                brkfast3.setText(getResources().getString(R.string.OrangeJuice));

                lunch1.setText(getResources().getString(R.string.BackBacongrilled));
                lunch2.setText(getResources().getString(R.string.TunaMixedBeans));
                lunch3.setText(getResources().getString(R.string.WholeWheatNoodles));

                // Day 6 repeats day 5's snacks.
                snack1.setText(getResources().getString(R.string.UnsaltedNuts));
                snack2.setText(getResources().getString(R.string.PeanutButterWholeWheatBread));
                snack3.setVisibility(View.GONE);

                dinner1.setText(getResources().getString(R.string.ChickenCashewNuts));
                dinner2.setText(getResources().getString(R.string.SaladLeaves));
                dinner3.setText(getResources().getString(R.string.DarkChocolate));
                dinner4.setVisibility(View.GONE);
                break;
            case 7:
                brkfast1.setText(getResources().getString(R.string.Pancakes));
                brkfast2.setText(getResources().getString(R.string.Toppings));
                brkfast3.setText(getResources().getString(R.string.PruneJuice));

                lunch1.setText(getResources().getString(R.string.CannedSardinesWholeWheatBread));
                lunch2.setText(getResources().getString(R.string.SaladLeavesAvocadoTomatoes));
                lunch3.setText(getResources().getString(R.string.Apple));

                snack1.setText(getResources().getString(R.string.GranolaOatsWholeMilk));
                snack2.setText(getResources().getString(R.string.CheeseRyecrackers));
                snack3.setVisibility(View.GONE);

                dinner1.setText(getResources().getString(R.string.RoastBeef));
                dinner2.setText(getResources().getString(R.string.RoastPotatoes));
                dinner3.setText(getResources().getString(R.string.MixedVegetables));
                dinner4.setText(getResources().getString(R.string.DarkChocolate));
                break;
        }
    }

    /**
     * Pairs with onCreate through the DAY key, so both must use the same key. Arguments set here
     * are kept when the system recreates the fragment.
     */
    public static StandardDietTabFragment newInstance(int day)
    {
        StandardDietTabFragment fragment = new StandardDietTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("DAY",day);
        fragment.setArguments(bundle);
        return  fragment;
    }

    //------------------------Function To Show Facebook Native Ad in the App--------------------------------------
    private void stddiet_showNativeAd(){

        // AdMob ads for the container, refreshed when the Facebook ad fails to load
        admobAdsObject = new AdmobAds(getActivity(), stddiet_nativeAdContainer, "ca-app-pub-0000000000000000/0000000000");

        // Kept so the listener can compare the loaded ad against it, and onDestroy release it.
        nativeAd = new NativeAd(getActivity(), "YOUR_PLACEMENT_ID");
        // The anonymous listener holds a reference to this fragment. Its callbacks arrive after
        // onCreateView has returned.
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            // admobAdsObject is assigned before this listener is set, so it is not null when this
            // runs.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                admobAdsObject.refreshAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignore callbacks for any other ad, or once the fragment has left its activity
                if (nativeAd == null || nativeAd != ad || getActivity() == null) {
                    return;
                }
                // Replaces the blank background set in onCreateView now that there is an ad to
                // show.
                stddiet_nativeAdContainer.setBackgroundResource(R.drawable.fb_native_ad_bg);
                // Detaches any views registered for this ad earlier, before inflateAd registers
                // the new ones.
                nativeAd.unregisterView();

                // Inflate Native Ad into Container
                stddiet_adView = (LinearLayout) inflater.inflate(R.layout.ad_unit_new,stddiet_nativeAdContainer);
                inflateAd(nativeAd, stddiet_adView, getActivity());

                // stddiet_adView is the container itself, because inflate with a root and no
                // attach flag attaches the layout and returns that root. This lookup therefore
                // searches the whole container.
                LinearLayout adChoiceNSponsorLayout = stddiet_adView.findViewById(R.id.adChoiceNSponsorLayout);

                // Add adChoices icon
                if(stddiet_adChoicesView == null) {
                    stddiet_adChoicesView = new AdChoicesView(getContext(), nativeAd, true);
                    // Index 0 places the icon first in the row, ahead of the layout's own
                    // children.
                    adChoiceNSponsorLayout.addView(stddiet_adChoicesView, 0);
                }

                // Returning false leaves the touch unconsumed, so normal click handling still
                // runs.
                nativeAd.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }
                });
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });


        // Request an ad

        nativeAd.loadAd();

    }

    /**
     * Static and free of fragment state. It binds a loaded ad's icon, media, title, body and
     * button into views found in adView by id, sizes the media view to the screen width, and
     * registers the views with the ad. adView must contain the ad_unit_new ids, or the lookups
     * return null and the setters throw.
     */
    public static void inflateAd(NativeAd nativeAd, View adView, Context context)
    {

        // Create native UI using the ad metadata.
        ImageView nativeAdIcon = adView.findViewById(R.id.nativeAdIcon);
        TextView nativeAdTitle = adView.findViewById(R.id.nativeAdTitle);
        TextView nativeAdBody = adView.findViewById(R.id.nativeAdBody);
        MediaView nativeAdMedia = adView.findViewById(R.id.nativeAdMedia);

        // The cover image supplies only the aspect ratio used to size the media view.
        NativeAdBase.Image coverImage = nativeAd.getAdCoverImage();
        int width = coverImage.getWidth();
        int height = coverImage.getHeight();

        Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        // Scales the cover to the screen width and keeps its aspect ratio, with the cast
        // truncating. For example, on a 1080 by 1920 screen, a 1200 by 628 cover gives 1080 / 1200
        // * 628 = 565.2, which becomes 565.
        int newHeight = (int) ((double) screenWidth / width * height);
        // Caps the height at a third of the screen. A 600 by 600 cover on the same screen would
        // give 1080, which is cut to 1920 / 3 = 640.
        newHeight = Math.min(newHeight, (int) (screenHeight / 3.0));
        // The width is the full screen width in pixels, whatever width the container itself has.
        nativeAdMedia.setLayoutParams(new LinearLayout.LayoutParams(screenWidth,newHeight));

        // Every callback is empty, so media events cause no action here.
        nativeAdMedia.setListener(new MediaViewListener() {
            @Override
            public void onComplete(MediaView mediaView) {

            }

            @Override
            public void onPause(MediaView mediaView) {

            }

            @Override
            public void onPlay(MediaView mediaView) {

            }

            @Override
            public void onVolumeChange(MediaView mediaView, float v) {

            }

            @Override
            public void onEnterFullscreen(MediaView mediaView) {

            }

            @Override
            public void onFullscreenBackground(MediaView mediaView) {

            }

            @Override
            public void onFullscreenForeground(MediaView mediaView) {

            }

            @Override
            public void onExitFullscreen(MediaView mediaView) {

            }
        });

        // Set the Text.
        Button nativeAdCallToAction = adView.findViewById(R.id.nativeAdCallToAction);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.setVisibility(
                nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

        // The title view shows the advertiser name rather than a headline.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());

        // Title and body are left out of this list, so only the icon, media and button are passed
        // as clickable.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdMedia);
        clickableViews.add(nativeAdCallToAction);

        // Register the icon, media and call-to-action views to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView, nativeAdMedia, nativeAdIcon, clickableViews);

        // Marks each view with its ad component role for the ad library.
        NativeAdBase.NativeComponentTag.tagView(nativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON);
        NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
        NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
        NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);

    }

    /**
     * Walks every network the manager reports and returns true at the first one in the CONNECTED
     * state. A null manager, a null array or no connected network gives false.
     */
    private boolean isConnectedToInternet() {
        // Any exception is treated as offline. One example is a null activity after the fragment
        // has been detached.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo[] netInfoArray = connectivityManager.getAllNetworkInfo();
                if (netInfoArray != null) {
                    for (NetworkInfo netInfo : netInfoArray) {
                        if (netInfo.getState() == NetworkInfo.State.CONNECTED)
                            return true;
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
