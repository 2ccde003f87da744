/*
 * Declares the activity-level Hilt component type. It gathers the entry points the two activities
 * read from it with Hilt's contracts for view model factories and for building fragment and view
 * components. It has no members of its own; ActivityComponentImpl supplies the methods.
 */
package app.di;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import app.ui.handlers.MainActivityEntryPoint;
import app.ui.handlers.AuthActivityEntryPoint;

public abstract class ActivityComponentBase implements MainActivityEntryPoint, AuthActivityEntryPoint, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
}
