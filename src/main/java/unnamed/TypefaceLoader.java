package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;

/**
 * Creates typefaces through the provider chosen for this API level and caches every non-null
 * result under its package, resource id and style.
 */
public class TypefaceLoader {
    public static final LruCache<String, Typeface> typefaceCache;
    public static TypefaceProvider fontProvider;

    /**
     * Example: package "pkg", id 2131230720, style 1 gives "pkg-2131230720-1". An id that is not a
     * valid resource makes getResourcePackageName throw.
     */
    public static String buildCacheKey(Resources res, int id, int style) {
        return res.getResourcePackageName(id) + "-" + id + "-" + style;
    }

    public static Typeface createFromFontFamily(final Context context,
                                                final FontFamilyEntry entry, final Resources resources,
                                                final int id, final int style,
                                                final FontCallback callback, final Handler handler,
                                                final boolean useFamilyConfig) {
        Typeface typeface = null;
        if (entry instanceof ProviderFontFamily) {
            ProviderFontFamily providerFamily = (ProviderFontFamily) entry;
            boolean blocking;
            // With useFamilyConfig the family's strategy decides, and 0 means blocking. Otherwise
            // the load blocks only when there is no callback to receive a result later.
            if (useFamilyConfig) {
                if (providerFamily.strategy == 0) {
                    blocking = true;
                } else {
                    blocking = false;
                }
            } else if (callback == null) {
                blocking = true;
            } else {
                blocking = false;
            }

            int timeout;
            // The family's timeout applies only with useFamilyConfig. Otherwise -1 is passed.
            if (useFamilyConfig) {
                timeout = providerFamily.timeoutMs;
            } else {
                timeout = -1;
            }

            typeface = FontFamilyLoader.load(context, providerFamily.authority, callback, handler, blocking, timeout, style);
        } else {
            // Any entry that is not a ProviderFontFamily is cast here, so other FontFamilyEntry
            // types throw ClassCastException.
            typeface = fontProvider.findFromResourceFamily(context, (ResourceFontFamily) entry, resources, style);
            // This path finishes before returning, so the callback is told here: success with the
            // typeface, or failure code -3.
            if (callback != null) {
                if (typeface != null) {
                    callback.callbackSuccessAsync(typeface, handler);
                } else {
                    callback.callbackFailAsync(-3, handler);
                }
            }
        }

        // Failures are not cached, so the next request tries again.
        if (typeface != null) {
            typefaceCache.put(buildCacheKey(resources, id, style), typeface);
        }

        return typeface;
    }

    public static Typeface createFromResourceFile(Context context, Resources res, int id, String path, int style) {
        final Typeface typeface = fontProvider.createFromResourceFile(context, res, id, path, style);
        if (typeface != null) {
            final String cacheKey = buildCacheKey(res, id, style);
            typefaceCache.put(cacheKey, typeface);
        }

        return typeface;
    }

    /**
     * Below API 21 this tries to rebuild the style from the resource family the typeface came
     * from. If there is no such family, or it yields null, Typeface.create is used.
     */
    public static Typeface createStyledTypeface(Context context, Typeface typeface, int style) {
        Typeface result = null;
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        } else {
            Typeface styled = result;
            if (Build.VERSION.SDK_INT < 21) {
                ResourceFontFamily family = fontProvider.findFamily(typeface);
                if (family == null) {
                    styled = result;
                } else {
                    styled = fontProvider.findFromResourceFamily(context, family, context.getResources(), style);
                }
            }

            if (styled != null) {
                return styled;
            } else {
                return Typeface.create(typeface, style);
            }
        }
    }

    static {
        // Pick the implementation matching the running API level.
        if (Build.VERSION.SDK_INT >= 28) {
            fontProvider = new FamilyTypefaceHelper();
        } else if (Build.VERSION.SDK_INT >= 26) {
            fontProvider = new Api26TypefaceProvider();
        } else if (Build.VERSION.SDK_INT >= 24 && Api24TypefaceProvider.fontApi != null) {
            // On API 24 and 25 this provider is used only when its fontApi is non-null. Otherwise
            // the API 21 provider is chosen.
            fontProvider = new Api24TypefaceProvider();
        } else if (Build.VERSION.SDK_INT >= 21) {
            fontProvider = new Api21TypefaceProvider();
        } else {
            fontProvider = new TypefaceProvider();
        }

        // The cache is built with 16 as its size.
        typefaceCache = new LruCache<>(16);
    }
}
