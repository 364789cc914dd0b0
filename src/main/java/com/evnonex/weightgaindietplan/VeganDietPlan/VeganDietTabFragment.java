/*
 * Displays one day's meal list and tries to place a native ad below it. newInstance stores the day
 * in the arguments, onCreate reads it into mDayNumber, and onCreateView binds the thirteen meal
 * views, fills them through InitView and then checks connectivity. When the device is online and
 * no ad exists yet, showNativeAd prepares an AdMob fallback and starts a Facebook native ad load,
 * whose listener either builds the ad through inflateAd or asks the fallback to refresh. The
 * listener and onCreateView share the saved inflater, the container and the ad fields, and
 * onDestroy releases the ad.
 */
package com.evnonex.weightgaindietplan.VeganDietPlan;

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
 * Shows one day's vegan meal plan, chosen by the "DAY" argument, with an optional native ad area
 * below it.
 */
public class VeganDietTabFragment extends Fragment {
    /**
     * Set as the tag of the root view returned by onCreateView.
     */
    private static final String TAG = "VeganDietTabFragment";
    /**
     * Created once per fragment instance, on the first successful ad load, and reused on later
     * loads so only one such view is ever added.
     */
    private AdChoicesView adChoicesView;
    private TextView brkfast1;
    private TextView brkfast2;
    private TextView desert1;
    private TextView dinner1;
    private TextView dinner2;
    private TextView dinner3;
    /**
     * Saved in onCreateView so the ad listener, which runs later, can inflate the ad layout into
     * the container.
     */
    private LayoutInflater inflater;
    private TextView lunch1;
    private TextView lunch2;
    private TextView lunch3;
    private NativeAd nativeAd;
    /**
     * First bound to nativeAdContainer and, when online with no ad yet, rebound to
     * stddiet_nativeAdContainer; the ad listener and the AdMob fallback use whichever view it
     * holds when showNativeAd runs.
     */
    private LinearLayout nativeAdContainer;
    private TextView snack1;
    private TextView snack2;
    private TextView snack3;
    private TextView snack4;
    /**
     * Read from the "DAY" argument in onCreate; Bundle.getInt returns 0 when the key is absent,
     * which InitView treats like any other unknown day.
     */
    private int mDayNumber;
    /**
     * Holds the result of inflating the ad layout into the container, which is the container
     * itself because the layout is attached to it.
     */
    private LinearLayout adView;
    /**
     * Built in showNativeAd before the Facebook load starts, so it already exists if onError is
     * called.
     */
    private AdmobAds admobAdsObject = null;

