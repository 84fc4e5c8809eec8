package unnamed;

/**
 * One HTTP call as Dispatcher sees it: its request, and whether the per-host limit skips it. Stands
 * for okhttp3.RealCall, which is package-private (Dispatcher cannot join it: okhttp3.Dispatcher exists).
 */
public class HttpCall {
    public Request request;
    public boolean skipHostLimit;

    public static class Request {
        public Url url;
    }

    public static class Url {
        public String host;
    }

    /** The runnable form of a call that Dispatcher queues and runs on its executor. */
    public abstract static class AsyncCall implements Runnable {
        public abstract HttpCall get();
    }
}
