package com.elrevik.diypi.task;

/**
 * Runs work off the calling thread.
 */
public class AsyncTask {
    public static void execute(Runnable runnable) {
        android.os.AsyncTask.THREAD_POOL_EXECUTOR.execute(runnable);
    }
}
