package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;
import java.io.Serializable;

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
        write(key, ConvertUtils.string2Bytes(value), duration);
    }

    /** The stored text, or null when missing or expired. */
    public String getString(String key) {
        byte[] data = read(key);
        return data == null ? null : ConvertUtils.bytes2String(data);
    }

    public void save(String key, Serializable value, int duration) {
        write(key, ConvertUtils.serializable2Bytes(value), duration);
    }

    /** The stored object, or null when missing, expired or unreadable. */
    public Object getAsObject(String key) {
        byte[] data = read(key);
        return data == null ? null : ConvertUtils.bytes2Object(data);
    }

    private void write(String key, byte[] data, int duration) {
        if (duration > 0) {
            data = ArrayUtils.add(ConvertUtils.string2Bytes(AndroidUtils.buildTimestampId(duration)), data);
        }
        FileIOUtils.writeFileFromBytesByStream(root.fileFor(key), data);
    }

    private byte[] read(String key) {
        File file = root.fileFor(key);
        byte[] data = FileIOUtils.readFile2BytesByStream(file);
        if (data == null) {
            return null;
        }
        if (AndroidUtils.isExpired(data)) {
            file.delete();
            return null;
        }
        if (AndroidUtils.hasValidHeader(data)) {
            return AndroidUtils.copyBytesRange(data, AndroidUtils.indexOfChar(data, ' ') + 1, data.length);
        }
        return data;
    }
}
