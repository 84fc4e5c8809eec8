/*
 * Builds the RemoteViews for a notification from the fields of the shared NotificationBuilder held
 * in `builder`, which must be set before any method here runs. buildContentView inflates a given
 * layout, sets pre-Lollipop backgrounds by priority, and binds icons, title, text, info or number,
 * subtext and time. Along the way it collects flags that decide at the end whether the right side
 * and the third line are shown. createIconBitmap renders a drawable resource into a new bitmap
 * with an optional tint, and createCircleIconBitmap uses it to draw a white glyph centered on a
 * tinted background. Subclasses implement apply and may override the three make methods, which
 * return null here.
 */
package androidx.core.app;

import android.app.Notification;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.R;

import java.text.NumberFormat;

import unnamed.IdRes;
import unnamed.NotificationDrawableIds;

public abstract class NotificationStyle {
    public NotificationBuilder builder;
    public CharSequence title;
    public CharSequence text;
    public boolean hasSummary = false;

    /**
     * Returns a new RemoteViews on each call. isBigView decides whether the small icon is drawn at
     * all, resId is the layout inflated, and compacted only matters when subtext and content text
     * are both present.
     */
    public RemoteViews buildContentView(boolean isBigView, int resId, boolean compacted) {
        Resources resources = builder.context.getResources();
        RemoteViews contentView = new RemoteViews(builder.context.getPackageName(), resId);
        int topPadding = 0;
        boolean displayTime = false;
        boolean displayInfo = false;

        // showLine3 becomes true when content text, info or a positive number is bound; showLine2
        // only before Lollipop when a large icon exists.
        boolean showLine3 = false;
        boolean showLine2 = false;

        // set up the background
        boolean useUniformBackground = builder.priority < Notification.PRIORITY_LOW;
        // Only priorities below PRIORITY_LOW (PRIORITY_MIN) get the low backgrounds. On Lollipop
        // and later neither branch runs, so the layout keeps its own backgrounds.
        if (useUniformBackground && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            contentView.setInt(IdRes.notification_background,
                    "setBackgroundResource", NotificationDrawableIds.notification_bg_low);
            contentView.setInt(IdRes.icon,
                    "setBackgroundResource", NotificationDrawableIds.notification_template_icon_low_bg);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            contentView.setInt(IdRes.notification_background,
                    "setBackgroundResource", NotificationDrawableIds.notification_bg);
            contentView.setInt(IdRes.icon,
                    "setBackgroundResource", NotificationDrawableIds.notification_template_icon_bg);
        }

        // bind the content
        if (builder.largeIcon != null) {
            contentView.setViewVisibility(IdRes.icon, View.VISIBLE);
            contentView.setImageViewBitmap(IdRes.icon, builder.largeIcon);
            // With a large icon present, the small icon goes into right_icon, and only in the big
            // view when a small icon id is set.
            if (isBigView && builder.notification.icon != 0) {
                int w = resources.getDimensionPixelSize(R.dimen.notification_right_icon_size);
                int padding = resources.getDimensionPixelSize(R.dimen.notification_small_icon_background_padding) * 2;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The glyph is the right icon size minus the background padding on both sides;
                    // e.g. w 24 and padding dimension 2 give imageSize 20, drawn at offset 2.
                    final int imageSize = w - padding;
                    Bitmap debadged = createCircleIconBitmap(builder.notification.icon, w, imageSize, builder.color);
                    contentView.setImageViewBitmap(IdRes.right_icon, debadged);
                } else {
                    // Before Lollipop the small icon is tinted white at its intrinsic size, since
                    // iconSize 0 is passed.
                    contentView.setImageViewBitmap(IdRes.right_icon,createIconBitmap(builder.notification.icon, Color.WHITE, 0));
                }
                contentView.setViewVisibility(IdRes.right_icon, View.VISIBLE);
            }
        } else {
            // Without a large icon, the small icon takes the main icon slot, but only in the big
            // view; otherwise the icon's visibility is left as the layout sets it.
            if (isBigView && builder.notification.icon != 0) {
                contentView.setViewVisibility(IdRes.icon, View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The circle is the large icon width less the margin, and the glyph inside it
                    // uses the small_icon_size_as_large dimension, centered.
                    final int imageSize = resources.getDimensionPixelSize(R.dimen.notification_large_icon_width) -
                            resources.getDimensionPixelSize(R.dimen.notification_big_circle_margin);
                    Bitmap debadged = createCircleIconBitmap(builder.notification.icon, imageSize, resources.getDimensionPixelSize(R.dimen.notification_small_icon_size_as_large), builder.color);
                    contentView.setImageViewBitmap(IdRes.icon, debadged);
                } else {
                    contentView.setImageViewBitmap(IdRes.icon,createIconBitmap(builder.notification.icon, Color.WHITE, 0));
                }
            }
        }
        if (builder.contentTitle != null) {
            contentView.setTextViewText(IdRes.title, builder.contentTitle);
        }
        if (builder.contentText != null) {
            contentView.setTextViewText(IdRes.text, builder.contentText);
            showLine3 = true;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && builder.largeIcon != null) {
            showLine2 = true;
        }
        // contentInfo wins over number, and number is shown only when positive; with neither, the
        // info view is hidden.
        if (builder.contentInfo != null) {
            contentView.setTextViewText(IdRes.info, builder.contentInfo);
            contentView.setViewVisibility(IdRes.info, View.VISIBLE);
            showLine3 = true;
            displayInfo = true;
        } else if (builder.number > 0) {
            final int tooBig = resources.getInteger(
                    R.integer.status_bar_notification_info_maxnum);
            // Counts above the maxnum integer show the overflow string; e.g. with maxnum 999, 1000
            // shows the overflow text and 999 shows "999".
            if (builder.number > tooBig) {
                contentView.setTextViewText(IdRes.info, resources.getString(
                        R.string.status_bar_notification_info_overflow));
            } else {
                // The integer formatter applies the default locale's digit grouping.
                NumberFormat f = NumberFormat.getIntegerInstance();
                contentView.setTextViewText(IdRes.info, f.format(builder.number));
            }
            contentView.setViewVisibility(IdRes.info, View.VISIBLE);
            showLine3 = true;
            displayInfo = true;

        } else {
            contentView.setViewVisibility(IdRes.info, View.GONE);
        }

