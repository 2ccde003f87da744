package app.di;

import builders.ChildComponentBuilder;

import com.nornenia.app.SingletonComponentBase;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import java.util.Collections;
import java.util.Set;

/**
 * Root component in which every binding is a scope-0 SwitchingProvider, and the id picks the case
 * in SwitchingProvider.get().
 */
public final class SingletonComponentImpl extends SingletonComponentBase {
    public final ApplicationContextModule contextModule;
    public final g3.c_2 authRepositoryProvider;
    public final g3.c_2 gsonProvider;
    public final g3.c_2 httpCacheProvider;
    public final g3.c_2 okHttpProvider;
    public final g3.c_2 retrofitProvider;
    public final g3.c_2 jobRepositoryProvider;
    public final SingletonComponentImpl selfImpl = this;
    public final g3.c_2 sessionManagerProvider;

    public SingletonComponentImpl(ApplicationContextModule applicationContextModule) {
        this.contextModule = applicationContextModule;
        // Ids here and the switch cases must stay paired: 1 Gson, 2 cache, 0 session manager, 5
        // OkHttp, 4 Retrofit, 3 API, 6 and 7 repositories.
        this.gsonProvider = g3.a_2.a(new SwitchingProvider(this, 1, 0));
        this.httpCacheProvider = g3.a_2.a(new SwitchingProvider(this, 2, 0));
        this.sessionManagerProvider = g3.a_2.a(new SwitchingProvider(this, 0, 0));
        this.okHttpProvider = g3.a_2.a(new SwitchingProvider(this, 5, 0));
        this.retrofitProvider = g3.a_2.a(new SwitchingProvider(this, 4, 0));
        this.apiProvider = g3.a_2.a(new SwitchingProvider(this, 3, 0));
        this.authRepositoryProvider = g3.a_2.a(new SwitchingProvider(this, 6, 0));
        this.jobRepositoryProvider = g3.a_2.a(new SwitchingProvider(this, 7, 0));
    }

    /**
     * Declared after the constructor but still assigned in it, like the other final provider
     * fields.
     */
    public final g3.c_2 apiProvider;

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Both child builders get this component as their parent.
        return new ChildComponentBuilder(this.selfImpl, 24);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ChildComponentBuilder(this.selfImpl, 25);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }
}
