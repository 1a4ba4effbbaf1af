/*
 * Helpers for a backup flow: sizing a SAF source tree against a repository index to estimate how
 * many bytes changed, judging and wording destination free space, mounting APFS volumes through a
 * native binding, mapping one SAF tree URI to a path inside another, and streaming large strings
 * in chunks, plus small Compose image and clipping helpers. All of them sit in the companion
 * object, so callers use them statically and they keep no state between calls. computeBackupSize
 * is the entry point for the scan: it checks the root, allocates the counters, and hands them to
 * walkBackupTree, whose recursive calls all mutate those same LongRef cells.
 */
package util

import android.net.Uri
import android.provider.DocumentsContract
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import apfs.ApfsPasswordException
import app.util.ApfsVolume
import app.midefen.otgmaster.apfs.ApfsNative
import app.backup2.BackupJob2
import app.backup2.CopyManifests
import app.backup2.PendingConfirmation
import app.backup2.SafTreeStorage
import app.backup2.ScanResult
import app.backup2.SpaceCheck
import app.backup2.SpaceVerdict
import app.backup2.VolumeInfo
import app.fs.cache.BlockDevice
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.charset.CodingErrorAction
import java.time.OffsetDateTime
import java.util.Locale
import kotlin.jvm.internal.Ref.LongRef
import app.ixdetec.index.RepoIndex
import app.backup3.CancelledException
import app.backup3.CryptoException
import app.backup3.WrappedIOException
import app.driver.ValueSource

