/*
 * Depending on the integer kind, probes a partition's first bytes for an APFS, exFAT or ext
 * signature and opens the matching volume, returning null when nothing matches or opening fails.
 * Besides the libaums FileSystemCreator role, the same class acts as a full-rectangle Compose
 * Shape, a menu callback that handles nothing, and a factory for JCA crypto objects. The companion
 * holds a sign-preserving piecewise-linear lookup and a SHA-256 helper.
 */
package app.fs

import app.apfs.ApfsReader
import app.exfat.ExFatHandle
import app.ext4.Ext4Volume
import app.midefen.otgmaster.exfat.ExFatNative
import app.fs.cache.BlockDevice
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.drive.ReadOnlySource
import files.Ext4Files
import me.jahnen.libaums.core.driver.BlockDeviceDriver
import me.jahnen.libaums.core.fs.FileSystem
import me.jahnen.libaums.core.fs.FileSystemCreator
import me.jahnen.libaums.core.partition.PartitionTableEntry
import app.mount.AppLog
import android.util.Log
import java.nio.ByteBuffer
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature
import java.util.Arrays
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.Mac
import javax.crypto.NoSuchPaddingException
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

/**
 * Every method reads only the constructor's kind, so one instance answers for whichever role its
 * kind was built for.
 */
class FilesystemProbe(val kind: Int) : MenuPresenter.Callback, Shape, FileSystemCreator {

    /**
     * Closing a menu needs no action here; onOpenSubMenu below likewise returns false so submenus
     * are left to the default handling.
     */
    override fun onCloseMenu(builder: MenuBuilder, allClosed: Boolean) {}

