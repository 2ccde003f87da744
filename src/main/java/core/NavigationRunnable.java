/*
 * Carries the user from the splash screen to the main screen: it builds MainActivity's intent from
 * the splash's own extras plus the chosen route, starts it, then finishes the splash.
 */
package core;

import android.content.Intent;

import com.nornenia.app.ui.MainActivity;
import com.nornenia.app.ui.SplashActivity;

/**
 * Runs after the splash has faded out: opens MainActivity with the route ("worker", "employer" or
 * "role_select") as its "destination" extra and closes the splash, so Back does not return to it.
 */
public final class NavigationRunnable implements Runnable {
    public final SplashActivity activity;
    public final int kind;
    public final String route;

    public NavigationRunnable(SplashActivity activity, int kind, String route) {
        this.activity = activity;
        this.kind = kind;
        this.route = route;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(activity, MainActivity.class);
        // What a tapped notification put on the launch (open_notif_*) goes on to MainActivity.
        intent.putExtras(activity.getIntent());
        // Set after the copied extras, so this route wins over any "destination" the launch intent
        // already carried.
        intent.putExtra("destination", route);
        activity.startActivity(intent);
        activity.finish();
    }
}
