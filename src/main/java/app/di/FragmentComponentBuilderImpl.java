/*
 * Supplies Hilt with fragment components. Its three component fields have no constructor and must
 * be assigned before build, which passes them unchanged, so a field left unset reaches
 * FragmentComponentImpl as null.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Builds a fragment component from the three components set on it by the activity component.
 */
public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
    public SingletonComponentImpl singletonComponent;
    public ActivityRetainedComponentImpl retainedComponent;
    public ActivityComponentImpl activityComponent;

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        // rejects null
        fragment.getClass();
        return this;
    }

    /**
     * Uses the fields as they are at this moment, and fragment has no effect on the result.
     */
    @Override
    public FragmentComponent build() {
        return new FragmentComponentImpl(singletonComponent, retainedComponent, activityComponent);
    }
}
