/*
 * Passes each LiveData value unchanged to the callback and discards the callback's result. Every
 * value is forwarded, including null.
 */
package app.employer.coroutines;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * LiveData observer that hands every value to callback. kind only tells the call sites apart; it
 * does not change what a change does.
 */
public final class CallbackObserver implements Observer {
    public final int kind;
    public final Function1 callback;

    public CallbackObserver(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        callback.invoke(value);
    }
}
