/*
 * Maps a list index to the key computed for that item; an index out of range throws.
 */
package app.midefen.otgmaster

private class ItemKeyAt<T>(
    private val key: (T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key(items[index])

}
