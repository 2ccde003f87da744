/*
 * Fragment-level component built under an activity component; it keeps references to the singleton
 * and activity components and hands out view builders.
 */
package app.di;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class FragmentComponentImpl extends FragmentComponentBase {
    public final SingletonComponentImpl singletonImpl;
    /** The singleton component again, under the name the fragments read it by. */
    public final SingletonComponentImpl singletonComponent;
    public final ActivityComponentImpl activityImpl;

    public FragmentComponentImpl(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl) {
        this.singletonImpl = singletonComponentImpl;
        this.singletonComponent = singletonComponentImpl;
        this.activityImpl = activityComponentImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegates to the owning activity, so a fragment sees the same view model names and
        // builder setup as its activity, though each call still gets a new factory.
        return this.activityImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        return new ViewComponentBuilderImpl();
    }
}
