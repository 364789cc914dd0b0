/*
 * Displays one day of a seven-day vegetarian meal plan and, when a network is up, requests a
 * native ad to show with it. The day travels from newInstance through the arguments bundle into
 * mDayNumber in onCreate. onCreateView then binds the sixteen meal TextViews, lets InitView fill
 * them from string resources, and decides whether to request an ad. showNativeAd builds an AdMob
 * helper and a Facebook NativeAd. The Facebook listener either passes a failure to the AdMob
 * helper or inflates the ad layout into the container and fills it through the static inflateAd.
 * The ad, the saved inflater and the container are fields shared between onCreateView and that
 * asynchronous listener, and onDestroy releases the ad.
 */
package com.evnonex.weightgaindietplan.VegetarianDietPlan;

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
 * Shows one day's vegetarian meal plan, chosen by the day passed to newInstance. When the device
 * is online it also holds a native ad container.
 */
public class VegetarianDietTabFragment extends Fragment {


    /**
     * Attached to the root view as its tag in onCreateView.
     */
    private static final String TAG = "VegetarianDietTabFragment";

    /**
     * The Facebook ad requested by showNativeAd. Once requested it stays non-null for the life of
     * this instance, which is why onCreateView makes no second request for a rebuilt view.
     * onAdLoaded also compares each loaded ad against it to drop callbacks for any other ad.
     */
    private NativeAd nativeAd;
    private LinearLayout adView;
    /**
     * Saved in onCreateView because onAdLoaded runs later, outside any view-creation call, and
     * still needs an inflater for the ad layout.
     */
    private LayoutInflater inflater;
    /**
     * Created on the first successful load only. Later loads in the same fragment instance find it
     * non-null and add no second AdChoices view.
     */
    private AdChoicesView adChoicesView;
    /**
     * Assigned in onCreateView and read by showNativeAd and onAdLoaded. It must be set before
     * showNativeAd runs, since the AdMob helper receives this reference when it is constructed.
     */
    private LinearLayout nativeAdContainer = null;
    /**
     * Built in showNativeAd before the Facebook request starts, so it is already non-null when
     * onError calls refreshAd.
     */
    private AdmobAds admobAdsObject = null;
    /**
     * The plan day read from the "DAY" argument. Values 1 to 7 select a menu in InitView.
     * Bundle.getInt returns 0 when the key is absent, and 0 matches no case, so the layout text
     * stays.
     */
    private int mDayNumber;

    /**
     * Filled in onCreateView from the default display's metrics, in pixels.
     */
    private int screenWidth, screenHeight;

    /**
     * Meal slots bound in onCreateView. They are null until those lookups run, so InitView may
     * only be called after them.
     */
    private TextView vegbrkfast1,vegbrkfast2,vegbrkfast3,veglunch1,veglunch2,veglunch3,veglunch4,veglunch5,vegsnack1,vegsnack2,vegsnack3,vegdinner1,
            vegdinner2,vegdinner3,vegdinner4,vegdinner5;


