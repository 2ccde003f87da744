/*
 * Adds no behaviour of its own: both callbacks go unchanged to ApplicationListAdapter, which
 * builds and binds the rows.
 */
package dashboard;

import app.jobs.ui.ApplicationListAdapter;

import kotlin.jvm.functions.Function1;

/**
 * The contact-request list of the worker dashboard: the application list adapter in its contact-request
 * mode, under the name the dashboard declares it by.
 */
public final class ContactRequestAdapter extends ApplicationListAdapter {
    public ContactRequestAdapter(Function1 onPrimaryAction, Function1 clickHandler) {
        super(onPrimaryAction, clickHandler);
    }
}
