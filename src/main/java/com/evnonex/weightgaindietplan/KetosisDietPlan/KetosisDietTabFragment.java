/*
 * Shows one tab of a seven-day keto meal plan and, when a network is up, loads a native ad beneath
 * it. newInstance stores the day number in the arguments, and onCreate reads it back. onCreateView
 * inflates the layout, finds the eight meal text views and lets InitView fill them from string
 * resources for that day. It then checks connectivity and, on the first call only, clears the ad
 * container's background and starts an ad request. onAdLoaded inflates the ad unit into that
 * container and binds it through the static inflateAd, while onError hands over to an AdmobAds
 * object built on the same container.
 */
package com.evnonex.weightgaindietplan.KetosisDietPlan;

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
 * Shows one day's keto meal plan: breakfast, lunch, snack and dinner, each as a title and a
 * detail text, with an optional native ad below.
 */
public class KetosisDietTabFragment extends Fragment {
    private static final String TAG = "KetosisDietTabFragment";
    /**
     * Kept from onCreateView so the ad listener, which runs later, can inflate the ad unit; it is
     * set before stddiet_showNativeAd runs.
     */
    private LayoutInflater inflater;
    /**
     * Holds what inflate returns in onAdLoaded; because the ad layout is attached to the
     * container, this is the container itself, not the ad layout's own root.
     */
    private LinearLayout stddiet_adView;
    private ScrollView scrollstddietfood;
    /**
     * mDayNumber picks the case in InitView and is expected to be 1 to 7; screenWidth and
     * screenHeight are the display size in pixels, read in onCreateView.
     */
    private int mDayNumber, screenWidth, screenHeight;
    /**
     * Created on the first successful ad load and never replaced, so at most one AdChoices view is
     * added per fragment instance.
     */
    private AdChoicesView stddiet_adChoicesView;
    /**
     * Stays null until onCreateView finds a network; once set, it stops later view creations from
     * requesting another ad.
     */
    private LinearLayout stddiet_nativeAdContainer = null;
    private TextView brkfast1, brkfast2, lunch1, lunch2, snack1, snack2, dinner1, dinner2;
    /**
     * Built just before the native ad is requested, so onError always has it to fall back on.
     */
    private AdmobAds admobAdsObject = null;
    /**
     * The ad whose callbacks fill the container; onAdLoaded compares incoming ads against it and
     * onDestroy releases it.
     */
    private NativeAd nativeAd;

    public KetosisDietTabFragment() {
    }