    /**
     * Fills the sixteen meal TextViews (three breakfast, five lunch, three snack, five dinner)
     * with string resources chosen by mDayNumber.
     */
    private void InitView() {

        // Only days 1 to 7 fill the slots. Any other value leaves every TextView with its layout
        // text.
        switch (mDayNumber)
        {
            // Each case assigns all sixteen slots. Lunch slots 2 to 5, snack slots 1 and 2, and
            // dinner slots 1, 2 and 5 get the same strings on every day, so only the remaining
            // slots vary from day to day.
            case 1:
                vegbrkfast1.setText(getResources().getString(R.string.milk));
                vegbrkfast2.setText(getResources().getString(R.string.VegetableparathaCurd));
                vegbrkfast3.setText(getResources().getString(R.string.SoakedAlmonds));
                veglunch1.setText(getResources().getString(R.string.Sproutsalad));
                veglunch2.setText(getResources().getString(R.string.Chapati));
                veglunch3.setText(getResources().getString(R.string.Veg));
                veglunch4.setText(getResources().getString(R.string.Dal));
                veglunch5.setText(getResources().getString(R.string.Rice));
                vegsnack1.setText(getResources().getString(R.string.TeaCoffee));
                vegsnack2.setText(getResources().getString(R.string.Cookies));
                vegsnack3.setText(getResources().getString(R.string.GroundnutchikkiDryfruitchikki));
                vegdinner1.setText(getResources().getString(R.string.Chapati));
                vegdinner2.setText(getResources().getString(R.string.Rice));
                vegdinner3.setText(getResources().getString(R.string.Veg));
                vegdinner4.setText(getResources().getString(R.string.SoakedAlmonds));
                vegdinner5.setText(getResources().getString(R.string.milk));
                break;
            case 2:
                vegbrkfast1.setText(getResources().getString(R.string.EggwhitesBanana));
                vegbrkfast2.setText(getResources().getString(R.string.MasaladosaSambarChutney));
                vegbrkfast3.setText(getResources().getString(R.string.Apple));
                veglunch1.setText(getResources().getString(R.string.chickensoup));
                veglunch2.setText(getResources().getString(R.string.Chapati));
                veglunch3.setText(getResources().getString(R.string.Veg));
                veglunch4.setText(getResources().getString(R.string.Dal));
                veglunch5.setText(getResources().getString(R.string.Rice));
                vegsnack1.setText(getResources().getString(R.string.TeaCoffee));
                vegsnack2.setText(getResources().getString(R.string.Cookies));
                vegsnack3.setText(getResources().getString(R.string.RoastedSoyabeanAlmonds));
                vegdinner1.setText(getResources().getString(R.string.Chapati));
                vegdinner2.setText(getResources().getString(R.string.Rice));
                vegdinner3.setText(getResources().getString(R.string.Veg));
                vegdinner4.setText(getResources().getString(R.string.SoakedAlmonds));
                vegdinner5.setText(getResources().getString(R.string.milk));
                break;
            // Day 3 differs from day 1 only in the second breakfast slot.
            case 3:
                vegbrkfast1.setText(getResources().getString(R.string.milk));
                vegbrkfast2.setText(getResources().getString(R.string.mungdalchillapaneerstuffing));
                vegbrkfast3.setText(getResources().getString(R.string.SoakedAlmonds));
                veglunch1.setText(getResources().getString(R.string.Sproutsalad));
                veglunch2.setText(getResources().getString(R.string.Chapati));
                veglunch3.setText(getResources().getString(R.string.Veg));
                veglunch4.setText(getResources().getString(R.string.Dal));
                veglunch5.setText(getResources().getString(R.string.Rice));
                vegsnack1.setText(getResources().getString(R.string.TeaCoffee));
                vegsnack2.setText(getResources().getString(R.string.Cookies));
                vegsnack3.setText(getResources().getString(R.string.GroundnutchikkiDryfruitchikki));
                vegdinner1.setText(getResources().getString(R.string.Chapati));
                vegdinner2.setText(getResources().getString(R.string.Rice));
                vegdinner3.setText(getResources().getString(R.string.Veg));
                vegdinner4.setText(getResources().getString(R.string.SoakedAlmonds));
                vegdinner5.setText(getResources().getString(R.string.milk));
                break;
            case 4:
                vegbrkfast1.setText(getResources().getString(R.string.milk));
                vegbrkfast2.setText(getResources().getString(R.string.mungdalchillapaneerstuffing));
                vegbrkfast3.setText(getResources().getString(R.string.EggwhitesBanana));
                veglunch1.setText(getResources().getString(R.string.Lassi));
                veglunch2.setText(getResources().getString(R.string.Chapati));
                veglunch3.setText(getResources().getString(R.string.Veg));
                veglunch4.setText(getResources().getString(R.string.Dal));
                veglunch5.setText(getResources().getString(R.string.Rice));
                vegsnack1.setText(getResources().getString(R.string.TeaCoffee));
                vegsnack2.setText(getResources().getString(R.string.Cookies));
                vegsnack3.setText(getResources().getString(R.string.RoastedSoyabeanAlmonds));
                vegdinner1.setText(getResources().getString(R.string.Chapati));
                vegdinner2.setText(getResources().getString(R.string.Rice));
                // From day 4 onward, the third dinner slot shows Dal where days 1 to 3 show Veg.
                vegdinner3.setText(getResources().getString(R.string.Dal));
                vegdinner4.setText(getResources().getString(R.string.SoakedAlmonds));
                vegdinner5.setText(getResources().getString(R.string.milk));
                break;
            case 5:
                vegbrkfast1.setText(getResources().getString(R.string.milk));
                vegbrkfast2.setText(getResources().getString(R.string.BananaNutsHoney));
                vegbrkfast3.setText(getResources().getString(R.string.VegetableparathaCurd));
                veglunch1.setText(getResources().getString(R.string.Sproutsalad));
                veglunch2.setText(getResources().getString(R.string.Chapati));
                veglunch3.setText(getResources().getString(R.string.Veg));
                veglunch4.setText(getResources().getString(R.string.Dal));
                veglunch5.setText(getResources().getString(R.string.Rice));
                vegsnack1.setText(getResources().getString(R.string.TeaCoffee));
                vegsnack2.setText(getResources().getString(R.string.Cookies));
                vegsnack3.setText(getResources().getString(R.string.RoastedSoyabeanAlmonds));
                vegdinner1.setText(getResources().getString(R.string.Chapati));
                vegdinner2.setText(getResources().getString(R.string.Rice));
                vegdinner3.setText(getResources().getString(R.string.Dal));
                vegdinner4.setText(getResources().getString(R.string.GroundnutchikkiDryfruitchikki));
                vegdinner5.setText(getResources().getString(R.string.milk));
                break;
            case 6:
                vegbrkfast1.setText(getResources().getString(R.string.EggwhitesBanana));
                vegbrkfast2.setText(getResources().getString(R.string.OmletteToastedbread));
                vegbrkfast3.setText(getResources().getString(R.string.MasaladosaSambarChutney));
                veglunch1.setText(getResources().getString(R.string.chickensoup));
                veglunch2.setText(getResources().getString(R.string.Chapati));
                veglunch3.setText(getResources().getString(R.string.Veg));
                veglunch4.setText(getResources().getString(R.string.Dal));
                veglunch5.setText(getResources().getString(R.string.Rice));
                vegsnack1.setText(getResources().getString(R.string.TeaCoffee));
                vegsnack2.setText(getResources().getString(R.string.Cookies));
                vegsnack3.setText(getResources().getString(R.string.GroundnutchikkiDryfruitchikki));
                vegdinner1.setText(getResources().getString(R.string.Chapati));
                vegdinner2.setText(getResources().getString(R.string.Rice));
                vegdinner3.setText(getResources().getString(R.string.Dal));
                vegdinner4.setText(getResources().getString(R.string.RoastedSoyabeanAlmonds));
                vegdinner5.setText(getResources().getString(R.string.milk));
                break;
            // Day 7 differs from day 6 only in the first breakfast slot and the first lunch slot.
            case 7:
                vegbrkfast1.setText(getResources().getString(R.string.milk));
                vegbrkfast2.setText(getResources().getString(R.string.OmletteToastedbread));
                vegbrkfast3.setText(getResources().getString(R.string.MasaladosaSambarChutney));
                veglunch1.setText(getResources().getString(R.string.Lassi));
                veglunch2.setText(getResources().getString(R.string.Chapati));
                veglunch3.setText(getResources().getString(R.string.Veg));
                veglunch4.setText(getResources().getString(R.string.Dal));
                veglunch5.setText(getResources().getString(R.string.Rice));
                vegsnack1.setText(getResources().getString(R.string.TeaCoffee));
                vegsnack2.setText(getResources().getString(R.string.Cookies));
                vegsnack3.setText(getResources().getString(R.string.GroundnutchikkiDryfruitchikki));
                vegdinner1.setText(getResources().getString(R.string.Chapati));
                vegdinner2.setText(getResources().getString(R.string.Rice));
                vegdinner3.setText(getResources().getString(R.string.Dal));
                vegdinner4.setText(getResources().getString(R.string.RoastedSoyabeanAlmonds));
                vegdinner5.setText(getResources().getString(R.string.milk));
                break;
        }
    }

