/*
 * Shows one splash ad and then opens AppActivity, trying ad sources in a fixed order: the
 * TapAdManager splash, then SplashAD, then the KsAdSDK splash. A source is skipped when AdsMgr
 * reports its class as not initialised, and a load error or no-fill moves on to the next source.
 * If the KsAdSDK step is skipped or fails, the app goes straight to the main screen. Every ending
 * calls gotoMainActivity, which holds back navigation while the activity is paused: onPause sets
 * mIsPaused, and onResume replays a held-back jump through mGotoMainActivity.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.firstmove.merge2048.R;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.tapsdk.tapad.AdRequest;
import com.tapsdk.tapad.TapAdManager;
import com.tapsdk.tapad.TapAdNative;
import com.tapsdk.tapad.TapSplashAd;

import org.cocos2dx.javascript.ads.Kuaishou;
import org.cocos2dx.javascript.ads.TapADN;
import org.cocos2dx.javascript.ads.Youlianghui;

public class SplashScreenActivity extends Activity {

    private static final String TAG = SplashScreenActivity.class.getName();

    /**
     * Placeholder shown until the KsAdSDK ad starts. It is assigned only in showKuaiShou, so it
     * stays null on the other ad paths.
     */
    private ViewGroup mEmptyView;

    /**
     * Holds the KsAdSDK ad view. Like mEmptyView, it is assigned only in showKuaiShou, before the
     * request is sent.
     */
    private ViewGroup mSplashAdContainer;

    private Context mContext;

    // 是否暂停，onPause 时赋值为 true，onResume 结束赋值为 false
    private boolean mIsPaused;

    /* 暂停期间需要跳转主界面时置为 true，恢复后跳转 */
    private boolean mGotoMainActivity;

    /* 当广告点击后返回时是否需要跳转主页 */
    private boolean mIsResumeGoToMain;

    /**
     * Intent extra read in showKuaiShou; when it is absent, the value defaults to false.
     */
    public static final String KEY_GO_TO_MAIN = "KEY_GO_TO_MAIN";

    /**
     * Gives the anonymous TapAd listener a reference to the activity, since "this" inside the
     * listener means the listener itself.
     */
    private Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        // Starts the fallback chain; each step either shows an ad or calls the next step.
        showTapTap();
    }

    private void showTapTap(){
        if (AdsMgr.getInstance().isInit(TapADN.class.getName())){
            Log.d(TAG, "showTapTap: ");
            TapAdNative tapAdNative = TapAdManager.get().createAdNative(this);
            // Fixed ad space id for the TapAdManager splash request.
            int spaceId = 1000976;
            // onError moves on to showYouLiangHui. On load, the interaction listener is attached
            // before show, so both skip and time-over reach gotoMainActivity.
            tapAdNative.loadSplashAd(new AdRequest.Builder().withSpaceId(spaceId).build(),
                    new TapAdNative.SplashAdListener() {
                        @Override
                        public void onError(int code, String message) {
                            Log.d(TAG, "onError: code:"+code+" message:"+message);
                            showYouLiangHui();
                        }
                        @Override
                        public void onSplashAdLoad(TapSplashAd splashAd) {
                            splashAd.setSplashInteractionListener(new TapSplashAd.AdInteractionListener() {
                                @Override
                                public void onAdSkip() {
                                    gotoMainActivity();
                                }

                                @Override
                                public void onAdTimeOver() {
                                    gotoMainActivity();
                                }


                            });
                            splashAd.show(mActivity);
                        }
                    });
        }else {
            showYouLiangHui();
        }

    }

    private void showKuaiShou(){
        if (AdsMgr.getInstance().isInit(Kuaishou.class.getName())){
            Log.d(TAG, "showKuaiShou: ");
            setContentView(R.layout.splash_kuaishou_activity);
            // Decides whether a click on the KsAdSDK ad should trigger a jump to the main screen
            // once the activity resumes.
            mIsResumeGoToMain = getIntent().getBooleanExtra(KEY_GO_TO_MAIN, false);
            splashPosId = 12970000001L;
            mEmptyView = findViewById(R.id.splash_ad_empty);
            mSplashAdContainer = findViewById(R.id.splash_ad_container);
            // The placeholder stays visible and the container stays hidden until a load result
            // arrives.
            mEmptyView.setVisibility(View.VISIBLE);
            mSplashAdContainer.setVisibility(View.GONE);
            requestSplashScreenAd();
        }else {
            gotoMainActivity();
        }
    }

    /**
     * The catch covers exceptions thrown directly by the scene builder or the load manager and
     * sends the user to the main screen instead.
     */
    private void requestSplashScreenAd() {
        try {
            KsScene.Builder builder = new KsScene.Builder(splashPosId);
            KsScene scene = builder.build();
            //请求开屏广告
            KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
                @Override
                public void onError(int code, String msg) {
                    mSplashAdContainer.setVisibility(View.GONE);
                    mEmptyView.setVisibility(View.VISIBLE);
                    Log.d(TAG, "开屏广告请求失败 code:" + code + " msg:" + msg);
                    gotoMainActivity();
                }

                @Override
                public void onRequestResult(int adNumber) {
                    // Only logs how many ads were filled; display happens in onSplashScreenAdLoad.
                    Log.d(TAG, "开屏广告广告填充" + adNumber);
                }

                @Override
                public void onSplashScreenAdLoad(KsSplashScreenAd splashScreenAd) {
                    // The container becomes visible here, but the placeholder is hidden only
                    // later, in onAdShowStart.
                    mSplashAdContainer.setVisibility(View.VISIBLE);
                    Log.d(TAG, "开始数据返回成功");
                    addView(splashScreenAd);
                }
            });
        } catch (Exception e) {
            gotoMainActivity();
        }
    }

    /**
     * Assigned in showKuaiShou just before requestSplashScreenAd reads it.
     */
    private long splashPosId;

    private void addView(KsSplashScreenAd splashScreenAd) {
        // If the activity is already finishing, the ad view is not attached and no listener is
        // registered.
        if (isFinishing()) {
            return;
        }
        View view = splashScreenAd.getView(mContext, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            /* 广告点击 */
            @Override
            public void onAdClicked() {
                Log.d(TAG, "开屏广告点击");
                // Copies mIsResumeGoToMain into the deferred-jump flag, so the next onResume goes
                // to the main screen only if the launching intent asked for it.
                mGotoMainActivity = mIsResumeGoToMain;
            }
            /* 广告展示错误 */
            @Override
            public void onAdShowError(int code, String extra) {
                Log.d(TAG, "开屏广告显示错误 code:" + code + " extra:" + extra);
                gotoMainActivity();
            }
            /* 广告展示结束 */
            @Override
            public void onAdShowEnd() {
                Log.d(TAG, "开屏广告显示结束");
                gotoMainActivity();
            }
            /* 广告展示开始 */
            @Override
            public void onAdShowStart() {
                Log.d(TAG, "开屏广告显示开始");
                mEmptyView.setVisibility(View.GONE);
            }
            /* 用户点击跳过开屏广告 */
            @Override
            public void onSkippedAd() {
                Log.d(TAG, "用户跳过开屏广告");
                gotoMainActivity();
            }
            /* 广告显示下载合规弹窗回调 */
            @Override
            public void onDownloadTipsDialogShow() {
                Log.d(TAG, "开屏广告显示下载合规弹窗");
            }
            /* 广告关闭下载合规弹窗回调 */
            @Override
            public void onDownloadTipsDialogDismiss() {
                Log.d(TAG, "开屏广告关闭下载合规弹窗");
            }
            @Override
            public void onDownloadTipsDialogCancel() {
                Log.d(TAG, "开屏广告取消下载合规弹窗");
            }
        });
        // A null view is treated like a failed ad, and the user goes straight to the main screen.
        if (view == null) {
            gotoMainActivity();
        } else {
            ViewGroup viewGroup = findViewById(R.id.splash_ad_container);
            // Clears the container so it only ever holds one ad view, stretched to fill it.
            viewGroup.removeAllViews();
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            viewGroup.addView(view);
        }
    }

    private void showYouLiangHui() {
        if (AdsMgr.getInstance().isInit(Youlianghui.class.getName())){
            Log.d(TAG, "showYouLiangHui: ");
            setContentView(R.layout.splash_youlianghui_activity);
            View skip = findViewById(R.id.app_logo);
            // Hides the app_logo view in the SplashAD layout.
            skip.setVisibility(View.GONE);

            // Fixed placement id for the SplashAD request.
            String posId = "3096829051325582";

            ViewGroup container = findViewById(R.id.splash_container);
            container.removeAllViews();

            SplashAD splashAD = new SplashAD(mContext, posId, new SplashADListener() {
                @Override
                public void onADDismissed() {
                    gotoMainActivity();
                }

                @Override
                public void onNoAD(AdError error) {
                    Log.d(TAG, "onNoAD: ");
                    // No fill from this source falls through to the KsAdSDK step.
                    showKuaiShou();
                }

                @Override
                public void onADPresent() {
                    Log.d(TAG, "onADPresent: ");
                }

                @Override
                public void onADClicked() {
                    Log.d(TAG, "onADClicked: ");
                }

                @Override
                public void onADTick(long l) {
                    Log.d(TAG, "onADTick: " + l);
                }

                @Override
                public void onADExposure() {
                    Log.d(TAG, "onADExposure: ");
                }

                @Override
                public void onADLoaded(long l) {
                    Log.d(TAG, "onADLoaded: " + l);
                }
            }, 0);
            Log.d(TAG, "fetchAndShowIn");
            // Loads the ad and renders it into the cleared container; onADDismissed then leads to
            // the main screen.
            splashAD.fetchAndShowIn(container);
        }else {
            showKuaiShou();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Makes gotoMainActivity hold back navigation until the activity resumes.
        mIsPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsPaused = false;
        // Replays a jump that was held back while paused, or one set by an ad click.
        if (mGotoMainActivity) {
            gotoMainActivity();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    private void gotoMainActivity(){
        // If the activity is paused, for example while a clicked ad is open, the jump is only
        // recorded. Otherwise AppActivity starts immediately with no transition animation, and
        // finish takes the splash off the back stack.
        if (mIsPaused) {
            mGotoMainActivity = true;
        } else {
            Log.d(TAG, "gotoMainActivity: ");
            Intent intent = new Intent(SplashScreenActivity.this, AppActivity.class);
            startActivity(intent);
            overridePendingTransition(0,0);
            finish();
        }
    }

}
