/*
 * Hilt entry point tied to NotificationPollingService and installed in the service component. It
 * declares no methods.
 */
package app.jobs.ui;

import com.nornenia.app.ui.shared.NotificationPollingService;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ServiceComponent.class})
@OriginatingElement(topLevelClass = NotificationPollingService.class)
public interface NotificationPollingEntryPoint {

}