    /**
     * Kind 22 probes for APFS, kind 26 for exFAT and any other kind for ext; a null result tells
     * the caller this creator does not recognise the partition.
     */
    override fun read(entry: PartitionTableEntry, device: BlockDeviceDriver): FileSystem? {
        return when (kind) {
            22 -> {
                val blockSize = device.blockSize
                // At least 512 bytes are read even when the device reports a smaller block size.
                val buffer = ByteBuffer.allocate(if (blockSize < 512) 512 else blockSize)
                device.read(0L, buffer)
                val bs = buffer.array()
                // "NXSB" container superblock magic at offset 32
                if (bs.size >= 36 && bs[32].toInt() == 78 && bs[33].toInt() == 88 && bs[34].toInt() == 83 && bs[35].toInt() == 66) {
                    ApfsReader.open(device, null, 0)
                } else {
                    null
                }
            }
            26 -> {
                var handle: ExFatHandle? = null
                try {
                    val buffer = ByteBuffer.allocate(512)
                    device.read(0L, buffer)
                    // The device read can move the buffer position, so clear resets it to 0 and
                    // position(3) then makes get copy bytes 3 to 10 of the sector.
                    buffer.clear()
                    val bs = ByteArray(8)
                    buffer.position(3)
                    buffer.get(bs)
                    // file system name field of the exFAT boot sector
                    if (String(bs, Charsets.UTF_8) == "EXFAT   ") {
                        val source = BlockDevice(device, 2)
                        val readOnly = device is ReadOnlySource
                        val efn = ExFatNative
                        // Messages are taken before the mount and reported right after it,
                        // labelled with the mount mode, so the reasons logged are tied to this
                        // mount attempt.
                        efn.takeMessages()
                        val mount = efn.mount(source, readOnly)
                        val label = if (readOnly) "read-only mount" else "read-write mount"
                        efn.reportMessages(label)
                        // A zero result means no mount was made, so handle stays null and read
                        // returns null.
                        if (mount == 0L) {
                            AppLog.INSTANCE.emit("exFAT: libexfat refused the $label (reason above, if it gave one)")
                        } else {
                            handle = ExFatHandle(source, mount, readOnly)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    val cause = e.cause
                    val causeText = if (cause != null) " (cause: ${cause.javaClass.simpleName}: ${cause.message})" else ""
                    AppLog.INSTANCE.emit("exFAT: mount failed: ${e.javaClass.simpleName}: ${e.message}$causeText")
                    ExFatNative.reportMessages("mount")
                }
                handle
            }
            else -> {
                var volume: Ext4Volume? = null
                try {
                    // Four blocks are read so that the superblock magic at bytes 1080 and 1081 is
                    // covered; with 512-byte blocks that is 2048 bytes.
                    val buffer = ByteBuffer.allocate(device.blockSize * 4)
                    device.read(0L, buffer)
                    val bs = buffer.array()
                    var isExt = false
                    // ext superblock magic 0xEF53, little-endian at offset 1080
                    if (bs.size >= 1082) {
                        val low = bs[1080].toInt() and 0xff
                        // Byte 1081 is the high byte: 0x53 at 1080 and 0xEF at 1081 give 0xEF53,
                        // which equals 61267.
                        if ((((bs[1081].toInt() and 0xff) shl 8) or low) == 61267) {
                            isExt = true
                        }
                    }
                    if (isExt) {
                        volume = Ext4Files.readExtVolumeInfo(BlockDevice(device, 3), device is ReadOnlySource)
                    }
                } catch (e: Exception) {
                    Log.e("Ext4", "Failed to mount ext filesystem", e)
                    AppLog.INSTANCE.emit("ext: mount failed: ${e.javaClass.simpleName}: ${e.message}")
                }
                volume
            }
        }
    }

    override fun onOpenSubMenu(builder: MenuBuilder): Boolean = false

    /**
     * The outline is the whole size, anchored at the origin, whatever the layout direction or
     * density.
     */
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        return Outline.Rectangle(Rect(Offset.Zero, size))
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    fun createCryptoInstance(algo: String, provider: Provider?): Any {
        return when (kind) {
            6 -> if (provider == null) Cipher.getInstance(algo) else Cipher.getInstance(algo, provider)
            7 -> if (provider == null) KeyAgreement.getInstance(algo) else KeyAgreement.getInstance(algo, provider)
            8 -> if (provider == null) KeyFactory.getInstance(algo) else KeyFactory.getInstance(algo, provider)
            9 -> if (provider == null) KeyPairGenerator.getInstance(algo) else KeyPairGenerator.getInstance(algo, provider)
            10 -> if (provider == null) Mac.getInstance(algo) else Mac.getInstance(algo, provider)
            11 -> if (provider == null) MessageDigest.getInstance(algo) else MessageDigest.getInstance(algo, provider)
            else -> if (provider == null) Signature.getInstance(algo) else Signature.getInstance(algo, provider)
        }
    }

    /**
     * Only kind 20 reports a name of its own; every other kind falls back to the default Object
     * string.
     */
    override fun toString(): String {
        return when (this.kind) {
            20 -> {
                "RectangleShape"
            }
            else -> super.toString()
        }
    }

    companion object {
        // piecewise-linear lookup in a sorted table; past the last point the
        // value is scaled by the last point's ratio
        @JvmStatic
        fun interpolate(value: Float, inputs: FloatArray, outputs: FloatArray): Float {
            // The search runs on the absolute value and the sign is put back at the end, so the
            // table describes only the non-negative half; inputs must be sorted ascending,
            // non-empty and as long as outputs.
            val a = abs(value)
            val sign = sign(value)
            val searchIndex = Arrays.binarySearch(inputs, a)
            if (searchIndex >= 0) {
                return sign * outputs[searchIndex]
            }
            // For a missing key, binarySearch returns -(insertion point)-1. With inputs [1,2,4]
            // and outputs [10,20,40], value -3 gives -3, so insertion is 2 and segment 1, and the
            // result is -(20 + 0.5 * 20) = -30.
            val insertionIndex = -(searchIndex + 1)
            val segmentIndex = insertionIndex - 1
            val lastIndex = inputs.size - 1
            // Past the last input the last ratio is applied to the signed value: 8 gives 40 / 4 *
            // 8 = 80.
            if (segmentIndex >= lastIndex) {
                val lastInputValue = inputs[inputs.size - 1]
                val lastOutputValue = outputs[inputs.size - 1]
                return if (lastInputValue != 0.0f) lastOutputValue / lastInputValue * value else 0.0f
            }

            val segmentStartInput: Float
            val segmentEndInput: Float
            val segmentStartOutput: Float
            val segmentEndOutput: Float
            // Below the first input, the line runs from the origin, so 0.5 maps to 5 with the
            // table above.
            if (segmentIndex == -1) {
                segmentStartInput = 0.0f
                segmentStartOutput = 0.0f
                segmentEndInput = inputs[0]
                segmentEndOutput = outputs[0]
            } else {
                segmentStartInput = inputs[segmentIndex]
                segmentEndInput = inputs[insertionIndex]
                segmentStartOutput = outputs[segmentIndex]
                segmentEndOutput = outputs[insertionIndex]
            }

            val range = segmentEndInput - segmentStartInput
            // Duplicate neighbouring inputs would divide by zero, so they take the segment's start
            // output.
            val fraction = if (segmentStartInput == segmentEndInput) 0.0f else (a - segmentStartInput) / range
            val normalizedFraction = max(0.0f, min(1.0f, fraction))
            return sign * ((segmentEndOutput - segmentStartOutput) * normalizedFraction + segmentStartOutput)
        }

        @JvmStatic
        @Throws(NoSuchAlgorithmException::class)
        fun sha256Digest(data: ByteArray): ByteArray {
            // getInstance returns a new digest on each call, so no digest state is shared between
            // calls.
            val digest = MessageDigest.getInstance("SHA-256")
            return digest.digest(data)
        }
    }

}
