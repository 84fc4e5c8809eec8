package com.xm.mission.videodownloader.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Single-line search field that toggles between two states. When open, the text is cleared, focus
 * is taken and the soft keyboard is shown. When closed, the keyboard is hidden and the stored
 * originStr is shown again. The keyboard's search action passes the typed text to the
 * SearchListener and closes the field, and show and hide each report to the listener.
 */
public class MagicSearchView extends AppCompatEditText implements TextView.OnEditorActionListener, View.OnTouchListener {
    public SearchListener listener;
    public boolean open = false;

    /**
     * Text shown while closed; hide writes it back over whatever was typed.
     */
    public String originStr = "";

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public MagicSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MagicSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MagicSearchView(Context context) {
        super(context);
        init();
    }

    public String getOriginStr() {
        return originStr;
    }

    public void setOriginStr(String originStr) {
        this.originStr = originStr;
    }

    public final void init() {
        setOnEditorActionListener(this);
        setMaxLines(1);

        // Starts closed. This runs inside the constructor, before setListener can be called, so no
        // onHide is delivered here.
        hide();
    }

    public void setListener(SearchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        String text = "";
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (listener != null) {
                // The text is read only when a listener will receive it, and the field closes
                // either way. Returning true consumes the search action, while other actions fall
                // to default handling.
                text = getText().toString();
                listener.onSearch(text);
            }
            hide();
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        if (isOpen()) {
            hide();
        } else {
            show();
        }

        // Returning true consumes the touch, so each touch only toggles between open and closed.
        return true;
    }

    public void show() {
        setOpen(true);
        setText("");

        InputMethodManager imm = (InputMethodManager) Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) {
            //强制显示键盘
            setFocusable(true);
            setFocusableInTouchMode(true);
            // Focus is requested before showSoftInput, which targets this view.
            requestFocus();
            //强制打开键盘
            imm.showSoftInput(this, InputMethodManager.SHOW_FORCED);
        }

        setCursorVisible(true);

        if (listener != null) {
            listener.onOpen();
        }
    }

    public void hide() {
        setOpen(false);

        KeyboardUtils.hideSoftInput(this);

        setCursorVisible(false);
        setText(originStr);
        if (listener != null) {
            listener.onHide();
        }
    }

    public void setShowTxt(String showTxt) {
        // The text is stored as well as displayed, so later hide calls restore it.
        setOriginStr(showTxt);
        setText(showTxt);
    }

    public interface SearchListener {
        void onSearch(String kw);

        void onHide();

        void onOpen();
    }
}
