package app.midefen.otgmaster

/** No-op string callback. */
private object EmptyStringCallbackTwo : (String) -> Unit {
    /**
     * Ignores its argument; one object instance is shared by all uses.
     */
    override fun invoke(it: String) {}
}
