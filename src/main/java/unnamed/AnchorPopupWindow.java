/*
 * Popup window that reads overlapAnchor and popupBackground from styled attributes. On API 21 and
 * later, overlap is handed to PopupWindowCompat. Below that, the value is kept in overlapAnchor,
 * and each showAsDropDown and update call moves the popup up by the anchor's height so that it
 * covers the anchor.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.PopupWindowCompat;

public class AnchorPopupWindow extends PopupWindow {

    // Before API 21 anchor overlap is emulated by shifting the vertical offset.
    public static final boolean IS_PRE_LOLLIPOP = Build.VERSION.SDK_INT < 21;
    public boolean overlapAnchor;

    public AnchorPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // This TypedArray is recycled at the end of the constructor, after both attributes are
        // read.
        TypedArray a = context.obtainStyledAttributes(attrs,  StyleableRes.PopupWindow, defStyleAttr, defStyleRes);

        if (a.hasValue(StyleableRes.PopupWindow_overlapAnchor)) {
            boolean value = a.getBoolean(StyleableRes.PopupWindow_overlapAnchor, false);
            if (IS_PRE_LOLLIPOP) {
                this.overlapAnchor = value;
            } else {
                PopupWindowCompat.setOverlapAnchor(this, value);
            }
        }

        Drawable bg;
        int bgResId;
        // A background given as a resource id is loaded through AppCompatResources; otherwise the
        // raw attribute drawable is used, which may be null.
        if (a.hasValue(StyleableRes.PopupWindow_android_popupBackground)
                && (bgResId = a.getResourceId(
                        StyleableRes.PopupWindow_android_popupBackground, 0)) != 0) {
            bg = AppCompatResources.getDrawable(context, bgResId);
        } else {
            bg = a.getDrawable(StyleableRes.PopupWindow_android_popupBackground);
        }
        setBackgroundDrawable(bg);

        a.recycle();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (IS_PRE_LOLLIPOP && overlapAnchor)
            yoff -= anchor.getHeight();
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void update(View anchor, int xoff, int yoff, int width, int height) {
        if (IS_PRE_LOLLIPOP && overlapAnchor)
            yoff -= anchor.getHeight();
        super.update(anchor, xoff, yoff, width, height);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        if (IS_PRE_LOLLIPOP && overlapAnchor)
            yoff -= anchor.getHeight();
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }
}
