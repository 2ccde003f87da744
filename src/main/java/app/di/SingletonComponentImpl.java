/*
 * Application-wide component that owns one provider per app-wide binding, each a SwitchingProvider
 * with scope 0 wrapped in DoubleCheck, so every binding is built once and then reused. The
 * providers look each other up through this component when they are first asked, so their order in
 * the constructor does not matter, but all fields must be set before the first get. It also
 * creates the builders for activity-retained and service components.
 */
package app.di;

import com.nornenia.app.SingletonComponentBase;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Set;

public final class SingletonComponentImpl extends SingletonComponentBase {
    public final ApplicationContextModule contextModule;
    public final Provider authRepositoryProvider;
    public final Provider gsonProvider;
    public final Provider httpCacheProvider;
    public final Provider okHttpProvider;
    public final Provider retrofitProvider;
    public final Provider jobRepositoryProvider;
    public final SingletonComponentImpl selfImpl = this;
    public final Provider sessionManagerProvider;

    public SingletonComponentImpl(ApplicationContextModule applicationContextModule) {
        this.contextModule = applicationContextModule;
        this.gsonProvider = DoubleCheck.provider(new SwitchingProvider(this, 1, 0));
        this.httpCacheProvider = DoubleCheck.provider(new SwitchingProvider(this, 2, 0));
        this.sessionManagerProvider = DoubleCheck.provider(new SwitchingProvider(this, 0, 0));
        this.okHttpProvider = DoubleCheck.provider(new SwitchingProvider(this, 5, 0));
        this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider(this, 4, 0));
        // The first apiProvider.get() finishes its work in this order: gson, then the HTTP cache,
        // then the session manager, then OkHttp, then Retrofit, then the API itself.
        this.apiProvider = DoubleCheck.provider(new SwitchingProvider(this, 3, 0));
        this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 6, 0));
        this.jobRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 7, 0));
        // Both fields hold the same memoized provider, so either name yields the same API
        // instance.
        this.norneNiaApiProvider = this.apiProvider;
    }

    public final Provider apiProvider;

    /** The API provider under the name the fragments read it by. */
    public final Provider<com.nornenia.app.data.api.NorneNiaApi> norneNiaApiProvider;

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilderImpl(this.selfImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilderImpl(this.selfImpl);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }
}
