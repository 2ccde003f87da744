/*
 * Handles taps on the role-selection screen and turns the chosen role into navigation. The two
 * role buttons shrink briefly and hand a RoleSelectNavigation to an EndActionRunnable, so
 * navigation runs when the animation ends rather than at the tap itself.
 */
package app.auth2;

import android.view.View;

import com.nornenia.app.R;
import com.nornenia.app.ui.auth.RoleSelectFragment;

import actions.EndActionRunnable;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Variant 0 opens registration as employer and variant 1 as worker, each after a short press
 * animation. Any other variant opens login straight away.
 */
public final class RoleSelectClickListener implements View.OnClickListener {
    public final int variant;
    public final RoleSelectFragment fragment;

    public RoleSelectClickListener(RoleSelectFragment roleSelectFragment, int variant) {
        this.variant = variant;
        this.fragment = roleSelectFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        RoleSelectFragment fragment = this.fragment;
        switch (i) {
            case 0:
                // The tapped view must be non-null because it is the view that gets animated.
                Intrinsics.checkNotNull(view);
                RoleSelectNavigation roleSelectNavigation = new RoleSelectNavigation(fragment, 0);
                fragment.getClass();
                // The view scales to 95% over 90 ms; EndActionRunnable then receives the view, the
                // value 6 and the navigation to run.
                view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(90L).withEndAction(new EndActionRunnable(view, 6, roleSelectNavigation)).start();
                break;
            case 1:
                Intrinsics.checkNotNull(view);
                RoleSelectNavigation roleSelectNavigation2 = new RoleSelectNavigation(fragment, 1);
                fragment.getClass();
                view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(90L).withEndAction(new EndActionRunnable(view, 6, roleSelectNavigation2)).start();
                break;
            default:
                // Uses the graph's action from this screen to login, so that action's own options
                // apply.
                NavHostFragment.findNavController(fragment).navigate(R.id.action_roleSelectFragment_to_loginFragment, null, null);
                break;
        }
    }
}
