/*
 * Empty Hilt entry point, marked as generated for WorkerProfileFragment and installed in the
 * fragment component; it declares no methods of its own.
 */
package app.jobs.ui;

import com.nornenia.app.ui.shared.WorkerProfileFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = WorkerProfileFragment.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface WorkerProfileFragmentEntryPoint {
}
