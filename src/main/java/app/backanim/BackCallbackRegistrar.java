/*
 * Registers one back-invoked callback with the dispatcher found from a view, and unregisters it
 * again. The registered callback is kept in a field, so register does nothing while one is held.
 */
package app.backanim;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public class BackCallbackRegistrar {

    public OnBackInvokedCallback callback;

    public OnBackInvokedCallback createCallback(BackAnimationListener listener) {
        Objects.requireNonNull(listener);
        return listener::onBackInvoked;
    }

    public void register(BackAnimationListener listener, View view, boolean shouldPrioritize) {
        if (this.callback != null) {
            return;
        }
        OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
        if (dispatcher == null) {
            return;
        }
        // 1000000 is the overlay priority of OnBackInvokedDispatcher, which places this callback
        // ahead of callbacks registered at the default priority 0.
        int priority = shouldPrioritize ? 1000000 : 0;
        OnBackInvokedCallback cb = this.createCallback(listener);
        // Stored before the dispatcher call, so any later register returns early until unregister
        // clears it.
        this.callback = cb;
        dispatcher.registerOnBackInvokedCallback(priority, cb);
    }

    public void unregister(View view) {
        OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
        if (dispatcher == null) {
            return;
        }
        dispatcher.unregisterOnBackInvokedCallback(this.callback);
        // Cleared only after a dispatcher was found; when none is found the field stays set and
        // register keeps returning early.
        this.callback = null;
    }
}
