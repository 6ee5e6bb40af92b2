/*
 * Loads real Kuaishou native ads through the adapter the way the mediation host does, with the
 * code id and ad count taken from system properties. It then renders the first ad and shows a
 * splash eye box, printing each callback on the way. It only prints and asserts nothing.
 */
package com.velrilio.kuaishou;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import com.kwad.sdk.api.KsSplashScreenAd;
import com.velrilio.sdk.base.WMAdapterError;
import com.velrilio.sdk.custom.WMCustomNativeAdapter;
import com.velrilio.sdk.custom.WMCustomSplashAdapter;
import com.velrilio.sdk.models.AdInfo;
import com.velrilio.sdk.natives.WMNativeAdData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** The mediation SDK's part: mvn -q test -Dtest=AdapterExample -DcodeId=N -Dcount=N */
@RunWith(RobolectricTestRunner.class)
public class AdapterExample {

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        // Without -DcodeId this default code id is used, and without -Dcount the ad count falls
        // back to 2.
        String codeId = System.getProperty("codeId", "12970000001");
        WMNativeAdData[] first = new WMNativeAdData[1];
        KuaiShouNativeAdAdapter adapter = new KuaiShouNativeAdAdapter();
        // The fourth argument is the ad count. The rest stay fixed for this run.
        adapter.setHostConfig(9, 1, null, Integer.getInteger("count", 2));
        adapter.setHostListener(new WMCustomNativeAdapter.HostListener() {
            public void onLoadBiddingSuccess(String price) { System.out.println("bid price: " + price); }
            public void onLoadSuccess(List<WMNativeAdData> ads) {
                System.out.println("ads loaded: " + ads.size());
                // Only the first ad is kept, and the render step below uses it.
                first[0] = ads.get(0);
            }
            public void onLoadFail(WMAdapterError e) {
                System.out.println("load failed: " + e.getErrorCode() + " " + e.getMessage());
            }
            public void onAdClick(WMNativeAdData ad) { System.out.println("ad clicked"); }
            public void onAdShow(WMNativeAdData ad) { System.out.println("ad shown"); }
        });
        System.out.println("loading code id " + codeId);
        adapter.loadAd(context, Map.of(), Map.of("placementId", codeId));
        // Runs the callbacks posted to the main looper, so the load result arrives before the
        // check below.
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing is rendered when the load failed or returned no ads.
        if (first[0] == null) return;

        first[0].setInteractionListener(new WMNativeAdData.NativeAdInteractionListener() {
            public void onADClicked(AdInfo info) { }
            public void onADExposed(AdInfo info) { }
            public void onADRenderSuccess(AdInfo info, View view, float w, float h) {
                System.out.println("rendered: " + view.getClass().getSimpleName() + ", network "
                        + info.getNetworkId() + ", eCPM " + info.getECPM());
            }
        });
        first[0].render();

        // This splash ad ends its show as soon as the mini window is asked for, so the dismiss
        // callback runs and prints at once.
        KsSplashScreenAd splash = new KsSplashScreenAd() {
            public View getView(Context c, SplashScreenAdInteractionListener l) { return null; }
            public boolean showSplashMiniWindowIfNeeded(Context c, SplashScreenAdInteractionListener l, Rect r) {
                System.out.println("splash eye box: " + r.toShortString());
                l.onAdShowEnd();
                return true;
            }
        };
        // A null box lets the splash eye pick its own. The adapter is an empty subclass because no
        // host listener is needed here.
        new KuaiShouSplashEyeAd(new WMCustomSplashAdapter() {}, splash)
                .show(context, null, ok -> System.out.println("splash eye dismissed, success " + ok));
    }
}
