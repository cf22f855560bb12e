/*
 * A dialog fragment that shows a loading message. `newInstance` puts the text into the arguments,
 * `onCreate` reads it into `loadingMessage`, and `onCreateView` inflates the layout and applies
 * the text, so that order is required. Key presses are passed to the host if it implements
 * OnLoadingKeyListener. The static `cancelable` flag decides whether they are consumed.
 */
package com.cyvilor.taoxiaobao.util;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.cyvilor.taoxiaobao.R;

public class LoadingDialog extends DialogFragment implements DialogInterface.OnKeyListener{

    public static final String KEY_LOADING_TEXT = "loading_text";

    /**
     * The flag is static and shared by all instances, so the most recent `newInstance` call sets
     * it for every LoadingDialog.
     */
    private static boolean cancelable = true;
    private String loadingMessage;

    private TextView loadingTextView;

    public static LoadingDialog newInstance(String loadingText, boolean cancelable) {
        LoadingDialog.cancelable = cancelable;
        LoadingDialog dialog = new LoadingDialog();
        Bundle args = new Bundle();
        args.putString(KEY_LOADING_TEXT, loadingText);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that doesn't implement the interface simply gets no key callbacks.
        if (context instanceof OnLoadingKeyListener) {
            mKeyListener = (OnLoadingKeyListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mKeyListener = null;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window features must be requested before content is set, and DialogFragment sets the
        // content only after `onCreateView` returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //设置透明背景
        getDialog().setCanceledOnTouchOutside(false);   //点击背景时不取消
        getDialog().setOnKeyListener(this);

        View rootView = inflater.inflate(R.layout.dialog_common_loading, container, false);

        loadingTextView = rootView.findViewById(R.id.loading_text);
        applyLoadingText();

        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // Bundle.getString falls back to the default both when the key is missing and when a
            // null was stored, so `newInstance(null, …)` still shows the default text.
            loadingMessage = args.getString(KEY_LOADING_TEXT, "\u52a0\u8f7d\u4e2d...");
        }
    }

    private void applyLoadingText() {
        // When the message is null or empty, the layout's own text is left in place.
        if (!TextUtils.isEmpty(loadingMessage)) {
            loadingTextView.setText(loadingMessage);
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // The listener is notified whether or not the event ends up being consumed.
        if (mKeyListener != null) {
            mKeyListener.onLoadingKey(dialog, keyCode, event);
        }
        // true consumes the key event, so keys such as back do not dismiss the dialog
        return !cancelable;
    }

    /**
     * Holds the host while it is attached and is cleared in `onDetach`, so the dialog keeps no
     * reference to a detached host.
     */
    private OnLoadingKeyListener mKeyListener;

    public interface OnLoadingKeyListener {
        void onLoadingKey(DialogInterface dialog, int keyCode, KeyEvent event);
    }
}
