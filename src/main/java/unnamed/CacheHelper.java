/*
 * Offers a lazily created singleton over a PersistentStore for saving serializable objects with a
 * duration and reading cached text back. attachContext must run before saveObject or
 * readCachedString, since both use the store it sets. readCachedString joins the cache file's
 * lines, deletes expired entries and strips a header when one is present.
 */
package unnamed;

import android.content.Context;

import com.xm.mission.videodownloader.ApplicationX;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Serializable;

public class CacheHelper {
    public static CacheHelper instance;
    public PersistentStore store;

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static CacheHelper getInstance() {
        if (instance == null) {
            instance = new CacheHelper();
        }

        return instance;
    }

    public void attachContext(Context context) {
        this.store = PersistentStore.create(context);
    }

    public void initStorage() {
        // StorageInitializer is created lazily the same way and is initialized with the
        // application-wide ApplicationX instance, not the attached context.
        if (StorageInitializer.instance == null) {
            StorageInitializer.instance = new StorageInitializer();
        }

        StorageInitializer.instance.init(ApplicationX.instance);
    }

    public void saveObject(String key, Serializable data, int duration) {
        // A duration of 0 reaches the store as -1; every other value, negatives included, passes
        // through unchanged.
        if (duration == 0) {
            this.store.save(key, data, -1);
        } else {
            this.store.save(key, data, duration);
        }
    }

    public String readCachedString(String key) {
        PersistentStore cacheStore = this.store;
        File cacheFile = PersistentStore.PathResolver.resolve(cacheStore.root, key);
        String cachedText = null;
        if (!cacheFile.exists()) {
            return cachedText;
        } else {
            BufferedReader bufferedReader = null;

            try {
                bufferedReader = new BufferedReader(new FileReader(cacheFile));
                // Lines are appended without separators, so stored line breaks are lost: "a" and
                // "b" on two lines read back as "ab".
                String content = "";

                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        // Expiry and header checks both run on the whole joined content.
                        if (!AndroidUtils.isExpired(content.getBytes())) {
                            // If content is "X abc" and hasValidHeader accepts it, "abc" is
                            // returned; otherwise the whole content comes back unchanged.
                            if (AndroidUtils.hasValidHeader(content.getBytes())) {
                                // Drop the header before the first space.
                                cachedText = content.substring(content.indexOf(' ') + 1, content.length());
                                return cachedText;
                            }

                            cachedText = content;
                            return cachedText;
                        }

                        // Expired entries are deleted instead of returned.
                        try {
                            bufferedReader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // The expired file is deleted via root.fileFor(key), and the break leads
                        // to a null return.
                        cacheStore.root.fileFor(key).delete();
                        break;
                    }

                    content += line;
                }
            } catch (IOException e) {
                // A read error also yields null, the same result as a missing or expired entry.
                e.printStackTrace();

                return cachedText;
            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            return cachedText;
        }
    }
}
