/*
 * run casts the callback so that it accepts any value, calls it with the stored value and ignores
 * the result; the callback runs on whichever thread runs this Runnable.
 */
package callbacks

/**
 * Hands value to callback when run, so a result can be posted to the main thread. kind tells
 * the posting sites apart (9: coordinates from LocationResolver.finishLocationRequest, 10: a
 * place name from LocationResolver.deliverOnce); both deliver the same way.
 */
class ResultRunnable(
    private val callback: (Nothing) -> Any?,
    private val kind: Int,
    private val value: Any?
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        (callback as (Any?) -> Any?).invoke(value)
    }
}
