/*
 * Holds one CallbackHandler reference, fixed when the holder is constructed.
 */
package app.jobs.ui;

import app.ui.handlers.CallbackHandler;

public final class StateHolder {
    public final CallbackHandler source;

    public StateHolder(CallbackHandler source) {
        this.source = source;
    }
}
