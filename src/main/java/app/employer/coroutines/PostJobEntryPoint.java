/*
 * Hilt entry point installed in FragmentComponent and tied to PostJobFragment. It declares no
 * methods, so it exposes no bindings.
 */
package app.employer.coroutines;

import com.nornenia.app.ui.employer.PostJobFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = PostJobFragment.class)
@GeneratedEntryPoint
public interface PostJobEntryPoint {
}
