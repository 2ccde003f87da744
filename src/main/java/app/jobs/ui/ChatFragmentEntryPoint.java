/*
 * Empty Hilt entry point, marked as generated for ChatFragment and installed in the fragment
 * component; it declares no methods and only carries the annotations.
 */
package app.jobs.ui;

import com.nornenia.app.ui.shared.ChatFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ChatFragment.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface ChatFragmentEntryPoint {
}
