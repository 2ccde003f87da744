/*
 * Holds the two view model providers that ViewModelComponentBuilderImpl sets and exposes them to
 * Hilt, keyed by view model class name. No view model here takes assisted arguments, so the
 * assisted map is empty.
 */
package app.di;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ViewModelComponentImpl extends ViewModelComponentBase {
    public SwitchingProvider authViewModelProvider;
    public SwitchingProvider jobRequestViewModelProvider;

    @Override
    public Map getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }

    @Override
    public Map getHiltViewModelMap() {
        Map map = new LinkedHashMap<>(3);
        map.put("app.auth2.AuthViewModel", this.authViewModelProvider);
        map.put("app.jobs.ui.JobRequestViewModel", this.jobRequestViewModelProvider);
        Map providers = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
        return dagger.internal.LazyClassKeyMap.of(providers);
    }
}
