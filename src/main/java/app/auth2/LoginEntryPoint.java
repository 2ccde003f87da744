/*
 * Empty Hilt entry point in FragmentComponent for LoginFragment; BaseHiltFragment casts the
 * generated component to it before injecting.
 */
package app.auth2;

import com.nornenia.app.ui.auth.LoginFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = LoginFragment.class)
public interface LoginEntryPoint {
}
