/*
 * Empty entry point that is attached to the singleton component for the application class and
 * exposes no bindings of its own.
 */
package app.di;

import com.nornenia.app.NorneNiaApp;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({SingletonComponent.class})
@OriginatingElement(topLevelClass = NorneNiaApp.class)
@GeneratedEntryPoint
public interface SingletonEntryPoint {
}
