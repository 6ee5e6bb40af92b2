/*
 * Modal consent dialog built through its Builder from an activity, the protocol to show and a
 * PrivacyCallback. onCreate fills the HTML body, turns each 《name》 of the listed protocols into a
 * link to ProtocolActivity and wires two buttons. Refuse finishes the activity. Agree stores the
 * flag that Privacy.check reads, then calls onAgree. show resizes the window against the screen
 * once it is displayed.
 */
package org.cocos2dx.javascript.privacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.firstmove.merge2048.R;

public class PrivacyDialog extends AlertDialog {

    private final Activity activity;
    private final ProtocolResult protocolResult;
    private final PrivacyCallback callback;

    /**
     * The activity is the dialog's context and is also used to finish the game or start
     * ProtocolActivity.
     */
    private PrivacyDialog(Builder builder) {
        super(builder.activity);
        this.activity = builder.activity;
        this.protocolResult = builder.result;
        this.callback = builder.callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);

        // Back and outside touches cannot close it, so only the two buttons end the dialog.
        setCancelable(false);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // 对话框背景透明

        // 关闭
        Button refuseBt = findViewById(R.id.refuse);
        // 通过
        Button agreeBtn = findViewById(R.id.agree);

        refuseBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No flag is written on refusal, so the next check shows the dialog again.
                dismiss();
                //退出游戏
                activity.finish();
            }
        });

        agreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                //仅第一次弹框展示用户是否同意权限，如果同意了，则写入文件
                SharedPreferences storage = activity.getSharedPreferences(Privacy.SP_PRIVACY, Context.MODE_PRIVATE);
                // Same file and key as Privacy.check; apply persists in the background, and
                // onAgree runs right after.
                storage.edit().putBoolean(Privacy.PRIVACY_AGREE, true).apply();

                // The Builder does not require a callback, so it may be null.
                if (callback != null) {
                    callback.onAgree();
                }
            }
        });

        initContentTv();

    }

    private void initContentTv() {

        TextView contentTv = this.findViewById(R.id.content);

        CharSequence text = Html.fromHtml(protocolResult.getContent());
        contentTv.setText(text);
        // Spans go on a mutable copy of the parsed HTML, and the setText below replaces the plain
        // text set just before.
        SpannableString spannableString = new SpannableString(text);

        for (ProtocolInfo p : protocolResult.getProtocolList()) {
            setClickableSpan(spannableString, p);
        }

        // 文本可点击
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        // 文本背景透明
        contentTv.setHighlightColor(Color.TRANSPARENT);
        contentTv.setText(spannableString);
    }

    private void setClickableSpan(SpannableString spannableString, final ProtocolInfo protocolInfo) {
        // 点击文本信息
        String clickText = "《" + protocolInfo.getName() + "》";
        int start, end;
        String spannableStr = spannableString.toString();
        // Every occurrence gets its own span, and the search resumes at the previous end, so
        // matches never overlap. For the name "用户协议", the text "《用户协议》" has 6 characters; a match
        // at 10 spans 10 to 16, and the next search starts at 16.
        for (start = spannableStr.indexOf(clickText); start >= 0; start = spannableStr.indexOf(clickText, end)) {
            end = start + clickText.length();

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {

                    // The click looks the protocol up again by its type, and the activity shows
                    // that result's name and content.
                    ProtocolResult result = ProtocolResult.obtain(protocolInfo.getType());

                    Intent intent = new Intent(activity, ProtocolActivity.class);
                    intent.putExtra("content", result.getContent());
                    intent.putExtra("title", result.getName());
                    activity.startActivity(intent);

                }
            };

            spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    @Override
    public void show() {
        super.show();
        // Sizing happens after super.show, on the window of the dialog now displayed.
        Window  dialogWindow = this.getWindow();
        WindowManager m = activity.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        if(activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            // For example, a 1080x1920 portrait screen gives 864x1152.
            p.width = (int) (d.getWidth() * 0.80);    //宽度设置为屏幕的0.8
            p.height = (int) (d.getHeight() * 0.6);   //高度设置为屏幕的0.6
        }else{
            //横屏
            p.width = (int) (d.getHeight() * 0.80);
            p.height = (int) (d.getHeight() * 0.9);
        }
        dialogWindow.setAttributes(p);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets this window work with the input method as a
        // focusable window normally does.
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

    }

    /**
     * Setters only store and return the builder, and build checks nothing. An activity and a
     * protocolResult must be set, because onCreate reads the result's content and protocol list.
     */
    public final static class Builder {
        private Activity activity;
        private ProtocolResult result;
        private PrivacyCallback callback;

        public Builder() {
        }

        public Builder activity(Activity val) {
            activity = val;
            return this;
        }

        public Builder callback(PrivacyCallback val) {
            callback = val;
            return this;
        }

        public Builder protocolResult(ProtocolResult val) {
            result = val;
            return this;
        }

        public PrivacyDialog build() {
            return new PrivacyDialog(this);
        }
    }

}