    /**
     * Odd days share the fried-egg breakfast, taco salad and pork chop dinner, and even days the
     * no-egg breakfast, BLT wrap and baked dinner. Only the snacks differ from day to day. There
     * is no default case, so a number outside 1 to 7 leaves the layout's own text in place.
     */
    private void InitView() {
        switch (mDayNumber) {
            case 1:
                brkfast1.setText(getResources().getString(R.string.FriedEggsWithSauteedVeggiesAndBacon));
                brkfast2.setText(getResources().getString(R.string.FriedEggsWithSautéedVeggiesAndBaconReceipe));

                lunch1.setText(getResources().getString(R.string.TacoSalad));
                lunch2.setText(getResources().getString(R.string.TacoSaladMix));

                snack1.setText(getResources().getString(R.string.Jerky));
                snack2.setText(getResources().getString(R.string.Nutsandseeds));

                dinner1.setText(getResources().getString(R.string.PorkChopWithMushroomSauceAndSteamedAsparagus));
                dinner2.setText(getResources().getString(R.string.PorkChopWithMushroomSauceAndSteamedAsparagusreceipe));
                break;
            case 2:
                brkfast1.setText(getResources().getString(R.string.TheNoEggBreakfast));
                brkfast2.setText(getResources().getString(R.string.TheNoEggBreakfastreceipe));

                lunch1.setText(getResources().getString(R.string.BLTLettuceWrap));
                lunch2.setText(getResources().getString(R.string.BLTLettuceWrapketo));

                snack1.setText(getResources().getString(R.string.Porkrinds));
                snack2.setText(getResources().getString(R.string.Veggiesanddipcups));

                dinner1.setText(getResources().getString(R.string.BakedalmonWithLoadedBakedPotatoes));
                dinner2.setText(getResources().getString(R.string.BakedalmonWithLoadedBakedPotatoesreceipe));
                break;
            case 3:
                brkfast1.setText(getResources().getString(R.string.FriedEggsWithSauteedVeggiesAndBacon));
                brkfast2.setText(getResources().getString(R.string.FriedEggsWithSautéedVeggiesAndBaconReceipe));

                lunch1.setText(getResources().getString(R.string.TacoSalad));
                lunch2.setText(getResources().getString(R.string.TacoSaladMix));

                snack1.setText(getResources().getString(R.string.Sugarfreejello));
                snack2.setText(getResources().getString(R.string.Jerky));

                dinner1.setText(getResources().getString(R.string.PorkChopWithMushroomSauceAndSteamedAsparagus));
                dinner2.setText(getResources().getString(R.string.PorkChopWithMushroomSauceAndSteamedAsparagusreceipe));
                break;
            case 4:
                brkfast1.setText(getResources().getString(R.string.TheNoEggBreakfast));
                brkfast2.setText(getResources().getString(R.string.TheNoEggBreakfastreceipe));

                lunch1.setText(getResources().getString(R.string.BLTLettuceWrap));
                lunch2.setText(getResources().getString(R.string.BLTLettuceWrapketo));

                snack1.setText(getResources().getString(R.string.Nutsandseeds));
                snack2.setText(getResources().getString(R.string.Porkrinds));

                dinner1.setText(getResources().getString(R.string.BakedalmonWithLoadedBakedPotatoes));
                dinner2.setText(getResources().getString(R.string.BakedalmonWithLoadedBakedPotatoesreceipe));
                break;
            case 5:
                brkfast1.setText(getResources().getString(R.string.FriedEggsWithSauteedVeggiesAndBacon));
                brkfast2.setText(getResources().getString(R.string.FriedEggsWithSautéedVeggiesAndBaconReceipe));

                lunch1.setText(getResources().getString(R.string.TacoSalad));
                lunch2.setText(getResources().getString(R.string.TacoSaladMix));

                snack1.setText(getResources().getString(R.string.Veggiesanddipcups));
                snack2.setText(getResources().getString(R.string.Sugarfreejello));

                dinner1.setText(getResources().getString(R.string.PorkChopWithMushroomSauceAndSteamedAsparagus));
                dinner2.setText(getResources().getString(R.string.PorkChopWithMushroomSauceAndSteamedAsparagusreceipe));
                break;
            case 6:
                brkfast1.setText(getResources().getString(R.string.TheNoEggBreakfast));
                brkfast2.setText(getResources().getString(R.string.TheNoEggBreakfastreceipe));

                lunch1.setText(getResources().getString(R.string.BLTLettuceWrap));
                lunch2.setText(getResources().getString(R.string.BLTLettuceWrapketo));

                snack1.setText(getResources().getString(R.string.Jerky));
                snack2.setText(getResources().getString(R.string.Nutsandseeds));

                dinner1.setText(getResources().getString(R.string.BakedalmonWithLoadedBakedPotatoes));
                dinner2.setText(getResources().getString(R.string.BakedalmonWithLoadedBakedPotatoesreceipe));
                break;
            case 7:
                brkfast1.setText(getResources().getString(R.string.FriedEggsWithSauteedVeggiesAndBacon));
                brkfast2.setText(getResources().getString(R.string.FriedEggsWithSautéedVeggiesAndBaconReceipe));

                lunch1.setText(getResources().getString(R.string.TacoSalad));
                lunch2.setText(getResources().getString(R.string.TacoSaladMix));

                snack1.setText(getResources().getString(R.string.Porkrinds));
                snack2.setText(getResources().getString(R.string.Veggiesanddipcups));

                dinner1.setText(getResources().getString(R.string.PorkChopWithMushroomSauceAndSteamedAsparagus));
                dinner2.setText(getResources().getString(R.string.PorkChopWithMushroomSauceAndSteamedAsparagusreceipe));
                break;
        }
    }

