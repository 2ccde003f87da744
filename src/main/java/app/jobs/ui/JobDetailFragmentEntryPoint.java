/*
 * Empty Hilt entry point, marked as generated for JobDetailFragment and installed in the fragment
 * component; it declares no methods.
 */
package app.jobs.ui;

import com.nornenia.app.ui.shared.JobDetailFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = JobDetailFragment.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface JobDetailFragmentEntryPoint {
}