    /**
     * Fills all thirteen meal slots for days 1 to 7. Any other day number leaves the texts from
     * the layout unchanged. Must run only after onCreateView has bound every TextView.
     */
    private void InitView() {
        // Each case ends with return, so no case falls into the next one.
        switch (mDayNumber) {
            // The lunch items repeat in a cycle of three: days 1, 4 and 7 share one set, days 2
            // and 5 a second, and days 3 and 6 a third.
            case 1:
                this.brkfast1.setText(getResources().getString(R.string.WholeEggs));
                this.brkfast2.setText(getResources().getString(R.string.Avocados));
                this.lunch1.setText(getResources().getString(R.string.Rice1));
                this.lunch2.setText(getResources().getString(R.string.VeggiesCookedinHealthyOils));
                this.lunch3.setText(getResources().getString(R.string.SproutedGrainBreadSandwichesWithNutButterorAvocado));
                this.snack1.setText(getResources().getString(R.string.Freshfruitwithadollopofnutbutter));
                this.snack2.setText(getResources().getString(R.string.Hummusandvegetables));
                this.snack3.setText(getResources().getString(R.string.Nutritionalyeastsprinkledonpopcorn));
                this.snack4.setText(getResources().getString(R.string.Roastedchickpeas));
                this.dinner1.setText(getResources().getString(R.string.hempflaxchiaseeds));
                this.dinner2.setText(getResources().getString(R.string.CalciumFortifiedPlantMilksandYogurts));
                this.dinner3.setText(getResources().getString(R.string.Rice2));
                this.desert1.setText(getResources().getString(R.string.Chocolatebanananutshake));
                return;
            case 2:
                this.brkfast1.setText(getResources().getString(R.string.WholeGrainBread));
                this.brkfast2.setText(getResources().getString(R.string.DriedFruit));
                this.lunch1.setText(getResources().getString(R.string.Quinoa));
                this.lunch2.setText(getResources().getString(R.string.WholeGrainsCerealsandPseudocereals));
                this.lunch3.setText(getResources().getString(R.string.OliveOil));
                this.snack1.setText(getResources().getString(R.string.Nutandfruitbars));
                this.snack2.setText(getResources().getString(R.string.Trailmix));
                this.snack3.setText(getResources().getString(R.string.Chiapudding));
                this.snack4.setText(getResources().getString(R.string.Homemademuffins));
                this.dinner1.setText(getResources().getString(R.string.Redmeats));
                this.dinner2.setText(getResources().getString(R.string.Seaweed));
                this.dinner3.setText(getResources().getString(R.string.FruitsandVegetables));
                this.desert1.setText(getResources().getString(R.string.Vanillaberryshake));
                return;
            case 3:
                this.brkfast1.setText(getResources().getString(R.string.NutsandNutButters));
                this.brkfast2.setText(getResources().getString(R.string.WholeEggs));
                this.lunch1.setText(getResources().getString(R.string.Salmonandotheroilyfish));
                this.lunch2.setText(getResources().getString(R.string.Legumes));
                this.lunch3.setText(getResources().getString(R.string.SweetPotatoesWithAlmondButter));
                this.snack1.setText(getResources().getString(R.string.Wholewheatpitawithsalsaandguacamole));
                this.snack2.setText(getResources().getString(R.string.Cerealwithplantmilk));
                this.snack3.setText(getResources().getString(R.string.Edamame));
                this.snack4.setText(getResources().getString(R.string.Wholgraincrackerandcashewnutspread));
                this.dinner1.setText(getResources().getString(R.string.CoconutOil));
                this.dinner2.setText(getResources().getString(R.string.TofuandOtherMinimallyProcessedMeatSubstitutes));
                this.dinner3.setText(getResources().getString(R.string.hempflaxchiaseeds));
                this.desert1.setText(getResources().getString(R.string.Chocolatehazelnutshake));
                return;
            case 4:
                this.brkfast1.setText(getResources().getString(R.string.Avocados));
                this.brkfast2.setText(getResources().getString(R.string.WholeGrainBread));
                this.lunch1.setText(getResources().getString(R.string.Rice1));
                this.lunch2.setText(getResources().getString(R.string.VeggiesCookedinHealthyOils));
                this.lunch3.setText(getResources().getString(R.string.SproutedGrainBreadSandwichesWithNutButterorAvocado));
                this.snack1.setText(getResources().getString(R.string.Aplantmilklatteorcappuccino));
                this.snack2.setText(getResources().getString(R.string.Driedseaweedsnacks));
                this.snack3.setText(getResources().getString(R.string.FruitandVeggieSmoothies));
                this.snack4.setText(getResources().getString(R.string.Freshfruitwithadollopofnutbutter));
                this.dinner1.setText(getResources().getString(R.string.CalciumFortifiedPlantMilksandYogurts));
                this.dinner2.setText(getResources().getString(R.string.Rice2));
                this.dinner3.setText(getResources().getString(R.string.Redmeats));
                this.desert1.setText(getResources().getString(R.string.Caramelappleshake));
                return;
            case 5:
                this.brkfast1.setText(getResources().getString(R.string.DriedFruit));
                this.brkfast2.setText(getResources().getString(R.string.NutsandNutButters));
                this.lunch1.setText(getResources().getString(R.string.Quinoa));
                this.lunch2.setText(getResources().getString(R.string.WholeGrainsCerealsandPseudocereals));
                this.lunch3.setText(getResources().getString(R.string.OliveOil));
                this.snack1.setText(getResources().getString(R.string.Hummusandvegetables));
                this.snack2.setText(getResources().getString(R.string.Nutritionalyeastsprinkledonpopcorn));
                this.snack3.setText(getResources().getString(R.string.Roastedchickpeas));
                this.snack4.setText(getResources().getString(R.string.Nutandfruitbars));
                this.dinner1.setText(getResources().getString(R.string.Seaweed));
                this.dinner2.setText(getResources().getString(R.string.FruitsandVegetables));
                this.dinner3.setText(getResources().getString(R.string.CoconutOil));
                this.desert1.setText(getResources().getString(R.string.Vanillablueberryshake));
                return;
            case 6:
                this.brkfast1.setText(getResources().getString(R.string.WholeEggs));
                this.brkfast2.setText(getResources().getString(R.string.Avocados));
                this.lunch1.setText(getResources().getString(R.string.Salmonandotheroilyfish));
                this.lunch2.setText(getResources().getString(R.string.Legumes));
                this.lunch3.setText(getResources().getString(R.string.SweetPotatoesWithAlmondButter));
                this.snack1.setText(getResources().getString(R.string.Trailmix));
                this.snack2.setText(getResources().getString(R.string.Chiapudding));
                this.snack3.setText(getResources().getString(R.string.Homemademuffins));
                this.snack4.setText(getResources().getString(R.string.Wholewheatpitawithsalsaandguacamole));
                this.dinner1.setText(getResources().getString(R.string.TofuandOtherMinimallyProcessedMeatSubstitutes));
                this.dinner2.setText(getResources().getString(R.string.hempflaxchiaseeds));
                this.dinner3.setText(getResources().getString(R.string.CalciumFortifiedPlantMilksandYogurts));
                this.desert1.setText(getResources().getString(R.string.Supergreenshake));
                return;
            case 7:
                this.brkfast1.setText(getResources().getString(R.string.WholeGrainBread));
                this.brkfast2.setText(getResources().getString(R.string.DriedFruit));
                this.lunch1.setText(getResources().getString(R.string.Rice1));
                this.lunch2.setText(getResources().getString(R.string.VeggiesCookedinHealthyOils));
                this.lunch3.setText(getResources().getString(R.string.SproutedGrainBreadSandwichesWithNutButterorAvocado));
                this.snack1.setText(getResources().getString(R.string.Cerealwithplantmilk));
                this.snack2.setText(getResources().getString(R.string.Edamame));
                this.snack3.setText(getResources().getString(R.string.Wholgraincrackerandcashewnutspread));
                this.snack4.setText(getResources().getString(R.string.Aplantmilklatteorcappuccino));
                this.dinner1.setText(getResources().getString(R.string.Rice2));
                this.dinner2.setText(getResources().getString(R.string.Redmeats));
                this.dinner3.setText(getResources().getString(R.string.Seaweed));
                this.desert1.setText(getResources().getString(R.string.Caramelappleshake));
                return;
            // Reached for 0 (no argument), negative numbers and anything above 7.
            default:
                return;
        }
    }

