/*
 * Robolectric tests of the Kuaishou adapter classes. load() drives the native adapter as the host
 * does and records each host callback in log as a short string, and tests compare that list in
 * order. Static fields on KsLoadManager and KsAdSDK pick what loading returns. The Ad and Splash
 * classes record what the adapter does to the SDK objects. The tests cover pricing and ad order,
 * load failures, loss reports, event forwarding and ad description, and the splash eye box and
 * teardown.
 */
package com.velrilio.kuaishou;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.velrilio.sdk.WindMillError;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;
import com.velrilio.sdk.custom.WMCustomSplashAdapter;
import com.velrilio.sdk.models.AdInfo;
import com.velrilio.sdk.natives.WMNativeAdData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class KuaiShouAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Holds host and listener events in the order they happened, so order is part of every
     * assertion.
     */
    private final List<String> log = new ArrayList<>();
    /**
     * The list from the last successful load. Host click and show entries log an ad's index in it.
     */
    private List<WMNativeAdData> ads;

    /** A draw ad that records what the adapter does with it. */
    static class Ad implements KsDrawAd {
        final int ecpm;
        /**
         * The test sets material and interaction to drive the type mapping. bid records
         * setBidEcpm, and reason and failed record an exposure-failure report.
         */
        int material, interaction, bid, reason;
        AdExposureFailedReason failed;
        AdInteractionListener listener;
        View view;

        Ad(int ecpm) { this.ecpm = ecpm; }
        public void setAdInteractionListener(AdInteractionListener l) { listener = l; }
        /**
         * The view is created once and then reused, so the render check can compare by identity.
         */
        public View getDrawView(Context c) { return view != null ? view : (view = new View(c)); }
        public int getMaterialType() { return material; }
        public int getInteractionType() { return interaction; }
        public int getECPM() { return ecpm; }
        public void setBidEcpm(int e) { bid = e; }
        public void reportAdExposureFailed(int r, AdExposureFailedReason f) { reason = r; failed = f; }
    }

    @After
    public void resetStandIns() {
        // Sets the static switches back so the next test gets the default ads and a working SDK
        // init.
        KsLoadManager.drawAds = null;
        KsLoadManager.noFill = false;
        KsAdSDK.initFails = false;
    }

    /** Loads as the mediation SDK does (channel 7, count 3) and idles; not ready before that. */
    private KuaiShouNativeAdAdapter load(int biddingType, String codeId) {
        KuaiShouNativeAdAdapter adapter = new KuaiShouNativeAdAdapter();
        adapter.setHostConfig(7, biddingType, "hb", 3);
        adapter.setHostListener(new WMCustomNativeAdapter.HostListener() {
            public void onLoadBiddingSuccess(String price) { log.add("price " + price); }
            public void onLoadSuccess(List<WMNativeAdData> list) { ads = list; log.add("ads " + list.size()); }
            public void onLoadFail(WMAdapterError e) { log.add("fail " + e.getErrorCode()); }
            public void onAdClick(WMNativeAdData ad) { log.add("host click " + ads.indexOf(ad)); }
            public void onAdShow(WMNativeAdData ad) { log.add("host show " + ads.indexOf(ad)); }
        });
        // Checked before loading, so isReady cannot be true without a load.
        assertFalse(adapter.isReady());
        adapter.loadAd(context, Collections.emptyMap(), Map.of("placementId", codeId));
        // Runs the posted SDK callbacks so the log is complete when load returns.
        shadowOf(Looper.getMainLooper()).idle();
        return adapter;
    }

    private int ecpmOf(int i) {
        // The cast reaches the KsDrawAd behind each wrapped ad to read its ECPM.
        return ((KuaiShouExpressDrawAdData) ads.get(i)).getKsDrawAd().getECPM();
    }

    @Test
    public void loadHandsAllAdsOnPricedByTheFirst() {
        // Stand-in ads come with ECPMs 300, 200, 100.
        assertTrue(load(1, "123").isReady());
        // With bidding type 1 all three ads pass through in SDK order, and the price is the first
        // ad's ECPM of 300.
        assertEquals(asList("price 300", "ads 3"), log);
        assertEquals(asList(300, 200, 100), asList(ecpmOf(0), ecpmOf(1), ecpmOf(2)));

        log.clear();
        assertTrue(load(0, "123").isReady());
        // With bidding type 0 the test expects a single ad, and the price reported is 100.
        assertEquals(asList("price 100", "ads 1"), log);
    }

    @Test
    public void noAdsSdkErrorAndBadCodeIdFailTheLoad() {
        // An empty list from the SDK counts as a failed load.
        KsLoadManager.drawAds = new ArrayList<>();
        assertFalse(load(1, "123").isReady());
        KsLoadManager.drawAds = null;
        KsLoadManager.noFill = true;
        assertFalse(load(1, "123").isReady());
        KsLoadManager.noFill = false;
        // A code id that is not all digits, such as "12a", must fail before the SDK loads
        // anything.
        assertFalse(load(1, "12a").isReady());
        // 0: no ads, 1: the SDK's error code, 2: ERROR_AD_ADAPTER_LOAD.
        assertEquals(asList("fail 0", "fail 1", "fail 2"), log);
    }

    @Test
    public void lostBidReportsWinnerPriceToFirstAd() {
        Ad first = new Ad(50), second = new Ad(80);
        // The null entry is dropped. The host then gets two ads, and the price comes from the
        // first real ad, which is 50.
        KsLoadManager.drawAds = asList(null, first, second);
        KuaiShouNativeAdAdapter adapter = load(1, "123");
        assertEquals(asList("price 50", "ads 2"), log);
        // Each ad is told its own ECPM as its bid price, so first gets 50 and second gets 80.
        assertEquals(asList(50, 80), asList(first.bid, second.bid));

        adapter.notifyBiddingResult(true, "123");
        // A win reports no exposure failure.
        assertNull(first.failed);
        adapter.notifyBiddingResult(false, "123");
        assertEquals(2, first.reason);
        // On a loss only the first ad gets a report, with reason 2 and the winner's price "123"
        // parsed to 123.
        assertEquals(123, first.failed.getWinEcpm());
        assertNull(second.failed);
    }

    @Test
    public void sdkEventsReachListenersAndAdIsDescribed() {
        Ad ad = new Ad(50);
        KsLoadManager.drawAds = asList(ad);
        load(1, "123");
        log.clear();
        WMNativeAdData data = ads.get(0);
        View[] rendered = new View[1];
        data.setInteractionListener(new WMNativeAdData.NativeAdInteractionListener() {
            public void onADClicked(AdInfo i) { log.add("click " + i.getNetworkId() + " " + i.getECPM()); }
            public void onADExposed(AdInfo i) { log.add("show " + i.getNetworkId() + " " + i.getECPM()); }
            public void onADRenderSuccess(AdInfo i, View v, float w, float h) { rendered[0] = v; }
        });
        data.setMediaListener(new WMNativeAdData.NativeADMediaListener() {
            public void onVideoStart() { log.add("start"); }
            public void onVideoPause() { log.add("pause"); }
            public void onVideoResume() { log.add("resume"); }
            public void onVideoCompleted() { log.add("end"); }
            public void onVideoError(WindMillError e) { log.add("error " + e); }
        });
        // This is the listener the adapter set on the ad. Calling it directly plays the part of
        // SDK events.
        KsDrawAd.AdInteractionListener sdk = ad.listener;
        sdk.onAdClicked();
        sdk.onAdShow();
        sdk.onVideoPlayStart();
        sdk.onVideoPlayPause();
        sdk.onVideoPlayResume();
        sdk.onVideoPlayEnd();
        sdk.onVideoPlayError();
        // A click or show goes to the ad's listener first, with network 7 and ECPM 50, and then to
        // the host with index 0. Video events go to the media listener, and a play error arrives
        // as ERROR_AD_PLAY.
        assertEquals(asList("click 7 50", "host click 0", "show 7 50", "host show 0",
                "start", "pause", "resume", "end", "error ERROR_AD_PLAY"), log);

        data.render();
        // Rendering passes the ad's own draw view to the render-success callback.
        assertSame(ad.getDrawView(context), rendered[0]);

        List<Integer> patterns = new ArrayList<>(), interactions = new ArrayList<>();
        for (int type : new int[] {1, 2, 3, 4}) {
            ad.material = type;
            ad.interaction = type;
            patterns.add(data.getAdPatternType());
            interactions.add(data.getInteractionType());
        }
        // Material types 1 to 4 are expected to map to patterns 4, 2, 3, 0, and interaction types
        // 1 to 4 to 1, 2, 0, 0.
        assertEquals(asList(4, 2, 3, 0), patterns);
        assertEquals(asList(1, 2, 0, 0), interactions);
        // The network id is the first value given to setHostConfig, here 7.
        assertEquals(7, data.getNetworkId());
    }

    /** A splash ad that captures the mini-window call, or throws from it. */
    static class Splash implements KsSplashScreenAd {
        /**
         * When fail is set, the mini-window call throws, which checks that show copes with an SDK
         * exception.
         */
        boolean fail;
        SplashScreenAdInteractionListener listener;
        Rect rect;

        public View getView(Context c, SplashScreenAdInteractionListener l) { return null; }
        public boolean showSplashMiniWindowIfNeeded(Context c, SplashScreenAdInteractionListener l, Rect r) {
            if (fail) throw new IllegalStateException("no window");
            listener = l;
            rect = r;
            return true;
        }
    }

    @Test
    @Config(qualifiers = "w1080dp-h2340dp-mdpi")
    public void splashEyeAdShowsInBoxForwardsEventsAndDestroys() {
        WMCustomSplashAdapter adapter = new WMCustomSplashAdapter() {};
        adapter.setHostListener(() -> log.add("splash click"));
        Splash splash = new Splash();
        KuaiShouSplashEyeAd eye = new KuaiShouSplashEyeAd(adapter, splash);

        eye.show(context, null, ok -> log.add("dismiss " + ok));
        // With no box given, the test expects one 270 px wide (a quarter of 1080) and 480 px tall,
        // at the right edge with its top at 1462.
        assertEquals(new Rect(810, 1462, 1080, 1942), splash.rect);
        Rect given = new Rect(1, 2, 3, 4);
        eye.show(context, given, ok -> log.add("dismiss " + ok));
        // A given box is passed to the SDK unchanged.
        assertEquals(given, splash.rect);

        splash.listener.onAdClicked();
        splash.listener.onAdShowEnd();
        // A click goes to the splash host listener, while show end and skip each dismiss with
        // true.
        splash.listener.onSkippedAd();
        splash.fail = true;
        // The exception from the mini window becomes a dismiss with false instead of escaping
        // show.
        eye.show(context, given, ok -> log.add("dismiss " + ok));
        assertEquals(asList("splash click", "dismiss true", "dismiss true", "dismiss false"), log);

        FrameLayout parent = new FrameLayout(context);
        View view = new View(context);
        parent.addView(view);
        eye.setSplashView(view);
        eye.destroy();
        // destroy detaches the splash view from its parent.
        assertNull(view.getParent());
        assertEquals(0, parent.getChildCount());
        splash.listener.onAdShowEnd();
        // After destroy, a late show-end event from the SDK adds nothing to the log.
        assertEquals(4, log.size());
    }
}
