/*
 * Used where a click callback is required but no reaction is wanted; invoke returns at once.
 */
package callbacks

/**
 * The click handler an adapter gets when its creator passes none: it ignores the clicked item.
 * [kind] only tells apart the places that use it.
 */
class DefaultClickHandler(val kind: Int) : (Any) -> Unit {
    override fun invoke(item: Any) {}
}
