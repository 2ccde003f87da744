/*
 * Overrides only callback creation. requireNonNull rejects a null listener with a
 * NullPointerException up front; then the adapter wraps this registrar and the listener into the
 * platform callback.
 */
package app.backanim;

import android.window.OnBackInvokedCallback;

import java.util.Objects;

/**
 * Registrar for platforms with back animations: the callback it registers also forwards the
 * start, progress and cancel of the gesture, through a BackAnimationCallbackAdapter.
 */
public class AnimatedBackCallbackRegistrar extends BackCallbackRegistrar {

    @Override
    public OnBackInvokedCallback createCallback(BackAnimationListener listener) {
        Objects.requireNonNull(listener);
        return new BackAnimationCallbackAdapter(this, listener);
    }
}