    /**
     * Fills an inflated ad layout with one native ad's data, sizes its media view to the screen
     * and registers the views for clicks. The layout must contain nativeAdIcon, nativeAdTitle,
     * nativeAdBody, nativeAdMedia and nativeAdCallToAction, and the ad must already be loaded so
     * its cover image and texts are available.
     */
    public static void inflateAd(NativeAd ad, View view, Context context) {
        ImageView nativeAdIcon = view.findViewById(R.id.nativeAdIcon);
        TextView nativeAdTitle = view.findViewById(R.id.nativeAdTitle);
        TextView nativeAdBody = view.findViewById(R.id.nativeAdBody);
        MediaView nativeAdMedia = view.findViewById(R.id.nativeAdMedia);
        // The cover image's width and height give the aspect ratio that the media view keeps.
        NativeAdBase.Image adCoverImage = ad.getAdCoverImage();
        int width = adCoverImage.getWidth();
        int height = adCoverImage.getHeight();
        // Uses the physical screen size from the display, not the size of the parent view.
        Display defaultDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        // Scale the media to the screen width, but no taller than a third of the screen
        int mediaHeight = Math.min((int) ((double) widthPixels / width * height), heightPixels / 3);
        nativeAdMedia.setLayoutParams(new LinearLayout.LayoutParams(widthPixels, mediaHeight));
        // Each callback is empty, so the listener reacts to no media events.
        nativeAdMedia.setListener(new MediaViewListener() {
            public void onVolumeChange(MediaView mediaView, float f) {
            }

            public void onPause(MediaView mediaView) {
            }

            public void onPlay(MediaView mediaView) {
            }

            public void onComplete(MediaView mediaView) {
            }

            public void onEnterFullscreen(MediaView mediaView) {
            }

            public void onExitFullscreen(MediaView mediaView) {
            }

            public void onFullscreenBackground(MediaView mediaView) {
            }

            public void onFullscreenForeground(MediaView mediaView) {
            }
        });
        Button nativeAdCallToAction = view.findViewById(R.id.nativeAdCallToAction);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        // INVISIBLE rather than GONE, so an ad with no call to action still keeps the button's
        // space in the layout.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());
        // Only the icon, media and button take clicks; the title and body are left out of this
        // list.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdMedia);
        clickableViews.add(nativeAdCallToAction);
        // Registers the whole ad layout, with the media and icon views the SDK should fill.
        ad.registerViewForInteraction(view, nativeAdMedia, nativeAdIcon, clickableViews);
        // Tags each shown view with the ad component it displays.
        NativeAdBase.NativeComponentTag.tagView(nativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON);
        NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
        NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
        NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
    }

