/*
 * Gathers appcompat styleable arrays and their index constants in one class. Each int is an index
 * into the array declared before it, for use on a TypedArray obtained with that array.
 */
package unnamed;

import androidx.appcompat.R;

/** The appcompat styleables AnchorPopupWindow and BackgroundTintHelper read. */
public final class StyleableRes {
    public static final int[] PopupWindow = R.styleable.PopupWindow;
    /**
     * Valid only against a TypedArray obtained with PopupWindow, not with ViewBackgroundHelper.
     */
    public static final int PopupWindow_overlapAnchor = R.styleable.PopupWindow_overlapAnchor;
    public static final int PopupWindow_android_popupBackground = R.styleable.PopupWindow_android_popupBackground;
    public static final int[] ViewBackgroundHelper = R.styleable.ViewBackgroundHelper;
    public static final int ViewBackgroundHelper_android_background = R.styleable.ViewBackgroundHelper_android_background;
    public static final int ViewBackgroundHelper_backgroundTint = R.styleable.ViewBackgroundHelper_backgroundTint;
    public static final int ViewBackgroundHelper_backgroundTintMode = R.styleable.ViewBackgroundHelper_backgroundTintMode;
}
