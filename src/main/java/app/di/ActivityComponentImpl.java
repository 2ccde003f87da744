/*
 * Activity-level component that holds the singleton and activity-retained components it was built
 * from and hands them to the fragment, view model and view builders it creates. Hilt reads
 * getViewModelKeys and getHiltInternalFactoryFactory to learn which view models this activity can
 * create and how to build their component. Each builder method returns a new builder on every
 * call, so nothing built here is cached.
 */
package app.di;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ActivityComponentImpl extends ActivityComponentBase {
    public final ActivityComponentImpl activityImpl = this;
    public final ActivityRetainedComponentImpl retainedComponent;
    public final SingletonComponentImpl singletonComponent;

    public ActivityComponentImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = activityRetainedComponent;
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        FragmentComponentBuilderImpl builder = new FragmentComponentBuilderImpl();
        builder.singletonComponent = this.singletonComponent;
        builder.retainedComponent = this.retainedComponent;
        // Passing all three levels lets a fragment built from this builder share this activity's
        // singleton, retained and activity components.
        builder.activityComponent = this.activityImpl;
        return builder;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Pairs the view model names from getViewModelKeys with a fresh
        // ViewModelComponentBuilderImpl, which must later receive a SavedStateHandle and a
        // ViewModelLifecycle before it can build.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(this.singletonComponent, this.retainedComponent));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilderImpl(this.singletonComponent, this.retainedComponent);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        return new ViewComponentBuilderImpl();
    }

    // keys of the view models that may be created for this activity
    @Override
    public Map getViewModelKeys() {
        Map map = new LinkedHashMap<>(3);
        Boolean enabled = Boolean.TRUE;
        // These names match the ones ViewModelComponentImpl.getHiltViewModelMap maps to providers,
        // so each view model listed here has a provider there.
        map.put("app.auth2.AuthViewModel", enabled);
        map.put("app.jobs.ui.JobRequestViewModel", enabled);
        Map keys = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
        return dagger.internal.LazyClassKeyMap.of(keys);
    }
}
