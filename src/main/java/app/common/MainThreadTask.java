/*
 * Carries an address lookup result back to the main thread. When the posted task runs, it formats
 * the stored address list with LocationResolver.formatAddress and passes the resulting text to the
 * callback, ignoring what the callback returns.
 */
package app.common;

import java.util.List;

import app.jobs.ui.LocationResolver;
import kotlin.jvm.functions.Function1;

/**
 * A step posted to the main thread together with its callback. kind tells the posting sites
 * apart; kind 4 (GeocodeListenerAdapter) hands the geocoder's addresses, formatted by
 * LocationResolver.formatAddress, to the callback. owner is the LocationResolver that posted it.
 */
public final class MainThreadTask implements Runnable {
    public final Function1 callback;
    public final Object owner;
    public final List addresses;
    public final int kind;

    public MainThreadTask(Function1 callback, Object owner, List addresses, int kind) {
        this.callback = callback;
        this.owner = owner;
        this.addresses = addresses;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.callback.invoke(LocationResolver.formatAddress(this.addresses));
    }
}
