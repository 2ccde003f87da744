/*
 * One provider class that builds any singleton binding or either view model, choosing the object
 * by the pair of scope and id. Dependencies come from the singleton component's memoized providers
 * at get time, so asking for one binding may first build the bindings it needs. Singleton
 * instances are cached only by the DoubleCheck wrappers around them, while view models are built
 * fresh on every get.
 */
package app.di;

import okhttp3.OkHttpClient;

import androidx.lifecycle.ViewModel;

import com.nornenia.app.data.api.NetworkModule_ProvideApiFactory;
import com.nornenia.app.data.api.NetworkModule_ProvideGsonFactory;
import com.nornenia.app.data.api.NetworkModule_ProvideHttpCacheFactory;
import com.nornenia.app.data.api.NetworkModule_ProvideOkHttpFactory;
import com.nornenia.app.data.api.NetworkModule_ProvideRetrofitFactory;
import com.nornenia.app.data.api.NorneNiaApi;
import com.nornenia.app.data.api.SessionManager;

import retrofit2.Retrofit;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import app.jobs.ui.JobRequestViewModel;
import app.auth.JobRepository;
import app.auth.AuthRepository;
import app.auth2.AuthViewModel;

public final class SwitchingProvider implements dagger.internal.Provider {
    // 0 selects the singleton bindings, any other value the view models
    public final int scope;
    public final SingletonComponentImpl singletonImpl;
    /**
     * Selects the binding within a scope: scope 0 uses ids 0 to 7, and other scopes use 0 and 1.
     */
    public final int id;

    public SwitchingProvider(SingletonComponentImpl singletonComponentImpl, int id, int scope) {
        this.scope = scope;
        this.singletonImpl = singletonComponentImpl;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (this.scope) {
            case 0:
                switch (this.id) {
                    case 0:
                        // The session manager gets the application context plus the shared Gson
                        // and HTTP cache, the same instances that OkHttp and Retrofit receive.
                        return new SessionManager(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonImpl.contextModule), (com.google.gson.Gson) this.singletonImpl.gsonProvider.get(), (okhttp3.Cache) this.singletonImpl.httpCacheProvider.get());
                    case 1:
                        return NetworkModule_ProvideGsonFactory.provideGson();
                    case 2:
                        return NetworkModule_ProvideHttpCacheFactory.provideHttpCache(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonImpl.contextModule));
                    case 3:
                        return NetworkModule_ProvideApiFactory.provideApi((Retrofit) this.singletonImpl.retrofitProvider.get());
                    case 4:
                        return NetworkModule_ProvideRetrofitFactory.provideRetrofit((OkHttpClient) this.singletonImpl.okHttpProvider.get(), (com.google.gson.Gson) this.singletonImpl.gsonProvider.get());
                    case 5:
                        // OkHttp needs the session manager, but case 0 never asks for OkHttp, so
                        // this chain does not loop back on itself.
                        return NetworkModule_ProvideOkHttpFactory.provideOkHttp((SessionManager) this.singletonImpl.sessionManagerProvider.get(), (okhttp3.Cache) this.singletonImpl.httpCacheProvider.get());
                    case 6:
                        return new AuthRepository((NorneNiaApi) this.singletonImpl.apiProvider.get(), (SessionManager) this.singletonImpl.sessionManagerProvider.get());
                    case 7:
                        return new JobRepository((NorneNiaApi) this.singletonImpl.apiProvider.get());
                    default:
                        // An unknown id fails with the id as the error message, for example id 8
                        // in scope 0.
                        throw new AssertionError(this.id);
                }
            default:
                ViewModel viewModel;
                if (this.id != 0) {
                    if (this.id != 1) {
                        throw new AssertionError(this.id);
                    }
                    // Uses the singleton job repository, so every JobRequestViewModel shares one
                    // repository while the view model itself is new each time.
                    viewModel = new JobRequestViewModel((JobRepository) this.singletonImpl.jobRepositoryProvider.get());
                } else {
                    viewModel = new AuthViewModel((AuthRepository) this.singletonImpl.authRepositoryProvider.get());
                }
                return viewModel;
        }
    }
}
