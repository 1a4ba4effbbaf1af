package app.volume

import app.midefen.otgmaster.block.RawBlockDevice
import app.mount.DelegatingBlockDevice
import app.privolia.CipherOption
import app.privolia.KdfOption
import app.privolia.PrivoLiaBlockDevice
import app.privolia.PrivoLiaException
import app.privolia.PrivoLiaHeader
import app.privolia.ui.ComposeHelpers
import app.progress.ProgressReporter
import container.ContainerVolumes
import elrovia.Luks2Format
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.security.SecureRandom
import java.util.zip.CRC32
import volume.format.ExistingVolume
import volume.format.FsOption

/** Format version and lowest reader version written into new PrivoLia headers. */
private const val HEADER_FORMAT_VERSION = 5
private const val HEADER_MIN_PROGRAM_VERSION = 0x010b

/** Bytes of the master-key area of a header; a cascade of n ciphers uses the first 64 n. */
private const val KEY_AREA_SIZE = 256

/**
 * Creates an ELROVIA volume on the region (see Luks2Format.create) and formats the file system
 * inside it. Returns the decrypting view of the new volume.
 */
fun createLuks2Volume(
    source: DelegatingBlockDevice,
    password: CharArray,
    filesystem: FsOption,
    label: String,
    quickFormat: Boolean,
    progress: ProgressReporter
): RawBlockDevice {
    val passwordBytes = String(password).toByteArray(Charsets.UTF_8)
    val view = try {
        Luks2Format.create(source, passwordBytes, label) { step: Any? ->
            progress.report(step.toString(), 0f)
            Unit
        }
    } finally {
        passwordBytes.fill(0)
        password.fill('\u0000')
    }
    formatInside(view, filesystem, label, quickFormat, progress)
    return view
}

/**
 * Creates a PrivoLia volume on the region: a fresh master key, the volume header (and its copy at
 * the end) encrypted with the cipher and KDF the PIM sets, random bytes where a hidden volume's
 * header would be, then the file system inside. keyfiles open the keyfiles mixed into the
 * password. Returns the decrypting view of the new volume.
 */
fun createPrivoLiaVolume(
    source: DelegatingBlockDevice,
    password: CharArray,
    pim: Int?,
    cipher: CipherOption,
    hash: KdfOption,
    filesystem: FsOption,
    label: String,
    quickFormat: Boolean,
    progress: ProgressReporter,
    keyfiles: List<() -> InputStream?>
): RawBlockDevice {
    if (!cipher.enabled || hash.id == null) {
        throw PrivoLiaException("Choose a cipher and a key derivation to create a volume.")
    }
    val blockSize = source.blockSize
    val regionBytes = source.blockCount * blockSize
    val dataBytes = (regionBytes - ContainerVolumes.DATA_AREA_OFFSET - ContainerVolumes.BACKUP_HEADERS_SIZE) / blockSize * blockSize
    if (dataBytes < 1024L * 1024L) {
        throw PrivoLiaException("The partition is too small for a PrivoLia volume.")
    }
    val random = SecureRandom()
    val cipherIds = cipher.algorithmIds()
    val keyArea = ByteArray(KEY_AREA_SIZE).also { random.nextBytes(it) }
    val header = buildHeader(keyArea, dataBytes)
    val secret = ContainerVolumes.mixKeyfiles(
        String(password).toByteArray(Charsets.UTF_8),
        keyfiles.map { open -> ContainerVolumes.InputStreamSource { open() ?: throw IOException("A keyfile can't be read") } }
    )
    try {
        val params = ContainerVolumes.headerKdfParams(hash, pim)
        progress.report("Deriving the header key", 0f)
        val front = ComposeHelpers.encryptVolumeHeader(cipher, hash, secret, params, header, random)
        progress.report("Deriving the key of the header copy", 0f)
        val back = ComposeHelpers.encryptVolumeHeader(cipher, hash, secret, params, header, random)
        progress.report("Writing the headers", 0f)
        val headerArea = ByteArray(ContainerVolumes.DATA_AREA_OFFSET.toInt()).also { random.nextBytes(it) }
        System.arraycopy(front, 0, headerArea, 0, front.size)
        source.writeBlocks(0L, headerArea)
        val backupArea = ByteArray(ContainerVolumes.BACKUP_HEADERS_SIZE.toInt()).also { random.nextBytes(it) }
        System.arraycopy(back, 0, backupArea, 0, back.size)
        source.writeBlocks((regionBytes - ContainerVolumes.BACKUP_HEADERS_SIZE) / blockSize, backupArea)
    } finally {
        secret.fill(0)
        password.fill('\u0000')
        header.fill(0)
    }
    val dataBlock = ContainerVolumes.DATA_AREA_OFFSET / blockSize
    val view = PrivoLiaBlockDevice(source, keyArea.copyOf(cipherIds.size * 64), dataBlock, dataBytes / blockSize, cipherIds, dataBlock)
    keyArea.fill(0)
    formatInside(view, filesystem, label, quickFormat, progress)
    return view
}

/** The 448-byte header: big-endian fields, CRCs over the key area and over the fields. */
private fun buildHeader(keyArea: ByteArray, dataBytes: Long): ByteArray {
    val header = ByteArray(ContainerVolumes.ENCRYPTED_HEADER_SIZE)
    val b = ByteBuffer.wrap(header)
    System.arraycopy(PrivoLiaHeader.MAGIC, 0, header, 0, PrivoLiaHeader.MAGIC.size)
    b.putShort(4, HEADER_FORMAT_VERSION.toShort())
    b.putShort(6, HEADER_MIN_PROGRAM_VERSION.toShort())
    System.arraycopy(keyArea, 0, header, 192, KEY_AREA_SIZE)
    b.putInt(8, CRC32().apply { update(header, 192, KEY_AREA_SIZE) }.value.toInt())
    b.putLong(28, 0L)
    b.putLong(36, dataBytes)
    b.putLong(44, ContainerVolumes.DATA_AREA_OFFSET)
    b.putLong(52, dataBytes)
    b.putInt(60, 0)
    b.putInt(64, 512)
    b.putInt(188, CRC32().apply { update(header, 0, 188) }.value.toInt())
    return header
}

private fun formatInside(view: RawBlockDevice, filesystem: FsOption, label: String, quickFormat: Boolean, progress: ProgressReporter) {
    VolumeHelpers.formatExistingVolume(
        view,
        ExistingVolume(null, view.blockCount, 0, label, 0L),
        !quickFormat,
        progress,
        filesystem
    )
}
