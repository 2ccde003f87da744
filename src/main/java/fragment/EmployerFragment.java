/*
 * Lets the dashboard-opened screens override view hooks that take no saved Bundle. The framework
 * calls the Bundle forms, which forward to the shorter ones: onCreateView drops the Bundle, and
 * onViewCreated runs Fragment's own work first, then the screen's hook.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Base of the screens opened from the dashboards: messages, job detail, worker profile and post
 * job. Each brings its own Hilt wiring.
 *
 * None of these screens restores view state from a saved Bundle, so the view hooks are also offered
 * without it: onCreateView(inflater, container) and onViewCreated(view). A screen overrides either
 * form.
 */
public abstract class EmployerFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    /** Builds the screen's view; like Fragment's default, no view unless a screen overrides it. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Passes null as the saved state, since the short form has none to forward.
        return super.onCreateView(inflater, container, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so Fragment's own handling is done before the screen touches the view.
        onViewCreated(view);
    }

    /** Called once the view from onCreateView exists; does nothing unless a screen overrides it. */
    public void onViewCreated(View view) {
    }
}
