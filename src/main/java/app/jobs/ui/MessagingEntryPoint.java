package app.jobs.ui;

import com.nornenia.app.ui.shared.NorneNiaMessagingService;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for NorneNiaMessagingService, installed in the service component. It
 * declares no methods.
 */
@GeneratedEntryPoint
@InstallIn({ServiceComponent.class})
@OriginatingElement(topLevelClass = NorneNiaMessagingService.class)
public interface MessagingEntryPoint {

}