    /**
     * Fills an ad layout from a loaded ad's fields, sizes the media view from the cover image, and
     * registers the views for clicks. It is static and works only from its arguments, so it reads
     * no fragment state. The given view must hold the icon, title, body, media and call-to-action
     * ids looked up here.
     */
    public static void inflateAd(NativeAd nativeAd, View view, Context context) {
        // Create native UI using the ad metadata.
        ImageView nativeAdIcon = view.findViewById(R.id.nativeAdIcon);
        TextView nativeAdTitle = view.findViewById(R.id.nativeAdTitle);
        TextView nativeAdBody = view.findViewById(R.id.nativeAdBody);
        MediaView nativeAdMedia = view.findViewById(R.id.nativeAdMedia);


        // Only the cover image's width and height are used, to derive the media view's height.
        NativeAdBase.Image adCoverImage = nativeAd.getAdCoverImage();

        int imageWidth = adCoverImage.getWidth(); // Image Width
        int imageHeight = adCoverImage.getHeight(); // Image Height

        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        display.getMetrics(displaymetrics);
        int screenWidth = displaymetrics.widthPixels;
        int screenHeight = displaymetrics.heightPixels;

        int mediaWidth = screenWidth;
        // Keeps the image's aspect ratio at full display width. For example, a 1200 by 628 image
        // on a 1080-pixel-wide screen gives 1080 / 1200 * 628 = 565.2, which is truncated to 565.
        // The cast to double comes first, because integer division 1080 / 1200 would give 0.
        int mediaHeight = (int) ((double) mediaWidth / imageWidth * imageHeight);

        // Caps the media at a third of the display height. On a 1920-pixel-tall screen the cap is
        // 640, so 565 stands. A 1080 by 1080 image would give 1080 and be cut to 640, which no
        // longer matches the image's shape.
        mediaHeight = Math.min(mediaHeight, screenHeight/3);

        // The width is the full display width in pixels, not the width of the view's parent.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mediaWidth, mediaHeight);
        nativeAdMedia.setLayoutParams(layoutParams);

        // Every callback below is empty, so media events are received but nothing is done with
        // them.
        nativeAdMedia.setListener(new MediaViewListener() {
            @Override
            public void onVolumeChange(MediaView mediaView, float v) {

            }
            @Override
            public void onPause(MediaView mediaView) {

            }

            @Override
            public void onPlay(MediaView mediaView) {

            }
            @Override
            public void onComplete(MediaView mediaView) {

            }

            @Override
            public void onEnterFullscreen(MediaView mediaView) {

            }

            @Override
            public void onExitFullscreen(MediaView mediaView) {

            }

            @Override
            public void onFullscreenBackground(MediaView mediaView) {

            }

            @Override
            public void onFullscreenForeground(MediaView mediaView) {

            }

        });

        Button nativeAdCallToAction = view.findViewById(R.id.nativeAdCallToAction);

        // Setting the Text.
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        // INVISIBLE keeps the button's space in the layout, so the rest of the ad does not shift
        // when an ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        // The title slot shows the advertiser name rather than a headline.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());

        // Register the icon, media and call-to-action views to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdMedia);
        clickableViews.add(nativeAdCallToAction);
        // The whole ad view is registered with its media and icon views, while only the three
        // views in the list respond to clicks. The title and body therefore stay non-clickable.
        nativeAd.registerViewForInteraction(view, nativeAdMedia, nativeAdIcon, clickableViews);

        // Tags each view with its ad component role so the SDK can tell which view shows which
        // part of the ad.
        NativeAdBase.NativeComponentTag.tagView(nativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON);
        NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
        NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
        NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
    }

