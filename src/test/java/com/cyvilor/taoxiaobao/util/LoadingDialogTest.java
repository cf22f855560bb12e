/*
 * Shows LoadingDialog from a FragmentActivity that implements its key listener, then checks the
 * text and how Back behaves. The host records every key code the dialog forwards, whether or not
 * the dialog is cancelable.
 */
package com.cyvilor.taoxiaobao.util;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.widget.TextView;

import com.cyvilor.taoxiaobao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    /**
     * The dialog reports its keys to this activity, so the list holds one entry per key event
     * received.
     */
    public static class Host extends FragmentActivity implements LoadingDialog.OnLoadingKeyListener {
        final List<Integer> keys = new ArrayList<>();

        @Override
        public void onLoadingKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            keys.add(keyCode);
        }
    }

    /**
     * JUnit makes a new test object for each test, so every test gets its own host and empty key
     * list.
     */
    private final Host host = Robolectric.buildActivity(Host.class).setup().get();

    private Dialog show(String text, boolean cancelable) {
        LoadingDialog fragment = LoadingDialog.newInstance(text, cancelable);
        fragment.show(host.getSupportFragmentManager(), "loading");
        // Committing the transaction right away makes getDialog return the created dialog rather
        // than null.
        host.getSupportFragmentManager().executePendingTransactions();
        shadowOf(getMainLooper()).idle();
        return fragment.getDialog();
    }

    private static void pressBack(Dialog dialog) {
        // Sends both down and up, so a dialog that forwards every key records two entries for one
        // press.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void showsTheTextAndKeepsBackWhenNotCancelable() {
        Dialog dialog = show("正在分享", false);
        assertEquals("正在分享", ((TextView) dialog.findViewById(R.id.loading_text)).getText().toString());
        pressBack(dialog);
        assertTrue(dialog.isShowing());
        // Both halves of the press reach the listener, even though the dialog stays shown.
        assertEquals(2, host.keys.size());
        assertEquals(KeyEvent.KEYCODE_BACK, (int) host.keys.get(0));
    }

    @Test
    public void backDismissesACancelableDialog() {
        Dialog dialog = show("正在分享", true);
        pressBack(dialog);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void emptyOrMissingTextShowsTheDefault() {
        for (String text : new String[]{"", null}) {
            Dialog dialog = show(text, true);
            assertEquals("加载中...", ((TextView) dialog.findViewById(R.id.loading_text)).getText().toString());
            // Dismissing before the next pass leaves only one dialog showing under the "loading"
            // tag.
            dialog.dismiss();
        }
    }
}
