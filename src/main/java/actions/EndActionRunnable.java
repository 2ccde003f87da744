/*
 * Scales a pressed view back to full size over 90 ms, then runs the stored action. The animation
 * is only started, not waited on, so the action runs while the view is still growing back.
 */
package actions;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * End action of a role card's press animation: the card scales back to full size and the
 * navigation runs.
 */
public final class EndActionRunnable implements Runnable {
    public final View view;
    public final int kind;
    public final Function0 action;

    public EndActionRunnable(View view, int kind, Function0 action) {
        this.view = view;
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void run() {
        view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(90L).start();
        action.invoke();
    }
}
