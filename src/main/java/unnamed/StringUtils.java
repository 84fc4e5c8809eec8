package unnamed;

/** Joins strings; builder starts a StringBuilder with a first part. */
public class StringUtils {
    public static String concat(String... parts) {
        return String.join("", parts);
    }

    public static StringBuilder builder(String first) {
        return new StringBuilder(first);
    }
}
