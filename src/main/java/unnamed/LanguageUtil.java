package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.util.Locale;

/** Knows the device's language settings; init at app start makes the shared instance. */
public class LanguageUtil {
    public static LanguageUtil instance;
    public final Application application;

    public LanguageUtil(Application application) {
        this.application = application;
    }

    public static void init(Application application) {
        if (instance == null) {
            instance = new LanguageUtil(application);
        }
    }

    /** The country of the context's current locale, e.g. "US" ("" when the locale has none). */
    public String getCountryCode(Context context) {
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getResources().getConfiguration().locale;
        }
        return locale.getCountry();
    }
}
