/*
 * Empty Hilt entry point, installed in the fragment component and tied to GuestFragment, which
 * Hilt's generated injection code uses.
 */
package app.auth2;

import com.nornenia.app.ui.auth.GuestFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = GuestFragment.class
)
@GeneratedEntryPoint
public interface GuestFragmentEntryPoint {
}
