package app.midefen.otgmaster

/** No-op string callback. */
private object EmptyStringCallback : (String) -> Unit {
    /**
     * Being an object, one shared instance serves every use without allocating.
     */
    override fun invoke(it: String) {}
}
