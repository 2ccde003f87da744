/*
 * Supplies one Object each time produce is called.
 */
package app.async;

public interface Producer {
    Object produce();
}
