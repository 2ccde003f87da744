/*
 * Adapts a Kotlin one-argument function to LiveData's Observer: onChanged passes each value on
 * unchanged, null included, and drops whatever the function returns.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Hands every value a LiveData emits to a callback; kind only tells the call sites apart.
 */
public final class StateObserver implements Observer {
    public final int kind;
    public final Function1 callback;

    public StateObserver(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        this.callback.invoke(value);
    }
}
