/*
 * Runs a subclass's doWork on a new thread, and hands anything it posts back to a listener on the
 * main thread. start stores the listener before the thread begins, so posts made from doWork find
 * it. Each post method queues a Runnable on the main-looper Handler, so listener callbacks run on
 * the UI thread in the order they were posted.
 */
package com.elvobex.app.component;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs doWork on a worker thread; what it posts reaches the listener on the main thread
 *
 */

public abstract class BackgroundTask<T> {
    /**
     * Bound to the main looper, so posted Runnables run on the UI thread whichever thread posts
     * them.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Listener<T> listener;

    protected abstract void doWork();

    public void start(Listener<T> listener) {
        // Assigned before the thread starts, so the worker always sees it set.
        this.listener = listener;
        new Thread(new Runnable() {
            @Override
            public void run() {
                doWork();
            }
        }).start();
    }

    protected void postResult(final T result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(result);
            }
        });
    }

    protected void postFailure(final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(message);
            }
        });
    }

    protected void postError(final Exception e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(e);
            }
        });
    }

    public interface Listener<T> {
        void onResult(T result);

        void onFailure(String message);

        void onError(Exception e);
    }
}
