package app.fs

/**
 * Parts of the shrinker's grab-bag class FilesystemProbe that nothing calls and that can't reach
 * their library: the SupportSQLiteOpenHelper.Factory body (androidx.sqlite is not served) and two
 * readers of a class the shrinker renamed (q1.h_2) that could not be identified. Kept as they
 * were, out of the build (see README).
 */
class FilesystemProbeLeftOut(val kind: Int) : V1.b_2 {

    override fun c(config: V1.a_2): V1.c_2 {
        return W1.f_2(config.a, config.b, config.c, config.d, config.e)
    }

    /**
     * Throws ClassCastException unless info is a q1.h_2.
     */
    fun isCompressed(info: Any): Boolean = (info as q1.h_2).d
    fun getSectorCount(info: Any): Int = (info as q1.h_2).c
}
