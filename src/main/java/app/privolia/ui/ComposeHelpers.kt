/*
 * Collects static helpers for the Compose UI: two lazily built and cached vector icons, small
 * numeric, geometry and text utilities, password and PIM checks, encryption of a volume header
 * through the native library, and the composables of the History and Schedules tabs plus a sliding
 * message banner. The two tab screens read the job store's jobs and revision flows as Compose
 * state, derive their entries, and hand them to builder objects that fill a lazy list or grid. The
 * icon caches are companion fields that the first call of each icon function writes and later
 * calls return. validatePassword calls isPimInWeakRange, and both use the same PIM thresholds (12
 * for ARGON2, 485 for any other hash).
 */
package app.privolia.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import app.backup.BackupActionHandler
import app.backup.BackupDevice
import app.backup.BackupListBuilder
import app.backup.BackupListRefresher
import app.backup.DriveSummaryCard
import app.backup.ItemComparator
import app.backup.NewBackupDialog
import app.backup.NodeHolder
import app.backup.SettingsRowContent
import app.backup.StateAction
import app.backup.rememberActiveDevices
import app.backup.rememberJobActions
import app.backup2.BackupJob2
import app.backup2.JobStore
import app.backup2.RunRecord
import app.midefen.otgmaster.privolia.PrivoLiaNative
import app.privolia.CipherOption
import app.privolia.KdfOption
import app.privolia.KdfParams
import app.volume.VolumeUtils

import java.security.SecureRandom

/**
 * The suppression covers the unchecked casts of collected state values and of the comparator in
 * the tab composables.
 */
