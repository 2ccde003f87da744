/*
 * Empty Hilt entry point installed in the fragment component and linked to the post-availability
 * fragment; it declares no accessors of its own.
 */
package app.worker.fragment;

import com.nornenia.app.ui.worker.PostAvailabilityFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
  topLevelClass = PostAvailabilityFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PostAvailabilityFragmentEntryPoint {
}
