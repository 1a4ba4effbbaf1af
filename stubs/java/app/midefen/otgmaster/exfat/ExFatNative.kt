/*
 * Stand-in for the app's native exFAT driver (libexfat), which this build cannot have: mount
 * hands out a volume handle (the app checked the exFAT boot sector before asking), so the drive
 * is listed and its card's format and recovery, which read and write the block device
 * themselves, run; the driver's file access is not there (ExFatHandle.root) and check answers
 * ENOSYS. Only the members the app calls.
 */
package app.midefen.otgmaster.exfat

import app.midefen.otgmaster.block.RawBlockDevice
import android.util.Log

object ExFatNative {
    /** ENOSYS: the driver is not in this build. */
    const val ENOSYS = 38

    private val messages = StringBuilder()

    private val handles = java.util.concurrent.atomic.AtomicLong()

    /** Returns a volume handle, or 0 when the volume could not be mounted. */
    @JvmStatic
    fun mount(device: RawBlockDevice, readOnly: Boolean): Long {
        synchronized(messages) { messages.append("exFAT driver of this build gives no file access\n") }
        return handles.incrementAndGet()
    }

    /** Checks (and with repair, fixes) the exFAT volume at path; a negative errno on failure. */
    @JvmStatic
    fun check(path: String, repair: Boolean): Int = -ENOSYS

    /** Returns and clears the driver's pending messages. */
    @JvmStatic
    fun takeMessages(): String = synchronized(messages) {
        val text = messages.toString()
        messages.setLength(0)
        text
    }

    /** Logs the driver's pending messages under the given operation. */
    @JvmStatic
    fun reportMessages(operation: String) {
        val text = takeMessages()
        if (text.isNotEmpty()) Log.w("exFAT", "$operation: ${text.trim()}")
    }
}
