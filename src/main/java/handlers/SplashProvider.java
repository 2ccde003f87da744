/*
 * One class standing in for the three producers a view-model lazy takes; kind picks which activity
 * getter invoke calls, and each call reads the live activity.
 */
package handlers;

import com.nornenia.app.ui.SplashActivity;

import kotlin.jvm.functions.Function0;

/**
 * Producers for SplashActivity's view-model lazy: 0 gives the activity's view-model factory, 1 its
 * view-model store and any other kind its default creation extras.
 */
public final class SplashProvider implements Function0 {
    public final SplashActivity activity;
    public final int kind;

    public SplashProvider(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            // Any kind other than 0 or 1, say 2, lands here.
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