    /**
     * Binds a loaded native ad to an ad unit layout: sizes the media view, fills the title, body
     * and button text, registers the clickable views and tags each view with its ad component. It
     * is static and uses only its parameters, so adView must contain the icon, title, body, media
     * and call-to-action ids looked up here.
     */
    public static void inflateAd(NativeAd nativeAd, View adView, final Context context) {
        ImageView nativeAdIcon = adView.findViewById(R.id.nativeAdIcon);
        TextView nativeAdTitle = adView.findViewById(R.id.nativeAdTitle);
        TextView nativeAdBody = adView.findViewById(R.id.nativeAdBody);
        MediaView nativeAdMedia = adView.findViewById(R.id.nativeAdMedia);

        NativeAdBase.Image adCoverImage = nativeAd.getAdCoverImage();
        int width = adCoverImage.getWidth();
        int height = adCoverImage.getHeight();
        Display display = ((WindowManager)
                context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        // Scale the cover image to the screen width, capped at a third of the screen height
        int adHeight = (int) (((double) screenWidth) / width * height);
        int maxHeight = screenHeight / 3;
        // The width is divided as a double so the ratio is not truncated. For a 1200 by 628 cover
        // on a 1080 by 1920 screen, adHeight is 565 and maxHeight 640, so 565 is used; a 1200 by
        // 1200 cover would give 1080 and be cut to 640.
        int videoHeight = Math.min(adHeight, maxHeight);


        // The media view spans the full screen width in pixels, not the container's measured
        // width.
        nativeAdMedia.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, videoHeight));
        // Every callback is left empty, so playback and fullscreen events cause no action.
        nativeAdMedia.setListener(new MediaViewListener() {
            @Override
            public void onVolumeChange(MediaView mediaView, float v) {

            }

            @Override
            public void onPlay(MediaView mediaView) {

            }

            @Override
            public void onPause(MediaView mediaView) {

            }

            @Override
            public void onExitFullscreen(MediaView mediaView) {

            }

            @Override
            public void onEnterFullscreen(MediaView mediaView) {

            }

            @Override
            public void onComplete(MediaView mediaView) {

            }

            @Override
            public void onFullscreenBackground(MediaView mediaView) {
            }

            @Override
            public void onFullscreenForeground(MediaView mediaView) {
            }
        });
        Button nativeAdCallToAction = adView.findViewById(R.id.nativeAdCallToAction);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(
                nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

        // The title view shows the advertiser's name, not a headline.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());


        // Only the icon, media and button take clicks; the title and body are shown but not passed
        // as clickable.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdMedia);
        clickableViews.add(nativeAdCallToAction);

        // adView is the whole unit the SDK tracks, while the media and icon views receive the ad's
        // media and icon.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);


        // Each tag labels a view with the ad component it displays.
        NativeAdBase.NativeComponentTag.tagView(nativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON);
        NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
        NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
        NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
    }

