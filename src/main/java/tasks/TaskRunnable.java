/*
 * Calls the stored one-argument callback with null each time it runs, whatever its kind, so the
 * receiver must accept a null result.
 */
package tasks;

import kotlin.jvm.functions.Function1;

/**
 * Posted work. Kind 13: hands "no result" (null) to a callback, used when the location cannot be
 * asked for.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Function1 callback;

    public TaskRunnable(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.invoke(null);
    }
}
