package app.worker.fragment;

import com.nornenia.app.ui.worker.WorkerDashboardFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for the worker dashboard fragment, installed in the fragment component.
 */
@OriginatingElement(
  topLevelClass = WorkerDashboardFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WorkerDashboardFragmentEntryPoint {
}
