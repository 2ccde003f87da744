/*
 * Builder for view components: a view must be supplied before build, or Dagger's builder check
 * makes build fail. Each build returns a new ViewComponentImpl.
 */
package app.di;

import android.view.View;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

public final class ViewComponentBuilderImpl implements ViewComponentBuilder, ViewWithFragmentComponentBuilder {
    public View view;

    @Override
    public ViewComponentBuilderImpl view(View view2) {
        // rejects null
        view2.getClass();
        this.view = view2;
        return this;
    }

    @Override
    public ViewComponentImpl build() {
        dagger.internal.Preconditions.checkBuilderRequirement(this.view, View.class);
        return new ViewComponentImpl();
    }
}
