package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

/**
 * Policy on when async requests are executed.
 *
 * <p>Each dispatcher uses an {@link ExecutorService} to run calls internally.
 */
public final class Dispatcher {
    public Runnable idleCallback;

    /** Executes calls. Created lazily. */
    public ExecutorService executorService;

    /** Ready async calls in the order they'll be run. */
    public final Deque<HttpCall.AsyncCall> readyAsyncCalls = new ArrayDeque<>();

    /** Running asynchronous calls. */
    public final Deque<HttpCall.AsyncCall> runningAsyncCalls = new ArrayDeque<>();

    /** Running synchronous calls. */
    public final Deque<HttpCall> runningSyncCalls = new ArrayDeque<>();

    public int maxRequests = 64;
    public int maxRequestsPerHost = 5;

    public synchronized ExecutorService getExecutorService() {
        if (executorService == null) {
            // There are no core threads and the maximum is unbounded. The SynchronousQueue hands
            // each call to an idle thread or starts a new one, and idle threads exit after 60
            // seconds. Concurrency is therefore limited only by maxRequests.
            executorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>(), Util.threadFactory("OkHttp Dispatcher", false));
        }
        return executorService;
    }

    /**
     * Promotes eligible calls from {@link #readyAsyncCalls} to {@link #runningAsyncCalls} and runs
     * them on the executor service.
     */
    public final void promoteCalls() {
        if (runningAsyncCalls.size() >= maxRequests) return; // Already running max capacity.
        if (readyAsyncCalls.isEmpty()) return; // No ready calls to promote.

        for (Iterator<HttpCall.AsyncCall> i = readyAsyncCalls.iterator(); i.hasNext(); ) {
            HttpCall.AsyncCall call = i.next();

            // A call whose host is at its limit stays queued, and later calls for other hosts may
            // start before it.
            if (runningCallsForHost(call) < maxRequestsPerHost) {
                i.remove();
                runningAsyncCalls.add(call);
                getExecutorService().execute(call);
            }

            if (runningAsyncCalls.size() >= maxRequests) return; // Reached max capacity.
        }
    }

    /** Returns the number of running calls, asynchronous and synchronous. */
    public synchronized int runningCallsCount() {
        return runningAsyncCalls.size() + runningSyncCalls.size();
    }

    public synchronized void enqueue(HttpCall.AsyncCall call) {
        // Both limits apply. With 5 calls already running to one host, a sixth call to that host
        // is queued even when fewer than 64 calls run in total.
        if (runningAsyncCalls.size() < maxRequests && runningCallsForHost(call) < maxRequestsPerHost) {
            runningAsyncCalls.add(call);
            getExecutorService().execute(call);
        } else {
            readyAsyncCalls.add(call);
        }
    }

    public synchronized void executed(HttpCall call) {
        runningSyncCalls.add(call);
    }

    /** Returns the number of running calls that share a host with {@code call}. */
    public final int runningCallsForHost(HttpCall.AsyncCall call) {
        int result = 0;
        for (HttpCall.AsyncCall c : runningAsyncCalls) {
            if (c.get().skipHostLimit) continue; // Flagged calls don't count toward the per-host limit.
            if (c.get().request.url.host.equals(call.get().request.url.host)) result++;
        }
        return result;
    }

    public final <T> void finished(Deque<T> calls, T call, boolean promoteCalls) {
        int runningCallsCount;
        Runnable idleCallback;
        synchronized (this) {
            // Finishing a call twice, or finishing a call that was never registered, throws.
            if (!calls.remove(call)) throw new AssertionError("Call wasn't in-flight!");
            if (promoteCalls) promoteCalls();
            runningCallsCount = runningCallsCount();
            idleCallback = this.idleCallback;
        }

        // The idle callback runs outside the lock, so it may call back into the dispatcher.
        if (runningCallsCount == 0 && idleCallback != null) {
            idleCallback.run();
        }
    }
}
