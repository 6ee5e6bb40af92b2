/*
 * Tests privacy consent on a plain host activity. The first check shows a PrivacyDialog. Agree
 * stores PRIVACY_AGREE in the SP_PRIVACY preferences and runs the callback, and a later check then
 * runs the callback without a dialog. Refuse finishes the host and stores nothing. The policy name
 * in the dialog text, and showProtocol by type, open ProtocolActivity with title and content
 * extras, and that activity renders the HTML content as plain text.
 */
package org.cocos2dx.javascript.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.firstmove.merge2048.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {

    private Activity activity;
    /**
     * Counts how often the consent callback ran; JUnit makes a new test instance per test, so it
     * starts at zero each time.
     */
    private int agreed;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Runs the posted main-looper work before reading the latest dialog, which is null when no
     * dialog has been shown since ShadowDialog.reset().
     */
    private PrivacyDialog check() {
        new Privacy(activity).check(() -> agreed++);
        shadowOf(Looper.getMainLooper()).idle();
        return (PrivacyDialog) ShadowDialog.getLatestDialog();
    }

    private SharedPreferences storage() {
        return activity.getSharedPreferences(Privacy.SP_PRIVACY, Activity.MODE_PRIVATE);
    }

    @Test
    public void firstCheckShowsDialogAndAgreeIsKept() {
        PrivacyDialog dialog = check();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.content);
        assertTrue(content.getText().toString().contains("请您认真阅读《隐私政策》全部内容"));

        dialog.findViewById(R.id.agree).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, agreed);
        assertTrue(storage().getBoolean(Privacy.PRIVACY_AGREE, false));

        // Clearing the record makes the null on the next check prove that no second dialog was
        // shown, while agreed rising to 2 proves the callback still ran.
        ShadowDialog.reset();
        assertNull(check());
        assertEquals(2, agreed);
    }

    @Test
    public void refuseClosesScreenAndKeepsNothing() {
        PrivacyDialog dialog = check();
        dialog.findViewById(R.id.refuse).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(0, agreed);
        // contains() is false because refusing writes neither true nor false under the key.
        assertFalse(storage().contains(Privacy.PRIVACY_AGREE));
    }

    @Test
    public void nameLinkOpensItsPage() {
        TextView content = check().findViewById(R.id.content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Only the bracketed name 《隐私政策》 is clickable, yet the page it opens is titled without the
        // brackets.
        assertEquals(1, links.length);
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());

        links[0].onClick(content);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProtocolActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("隐私政策", intent.getStringExtra("title"));
        assertTrue(intent.getStringExtra("content").contains("平台接入的第三方 SDK 目录"));
    }

    @Test
    public void showProtocolOpensKnownTypeAndToastsUnknown() {
        Privacy privacy = new Privacy(activity);
        privacy.showProtocol("third");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProtocolActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("第三方信息共享清单", intent.getStringExtra("title"));

        // An unknown type starts nothing and toasts the type after a fixed prefix.
        privacy.showProtocol("other");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("无对应类型的协议:other", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void protocolActivityShowsWhatItIsHanded() {
        Intent intent = new Intent(activity, ProtocolActivity.class)
                .putExtra("title", "用户协议")
                .putExtra("content", "<p>请您<b>充分阅读</b></p>");
        ProtocolActivity page = Robolectric.buildActivity(ProtocolActivity.class, intent).setup().get();
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.protocol_title)).getText().toString());
        TextView content = page.findViewById(R.id.protocol_content);
        assertNotNull(content);
        // The HTML tags are dropped, so "<p>请您<b>充分阅读</b></p>" reads "请您充分阅读"; trim removes any
        // line breaks the paragraph adds.
        assertEquals("请您充分阅读", content.getText().toString().trim());
    }
}
