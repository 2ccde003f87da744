/*
 * Empty Hilt entry point installed in the fragment component and tied to EditProfileFragment as
 * its originating element; it declares no accessor methods.
 */
package app.jobs.ui;

import com.nornenia.app.ui.shared.EditProfileFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = EditProfileFragment.class)
@GeneratedEntryPoint
public interface EditProfileEntryPoint {
}