@Suppress("UNCHECKED_CAST")
abstract class ComposeHelpers {
    companion object {
        @JvmField
        var cachedIcon: ImageVector? = null

        /**
         * Null until keyboardArrowUpIcon first runs, then holds the icon it built.
         */
        @JvmField
        var keyboardArrowUpCache: ImageVector? = null

        /**
         * Null until visibilityIcon first runs, then holds the icon it built.
         */
        @JvmField
        var visibilityCache: ImageVector? = null

        /**
         * Volatile, so a value written on one thread is visible to reads on any other thread.
         */
        @JvmField
        @Volatile
        var pendingCallback: Function1<*, *>? = null

        @JvmStatic
        fun keyboardArrowUpIcon(): ImageVector {
            // Only the first call builds the vector; later calls return the cached instance.
            keyboardArrowUpCache?.let { return it }
            val builder = ImageVector.Builder("Filled.KeyboardArrowUp", 24.0F.dp, 24.0F.dp, 24.0F, 24.0F, autoMirror = false)
            val defaultFillType = DefaultFillType
            val fill = SolidColor(Color.Black)
            val nodes = ArrayList<PathNode>(32)
            // Draws an upward chevron in the 24-unit viewport: (7.41,15.41) to (12,10.83) to
            // (16.59,15.41) to (18,14) to the apex (12,8) to (6,14), then closes.
            nodes.add(PathNode.MoveTo(7.41F, 15.41F))
            nodes.add(PathNode.LineTo(12.0F, 10.83F))
            nodes.add(PathNode.RelativeLineTo(4.59F, 4.58F))
            nodes.add(PathNode.LineTo(18.0F, 14.0F))
            nodes.add(PathNode.RelativeLineTo(-6.0F, -6.0F))
            nodes.add(PathNode.RelativeLineTo(-6.0F, 6.0F))
            nodes.add(PathNode.Close)
            builder.addPath(nodes, defaultFillType, "", fill, 1.0F, null, 1.0F, 1.0F, StrokeCap.Butt, StrokeJoin.Bevel, 1.0F)
            val built = builder.build()
            keyboardArrowUpCache = built
            return built
        }

        @JvmStatic
        fun visibilityIcon(): ImageVector {
            visibilityCache?.let { return it }
            val builder = ImageVector.Builder("Filled.Visibility", 24.0F.dp, 24.0F.dp, 24.0F, 24.0F, autoMirror = false)
            val defaultFillType = DefaultFillType
            val fill = SolidColor(Color.Black)
            // Eye outline (Material "visibility").
            val path = PathBuilder()
            // Three closed subpaths follow: the outer outline from (12,4.5) round through (1,12),
            // then a circle of radius 5 about (12,12), then one of radius 3 about the same centre.
            path.moveTo(12.0F, 4.5F)
            path.curveTo(7.0F, 4.5F, 2.73F, 7.61F, 1.0F, 12.0F)
            path.curveToRelative(1.73F, 4.39F, 6.0F, 7.5F, 11.0F, 7.5F)
            path.reflectiveCurveToRelative(9.27F, -3.11F, 11.0F, -7.5F)
            path.curveToRelative(-1.73F, -4.39F, -6.0F, -7.5F, -11.0F, -7.5F)
            path.close()
            path.moveTo(12.0F, 17.0F)
            path.curveToRelative(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F)
            path.reflectiveCurveToRelative(2.24F, -5.0F, 5.0F, -5.0F)
            path.reflectiveCurveToRelative(5.0F, 2.24F, 5.0F, 5.0F)
            path.reflectiveCurveToRelative(-2.24F, 5.0F, -5.0F, 5.0F)
            path.close()
            path.moveTo(12.0F, 9.0F)
            path.curveToRelative(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F)
            path.reflectiveCurveToRelative(1.34F, 3.0F, 3.0F, 3.0F)
            path.reflectiveCurveToRelative(3.0F, -1.34F, 3.0F, -3.0F)
            path.reflectiveCurveToRelative(-1.34F, -3.0F, -3.0F, -3.0F)
            path.close()
            builder.addPath(path.nodes, defaultFillType, "", fill, 1.0F, null, 1.0F, 1.0F, StrokeCap.Butt, StrokeJoin.Bevel, 1.0F)
            val built = builder.build()
            visibilityCache = built
            return built
        }

        @JvmStatic
        fun isWhitespaceChar(c: Char): Boolean = Character.isWhitespace(c) || Character.isSpaceChar(c)

        @JvmStatic
        fun lerp(start: Float, stop: Float, fraction: Float): Float {
            // With fraction 0 this returns start, and with fraction 1 it returns stop; for
            // example, lerp(10, 20, 0.25) = 5 + 7.5 = 12.5. Fractions outside 0..1 extrapolate.
            return (fraction * stop) + ((1 - fraction) * start)
        }

        @JvmStatic
        fun lerpInt(fraction: Float, start: Int, stop: Int): Int =
            start + Math.round((stop - start).toDouble() * fraction).toInt()

        @JvmStatic
        fun validatePassword(
            password: CharArray,
            customPim: Int?,
            usingKeyfiles: Boolean,
            hash: KdfOption
        ): String? {
            // The UTF-8 bytes are used only for the length limit, and the finally block zeroes
            // them whatever branch returns.
            val passwordBytes = String(password).toByteArray(Charsets.UTF_8)
            return try {
                // Checks run in order and the first match wins, and null means the input is
                // accepted. For example, an empty password with keyfiles and a null PIM returns
                // null, while "abc" with PIM 100 and a non-ARGON2 hash reaches the weak-range
                // message naming 485.
                when {
                    password.isEmpty() && !usingKeyfiles ->
                        "Enter a password, or add a keyfile."
                    // With keyfiles and no password, only the PIM sign is checked; the length and
                    // weak-range rules do not apply.
                    password.isEmpty() -> {
                        val pim = customPim
                        if (pim != null && pim < 0) "The PIM cannot be negative." else null
                    }
                    // The limit counts bytes, not characters: 43 characters of three UTF-8 bytes
                    // each (129 bytes) fail.
                    passwordBytes.size > 128 ->
                        "PrivoLia passwords are at most 128 bytes."
                    customPim != null && customPim < 0 ->
                        "The PIM cannot be negative."
                    isPimInWeakRange(password, customPim, hash) -> {
                        val valid = if (hash == KdfOption.ARGON2) 12 else 485
                        "With a password under 20 characters, PrivoLia requires a PIM of at " +
                            "least $valid, or none."
                    }
                    else -> null
                }
            } finally {
                passwordBytes.fill(0)
            }
        }

        @JvmStatic
        fun isPimInWeakRange(
            password: CharArray,
            customPim: Int?,
            hash: KdfOption
        ): Boolean {
            // The range is half open, so 1..11 for ARGON2 and 1..484 otherwise are weak. A PIM of
            // 0 or null, an empty password, or 20 or more characters is never weak.
            return password.isNotEmpty() &&
                password.size < 20 &&
                customPim != null &&
                customPim in 1 until (
                    if (hash == KdfOption.ARGON2) {
                        12
                    } else {
                        485
                    }
                    )
        }

        @JvmStatic
        fun defaultScale(): Density = Density(1.0F, 1.0F)

        /** The History tab: every run of every job, newest first. */
        @JvmStatic
        @Composable
        fun runHistoryList() {
            val context = LocalContext.current
            val repository = remember { JobStore.helper.getBackupStore(context) }
            // The revision is collected next to the jobs so that a new revision reloads the run
            // records even when the job list itself is unchanged.
            val jobsState = repository.jobs.collectAsState()
            val revisionState = repository.revision.collectAsState()
            val jobs = jobsState.value as List<BackupJob2>
            val revision = (revisionState.value as Number).toLong()
            // The records are reloaded only when the jobs or the revision change, and each run is
            // paired with its job before sorting.
            val entries = remember(jobs, revision) {
                jobs
                    .flatMap { job -> (repository.loadRecords(job.jobId) as Iterable<RunRecord>).map { run -> Pair(job, run) } }
                    .sortedWith(ItemComparator() as Comparator<in Pair<BackupJob2, RunRecord>>)
            }
            val launcher = rememberJobActions()
            // With no runs at all, only a padded text is shown, and the list and its handler are
            // never built.
            if (entries.isEmpty()) {
                Text(stringResource(2131689631), Modifier.padding(16.dp))
                return
            }
            // The newest run of each manual job, reduced to its run id.
            val selectedRuns = entries
                .filter { it.first.schedule.isManual() }
                .distinctBy { it.first.jobId }
                .map { it.second.runId }
                .toSet()
            // The handler is rebuilt only when the entries, the launcher or the selected run set
            // change.
            val content = remember(entries, launcher, selectedRuns) {
                BackupActionHandler(entries, launcher, selectedRuns, 1)
            }
            LazyColumn(
                Modifier.fillMaxSize().padding(horizontal = 12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) { content.invoke(this) }
        }

        /** The card of one run of the History tab. */
        @JvmStatic
        @Composable
        fun runCard(
            job: BackupJob2,
            run: RunRecord,
            launcher: NodeHolder,
            selected: Boolean
        ) {
            // Each card gets 8.dp of top padding and delegates its content to DriveSummaryCard.
            Card(Modifier.fillMaxWidth().padding(top = 8.dp)) {
                DriveSummaryCard(run, job, selected, launcher).invoke(this, currentComposer, 0)
            }
        }

        /** The Schedules tab: the scheduled jobs as cards, below a button that creates one. */
        @JvmStatic
        @Composable
        fun drivesScreen() {
            val context = LocalContext.current
            val repository = remember { JobStore.helper.getBackupStore(context) }
            val jobsState = repository.jobs.collectAsState()
            // The value is read and discarded; reading it subscribes this composable, so a
            // revision change recomposes the screen.
            repository.revision.collectAsState().value
            val jobs = jobsState.value as List<BackupJob2>
            // Only jobs whose schedule is not manual are kept here; the manual ones are left out
            // of this tab.
            val inactiveJobs = jobs.filterTo(ArrayList()) { !it.schedule.isManual() }
            val launcher = rememberJobActions()
            val selection = rememberActiveDevices(inactiveJobs)
            // Drives are listed synchronously only on first composition, and drives without an
            // id are dropped. Later updates come from the task launched below.
            val drivesState = remember {
                mutableStateOf<List<BackupDevice>>(VolumeUtils.buildVolumeOptions(context).filter { it.driveId != null })
            }
            val selectedDrive = remember { mutableStateOf<BackupDevice?>(null) }
            val progressState = remember { mutableStateOf(0L) }
            // Keyed on Unit, the effect starts once when the screen enters composition and is
            // cancelled when it leaves.
            LaunchedEffect(Unit) { BackupListRefresher(context, drivesState, progressState) }
            val shownDrive = selectedDrive.value
            // A non-null selected drive shows the dialog; the dismiss action is remembered so the
            // same instance survives recompositions.
            if (shownDrive != null) {
                // Throws if a drive without an id becomes the selected one.
                val driveId = shownDrive.driveId!!
                val dismiss = remember { StateAction(selectedDrive, 24) }
                NewBackupDialog(driveId, shownDrive.title, 2131689624, false) { dismiss.invoke() }
            }
            // The builder is created anew on every composition and receives the same state
            // holders, so its list items read the current drives, selection and progress.
            val content = BackupListBuilder(launcher, drivesState, selectedDrive, progressState, inactiveJobs, selection, repository)
            Box(Modifier.fillMaxSize()) {
                // Adaptive cells fit as many columns of at least 320.dp as the width allows: a
                // 700.dp screen minus 24.dp of padding leaves 676.dp, so 2 columns.
                LazyVerticalGrid(
                    GridCells.Adaptive(320.dp),
                    Modifier.fillMaxSize().padding(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) { content.invoke(this) }
            }
        }

        /** A message banner that slides in while message is non-null. */
        @JvmStatic
        @Composable
        fun animatedMessage(
            message: String?,
            emphasized: Boolean,
            onDismiss: Function1<*, *>,
            modifier: Modifier
        ) {
            val visible = message != null
            // Visibility threshold of one pixel on both axes.
            val spec = spring(stiffness = 400.0F, visibilityThreshold = IntOffset(1, 1))
            // Each slide offsets the content by its full height upward, so it enters from above
            // and exits back upward. While it slides out, the content is still composed and
            // receives the now-null message.
            AnimatedVisibility(
                visible, modifier,
                enter = slideInVertically(spec) { -it },
                exit = slideOutVertically(spec) { -it },
            ) {
                SettingsRowContent(message, onDismiss, emphasized).invoke(this, currentComposer, 0)
            }
        }

        @JvmStatic
        fun packFloats(val1: Float, val2: Float): Long {
            // val1 fills the high 32 bits and val2 the low 32. The mask stops sign extension: -0f
            // has bits 0x80000000, and without the mask its toLong would set all high bits and
            // overwrite val1.
            return (val1.toRawBits().toLong() shl 32) or (val2.toRawBits().toLong() and 0xffffffffL)
        }

        // Bit 0: no translation/perspective part; bit 1: upper 3x3 is the identity.
        @JvmStatic
        fun matrixIdentityFlags(values: FloatArray): Int {
            var flags = 0
            // Arrays shorter than 16 return 0. The identity gives 3, and a matrix that differs
            // only in values[12] = 5 gives 2.
            if (values.size >= 16) {
                val upperIdentity = if (values[0] == 1.0F && values[1] == 0.0F && values[2] == 0.0F &&
                    values[4] == 0.0F && values[5] == 1.0F && values[6] == 0.0F &&
                    values[8] == 0.0F && values[9] == 0.0F && values[10] == 1.0F
                ) 1 else 0
                if (values[12] == 0.0F && values[13] == 0.0F && values[14] == 0.0F && values[15] == 1.0F) {
                    flags = 1
                }
                flags = flags or (upperIdentity shl 1)
            }
            return flags
        }

        @JvmStatic
        fun checkRadix(radix: Int) {
            // Accepted radixes are 2 through 36 inclusive; 1 and 37 both throw.
            if (2 > radix || radix >= 37) {
                throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
            }
        }

        @JvmStatic
        fun containsPoint(bounds: Rect, x: Float, y: Float): Boolean {
            val left = bounds.left
            // All four edges are inclusive: for a Rect from (0,0) to (10,10), the point (10,10) is
            // inside.
            return x <= bounds.right && left <= x && y <= bounds.bottom && bounds.top <= y
        }

        @JvmStatic
        fun containsOffset(bounds: Rect, x: Float, y: Float): Boolean {
            val left = bounds.left
            // Same inclusive test as containsPoint, with identical results for the same arguments.
            return x <= bounds.right && left <= x && y <= bounds.bottom && bounds.top <= y
        }

        @JvmStatic
        fun encryptVolumeHeader(
            cipher: CipherOption,
            kdf: KdfOption,
            password: ByteArray,
            kdfParams: KdfParams,
            headerBlock: ByteArray,
            random: SecureRandom
        ): ByteArray {
            // A fresh 64-byte random salt is drawn for every call and returned as the first 64
            // bytes of the result.
            val salt = ByteArray(64)
            random.nextBytes(salt)
            val header = try {
                val algorithmIds = cipher.algorithmIds()
                // A null kdf id throws NullPointerException here, which the catch below does not
                // wrap.
                val kdfId = kdf.id!!
                PrivoLiaNative.encryptHeader(
                    algorithmIds,
                    kdfId,
                    password,
                    salt,
                    kdfParams.iterations,
                    kdfParams.memoryKiB,
                    headerBlock
                )
            } catch (e: IllegalStateException) {
                // Only IllegalStateException is rewrapped. Memory is shown in whole MiB by integer
                // division: 1048576 KiB reads as 1024 MiB, and 1500 KiB as 1 MiB.
                throw IllegalStateException(
                    "Argon2 could not derive the key (${e.message}). It needs " +
                        "${kdfParams.memoryKiB / 1024} MiB of memory at this PIM; close other " +
                        "apps and try again.", e
                )
            } ?: throw IllegalStateException("Header encryption failed")
            // The result is the salt followed by the native header bytes, so its length is 64 plus
            // the header's.
            return salt + header
        }

        @JvmStatic
        fun dotProduct(v1: FloatArray, v2: FloatArray): Float {
            var dotProduct = 0F
            // v2 must be at least as long as v1: extra elements of v2 are ignored, and a shorter
            // v2 throws ArrayIndexOutOfBoundsException. An empty v1 gives 0.
            for (t in v1.indices) {
                dotProduct += v1[t] * v2[t]
            }
            return dotProduct
        }

        @JvmStatic
        fun charsEqualIgnoreCase(char1: Char, char2: Char, ignoreCase: Boolean): Boolean {
            if (char1 == char2) return true
            if (!ignoreCase) return false

            // Compare both the upper-case forms and their lower-case forms.
            val uc1 = char1.uppercaseChar()
            val uc2 = char2.uppercaseChar()

            // The lower-case comparison catches pairs whose upper-case forms differ but map to the
            // same lower-case character.
            return (uc1 == uc2 || uc1.lowercaseChar() == uc2.lowercaseChar())
        }

        @JvmStatic
        fun escapeBytes(input: com.google.crypto.tink.shaded.protobuf.ByteString): String {
            // The capacity is only a lower bound, because escaped bytes take two or four
            // characters.
            val builder = StringBuilder(input.size())
            for (i in 0 until input.size()) {
                val b = input.byteAt(i)
                when (b.toInt()) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> {
                        // Bytes are signed, so values from 128 up are negative here and take the
                        // octal branch.
                        if (b >= 32 && b <= 126) {
                            builder.append(b.toInt().toChar())
                        } else {
                            // Octal escape for non-printable bytes.
                            builder.append('\\')
                            // Three octal digits are built from bits 7-6, 5-3 and 2-0: byte -1
                            // gives "\377", and byte 0 gives "\000".
                            builder.append(((b.toInt() ushr 6 and 3) + 48).toChar())
                            builder.append(((b.toInt() ushr 3 and 7) + 48).toChar())
                            builder.append(((b.toInt() and 7) + 48).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        // Bit-hack initial estimate refined by two Newton iterations.
        @JvmStatic
        fun cubeRoot(f: Float): Float {
            // The raw bits divided by three, plus a constant, give the first estimate. Each later
            // step is the Newton update y - (y - f/y²)/3 for y³ = f: from y = 2.1 with f = 8, f/y²
            // = 1.814 and y becomes about 2.005.
            var y = Float.fromBits(((f.toRawBits().toLong() and 0x1FFFFFFFFL) / 3).toInt() + 709_952_852)
            val f0 = (f / (y * y))
            y -= (y - f0) * 0.33333334F
            val f1 = (f / (y * y))
            y -= (y - f1) * 0.33333334F
            return y
        }

        @JvmStatic
        fun unsupportedSaveableMessage(value: Any?): String {
            // A null value is rendered as "null" at the start of the message, since toString on a
            // null Any? returns that text.
            return value.toString() + " cannot be saved using the current SaveableStateRegistry. " +
                "The default implementation only supports types which can be stored " +
                "inside the Bundle. Please consider implementing a custom Saver for " +
                "this class and pass it to rememberSaveable()."
        }
    }
}