    /**
     * Returns true as soon as any network reports CONNECTED; a null manager, a null network array,
     * no connected network or any exception (for example when the fragment has no activity) gives
     * false.
     */
    private boolean isConnectedToInternet() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo[] allNetworksInfo = connectivityManager.getAllNetworkInfo();
                if (allNetworksInfo != null) {
                    for (NetworkInfo networkInfo : allNetworksInfo) {
                        if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Puts the day into the fragment's arguments under "DAY", which onCreate reads back; arguments
     * are kept by the framework when the fragment is re-created.
     */
    public static VeganDietTabFragment newInstance(int day) {
        VeganDietTabFragment fragment = new VeganDietTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("DAY", day);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showNativeAd() {
        // Bound to the container chosen just before this call in onCreateView.
        admobAdsObject = new AdmobAds(getActivity(), nativeAdContainer, "YOUR_ADMOB_NATIVE_AD_UNIT_ID");

        // The listener is attached before loadAd so no callback from this load is missed.
        nativeAd = new NativeAd(getActivity(), "YOUR_FACEBOOK_PLACEMENT_ID");
        nativeAd.setAdListener(new NativeAdListener() {
            public void onLoggingImpression(Ad ad) {
            }

            public void onMediaDownloaded(Ad ad) {
            }

            public void onAdClicked(Ad ad) {
            }

            public void onAdLoaded(Ad ad) {
                // Ignores callbacks for any ad other than the one this fragment currently holds,
                // and any that arrive after the fragment has left its activity.
                if (nativeAd != null && nativeAd == ad && getActivity() != null) {
                    // Sets the background here, after onCreateView cleared it, so the ad frame
                    // only appears once an ad has loaded.
                    nativeAdContainer.setBackgroundResource(R.drawable.fb_native_ad_bg);
                    // Clears any earlier view registration before inflateAd registers the newly
                    // inflated layout.
                    nativeAd.unregisterView();
                    // With a non-null root the layout is attached to the container and the
                    // container is returned, so the cast to LinearLayout holds because the
                    // container is one.
                    adView = (LinearLayout) inflater.inflate(R.layout.ad_unit_new, nativeAdContainer);
                    inflateAd(nativeAd, adView, getActivity());
                    LinearLayout adChoicesLayout = adView.findViewById(R.id.adChoiceNSponsorLayout);
                    if (adChoicesView == null) {
                        // Index 0 puts the AdChoices view first inside adChoiceNSponsorLayout.
                        adChoicesView = new AdChoicesView(getContext(), nativeAd, true);
                        adChoicesLayout.addView(adChoicesView, 0);
                    }
                    // Returning false means the touch is never consumed, so normal click handling
                    // still runs.
                    nativeAd.setOnTouchListener(new View.OnTouchListener() {
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            return false;
                        }
                    });
                }
            }

            public void onError(Ad ad, AdError adError) {
                // Fall back to the AdMob ad when the Facebook ad fails
                admobAdsObject.refreshAd();
            }
        });
        nativeAd.loadAd();
    }

    /**
     * Runs before onCreateView, so mDayNumber is ready when InitView reads it; getArguments must
     * be non-null, which newInstance ensures.
     */
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        mDayNumber = getArguments().getInt("DAY");
    }

    public void onDestroy() {
        // Releases the ad, whose listener holds this fragment and its views.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with attachToRoot false because the fragment manager adds the view to its
        // parent itself.
        View view = layoutInflater.inflate(R.layout.layout_vegandiettabfragment, viewGroup, false);
        view.setTag(TAG);
        // Kept for onAdLoaded, which inflates the ad layout after this method has returned.
        inflater = layoutInflater;
        ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(new DisplayMetrics());
        // The default container is made visible here and hidden again in the offline branch.
        nativeAdContainer = view.findViewById(R.id.nativeAdContainer);
        brkfast1 = view.findViewById(R.id.brkfast1);
        brkfast2 = view.findViewById(R.id.brkfast2);
        lunch1 = view.findViewById(R.id.lunch1);
        lunch2 = view.findViewById(R.id.lunch2);
        lunch3 = view.findViewById(R.id.lunch3);
        snack1 = view.findViewById(R.id.snack1);
        snack2 = view.findViewById(R.id.snack2);
        snack3 = view.findViewById(R.id.snack3);
        snack4 = view.findViewById(R.id.snack4);
        dinner1 = view.findViewById(R.id.dinner1);
        dinner2 = view.findViewById(R.id.dinner2);
        dinner3 = view.findViewById(R.id.dinner3);
        desert1 = view.findViewById(R.id.desert1);
        nativeAdContainer.setVisibility(View.VISIBLE);

        // The day number from onCreate is already set here, so the meal texts can be filled
        // before any ad work starts.
        InitView();
        // Checked after the meal texts are set, so an offline device still sees the full plan,
        // just without the ad area.
        if (isConnectedToInternet()) {
            // When this fragment instance already made an ad, for example when only its view is
            // re-created, no second load starts.
            if (nativeAd == null) {
                // Switches to the second container and clears its background; it stays plain
                // unless an ad loads.
                nativeAdContainer = view.findViewById(R.id.stddiet_nativeAdContainer);
                nativeAdContainer.setBackgroundResource(0);
                showNativeAd();
            }
        } else {
            // Hides the first container so no empty ad space remains when offline.
            nativeAdContainer.setVisibility(View.GONE);
        }
        return view;
    }
}