abstract class BackupUtils {
    companion object {
        /**
         * Puts the same raw float bits in both the upper and lower 32 bits, so 1.0f (0x3F800000)
         * becomes 0x3F8000003F800000.
         */
        fun packFloatBits(value: Float): Long {
            return value.toRawBits().toLong() shl 32 or (value.toRawBits().toLong() and 0xFFFFFFFFL)
        }

        @Composable
        fun ImageComposable(
            painter: Painter,
            contentDescription: String?,
            modifier: Modifier,
            alignment: Alignment = Alignment.Center,
            contentScale: ContentScale = ContentScale.Fit,
            alpha: Float = 1.0f,
            colorFilter: ColorFilter? = null
        ) {
            // A content description is attached only when one is given, and without merging
            // descendants, so a null description adds no semantics node.
            val semantics = if (contentDescription != null) Modifier.semantics(mergeDescendants = false) {
                this.contentDescription = contentDescription
            } else Modifier
            // Clipping is applied before paint, so the painter never draws outside the box bounds.
            Box(
                modifier = resetGraphicsLayer(modifier.then(semantics))
                    .paint(
                        painter = painter,
                        alignment = alignment,
                        contentScale = contentScale,
                        alpha = alpha,
                        colorFilter = colorFilter
                    )
            )
        }

        /**
         * The value lands in the upper 32 bits and the lower half is always zero, so 3 becomes
         * 0x0000000300000000.
         */
        fun packIntToLong(value: Int): Long {
            return (value.toLong() shl 32) or (0L and 0xFFFFFFFFL)
        }

        /**
         * Picks a verdict in order: unknown free space gives UNKNOWN, less free than needed gives
         * INSUFFICIENT, and otherwise the remaining share of capacity decides between
         * LOW_SPACE_AFTER and OK. For example, needing 30 with 100 free on a 1000 capacity leaves
         * 70, a ratio of 0.07, which is LOW_SPACE_AFTER. Free exactly equal to needed is not
         * insufficient, and a null or non-positive capacity gives a null ratio and therefore OK.
         */
        fun createSpaceStatus(
            neededBytes: Long,
            freeBytes: Long?,
            capacityBytes: Long?
        ): SpaceCheck = when {
            freeBytes == null -> SpaceCheck(SpaceVerdict.UNKNOWN, neededBytes, null, capacityBytes, null)
            freeBytes < neededBytes -> SpaceCheck(SpaceVerdict.INSUFFICIENT, neededBytes, freeBytes, capacityBytes, null)
            else -> {
                val remaining = freeBytes - neededBytes
                val ratio = capacityBytes?.let {
                    if (it > 0) remaining.toDouble() / it.toDouble() else null
                }
                val verdict = when {
                    ratio != null && ratio < 0.10 -> SpaceVerdict.LOW_SPACE_AFTER
                    else -> SpaceVerdict.OK
                }
                SpaceCheck(verdict, neededBytes, freeBytes, capacityBytes, ratio)
            }
        }

        /**
         * Clips to the given shape with zero translation and no shadow.
         */
        fun applyGraphicsLayer(modifier: Modifier, shape: Shape): Modifier =
            modifier.graphicsLayer(
                translationX = 0f, translationY = 0f,
                shadowElevation = 0f, shape = shape, clip = true
            )

        /**
         * Only enables clipping, leaving the layer's default shape.
         */
        fun resetGraphicsLayer(modifier: Modifier): Modifier =
            modifier.graphicsLayer(clip = true)

        /**
         * Walks the whole cause chain, so a WrappedIOException or CryptoException nested at any
         * depth counts, not just the outermost error.
         */
        fun isNetworkError(error: Throwable?): Boolean {
            var cur = error
            while (cur != null) {
                if (cur is WrappedIOException || cur is CryptoException) return true
                cur = cur.cause
            }
            return false
        }

        @JvmStatic
        fun buildSpaceWarning(pending: PendingConfirmation): String {
            // Remaining is free minus needed, the same figure createSpaceStatus uses for its
            // ratio.
            val free = pending.freeBytes
            val neededBytes = pending.neededBytes
            val remaining = free - neededBytes
            // The percentage suffix appears only for a positive capacity and is formatted with
            // Locale.US so the decimal separator is always a dot; 150 free, 100 needed and 1000
            // capacity give " (5.0%)".
            val capacityLine = pending.capacityBytes
                ?.takeIf { it > 0L }?.let { cap ->
                    val pctFree = (remaining.toDouble() * 100.0 / cap.toDouble())
                    " (${"%.1f".format(Locale.US, pctFree)}%)"
                }
                .orEmpty()
            return (
                    "This backup may write up to ${CopyManifests.formatSize(neededBytes)} and leave only " +
                            "${CopyManifests.formatSize(remaining)}$capacityLine free on the destination."
                    )
        }

        /**
         * The size passed to the native mount is blockCount times blockSize of the wrapped device.
         * The password is handed over as UTF-8 bytes, or null when there is none.
         */
        fun mountApfsVolume(source: ValueSource, password: String?, flags: Int): ApfsVolume {
            val device = BlockDevice(source, 1)
            val bytes: ByteArray? = password?.toByteArray(Charsets.UTF_8)
            // The finally block zeroes the password bytes whether the native mount returns or
            // throws.
            val mount = try {
                ApfsNative.mount(device, device.blockCount * device.blockSize, bytes, flags)
            } finally {
                // Wipe the password bytes once the native side has them
                bytes?.fill(0)
            }
            // A zero handle means the mount failed, and lastErrno is read right away to choose the
            // exception.
            if (mount == 0L)
                throw run {
                    when (val errno = ApfsNative.lastErrno()) {
                        // EACCES is reported as a password problem, worded differently depending
                        // on whether a password was supplied at all, so callers can prompt instead
                        // of treating it as an I/O failure.
                        13 -> ApfsPasswordException(
                            if (password == null) "APFS volume is encrypted: enter its password"
                            else "Wrong password for the encrypted APFS volume"
                        )
                        else -> IOException(
                            "APFS mount failed: " + when (errno) {
                                22 -> "not an APFS container libfsapfs can read (EINVAL)"
                                12 -> "out of memory (ENOMEM)"
                                5 -> "I/O error (EIO)"
                                2 -> "no such file or directory (ENOENT)"
                                20 -> "not a directory (ENOTDIR)"
                                13 -> "wrong password (EACCES)"
                                else -> "errno $errno"
                            }
                        )
                    }
                }
            // The volume keeps the block device together with the native handle.
            return ApfsVolume(device, mount)
        }

        fun readFileText(file: File): String {
            val charset = Charsets.UTF_8
            // Reads the whole file as UTF-8; use closes the reader, and with it the file stream,
            // even when reading fails.
            return InputStreamReader(FileInputStream(file), charset).use { it.readText() }
        }

        /**
         * Returns the path of uri1's tree inside uri's tree, with folder appended, or null when
         * the two are on different authorities, either has no tree document ID, uri1 lies outside
         * uri, or the joined path is empty.
         */
        fun resolveDocumentPath(uri: Uri, uri1: Uri, folder: String): String? {
            if (uri.authority != uri1.authority) return null
            val treeId = runCatching { DocumentsContract.getTreeDocumentId(uri) }.getOrNull() ?: return null
            val childTreeId = runCatching { DocumentsContract.getTreeDocumentId(uri1) }.getOrNull() ?: return null
            val relative = when {
                childTreeId == treeId -> ""
                // IDs ending in ':' or '/' already end at a separator, so a plain prefix test is
                // enough there. Otherwise the next branch requires "$treeId/" so that
                // "primary:Docs2" is not taken to be inside "primary:Docs". Both comparisons are
                // case-sensitive.
                treeId.endsWith(':') || treeId.endsWith('/') -> {
                    if (!childTreeId.startsWith(treeId, false)) return null
                    childTreeId.removePrefix(treeId)
                }
                childTreeId.startsWith("$treeId/", false) -> childTreeId.removePrefix("$treeId/")
                else -> return null
            }
            val relativeTrimmed = relative.trim('/')
            val folderTrimmed = folder.trim('/')
            // For example, child "primary:Backups/phone" under "primary:Backups" with folder
            // "/daily/" yields "phone/daily". The same tree with an empty folder yields null.
            val joined = when {
                relativeTrimmed.isEmpty() -> folderTrimmed
                folderTrimmed.isEmpty() -> relativeTrimmed
                else -> "$relativeTrimmed/$folderTrimmed"
            }.trim('/')
            return joined.ifEmpty { null }
        }

        fun computeBackupSize(
            storage: SafTreeStorage,
            index: RepoIndex?,
            rootSubtree: String?,
            excluded: Set<String>,
            isCancelled: () -> Any?,
            progress: (Long, Long) -> Unit
        ): ScanResult {
            // LongRef cells let the recursive walk accumulate totals without returning them up the
            // stack.
            val fileCount = LongRef()
            val dirCount = LongRef()
            val totalBytes = LongRef()
            val changedBytes = LongRef()
            val changedFiles = LongRef()
            val root = storage.stat("")
            // Only the tree root is checked up front, and an unreadable or non-directory root
            // stops the scan before anything is counted.
            if (root == null || !root.isDirectory) throw IOException("source ${storage.treeUriString()} is not available")
            walkBackupTree(
                isCancelled, storage, excluded,
                dirCount, fileCount, totalBytes, changedBytes, changedFiles, progress,
                index, "", rootSubtree
            )
            return ScanResult(fileCount.element, dirCount.element, totalBytes.element, changedBytes.element, changedFiles.element)
        }

        fun walkBackupTree(
            isCancelled: () -> Any?,
            storage: SafTreeStorage,
            excluded: Set<String>,
            dirCount: LongRef,
            fileCount: LongRef,
            totalBytes: LongRef,
            changedBytes: LongRef,
            changedFiles: LongRef,
            progress: (Long, Long) -> Unit,
            index: RepoIndex?,
            path: String,
            subtree: String?
        ): Unit {
            // Cancellation is checked once per directory visited, so a large flat directory is
            // listed through before the next check.
            if (isCancelled() as Boolean) throw CancelledException()
            // Index entries for this directory are keyed by name. A missing index, a null subtree
            // or a failed listing all give an empty map, which makes every file below count as
            // changed.
            val nodesByName = if (subtree != null)
                (index?.let { runCatching { it.listNodes(subtree) }.getOrNull() })?.associateBy { it.name }
            else null
            val known = nodesByName ?: emptyMap()
            for (entry in storage.list(path)) {
                // Builds the path relative to the tree root; the exclusion check matches it
                // against that full path, so an excluded directory is neither counted nor
                // descended into.
                val entryPath = if (path.isEmpty()) entry.name else if (entry.name.isEmpty()) path else "$path/${entry.name}"
                if (excluded.contains(entryPath)) continue
                val node = known[entry.name]
                // The index subtree is followed only when the index also records this name as a
                // directory; otherwise the child directory is walked with no index.
                if (entry.isDirectory) {
                    dirCount.element++
                    val childSubtree = if (
                        node != null && node.type == "dir"
                    ) node.subtree else null
                    walkBackupTree(
                        isCancelled,
                        storage,
                        excluded,
                        dirCount,
                        fileCount,
                        totalBytes,
                        changedBytes,
                        changedFiles,
                        progress,
                        index,
                        entryPath,
                        childSubtree,
                    )
                    continue
                }
                fileCount.element++
                totalBytes.element += entry.size
                // A file counts as unchanged only when the index holds a file of the same size
                // whose modTime parses as an ISO offset date-time equal to lastModified in epoch
                // milliseconds. Any parse failure counts it as changed.
                val sameSize =
                    node != null && node.type == "file" && node.size == entry.size
                val prior = if (sameSize) node?.modTime else null
                val unchanged = prior != null && runCatching {
                    OffsetDateTime.parse(prior).toInstant()
                        .toEpochMilli() == entry.lastModified
                }.getOrDefault(false)
                if (!unchanged) {
                    changedBytes.element += entry.size
                    changedFiles.element++
                }
                // Because the counter is shared across the recursion, progress fires at every
                // 200th file overall (200, 400, …), in whichever directory that file happens to
                // be.
                if (fileCount.element % 200L == 0L) progress(fileCount.element, totalBytes.element)
            }
        }

        fun sanitizedVolumeName(job: BackupJob2): String {
            // Slashes become underscores and the result falls back to "phone" when empty, so
            // "/storage/emulated/0" becomes "/_storage_emulated_0".
            val name = (job.source.info["path"] as String?).orEmpty().replace('/', '_').trim()
                .ifEmpty { "phone" }
            return "/$name"
        }

        fun buildJobTags(job: BackupJob2, reason: String): List<String> = listOf(
            "otg-job:${job.jobId}",
            "otgmaster",
            "reason:$reason"
        )

        /**
         * The "otg" kind gets a drive message naming the device through VolumeInfo.describe. Any
         * other kind is treated as a folder, with a permission hint when no path is known.
         */
        fun buildUnavailableMessage(label: String, info: Map<String, String?>): String =
            if (info["kind"] == "otg") {
                "$label drive is not mounted. Plug in ${VolumeInfo.describe(info)} and unlock it."
            } else {
                "$label folder is not reachable (${info["path"] ?: "permission revoked?"})."
            }

        fun writeStringToStream(stream: FileOutputStream, s: String, charset: Charset) {
            // Strings shorter than 16384 chars are encoded in one call. Longer ones are encoded in
            // 8192-char chunks so that no full byte copy of the string is held at once.
            if (s.length < 16384) {
                stream.write(s.toByteArray(charset))
                return
            }
            // Malformed or unmappable input is replaced rather than raising an error.
            val encoder = charset.newEncoder()
                .onMalformedInput(CodingErrorAction.REPLACE)
                .onUnmappableCharacter(CodingErrorAction.REPLACE)

            val chunkSize = 8192
            val charBuffer = CharBuffer.allocate(chunkSize)
            // The byte buffer holds a full chunk at the encoder's worst-case bytes per char, so a
            // single encode call is expected to end in underflow, not overflow.
            val byteBuffer = ByteBuffer.allocate(chunkSize * kotlin.math.ceil(encoder.maxBytesPerChar()).toInt())

            var pos = 0
            var leftover = 0

            while (pos < s.length) {
                // Fill char buffer after any carried-over char
                val charsToRead = minOf(chunkSize - leftover, s.length - pos)
                s.toCharArray(charBuffer.array(), leftover, pos, pos + charsToRead)
                charBuffer.limit(charsToRead + leftover)
                // Marking the final chunk as end of input lets the encoder deal with a trailing
                // lone surrogate instead of holding it back.
                val isEnd = (pos + charsToRead) == s.length
                leftover = 1

                // Encode
                val result = encoder.encode(charBuffer, byteBuffer, isEnd)
                if (!result.isUnderflow) {
                    throw IllegalStateException("Check failed.")
                }

                // Write to stream
                stream.write(byteBuffer.array(), 0, byteBuffer.position())

                // Carry an unencoded char over to the start of the next chunk
                if (charBuffer.position() != charBuffer.limit()) charBuffer.put(0, charBuffer.get())
                else leftover = 0
                charBuffer.clear()
                byteBuffer.clear()

                pos += charsToRead
            }
        }
    }
}
