package unnamed;

import android.app.Application;
import android.content.res.Resources;

/**
 * The application, its resources and package name, for looking ad layouts up by name.
 */
public class AdAppContext {
    private static final AdAppContext instance = new AdAppContext();

    public Application application;
    public Resources resources;
    public String packageName;

    public static AdAppContext getInstance() {
        return instance;
    }

    public void setApplication(Application application) {
        this.application = application;
        this.resources = application.getResources();
        this.packageName = application.getPackageName();
    }
}
