package unnamed;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * Key-value files under the app's files dir (kept out of the cache dir). An entry saved with a
 * duration in seconds starts with the header of AndroidUtils.buildTimestampId and expires then;
 * a duration of 0 or less (CacheHelper passes -1) writes no header and never expires.
 */
public class PersistentStore {
    public final Root root;

    public PersistentStore(Root root) {
        this.root = root;
    }

    public static PersistentStore create(Context context) {
        File dir = new File(context.getFilesDir(), "PersistentStore");
        dir.mkdirs();
        return new PersistentStore(new Root(dir));
    }

    /** The folder of the entries. */
    public static class Root {
        public final File dir;

        public Root(File dir) {
            this.dir = dir;
        }

        public File fileFor(String key) {
            return new File(dir, String.valueOf(key.hashCode()));
        }
    }

    public static class PathResolver {
        public static File resolve(Root root, String key) {
            return root.fileFor(key);
        }
    }

    public void putString(String key, String value, int duration) {
        write(key, value.getBytes(StandardCharsets.UTF_8), duration);
    }

    /** The stored text, or null when missing or expired. */
    public String getString(String key) {
        byte[] data = read(key);
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    public void save(String key, Serializable value, int duration) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            write(key, bytes.toByteArray(), duration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The stored object, or null when missing, expired or unreadable. */
    public Object getAsObject(String key) {
        byte[] data = read(key);
        if (data == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void write(String key, byte[] data, int duration) {
        File file = root.fileFor(key);
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                if (duration > 0) {
                    out.write(AndroidUtils.buildTimestampId(duration).getBytes(StandardCharsets.UTF_8));
                }
                out.write(data);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private byte[] read(String key) {
        File file = root.fileFor(key);
        if (!file.exists()) {
            return null;
        }
        try {
            byte[] data = new byte[(int) file.length()];
            FileInputStream in = new FileInputStream(file);
            try {
                int off = 0;
                while (off < data.length) {
                    int n = in.read(data, off, data.length - off);
                    if (n < 0) {
                        break;
                    }
                    off += n;
                }
            } finally {
                in.close();
            }
            if (AndroidUtils.isExpired(data)) {
                file.delete();
                return null;
            }
            if (AndroidUtils.hasValidHeader(data)) {
                return AndroidUtils.copyBytesRange(data, AndroidUtils.indexOfChar(data, ' ') + 1, data.length);
            }
            return data;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
