package com.nornenia.app;

/**
 * Base of the generated singleton component: the application's component type.
 */
public abstract class SingletonComponentBase extends NorneNiaComponent {
}
