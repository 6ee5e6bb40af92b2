package org.cocos2dx.javascript.privacy;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.firstmove.merge2048.R;

/**
 * Shows one protocol page: the "title" extra as text and the "content" extra as HTML.
 */
public class ProtocolActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        TextView titleTv = findViewById(R.id.protocol_title);
        titleTv.setText(getIntent().getStringExtra("title"));
        TextView contentTv = findViewById(R.id.protocol_content);
        contentTv.setText(Html.fromHtml(getIntent().getStringExtra("content")));
    }
}