    /**
     * Returns true as soon as any network listed by the ConnectivityManager is CONNECTED. A null
     * manager, a null array or any exception, such as getActivity() returning null after detach,
     * gives false.
     */
    private boolean isConnectedToInternet() {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) getActivity()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null)
                    for (int i = 0; i < info.length; i++)
                        if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * The day number is stored under "DAY", the key onCreate reads back. Creating the fragment
     * without this method leaves getArguments() null, and onCreate then throws.
     */
    public static KetosisDietTabFragment newInstance(int number) {
        KetosisDietTabFragment frg = new KetosisDietTabFragment();
        Bundle args = new Bundle();
        args.putInt("DAY", number);
        frg.setArguments(args);
        return frg;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt returns 0 when the key is absent, which matches no case in InitView and leaves
        // the layout's text.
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View view = inflater.inflate(R.layout.layout_ketosisdiettabfragment, container, false);
        view.setTag(TAG);
        this.inflater = inflater;

        // Screen size comes from the activity's default display in raw pixels.
        Display mDisplay = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        mDisplay.getMetrics(mDisplayMetrics);
        screenWidth = mDisplayMetrics.widthPixels;
        screenHeight = mDisplayMetrics.heightPixels;

        scrollstddietfood = view.findViewById(R.id.scrollstddietfood);
        brkfast1 = view.findViewById(R.id.brkfast1);
        brkfast2 = view.findViewById(R.id.brkfast2);
        lunch1 = view.findViewById(R.id.lunch1);
        lunch2 = view.findViewById(R.id.lunch2);
        snack1 = view.findViewById(R.id.snack1);
        snack2 = view.findViewById(R.id.snack2);
        dinner1 = view.findViewById(R.id.dinner1);
        dinner2 = view.findViewById(R.id.dinner2);

        scrollstddietfood.setVisibility(View.VISIBLE);

        // InitView needs the eight text views found above, so it must run after the lookups.
        InitView();

        // On later calls for the same instance the container field is already set, so no new ad is
        // requested.
        if (isConnectedToInternet() && stddiet_nativeAdContainer == null) {
            stddiet_nativeAdContainer = view.findViewById(R.id.stddiet_nativeAdContainer);
            // Removes the layout's background so the empty container shows nothing until
            // onAdLoaded sets the ad background.
            stddiet_nativeAdContainer.setBackgroundResource(0);
            stddiet_showNativeAd();
        }
        return view;
    }

    private void stddiet_showNativeAd() {
        // The fallback object gets the same container, so its ad takes the space the native ad
        // would have used.
        admobAdsObject = new AdmobAds(getActivity(), stddiet_nativeAdContainer, "ca-app-pub-0000000000000000/0000000000");
        nativeAd = new NativeAd(getActivity(), "YOUR_PLACEMENT_ID");
        nativeAd.setAdListener(new NativeAdListener() {

            @Override
            public void onError(Ad ad, AdError error) {
                // Fall back to the AdMob ad when the Facebook ad fails
                admobAdsObject.refreshAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores callbacks for any ad object other than the one requested here, and any
                // that arrive after the fragment has left its activity.
                if (nativeAd == null || nativeAd != ad || getActivity() == null) {
                    return;
                }
                stddiet_nativeAdContainer.setBackgroundResource(R.drawable.fb_native_ad_bg);
                // Clears any earlier registration of this ad before inflateAd registers the new
                // views.
                nativeAd.unregisterView();
                // With a root and no attachToRoot argument, inflate attaches ad_unit_new to the
                // container and returns the container, so the lookups below search the whole
                // container.
                stddiet_adView = (LinearLayout) inflater.inflate(R.layout.ad_unit_new, stddiet_nativeAdContainer);

                inflateAd(nativeAd, stddiet_adView, getActivity());
                LinearLayout adChoiceNSponsorLayout = stddiet_adView.findViewById(R.id.adChoiceNSponsorLayout);
                // The null check stops a repeat load from adding a second AdChoices view; index 0
                // puts it first in its row.
                if (stddiet_adChoicesView == null) {
                    stddiet_adChoicesView = new AdChoicesView(getContext(), nativeAd, true);
                    adChoiceNSponsorLayout.addView(stddiet_adChoicesView, 0);
                }

                // Returning false leaves each touch unconsumed, so it still reaches the ad's click
                // handling.
                nativeAd.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return false;
                    }
                });
            }

            // Clicks, impressions and media downloads need no action here.
            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        });
        // Loading starts only after the listener is set, so neither a load nor an error callback
        // can be missed.
        nativeAd.loadAd();
    }
}
