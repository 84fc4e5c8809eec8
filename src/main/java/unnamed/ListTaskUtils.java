package unnamed;

import java.util.List;

public final class ListTaskUtils {
    /**
     * Library helper reached only from ListTaskRunnable, which nothing starts; its one caller does
     * not tell what it did with the list and the mode, so it does nothing here.
     */
    public static void process(List files, int mode) {
    }
}
