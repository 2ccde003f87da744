/*
 * Collects the SavedStateHandle and ViewModelLifecycle that Hilt supplies for one view model, then
 * builds a ViewModelComponentImpl whose providers create view models from singleton bindings.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    public final SingletonComponentImpl singletonImpl;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentBuilderImpl(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonImpl = singletonComponentImpl;
    }

    @Override
    public ViewModelComponent build() {
        // Both setters must be called first; if one is missing, build fails before any component
        // exists.
        dagger.internal.Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
        dagger.internal.Preconditions.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
        ViewModelComponentImpl component = new ViewModelComponentImpl();
        // Scope 1 picks the view model branch of SwitchingProvider: id 0 builds AuthViewModel and
        // id 1 builds JobRequestViewModel. These providers are not wrapped in DoubleCheck, so each
        // get makes a new view model.
        component.authViewModelProvider = new SwitchingProvider(this.singletonImpl, 0, 1);
        component.jobRequestViewModelProvider = new SwitchingProvider(this.singletonImpl, 1, 1);
        return component;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        // rejects null
        handle.getClass();
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle2) {
        // rejects null
        viewModelLifecycle2.getClass();
        this.viewModelLifecycle = viewModelLifecycle2;
        return this;
    }
}
