/*
 * Provides one shared no-argument action whose invocation does nothing.
 */
package app.midefen.otgmaster

/** No-op action. */
private object EmptyAction : () -> Unit {
    override fun invoke() {}
}
