/*
 * Decides whether the player has agreed to the privacy terms and, if not, obtains the "first"
 * protocol and shows a PrivacyDialog on the UI thread. The agreement is a boolean in the
 * SP_PRIVACY preferences under PRIVACY_AGREE, written here when the protocol switch is closed and
 * by PrivacyDialog's agree button. showProtocol instead opens ProtocolActivity for one protocol
 * type, or shows a toast. callPrivacyInfo routes each outcome to a ProtocolRequestCallback.
 * handleFail can loop back into callPrivacyInfo through a retry dialog.
 */
package org.cocos2dx.javascript.privacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.Random;

public class Privacy {

    /**
     * Shared with PrivacyDialog, so once either side stores true, check answers at once without a
     * dialog.
     */
    public static final String SP_PRIVACY = "sp_privacy";
    public static final String PRIVACY_AGREE = "privacy_agree";

    private final Activity activity;

    public Privacy(Activity activity) {
        this.activity = activity;
    }

    /**
     * An earlier agreement calls onAgree synchronously on the caller's thread; otherwise the
     * request asks for type "first" with failRetry on.
     */
    public void check(final PrivacyCallback callback) {
        SharedPreferences storage = activity.getSharedPreferences(SP_PRIVACY, Context.MODE_PRIVATE);
        boolean agree = storage.getBoolean(PRIVACY_AGREE, false);

        if (agree) {
            callback.onAgree();
            return;
        }

        callPrivacyInfo(new ProtocolRequestCallback() {
            @Override
            public void onCallbackProtocolResult(final ProtocolResult result) {
                // The dialog is built and shown through runOnUiThread, so check can be called from
                // a non-UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        PrivacyDialog dialog = new PrivacyDialog.Builder()
                                .activity(activity)
                                .protocolResult(result)
                                .callback(callback)
                                .build();

                        dialog.show();
                    }
                });
            }

            @Override
            public void onProtocolClose() {
                // A closed protocol switch counts as agreement and is stored, so later checks skip
                // the request entirely.
                SharedPreferences storage = activity.getSharedPreferences(SP_PRIVACY, Context.MODE_PRIVATE);
                storage.edit().putBoolean(PRIVACY_AGREE, true).apply();
                callback.onAgree();
            }

            @Override
            public void onFail(int code, String message) {

            }

            @Override
            public String getProtocolType() {
                return "first";
            }
        }, true);
    }

    /**
     * Runs with failRetry off, so a failed request reaches onFail and shows a toast instead of the
     * retry dialog.
     */
    public void showProtocol(final String type){

        callPrivacyInfo(new ProtocolRequestCallback() {
            @Override
            public void onCallbackProtocolResult(ProtocolResult result) {
                // A null result or empty content means no protocol of this type, reported with the
                // type in the toast.
                if (result != null && !TextUtils.isEmpty(result.getContent())) {

                    Intent intent = new Intent(activity, ProtocolActivity.class);
                    intent.putExtra("title", result.getName());
                    intent.putExtra("content", result.getContent());
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity, "无对应类型的协议:"+type, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onProtocolClose() {
                Toast.makeText(activity, "未打开协议开关", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFail(int code, String message) {
                Toast.makeText(activity, "协议请求失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public String getProtocolType() {
                return type;
            }
        },false);

    }

    private void callPrivacyInfo(final ProtocolRequestCallback callback, final boolean failRetry) {
        Random random = new Random();
        int res = random.nextInt(1);
        // Outcome 0 obtains the protocol for the callback's type, 1 is a request failure, 2 means
        // the protocol switch is closed, and anything else is an unknown error.
        switch (res) {
            case 0:
                ProtocolResult protocolResult = ProtocolResult.obtain(callback.getProtocolType());
                callback.onCallbackProtocolResult(protocolResult);
                break;
            case 1:
                if (failRetry) {
                    handleFail(callback, "协议请求失败", true);
                } else {
                    callback.onFail(res, "协议请求失败");
                }

                break;
            case 2:
                callback.onProtocolClose();
                break;
            default:
                callback.onFail(res, "未知错误");
        }

    }

    /**
     * With failRetry on, the failure is shown in a retry dialog; without it, onFail receives code
     * -1 and the message.
     */
    private void handleFail(final ProtocolRequestCallback callback, final String msg, final boolean failRetry) {

        if (failRetry) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Not cancelable and with one button that reruns the request with retry still
                    // on, so the user can only retry until a non-failure outcome arrives.
                    new AlertDialog.Builder(activity, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                            .setTitle("请重试")
                            .setMessage(msg)
                            .setCancelable(false)
                            .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    callPrivacyInfo(callback, true);
                                }
                            })
                            .show();
                }
            });
        } else {
            callback.onFail(-1, msg);
        }
    }

}
