/*
 * Builds a Typeface from one font family by calling Typeface's hidden
 * createFromFamiliesWithDefault through reflection. obtainCreateFromFamiliesWithDefaultMethod
 * looks that method up by the array type of the given family class and makes it accessible.
 * createFromFamiliesWithDefault then invokes it with the family and rethrows any reflection
 * failure unchecked.
 */
package androidx.core.graphics;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class FamilyTypefaceHelper extends TypefaceCompatApi26Impl {
    @Override
    public Typeface createFromFamiliesWithDefault(Object familyArray) {
        try {
            // The reflected method takes an array of families, so the single family is wrapped in
            // a one-element mFontFamily array.
            Object familyArr = Array.newInstance(mFontFamily, 1);
            Array.set(familyArr, 0, familyArray);
            // The receiver is null because the looked-up method is static.
            return (Typeface) mCreateFromFamiliesWithDefault.invoke(null, familyArr, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public Method obtainCreateFromFamiliesWithDefaultMethod(Class familyType) throws NoSuchMethodException {
        // This one-element array is built only so its class supplies the array parameter type for
        // the lookup.
        Object arrayType = Array.newInstance(familyType, 1);
        Method m = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault",
                arrayType.getClass(), String.class, int.class, int.class);
        m.setAccessible(true);
        return m;
    }
}
