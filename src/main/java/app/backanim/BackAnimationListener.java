/*
 * Receives the start, progress, invoke and cancel events of a back gesture, with start and
 * progress carrying a BackEventCompat.
 */
package app.backanim;

import androidx.activity.BackEventCompat;

public interface BackAnimationListener {

    public void onBackStarted(BackEventCompat backEventCompat);

    public void onBackProgressed(BackEventCompat backEventCompat);

    public void onBackInvoked();

    public void onBackCancelled();
}
