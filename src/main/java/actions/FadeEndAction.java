/*
 * Starts an endless alpha pulse on three views of the splash activity's binding, staggered so the
 * dots blink one after another. Does nothing when the activity has no binding.
 */
package actions;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import app.binding.ItemCardBinding;

import com.nornenia.app.ui.SplashActivity;

/**
 * Runs when the splash's loading footer has faded in: the three loading dots in it start to pulse,
 * one after the other, until the splash goes away.
 */
public final class FadeEndAction implements Runnable {
    public final int kind;
    public final SplashActivity activity;

    public FadeEndAction(int kind, SplashActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ItemCardBinding binding = activity.binding;
        // Without a binding there are no dot views to find, so the action ends without starting
        // any animator.
        if (binding == null) {
            return;
        }
        // image, subtitle and actions hold dot1, dot2 and dot3 of the footer.
        View[] dots = {binding.image, binding.subtitle, binding.actions};
        for (int i = 0; i < dots.length; i++) {
            ObjectAnimator pulse = ObjectAnimator.ofFloat(dots[i], View.ALPHA, 1.0f, 0.3f);
            pulse.setDuration(400L);
            // The delay grows by 150 ms per dot: dot1 starts at 0, dot2 at 150 and dot3 at 300 ms.
            // With REVERSE each cycle fades from 1.0 to 0.3 over 400 ms and back, with no end.
            pulse.setStartDelay(150L * i);
            pulse.setRepeatCount(ValueAnimator.INFINITE);
            pulse.setRepeatMode(ValueAnimator.REVERSE);
            pulse.start();
        }
    }
}
