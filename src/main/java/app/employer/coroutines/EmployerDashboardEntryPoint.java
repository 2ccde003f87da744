package app.employer.coroutines;

import com.nornenia.app.ui.employer.EmployerDashboardFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in the fragment component, so it is reachable only at fragment scope, for
 * EmployerDashboardFragment.
 */
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = EmployerDashboardFragment.class)
@GeneratedEntryPoint
public interface EmployerDashboardEntryPoint {
    // This interface is a Hilt entry point to provide dependencies.
}