    /**
     * Returns true as soon as any network that ConnectivityManager lists is in the CONNECTED
     * state. An empty or null array gives false. Any exception is swallowed and counts as offline,
     * including the NullPointerException thrown when getActivity returns null for a detached
     * fragment.
     */
    private boolean isConnectedToInternet() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            if(cm != null)
            {
                NetworkInfo[] networkInfos = cm.getAllNetworkInfo();
                if(networkInfos != null)
                {
                    for (NetworkInfo networkInfo : networkInfos) {
                        if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {

        }

        return false;
    }

    /**
     * Stores the day in the arguments bundle so the value survives when the system recreates the
     * fragment. Build the fragment through this method, since onCreate reads its day from these
     * arguments.
     */
    public static VegetarianDietTabFragment newInstance(int day) {

        // A static factory keeps the public no-argument constructor, which the system needs in
        // order to recreate the fragment.
        VegetarianDietTabFragment fragment = new VegetarianDietTabFragment();
        Bundle args = new Bundle();
        // onCreate must read the same key.
        args.putInt("DAY", day);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates both ad sources and starts the Facebook load, whose result arrives later on the
     * listener. The listener is set before loadAd so no result can arrive without it. Each call
     * replaces nativeAd, so onAdLoaded ignores any earlier ad that is still loading.
     */
    private void showNativeAd() {
        admobAdsObject = new AdmobAds(getActivity(), nativeAdContainer, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        nativeAd = new NativeAd(getActivity(), "YOUR_FACEBOOK_PLACEMENT_ID");
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Fall back to AdMob when the Facebook ad fails
                admobAdsObject.refreshAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores callbacks for any ad other than the one currently held in nativeAd, such
                // as a stale load, and any that arrive after the fragment has left its activity.
                if (nativeAd == null || nativeAd != ad || getActivity() == null) {
                    return;
                }
                // onCreateView clears this background before the request, so the container shows
                // it only after a Facebook ad has loaded.
                nativeAdContainer.setBackgroundResource(R.drawable.fb_native_ad_bg);
                // Unregister last ad
                nativeAd.unregisterView();

                // Add the Ad view into the ad container.
                adView = (LinearLayout) inflater.inflate(R.layout.ad_unit_new, nativeAdContainer);
                // inflate was given a root and no attach flag, so it attached the layout to
                // nativeAdContainer and returned the container itself. adView is therefore the
                // container, and the lookups here and below search its newly added children.
                inflateAd(nativeAd, adView, getActivity());
                LinearLayout adChoicesLayout = adView.findViewById(R.id.adChoiceNSponsorLayout);
                // The AdChoices view is inserted at index 0 so it comes first in its layout.
                if (adChoicesView == null) {
                    adChoicesView = new AdChoicesView(getContext(), nativeAd, true);
                    adChoicesLayout.addView(adChoicesView, 0);
                }

                nativeAd.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        // Returning false marks the touch as not consumed, so Android passes it on
                        // to the views' normal click handling.
                        return false;
                    }
                });
            }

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
        nativeAd.loadAd();
    }

