/*
 * Builds Typeface objects from font resources and caches each non-null result. A static
 * initializer picks a fontProvider implementation by API level and creates a 16-entry LRU cache.
 * createFromFontFamily sends provider-backed families to FontsContractCompat and file-based
 * families to fontProvider, while createFromResourceFile loads a single font file; both store
 * results under a key from buildCacheKey. createStyledTypeface derives a styled variant, trying
 * the family-files route only below API 21 and otherwise using Typeface.create.
 */
package androidx.core.graphics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;

import androidx.collection.LruCache;
import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontsContractCompat;

public class TypefaceLoader {
    /**
     * Holds at most 16 typefaces, a size set in the static block, keyed by buildCacheKey; the
     * least recently used entry is evicted first.
     */
    public static final LruCache<String, Typeface> typefaceCache;
    public static TypefaceCompatBaseImpl fontProvider;

    /**
     * Joins package name, resource id and style with dashes, e.g. package "pkg", id 7 and style 1
     * give "pkg-7-1", so each style of one font resource gets its own entry.
     */
    public static String buildCacheKey(Resources res, int id, int style) {
        return res.getResourcePackageName(id) + "-" + id + "-" + style;
    }

    public static Typeface createFromFontFamily(final Context context,
                                                final FontResourcesParserCompat.FamilyResourceEntry entry, final Resources resources,
                                                final int id, final int style,
                                                final ResourcesCompat.FontCallback callback, final Handler handler,
                                                final boolean useFamilyConfig) {
        Typeface typeface = null;
        if (entry instanceof FontResourcesParserCompat.ProviderResourceEntry) {
            FontResourcesParserCompat.ProviderResourceEntry providerFamily = (FontResourcesParserCompat.ProviderResourceEntry) entry;
            boolean blocking;
            // With useFamilyConfig the family's fetch strategy decides; otherwise the fetch blocks
            // only when there is no callback to receive a later result.
            if (useFamilyConfig) {
                if (providerFamily.getFetchStrategy() == FontResourcesParserCompat.FETCH_STRATEGY_BLOCKING) {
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
            // Without family config the family's own timeout is ignored and the infinite timeout
            // constant is passed instead.
            if (useFamilyConfig) {
                timeout = providerFamily.getTimeout();
            } else {
                timeout = FontResourcesParserCompat.INFINITE_TIMEOUT_VALUE;
            }

            typeface = FontsContractCompat.getFontSync(context, providerFamily.getRequest(), callback, handler, blocking, timeout, style);
        } else {
            // Any entry that is not a ProviderResourceEntry is cast here, so other FamilyResourceEntry
            // types throw ClassCastException.
            typeface = fontProvider.createFromFontFamilyFilesResourceEntry(context, (FontResourcesParserCompat.FontFamilyFilesResourceEntry) entry, resources, style);
            // File-based loads report to the callback here, through handler, because only the
            // provider path hands the callback to FontsContractCompat.
            if (callback != null) {
                if (typeface != null) {
                    callback.callbackSuccessAsync(typeface, handler);
                } else {
                    callback.callbackFailAsync(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR, handler);
                }
            }
        }

        // A null typeface leaves no cache entry, so a failed load is not remembered.
        if (typeface != null) {
            typefaceCache.put(buildCacheKey(resources, id, style), typeface);
        }

        return typeface;
    }

    /**
     * Loads one font file resource through fontProvider and caches a non-null result under the
     * same key scheme as createFromFontFamily.
     */
    public static Typeface createFromResourceFile(Context context, Resources res, int id, String path, int style) {
        final Typeface typeface = fontProvider.createFromResourcesFontFile(context, res, id, path, style);
        if (typeface != null) {
            final String cacheKey = buildCacheKey(res, id, style);
            typefaceCache.put(cacheKey, typeface);
        }

        return typeface;
    }

    public static Typeface createStyledTypeface(Context context, Typeface typeface, int style) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        } else {
            Typeface styled = null;
            // Below API 21 the family the typeface came from is looked up through fontProvider and
            // rebuilt in the requested style.
            if (Build.VERSION.SDK_INT < 21) {
                FontResourcesParserCompat.FontFamilyFilesResourceEntry family = fontProvider.getFontFamily(typeface);
                if (family == null) {
                    styled = null;
                } else {
                    styled = fontProvider.createFromFontFamilyFilesResourceEntry(context, family, context.getResources(), style);
                }
            }

            // Typeface.create is used when no family was found, the rebuild returned null, or the
            // device is on API 21 or higher.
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
            fontProvider = new TypefaceCompatApi26Impl();
        } else if (Build.VERSION.SDK_INT >= 24 && TypefaceCompatApi24Impl.isUsable()) {
            // Chosen only when isUsable returns true; otherwise API 24 and 25 devices fall through
            // to the API 21 implementation.
            fontProvider = new TypefaceCompatApi24Impl();
        } else if (Build.VERSION.SDK_INT >= 21) {
            fontProvider = new TypefaceCompatApi21Impl();
        } else {
            fontProvider = new TypefaceCompatBaseImpl();
        }

        typefaceCache = new LruCache<>(16);
    }
}
