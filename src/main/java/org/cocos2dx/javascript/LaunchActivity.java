package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.firstmove.merge2048.R;
import com.tapsdk.antiaddiction.Config;
import com.tapsdk.antiaddictionui.AntiAddictionUIKit;
import com.tapsdk.bootstrap.Callback;
import com.tapsdk.bootstrap.TapBootstrap;
import com.tapsdk.bootstrap.account.TDSUser;
import com.tapsdk.bootstrap.exceptions.TapError;
import com.tds.common.entities.TapConfig;

import java.util.Random;

import org.cocos2dx.javascript.ads.TapADN;
import org.cocos2dx.javascript.privacy.Privacy;

public class LaunchActivity extends Activity {

    /**
     * Assigned in onCreate and read from the lambdas and the anonymous Callback, which pass it to
     * every AntiAddictionUIKit call; it always holds the most recently created instance.
     */
    public static LaunchActivity singleton = null;

    String TAG = LaunchActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copyright);

        // Must be set before the privacy callback runs, because the worker thread passes this
        // reference to the kit.
        singleton = this;

        TapConfig tdsConfig = new TapConfig.Builder()
                .withAppContext(this)
                .withClientId(TapADN.tapClientId)
                .withClientToken(TapADN.tapClientToken)
                .withServerUrl(TapADN.tapClientServerUrl)
                .withRegionType(0)
                .build();
        //SDK 初始化
        TapBootstrap.init(this, tdsConfig);

        // The whole SDK chain below starts only when Privacy.check invokes this runnable.
        new Privacy(this).check(
                ()->{
                    new Thread(()->{
                        AdsMgr.getInstance().init(getApplication());
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        Config config = new Config.Builder()
                                .withClientId(TapADN.tapClientId)
                                .showSwitchAccount(false)
                                .build();

                        // This callback is the only route to SplashScreenActivity. Code 500
                        // navigates and finishes this activity, code 1030 does nothing, and every
                        // other code calls startup again with the local id and false.
                        AntiAddictionUIKit.init(singleton, config, (code, extras) -> {
                            Log.d(TAG, "onCreate: code:" + code +"|" + extras);

                            if (code == 500) {
                                startActivity(new Intent(LaunchActivity.this, SplashScreenActivity.class));
                                finish();
                            } else if (code != 1030) {
                                AntiAddictionUIKit.startup(singleton, getLocalUserId(), false);
                            }
                        });
                        // Chooses the id for startup. An existing TapTap session reuses its object
                        // id; otherwise the TapTap login dialog is shown. The boolean passed to
                        // startup is true only when a TapTap id is used.
                        if (TDSUser.currentUser() == null) {
                            // 显示 TapTap 登录窗口
                            TDSUser.loginWithTapTap(this, new Callback<TDSUser>() {
                                @Override
                                public void onSuccess(TDSUser user) {
                                    String userId = user.getObjectId();
                                    AntiAddictionUIKit.startup(singleton, userId, true);
                                }

                                @Override
                                public void onFail(TapError error) {
                                    Log.d(TAG, "onFail: " + error.getMessage());
                                    // A failed login falls back to the device-local id with false,
                                    // so startup is still reached.
                                    AntiAddictionUIKit.startup(singleton, getLocalUserId(), false);
                                }
                            }, "public_profile");
                        } else {
                            AntiAddictionUIKit.startup(singleton, TDSUser.currentUser().getObjectId(), true);
                        }
                    }).start();
                }
        );


    }

    /**
     * Reads "userId" from the private "sp_login" preferences. On the first call it builds the id
     * as millis followed by a random 0–9999 with no padding, so 1234567890123 and 42 give
     * "123456789012342". It saves the id with apply, which writes in the background, and returns
     * it; later calls return the same stored string.
     */
    final String getLocalUserId(){
        SharedPreferences pre =getSharedPreferences("sp_login",Context.MODE_PRIVATE);
        //每次启动，先尝试读取已经生成的id
        String userId = pre.getString("userId",null);
        if(userId==null){    //还未生成id
            //创建一个id，为了尽量保证不和别人重复:  当前时间戳+随机数
            int r = new Random().nextInt(10000);
            userId = ""+System.currentTimeMillis()+r;
            //保存id
            getSharedPreferences("sp_login",MODE_PRIVATE).edit().putString("userId",userId).apply();
        }
        return userId;
    }

    /**
     * 屏蔽返回键
     */
    @Override
    public void onBackPressed() {
    }
}