    /**
     * Reads the day before any view exists, so InitView in onCreateView sees it. getArguments is
     * dereferenced directly, so the arguments bundle has to be set before this runs.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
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

    /**
     * Builds the view, fills the menu, then decides on the ad. The order matters: the TextViews
     * must be bound before InitView runs, and nativeAdContainer must be assigned before
     * showNativeAd, because the AdMob helper and the listener both use it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.layout_vegetariandiettabfragment, container, false);
        view.setTag(TAG);

        this.inflater = inflater;
        // These measurements go only into the screenWidth and screenHeight fields. inflateAd
        // measures the display again on its own.
        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        display.getMetrics(displaymetrics);

        screenWidth = displaymetrics.widthPixels;
        screenHeight = displaymetrics.heightPixels;

        vegbrkfast1 = view.findViewById(R.id.vegbrkfast1);
        vegbrkfast2 = view.findViewById(R.id.vegbrkfast2);
        vegbrkfast3 = view.findViewById(R.id.vegbrkfast3);
        veglunch1 = view.findViewById(R.id.veglunch1);
        veglunch2 = view.findViewById(R.id.veglunch2);
        veglunch3 = view.findViewById(R.id.veglunch3);
        veglunch4 = view.findViewById(R.id.veglunch4);
        veglunch5 = view.findViewById(R.id.veglunch5);
        vegsnack1 = view.findViewById(R.id.vegsnack1);
        vegsnack2 = view.findViewById(R.id.vegsnack2);
        vegsnack3 = view.findViewById(R.id.vegsnack3);
        vegdinner1 = view.findViewById(R.id.vegdinner1);
        vegdinner2 = view.findViewById(R.id.vegdinner2);
        vegdinner3 = view.findViewById(R.id.vegdinner3);
        vegdinner4 = view.findViewById(R.id.vegdinner4);
        vegdinner5 = view.findViewById(R.id.vegdinner5);

        InitView();

        nativeAdContainer = view.findViewById(R.id.vegdiet_nativeAdContainer);
        // Offline: GONE removes the container from the layout and no ad request is made.
        if (!isConnectedToInternet()) {
            nativeAdContainer.setVisibility(View.GONE);
        } else {
            // A non-null nativeAd means this instance has already made a request, so a rebuilt
            // view does not start another one.
            if (nativeAd == null) {
                nativeAdContainer = view.findViewById(R.id.stddiet_nativeAdContainer);
                // A background resource of 0 clears the background, keeping the container plain
                // until onAdLoaded sets the ad background.
                nativeAdContainer.setBackgroundResource(0);
                showNativeAd();
            }
        }

        return view;
    }
}
