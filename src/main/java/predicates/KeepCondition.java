/*
 * Answers every keep-on-screen poll from the splash API with false, whatever kind it was built
 * with, so nothing here holds back the activity's first frame.
 */
package predicates;

import androidx.core.splashscreen.SplashScreen;

/**
 * Keep-on-screen condition of the system splash. It never holds, so the system splash leaves at
 * once and the activity's own animated splash layout takes over.
 */
public final class KeepCondition implements SplashScreen.KeepOnScreenCondition {
    public final int kind;

    public KeepCondition(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean shouldKeepOnScreen() {
        return false;
    }
}
