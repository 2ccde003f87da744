/*
 * Runs SplashActivity's injection the first time a context becomes available; the activity's
 * injected flag, set before the component is fetched, turns every later callback into a no-op.
 */
package handlers;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.ui.handlers.AuthActivityEntryPoint;

import com.nornenia.app.ui.SplashActivity;

/**
 * Injects SplashActivity once its context is available. The activity has nothing to inject, so
 * fetching its entry point only builds the activity component; later calls do nothing.
 */
public final class ContextListener implements OnContextAvailableListener {
    public final SplashActivity activity;
    public final int kind;

    public ContextListener(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The cast throws if the component does not implement AuthActivityEntryPoint; getClass
        // only turns the cast into a statement.
        if (!activity.injected) {
            activity.injected = true;
            ((AuthActivityEntryPoint) activity.generatedComponent()).getClass();
        }
    }
}
