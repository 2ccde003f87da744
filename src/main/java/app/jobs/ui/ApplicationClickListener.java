/*
 * Forwards a click to one of the adapter's callbacks and passes it the bound Application. The
 * callback is picked by the action code fixed at construction. Code 0 and any code not listed call
 * onActionClick, 1 calls onItemClick, and 2 casts the adapter's userRole field to Function1 and
 * calls that. Each branch checks that the application is non-null before invoking, so a listener
 * built with a null application throws NullPointerException on click.
 */
package app.jobs.ui;

import android.view.View;

import com.nornenia.app.data.models.Application;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ApplicationClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final ItemAdapter applicationAdapter;
    public final Application application;

    public ApplicationClickListener(ItemAdapter itemAdapter, Application application, int i) {
        this.action = i;
        this.applicationAdapter = itemAdapter;
        this.application = application;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Function1 clickHandler = applicationAdapter.onActionClick;
                Application application2 = application;
                Intrinsics.checkNotNull(application2);
                clickHandler.invoke(application2);
                return;
            case 1:
                Function1 clickHandler2 = applicationAdapter.onItemClick;
                Application application3 = application;
                Intrinsics.checkNotNull(application3);
                clickHandler2.invoke(application3);
                return;
            case 2:
                Function1 clickHandler4 = (Function1) this.applicationAdapter.userRole;
                Application application5 = application;
                Intrinsics.checkNotNull(application5);
                clickHandler4.invoke(application5);
                return;
            // Any code other than 1 or 2 takes the same path as 0.
            default:
                Function1 clickHandler3 = applicationAdapter.onActionClick;
                Application application4 = application;
                Intrinsics.checkNotNull(application4);
                clickHandler3.invoke(application4);
                return;
        }
    }
}
