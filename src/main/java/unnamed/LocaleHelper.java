package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/** Gives a context whose configuration carries the app's locale (the system default). */
public class LocaleHelper {
    public static Context wrapContext(Context context) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(Locale.getDefault());
        return context.createConfigurationContext(configuration);
    }
}
