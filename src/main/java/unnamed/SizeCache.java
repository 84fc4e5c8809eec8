package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** File sizes already read, by signed URL; shared by all file lists of a run. */
public class SizeCache {
    public static SizeCache instance;

    public final ConcurrentHashMap<String, String> sizes = new ConcurrentHashMap<>();

    /** The size stored under key, "" when none is. */
    public String get(String key) {
        String size = sizes.get(key);
        return size == null ? "" : size;
    }

    public void put(String key, String size) {
        sizes.put(key, size);
    }
}