        boolean fitIn1u = false;
        if (builder.subText != null) {
            // subText replaces the content text bound to text above, and the content text moves to
            // text2; fitIn1u is true only when both exist.
            contentView.setTextViewText(IdRes.text, builder.subText);
            if (builder.contentText != null) {
                contentView.setTextViewText(IdRes.text2, builder.contentText);
                contentView.setViewVisibility(IdRes.text2, View.VISIBLE);
                fitIn1u = true;
            } else {
                contentView.setViewVisibility(IdRes.text2, View.GONE);
            }
        }

        if (fitIn1u) {
            if (compacted) {
                // shrink the text to the subtext size
                float subTextSize = resources.getDimensionPixelSize(R.dimen.notification_subtext_size);
                contentView.setTextViewTextSize(IdRes.text, TypedValue.COMPLEX_UNIT_PX, subTextSize);
            }
            // topPadding is 0 here, so this clears any top padding on line1 when both texts share
            // it.
            contentView.setViewPadding(IdRes.line1, 0, topPadding, 0, 0);
        }

        if (builder.getWhen() != 0) {
            if (builder.showWhen) {
                contentView.setViewVisibility(IdRes.chronometer, View.VISIBLE);
                // The chronometer counts on the elapsedRealtime clock, so the wall-clock `when` is
                // shifted by the gap between the two clocks; e.g. a `when` 60 seconds ago gives a
                // base 60000 ms before now on that clock, and the chronometer shows 1:00.
                contentView.setLong(IdRes.chronometer, "setBase",
                        builder.getWhen() + (SystemClock.elapsedRealtime() - System.currentTimeMillis()));
                contentView.setBoolean(IdRes.chronometer, "setStarted", true);
            } else {
                contentView.setViewVisibility(
                        IdRes.time, View.VISIBLE);
                contentView.setLong(IdRes.time, "setTime", builder.getWhen());
            }
            displayTime = true;

        }

        // The right side is shown when anything occupies it: a pre-Lollipop large icon, the time
        // or the info text.
        contentView.setViewVisibility(IdRes.right_side,
                (showLine2 || displayTime || displayInfo) ? View.VISIBLE : View.GONE);
        contentView.setViewVisibility(IdRes.line3,
                showLine3 ? View.VISIBLE : View.GONE);

        return contentView;
    }

    /**
     * An iconSize of 0 means the drawable's intrinsic size, and a color of 0 means no tint. A
     * drawable with no intrinsic size reports -1, and createBitmap throws for non-positive sizes.
     */
    public final Bitmap createIconBitmap(int iconId, int color, int iconSize) {
        Resources res = builder.context.getResources();
        Drawable icon = res.getDrawable(iconId);
        int w = iconSize != 0
                ? iconSize
                : icon.getIntrinsicWidth();
        int h = iconSize != 0
                ? iconSize
                : icon.getIntrinsicHeight();

        Bitmap icBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, w, h);
        if (color != 0) {
            // mutate keeps the tint from reaching other users of the same drawable's shared state;
            // SRC_IN keeps the icon's alpha and replaces its color.
            icon.mutate().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        }
        icon.draw(new Canvas(icBitmap));
        return icBitmap;
    }

    public final Bitmap createCircleIconBitmap(int iconId, int iconSize, int imageSize, int drawColor) {
        // The background drawable is rendered as an iconSize square, tinted with drawColor unless
        // drawColor is 0.
        Bitmap baseIconBitmap = createIconBitmap(NotificationDrawableIds.notification_icon_background, drawColor == 0 ? 0 : drawColor, iconSize);
        Canvas canvas = new Canvas(baseIconBitmap);
        Resources res = builder.context.getResources();
        Drawable imageDrawable = res.getDrawable(iconId).mutate();
        imageDrawable.setFilterBitmap(true);
        // Centers the glyph; e.g. iconSize 40 and imageSize 24 give offset 8 and bounds 8 to 32.
        // If imageSize exceeds iconSize, the offset is negative and the canvas clips the overflow.
        int imageOffset = (iconSize - imageSize) / 2;
        imageDrawable.setBounds(imageOffset, imageOffset,
                imageOffset + imageSize, imageOffset + imageSize);
        // SRC_ATOP paints the glyph white only where it is opaque, over the background already in
        // the bitmap.
        imageDrawable.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP));
        imageDrawable.draw(canvas);
        return baseIconBitmap;
    }

    public abstract void apply(NotificationBuilderWithBuilderAccessor builder);

    /**
     * Returns null unless a subclass overrides it; the two methods below work the same way.
     */
    public RemoteViews makeContentView() {
        return null;
    }

    public RemoteViews makeHeadsUpContentView(NotificationBuilderWithBuilderAccessor builder) {
        return null;
    }

    public RemoteViews makeBigContentView(NotificationBuilderWithBuilderAccessor builder) {
        return null;
    }
}
