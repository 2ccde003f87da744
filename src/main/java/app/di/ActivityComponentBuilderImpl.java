/*
 * Supplies Hilt with activity components. activity is required before build, but it only checks
 * that the activity is not null and keeps nothing from it. build then creates an
 * ActivityComponentImpl from the two parent components given at construction.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builds an activity component under the activity-retained component.
 */
public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
    public final SingletonComponentImpl singletonImpl;
    public final ActivityRetainedComponentImpl retainedImpl;

    public ActivityComponentBuilderImpl(SingletonComponentImpl singletonImpl, ActivityRetainedComponentImpl retainedImpl) {
        this.singletonImpl = singletonImpl;
        this.retainedImpl = retainedImpl;
    }

    /**
     * Returns this builder so calls can be chained. A null activity throws NullPointerException
     * here.
     */
    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        // rejects null
        activity.getClass();
        return this;
    }

    @Override
    public ActivityComponent build() {
        return new ActivityComponentImpl(singletonImpl, retainedImpl);
    }
}
