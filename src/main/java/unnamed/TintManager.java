package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/** Looks up and applies background tints for BackgroundTintHelper. */
public class TintManager {
    public static TintManager instance;

    public static TintManager get() {
        if (instance == null) {
            instance = new TintManager();
        }
        return instance;
    }

    /** The resource as a colour state list, or null when it is none (e.g. a drawable). */
    public ColorStateList getTintList(Context context, int resId) {
        try {
            return AppCompatResources.getColorStateList(context, resId);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Colours the drawable for the view state with the tint (mode SRC_IN when none is set). */
    public static void tintDrawable(Drawable drawable, TintInfo tint, int[] state) {
        if (tint.hasTintList || tint.hasTintMode) {
            ColorStateList list = tint.hasTintList ? tint.tintList : null;
            PorterDuff.Mode mode = tint.hasTintMode ? tint.tintMode : PorterDuff.Mode.SRC_IN;
            if (list == null || mode == null) {
                drawable.clearColorFilter();
            } else {
                drawable.setColorFilter(new PorterDuffColorFilter(list.getColorForState(state, 0), mode));
            }
        } else {
            drawable.clearColorFilter();
        }
    }
}
