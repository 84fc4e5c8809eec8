package unnamed;

import java.util.concurrent.ThreadFactory;

public final class HttpUtil {
    /** Threads named name, daemon or not as asked. */
    public static ThreadFactory threadFactory(final String name, final boolean daemon) {
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, name);
                thread.setDaemon(daemon);
                return thread;
            }
        };
    }
}
