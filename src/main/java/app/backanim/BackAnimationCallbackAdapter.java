/*
 * Bridges the platform's animated back callback to a BackAnimationListener, wrapping each platform
 * BackEvent in a BackEventCompat before handing it on. Start, progress and cancel are forwarded
 * only while the owner's callback field is non-null.
 */
package app.backanim;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import androidx.activity.BackEventCompat;

public final class BackAnimationCallbackAdapter implements OnBackAnimationCallback {

    public final AnimatedBackCallbackRegistrar owner;

    public final BackAnimationListener listener;

    public BackAnimationCallbackAdapter(AnimatedBackCallbackRegistrar owner, BackAnimationListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    public final void onBackCancelled() {
        if (this.owner.callback != null) {
            this.listener.onBackCancelled();
        }
    }

    public final void onBackInvoked() {
        // Unlike the other three events, invocation is passed on without checking the owner's
        // callback field.
        this.listener.onBackInvoked();
    }

    public final void onBackProgressed(BackEvent backEvent) {
        if (this.owner.callback != null) {
            this.listener.onBackProgressed(new BackEventCompat(backEvent));
        }
    }

    public final void onBackStarted(BackEvent backEvent) {
        if (this.owner.callback != null) {
            this.listener.onBackStarted(new BackEventCompat(backEvent));
        }
    }
}
