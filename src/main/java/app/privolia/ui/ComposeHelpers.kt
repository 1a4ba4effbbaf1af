package app.privolia.ui

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.view.View

import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import app.backup2.VolumeMetadata
import app.midefen.otgmaster.privolia.PrivoLiaNative
import app.privolia.CipherOption
import app.privolia.KdfOption
import app.privolia.KdfParams

import autofill.AndroidContentType
import androidx.compose.ui.autofill.ContentType
import db.RefHolder
import fonts.FontResolver
import framework.DatabaseWrapper
import androidx.compose.ui.geometry.Rect
import geometry.OffsetBox
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import helpers.AppUtils
import inputchecks.InputChecks
import jobs.Job
import jobs.JobRepository
import jobs.JobRun
import lambdas.ComposableLambdas
import layouts.Arrangements
import layouts.ConstrainedBox
import layouts.SpacedArrangement
import lazylayout.ItemInfo
import lazylayout.LineInfo
import material.CardComponent
import material.TextComponent
import modifier.EmptyModifier
import modifier.UiModifier
import navigation.NodeNavigator
import offsets.SlideOffset
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.input.pointer.HistoricalChange
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import resources.StringResources
import runtime.ComposeRuntime
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import runtime.SlideOffsetAdapter
import runtime.Slots
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import saveable.SaveableHolder
import saveable.SaveableRegistration
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import screens.ActivityLauncher
import screens.BannerContent
import screens.DriveEntry
import screens.DriveListContent
import screens.JobCardContent
import screens.LaunchAction
import screens.LoadDrivesTask
import screens.RestartBlock
import screens.RestartGroup
import screens.RunComparator
import screens.RunListContent
import screens.ScreenParts
import screens.StateReset
import semantics.SemanticsNodeRef
import semanticschecks.SemanticsChecks
import spec.Specs
import textcache.TextLayoutCache
import textchecks.TextChecks
import textlayout.TextSpan
import androidx.compose.ui.text.TextStyle
import transition.EnterTransition
import transition.ExitTransition
import transition.Slide
import transition.TransitionData
import transition.TransitionDefaults
import androidx.compose.ui.unit.Density
import units.IntOffsetValue
import androidx.compose.ui.unit.LayoutDirection
import uikit.ComposeUtils
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.input.pointer.util.VelocityTracker
import viewtags.TagState

import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.security.SecureRandom

import kotlin.math.sqrt

@Suppress("UNCHECKED_CAST")
abstract class ComposeHelpers : NodeNavigator {
    abstract fun setValue(value: Any?)

    abstract fun findNext(index: Int): Int

    abstract fun findPrevious(index: Int): Int

    abstract fun clearState()

    override fun previous(index: Int): Int = findPrevious(index)

    override fun next(index: Int): Int = findNext(index)

    override fun nextSkip(node: Int): Int {
        // Returns the next node only if another node follows it, so the last node is never
        // returned. For nodes 0, 1, 2: nextSkip(0) = 1 and nextSkip(1) = -1.
        val next = findNext(node)
        if (next == -1) return -1
        return if (findNext(next) == -1) -1 else next
    }

    override fun previousSkip(node: Int): Int {
        // Mirror of nextSkip: the first node is never returned.
        val previous = findPrevious(node)
        if (previous == -1) return -1
        return if (findPrevious(previous) == -1) -1 else previous
    }

    companion object {
        @JvmField
        var cachedIcon: ImageVector? = null

        @JvmField
        var keyboardArrowUpCache: ImageVector? = null

        @JvmField
        var visibilityCache: ImageVector? = null

        @JvmField
        @Volatile
        var pendingCallback: Function1<*, *>? = null

        @JvmStatic
        fun autofillTypesToArray(types: ContentType): Array<String> =
            (types as AndroidContentType).contentHints.toTypedArray()

        @JvmStatic
        fun keyboardArrowUpIcon(): ImageVector {
            // Built on the first call and reused from the static cache afterwards.
            keyboardArrowUpCache?.let { return it }
            val builder = ImageVector.Builder("Filled.KeyboardArrowUp", 24.0F.dp, 24.0F.dp, 24.0F, 24.0F, autoMirror = false)
            val defaultFillType = DefaultFillType
            val fill = SolidColor(Color.Black)
            val nodes = ArrayList<PathNode>(32)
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
        fun getOrCreateTagState(view: View): TagState {
            // The state is created once per view and stored in the view's tag, so later calls get
            // the same instance.
            var state: TagState? = view.getTag(2131296380) as TagState?
            if (state == null) {
                state = TagState()
                view.setTag(2131296380, state)
            }
            return state
        }

        @JvmStatic
        fun visibilityIcon(): ImageVector {
            visibilityCache?.let { return it }
            val builder = ImageVector.Builder("Filled.Visibility", 24.0F.dp, 24.0F.dp, 24.0F, 24.0F, autoMirror = false)
            val defaultFillType = DefaultFillType
            val fill = SolidColor(Color.Black)
            // Eye outline (Material "visibility").
            val path = PathBuilder()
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
        fun getOrCreateDatabaseWrapper(refHolder: RefHolder, sqLiteDatabase: SQLiteDatabase): DatabaseWrapper {
            var wrapper = refHolder.value as DatabaseWrapper?
            if (wrapper == null || wrapper.delegate != sqLiteDatabase) {
                wrapper = DatabaseWrapper(sqLiteDatabase)
                refHolder.value = wrapper
            }
            return wrapper
        }

        @JvmStatic
        fun isWhitespaceChar(c: Char): Boolean = Character.isWhitespace(c) || Character.isSpaceChar(c)

        @JvmStatic
        fun lerp(start: Float, stop: Float, fraction: Float): Float {
            // Written as a weighted sum, so fraction 1 gives exactly stop and fraction 0 gives
            // exactly start.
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
            // The length limit is checked on this UTF-8 copy, so it counts encoded bytes rather
            // than characters: 64 characters of two bytes each already reach the 128-byte limit.
            val passwordBytes = String(password).toByteArray(Charsets.UTF_8)
            return try {
                when {
                    password.isEmpty() && !usingKeyfiles ->
                        "Enter a password, or add a keyfile."
                    // With keyfiles and no password, only the sign of the PIM is checked. The
                    // length and weak-PIM rules apply only when a password is present.
                    password.isEmpty() -> {
                        val pim = customPim
                        if (pim != null && pim < 0) "The PIM cannot be negative." else null
                    }
                    passwordBytes.size > 128 ->
                        "PrivoLia passwords are at most 128 bytes."
                    // Checked before the weak-range rule, so a negative PIM gets its own message
                    // instead of the minimum-PIM one.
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
                // Runs on every return path, so the UTF-8 copy of the password is zeroed even when
                // a branch throws.
                passwordBytes.fill(0)
            }
        }

        @JvmStatic
        fun isPimInWeakRange(
            password: CharArray,
            customPim: Int?,
            hash: KdfOption
        ): Boolean {
            // True only for a password of 1 to 19 characters with a PIM from 1 up to 11 (Argon2)
            // or up to 484 (other KDFs). A null or zero PIM is never weak. The count is UTF-16
            // chars, not UTF-8 bytes.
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
        fun solveLeastSquares(
            x: FloatArray,
            y: FloatArray,
            sampleCount: Int,
            aMatrix: FloatArray
        ) {
            if (sampleCount == 0) {
                InputChecks.illegalArgument("At least one point must be provided")
            }

            val terms = sampleCount
            // The fit degree is min(2, n-1): 1 sample fits a constant, 2 fit a line, and 3 or more
            // fit a quadratic. That gives m = 1, 2 or 3 coefficients.
            val m = 2.coerceAtMost(terms - 1) + 1
            val aTransposed = Array(m) { FloatArray(terms) }
            for (i in 0 until terms) {
                // Row j of this matrix holds x^j for every sample, so column k of the Vandermonde
                // matrix is a row here.
                aTransposed[0][i] = 1F
                for (j in 1 until m) {
                    aTransposed[j][i] = aTransposed[j - 1][i] * x[i]
                }
            }

            val qt = Array(m) { FloatArray(terms) }
            val r = Array(m) { FloatArray(m) }
            for (j in 0 until m) {
                val qtColumn = qt[j]
                System.arraycopy(aTransposed[j], 0, qtColumn, 0, terms)
                // Classical Gram-Schmidt: removes from this column its projection onto every
                // earlier orthonormal column.
                for (k in 0 until j) {
                    val qk = qt[k]
                    val dot = dotProduct(qtColumn, qk)
                    for (t in 0 until terms) {
                        qtColumn[t] -= dot * qk[t]
                    }
                }
                val norm = sqrt(dotProduct(qtColumn, qtColumn))
                // The norm is floored at 1e-6 so that dependent columns, such as all samples
                // sharing one x, do not cause a division by zero.
                val qtNorm = if (norm < 1e-6F) 1e-6F else norm
                val invNorm = 1F / qtNorm
                for (t in 0 until terms) qtColumn[t] *= invNorm

                val rRow = r[j]
                for (k in 0 until m) {
                    // R is upper triangular. Each entry R[j][k] is q_j · a_k for k >= j.
                    rRow[k] = if (k < j) 0F else dotProduct(qtColumn, aTransposed[k])
                }
            }

            // Back substitution on R·a = Qᵀ·y, last coefficient first. The coefficients land in
            // aMatrix[0..m-1] in order of increasing power. aMatrix needs at least m slots, and y
            // at least sampleCount values.
            for (i in m - 1 downTo 0) {
                var d = dotProduct(qt[i], y)
                val rRow = r[i]
                for (j in m - 1 downTo (i + 1)) {
                    d -= rRow[j] * aMatrix[j]
                }
                aMatrix[i] = d / rRow[i]
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readMetadata(mappedBuffer: MappedByteBuffer): VolumeMetadata {
            // Works on a duplicate, so the caller's buffer keeps its own position and byte order.
            // The returned metadata keeps this duplicate.
            val buffer = mappedBuffer.duplicate()
            buffer.order(ByteOrder.BIG_ENDIAN)
            // Skips the first 4 bytes, then reads the table count as an unsigned 16-bit value.
            // More than 100 tables is rejected before any directory entry is read.
            buffer.position(buffer.position() + 4)
            val tableCount = buffer.short.toInt() and 0xffff
            if (tableCount > 100) throw IOException("Cannot read metadata.")
            // Skips the remaining 6 header bytes so the position lands on the first 16-byte
            // directory entry.
            buffer.position(buffer.position() + 6)

            // Look for the "meta" table in the table directory.
            var metaDataOffset = -1L
            for (index in 0 until tableCount) {
                val tableTag = buffer.int
                buffer.position(buffer.position() + 4)
                // Offsets are unsigned 32-bit values, masked into a Long so values above 2^31 stay
                // positive.
                val tableOffset = 0xffffffffL and buffer.int.toLong()
                buffer.position(buffer.position() + 4)
                if (1835365473 == tableTag) {
                    metaDataOffset = tableOffset
                    break
                }
            }

            if (metaDataOffset != -1L) {
                // Net effect is position = metaDataOffset. The table offset is measured from the
                // start of the buffer.
                buffer.position(buffer.position() + (metaDataOffset - buffer.position()).toInt())
                buffer.position(buffer.position() + 12)
                // Each entry after this count is 12 bytes: an id, an offset relative to the table
                // start, and one int that is read and ignored.
                val metaDataEntryNum = 0xffffffffL and buffer.int.toLong()

                for (entry in 0 until metaDataEntryNum) {
                    val metaDataEntryId = buffer.int
                    val metaDataEntryOffset = 0xffffffffL and buffer.int.toLong()
                    buffer.int
                    // Either of two entry ids is accepted, and the first one found wins.
                    if (1164798569 == metaDataEntryId || 1701669481 == metaDataEntryId) {
                        buffer.position((metaDataEntryOffset + metaDataOffset).toInt())
                        val metadata = VolumeMetadata(0)
                        // The entry data is little-endian, unlike the big-endian table headers
                        // before it.
                        buffer.order(ByteOrder.LITTLE_ENDIAN)
                        // The first int is an offset from the entry's own position to its root
                        // table. The root table's first int is then subtracted to find the vtable,
                        // whose first short is its size.
                        val rootOffset = buffer.getInt(buffer.position())
                        val tablePosition = buffer.position() + rootOffset
                        metadata.buffer = buffer
                        metadata.tablePosition = tablePosition
                        val vtableStart = tablePosition - buffer.getInt(tablePosition)
                        metadata.vtableStart = vtableStart
                        metadata.vtableSize = (metadata.buffer as ByteBuffer).getShort(vtableStart).toInt()
                        return metadata
                    }
                }
            }
            // Reached when there is no meta table or no matching entry, so a missing entry fails
            // the same way as a malformed file.
            throw IOException("Cannot read metadata.")
        }

        @JvmStatic
        fun rememberSaveableValue(
            inputs: Array<Any?>,
            saver: Saver<Any?, Any>,
            init: () -> Any?,
            composer: Composer,
            changed: Int,
            mask: Int
        ): Any? {
            var saverToUse = saver
            // Bit 2 of the mask means the saver argument was not given, so the automatic saver is
            // used.
            if ((mask and 2) != 0) {
                saverToUse = autoSaver<Any?>()
            }
            val compositeKey = composer.compoundKeyHash
            checkRadix(36)
            // The compound key hash written in base 36 is the id this value is stored and restored
            // under in the registry.
            val saveableId = java.lang.Integer.toString(compositeKey, 36)
            val registry = composer.consume(LocalSaveableStateRegistry) as SaveableStateRegistry?
            var holder = composer.rememberedValue()
            val empty = Composer.Empty
            var value: Any? = null
            // Restoring from the registry happens only when this slot is empty, i.e. on first
            // composition. Without a restored value, init() supplies the initial one.
            if (holder === empty) {
                val restored = registry?.consumeRestored(saveableId)?.let {
                    saverToUse.restore(it)
                }
                holder = SaveableHolder(saverToUse, registry, saveableId, restored ?: init(), inputs)
                composer.updateRememberedValue(holder)
            }
            val dataToSave = holder as SaveableHolder
            // When the inputs differ from the remembered ones, the stored value is dropped and
            // init() runs again.
            val shouldReuse = inputs.contentEquals(dataToSave.inputs)
            if (shouldReuse) {
                value = dataToSave.value
            }
            // A null stored value is also treated as absent, so init() runs on every recomposition
            // that sees null.
            if (value == null) {
                value = init()
            }
            val invalid = composer.changedInstance(dataToSave) or composer.changedInstance(saverToUse) or
                composer.changedInstance(registry) or composer.changed(saveableId) or
                composer.changedInstance(value) or composer.changedInstance(inputs)
            var effectHolder = composer.rememberedValue()
            // The registration is rebuilt whenever the holder, saver, registry, id, value or
            // inputs change, so the registry always saves the current value.
            if (invalid || effectHolder === empty) {
                effectHolder = SaveableRegistration(dataToSave, saverToUse, registry, saveableId, value, inputs)
                composer.updateRememberedValue(effectHolder)
            }
            ComposeRuntime.disposableEffect(effectHolder as Function0<*>, composer)
            return value
        }

        @JvmStatic
        fun pickBound(isStart: Boolean, item: LineInfo, position: Int): Int {
            return if (isStart) {
                (item.items.get(position) as ItemInfo).startOffset
            } else {
                (item.items.get(position) as ItemInfo).endOffset
            }
        }

        @JvmStatic
        fun createAutofillType(type: String): AndroidContentType {
            return AndroidContentType(setOf(type))
        }

        @JvmStatic
        fun defaultScale(): Density = Density(1.0F, 1.0F)

        @JvmStatic
        fun runHistoryList(changed: Int, composer: Composer) {
            composer.startRestartGroup(599246656)
            // A zero change mask with a skipping composer means nothing this function reads has
            // changed, so the whole group is skipped.
            if (changed == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val context = composer.consume(LocalContext) as Context
                composer.startReplaceGroup(2125877674)
                var repositoryValue = composer.rememberedValue()
                val empty = Composer.Empty
                if (repositoryValue === empty) {
                    repositoryValue = JobRepository.Companion.getInstance(context)
                    composer.updateRememberedValue(repositoryValue)
                }
                val repository = repositoryValue as JobRepository
                composer.endReplaceGroup()
                val jobsState = ComposeRuntime.collectAsState(repository.jobs, composer)
                val revisionState = ComposeRuntime.collectAsState(repository.revision, composer)
                val jobs = jobsState.value as List<Job>
                val revision = (revisionState.value as Number).toLong()
                composer.startReplaceGroup(2125882453)
                // The sorted run list is rebuilt when the jobs list or the repository revision
                // changes. A revision bump alone is enough.
                val listChanged = composer.changed(jobs) or composer.changed(revision)
                var sortedValue = composer.rememberedValue()
                if (listChanged || sortedValue === empty) {
                    val currentJobs = jobsState.value as List<Job>
                    sortedValue = currentJobs
                        .flatMap { job -> (repository.runsFor(job.id) as Iterable<JobRun>).map { run -> Pair(job, run) } }
                        .sortedWith(RunComparator())
                    composer.updateRememberedValue(sortedValue)
                }
                val entries = sortedValue as List<Pair<Job, JobRun>>
                composer.endReplaceGroup()
                composer.startReplaceGroup(2125888472)
                val contextChanged = composer.changedInstance(context)
                var actionValue = composer.rememberedValue()
                if (contextChanged || actionValue === empty) {
                    actionValue = LaunchAction(context, 1)
                    composer.updateRememberedValue(actionValue)
                }
                val action = actionValue as Function0<*>
                composer.endReplaceGroup()
                val launcher = ScreenParts.rememberLauncher(action, composer)
                composer.startReplaceGroup(2125890279)
                if (entries.isEmpty()) {
                    TextComponent.render(
                        StringResources.get(2131689631, composer),
                        androidx.compose.foundation.layout.b_2.h(EmptyModifier.INSTANCE, 16.0F),
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 48, 0, 131068
                    )
                    // The early return has to close both the replace group and the restart group
                    // first, so the group stack stays balanced.
                    composer.endReplaceGroup()
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.updateScope(RestartGroup(changed, 2))
                    }
                    return
                }
                composer.endReplaceGroup()
                // Runs of enabled jobs, one per job, reduced to their run ids.
                val selectedRuns = entries
                    .filter { it.first.config.isEnabled() }
                    .distinctBy { it.first.id }
                    .map { it.second.runId }
                    .toSet()
                val listModifier = androidx.compose.foundation.layout.b_2.j(
                    androidx.compose.foundation.layout.c_2.c, 12.0F, 0.0F, 2
                )
                val arrangement = Arrangements.top
                val spacing = SpacedArrangement(8.0F)
                composer.startReplaceGroup(2125905202)
                val contentChanged = composer.changedInstance(entries) or composer.changed(launcher) or
                    composer.changedInstance(selectedRuns)
                var contentValue = composer.rememberedValue()
                if (contentChanged || contentValue === empty) {
                    contentValue = RunListContent(entries, launcher, selectedRuns, 1)
                    composer.updateRememberedValue(contentValue)
                }
                val content = contentValue as Function1<*, *>
                composer.endReplaceGroup()
                ComposeUtils.lazyColumn(
                    listModifier, null, null, false, spacing, null, null, false, null, content,
                    composer, 24582, 494
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(RestartGroup(changed, 3))
            }
        }

        @JvmStatic
        fun runCard(
            job: Job,
            run: JobRun,
            launcher: ActivityLauncher,
            selected: Boolean,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-238125530)
            var dirty: Int
            // Each parameter has a two-bit slot in `changed`. If the caller gave no stability
            // information (slot is zero), the value is compared here: the higher bit means changed
            // and the lower bit means unchanged.
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(job)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(run)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(launcher)) 256 else 128)
            }
            val finalDirty = if ((changed and 0xc00) == 0) {
                dirty or (if (composer.changed(selected)) 2048 else 1024)
            } else {
                dirty
            }
            // 0x493 selects bit 0 and the low bit of each of the four slots. The value 1170
            // (0x492) means every parameter is unchanged and bit 0 is clear, and only then may the
            // group be skipped.
            if ((finalDirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                CardComponent.render(
                    androidx.compose.foundation.layout.b_2.l(
                        androidx.compose.foundation.layout.c_2.d(EmptyModifier.INSTANCE, 1.0F),
                        0.0F, 8.0F, 0.0F, 0.0F, 13
                    ),
                    null, null, null, null,
                    ComposableLambdas.remember(-178147944, JobCardContent(run, job, selected, launcher), composer),
                    composer, 196614, 30
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart scope captures the original arguments, so a recomposition of this
                // card replays them with the caller's own `changed` flags.
                scope.updateScope(RestartBlock(job, run, launcher, selected, changed))
            }
        }

        @JvmStatic
        fun drivesScreen(changed: Int, composer: Composer) {
            composer.startRestartGroup(799282328)
            if (changed == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val context = composer.consume(LocalContext) as Context
                composer.startReplaceGroup(-1969940430)
                var repositoryValue = composer.rememberedValue()
                val empty = Composer.Empty
                if (repositoryValue === empty) {
                    repositoryValue = JobRepository.Companion.getInstance(context)
                    composer.updateRememberedValue(repositoryValue)
                }
                val repository = repositoryValue as JobRepository
                composer.endReplaceGroup()
                val jobsState = ComposeRuntime.collectAsState(repository.jobs, composer)
                // Reading the revision subscribes this screen, so a revision change recomposes it
                // even when the jobs list is equal.
                ComposeRuntime.collectAsState(repository.revision, composer).value
                val jobs = jobsState.value as List<Job>
                val inactiveJobs = jobs.filter { !it.config.isEnabled() }
                composer.startReplaceGroup(-1969930048)
                val contextChanged = composer.changedInstance(context)
                var actionValue = composer.rememberedValue()
                if (contextChanged || actionValue === empty) {
                    actionValue = LaunchAction(context, 0)
                    composer.updateRememberedValue(actionValue)
                }
                val action = actionValue as Function0<*>
                composer.endReplaceGroup()
                val launcher = ScreenParts.rememberLauncher(action, composer)
                val selection = ScreenParts.rememberSelection(inactiveJobs, composer)
                composer.startReplaceGroup(-1969921339)
                var drivesValue = composer.rememberedValue()
                // Drives are listed synchronously only on first composition, and drives without a
                // label are dropped. Later updates come from the task launched below.
                if (drivesValue === empty) {
                    val baseUri = DriveEntry.baseUri
                    val drives = AppUtils.listDrives(context).filter { it.label != null }
                    drivesValue = ComposeRuntime.mutableStateOf(drives)
                    composer.updateRememberedValue(drivesValue)
                }
                val drivesState = drivesValue as MutableState<*>
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1969917984)
                var selectedValue = composer.rememberedValue()
                if (selectedValue === empty) {
                    selectedValue = ComposeRuntime.mutableStateOf(null)
                    composer.updateRememberedValue(selectedValue)
                }
                val selectedDrive = selectedValue as MutableState<*>
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1969912785)
                var progressValue = composer.rememberedValue()
                if (progressValue === empty) {
                    progressValue = ComposeRuntime.mutableStateOf(0L)
                    composer.updateRememberedValue(progressValue)
                }
                val progressState = progressValue as MutableState<*>
                composer.endReplaceGroup()
                val effectKey = Unit
                composer.startReplaceGroup(-1969910794)
                val taskContextChanged = composer.changedInstance(context)
                var taskValue = composer.rememberedValue()
                if (taskContextChanged || taskValue === empty) {
                    taskValue = LoadDrivesTask(context, drivesState, progressState, null)
                    composer.updateRememberedValue(taskValue)
                }
                val task = taskValue as Function2<*, *, *>
                composer.endReplaceGroup()
                // Unit as the key means the task is not restarted by later recompositions.
                ComposeRuntime.launchedEffect(composer, effectKey, task)
                val shownDrive = selectedDrive.value as DriveEntry?
                composer.startReplaceGroup(-1969904049)
                if (shownDrive != null) {
                    // Throws if a drive with a null label becomes the selected one.
                    val label = shownDrive.label!!
                    composer.startReplaceGroup(378101026)
                    var dismissValue = composer.rememberedValue()
                    if (dismissValue === empty) {
                        dismissValue = StateReset(selectedDrive, 24)
                        composer.updateRememberedValue(dismissValue)
                    }
                    val dismiss = dismissValue as Function0<*>
                    composer.endReplaceGroup()
                    ScreenParts.messageDialog(label, shownDrive.detail, 2131689624, false, dismiss, composer, 27648, 0)
                }
                composer.endReplaceGroup()
                ConstrainedBox.render(
                    androidx.compose.foundation.layout.c_2.c, null, false,
                    ComposableLambdas.remember(
                        -2017457918,
                        DriveListContent(launcher, drivesState, selectedDrive, progressState, inactiveJobs, selection, repository),
                        composer
                    ),
                    composer, 3078
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(RestartGroup(changed, 1))
            }
        }

        @JvmStatic
        fun animatedMessage(
            message: String?,
            emphasized: Boolean,
            onDismiss: Function1<*, *>,
            modifier: UiModifier,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(1488900401)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(message)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(emphasized)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onDismiss)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
            }
            // Same skip rule as in runCard: skipped only when the message, flag, callback and
            // modifier are all unchanged.
            if ((dirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The banner shows exactly while the message is non-null, so passing null animates
                // it out.
                val visible = message != null
                composer.startReplaceGroup(278288943)
                var enterOffsetValue = composer.rememberedValue()
                val empty = Composer.Empty
                if (enterOffsetValue === empty) {
                    enterOffsetValue = SlideOffset(11)
                    composer.updateRememberedValue(enterOffsetValue)
                }
                val enterOffset = enterOffsetValue as Function1<*, *>
                composer.endReplaceGroup()
                val defaultSpec = TransitionDefaults.defaultSpec
                val one = 1L
                // Visibility threshold of one pixel on both axes.
                val offsetThreshold = (one shl 32) or (one and 0xffffffffL)
                val enterSpec = Specs.spring(400.0F, IntOffsetValue(offsetThreshold), 1)
                val enterSlide = SlideOffsetAdapter(7, enterOffset)
                val enter = EnterTransition(TransitionData(null, Slide(enterSlide, enterSpec), null, false, null, 61))
                composer.startReplaceGroup(278290831)
                var exitOffsetValue = composer.rememberedValue()
                if (exitOffsetValue === empty) {
                    exitOffsetValue = SlideOffset(11)
                    composer.updateRememberedValue(exitOffsetValue)
                }
                val exitOffset = exitOffsetValue as Function1<*, *>
                composer.endReplaceGroup()
                val exitSpec = Specs.spring(400.0F, IntOffsetValue(offsetThreshold), 1)
                val exitSlide = SlideOffsetAdapter(9, exitOffset)
                androidx.compose.animation.a_2.c(
                    visible, modifier, enter,
                    ExitTransition(TransitionData(null, Slide(exitSlide, exitSpec), null, false, null, 61)),
                    null,
                    ComposableLambdas.remember(1866934793, BannerContent(message, onDismiss, emphasized), composer),
                    composer, (dirty shr 6) and 0x70 or 0x30d80, 16
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(RestartBlock(message, emphasized, onDismiss, modifier, changed))
            }
        }

        @JvmStatic
        fun packRange(start: Int, end: Int): Long {
            if (start < 0 || end < 0) {
                TextChecks.illegalArgument("start and end cannot be negative. [start: $start, end: $end]")
            }
            // Start goes in the high 32 bits and end in the low 32 bits: start 2, end 5 gives
            // 0x0000_0002_0000_0005.
            val packed = (end.toLong() and 0xFFFFFFFFL) or ((start.toLong()) shl 32)
            val emptyValue = TextSpan.emptyValue
            return packed
        }

        @JvmStatic
        fun packFloats(val1: Float, val2: Float): Long {
            // The low half is masked so a negative Float bit pattern does not sign-extend into the
            // high half.
            return (val1.toRawBits().toLong() shl 32) or (val2.toRawBits().toLong() and 0xffffffffL)
        }

        // Bit 0: no translation/perspective part; bit 1: upper 3x3 is the identity.
        @JvmStatic
        fun matrixIdentityFlags(values: FloatArray): Int {
            var flags = 0
            // Arrays shorter than 16 values always give 0.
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
        fun addPointerInputChange(tracker: VelocityTracker, change: PointerInputChange) {
            // A new press clears both axis histories, so samples from the previous gesture never
            // enter this one.
            if (change.changedToDownIgnoreConsumed()) {
                val xTracker = tracker.xTracker
                xTracker.samples.fill(null)
                xTracker.index = 0
                val yTracker = tracker.yTracker
                yTracker.samples.fill(null)
                yTracker.index = 0
                tracker.lastUptime = 0L
            }
            val released = change.changedToUpIgnoreConsumed()
            val uptime = change.uptimeMillis
            // A release adds no sample. It only ends the gesture.
            if (!released) {
                val history: List<HistoricalChange> = change.historical
                val size = history.size
                // Historical points are added before the current position so the samples stay in
                // time order. X sits in the high 32 bits of each packed position and Y in the low
                // 32 bits.
                for (i in 0 until size) {
                    val point = history.get(i)
                    val pointTime = point.uptimeMillis
                    val pointPosition = point.position
                    tracker.xTracker.addSample(Float.fromBits((pointPosition shr 32).toInt()), pointTime)
                    tracker.yTracker.addSample(Float.fromBits((pointPosition and 0xffffffffL).toInt()), pointTime)
                }
                val position = change.position
                tracker.xTracker.addSample(Float.fromBits((position shr 32).toInt()), uptime)
                tracker.yTracker.addSample(Float.fromBits((position and 0xffffffffL).toInt()), uptime)
            }
            // A release after a long pause discards the stale samples.
            if (change.changedToUpIgnoreConsumed() && uptime - tracker.lastUptime > 40L) {
                val xTracker = tracker.xTracker
                xTracker.samples.fill(null)
                xTracker.index = 0
                val yTracker = tracker.yTracker
                yTracker.samples.fill(null)
                yTracker.index = 0
                tracker.lastUptime = 0L
            }
            // Set even after a reset, so the next gap check measures from this event.
            tracker.lastUptime = uptime
        }

        @JvmStatic
        fun isDistanceRangeSmall(point: ArrayList<SemanticsNodeRef>): Boolean {
            // Fewer than two nodes counts as small.
            if (point.size < 2) return true
            val pairwiseDistances: List<OffsetBox>
            if (point.size <= 1) {
                pairwiseDistances = emptyList()
            } else {
                val initialPairList = ArrayList<OffsetBox>()
                var point1 = point.get(0)
                val lastIndex = point.lastIndex
                var index = 0
                // Only consecutive nodes are compared, not every pair. Distances are absolute, per
                // axis, between bounds centers.
                while (index < lastIndex) {
                    index++
                    val point2 = point.get(index)
                    val dx = Math.abs(
                        Float.fromBits((point1.bounds().center() shr 32).toInt()) -
                            Float.fromBits((point2.bounds().center() shr 32).toInt())
                    )
                    val dy = Math.abs(
                        Float.fromBits((point1.bounds().center() and 0xffffffffL).toInt()) -
                            Float.fromBits((point2.bounds().center() and 0xffffffffL).toInt())
                    )
                    val packed = (dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xffffffffL)
                    initialPairList.add(OffsetBox(packed))
                    point1 = point2
                }
                pairwiseDistances = initialPairList
            }
            val total: Long
            if (pairwiseDistances.size == 1) {
                total = pairwiseDistances.first().packed
            } else {
                if (pairwiseDistances.isEmpty()) {
                    SemanticsChecks.unsupportedOperation("Empty collection can't be reduced.")
                }
                var accumulated = pairwiseDistances.first()
                val lastIndex = pairwiseDistances.lastIndex
                for (i in 1..lastIndex) {
                    val next = pairwiseDistances.get(i).packed
                    accumulated = OffsetBox(OffsetBox.sum(accumulated.packed, next))
                }
                total = accumulated.packed
            }
            val totalX = Float.fromBits((total shr 32).toInt())
            // True when the summed vertical distance is less than the summed horizontal one. For
            // example, centers (0,0), (10,2), (20,3) give X 20 and Y 3, so the result is true.
            return Float.fromBits((0xffffffffL and total).toInt()) < totalX
        }

        @JvmStatic
        fun checkRadix(radix: Int) {
            // Accepts radix 2 through 36 only.
            if (2 > radix || radix >= 37) {
                throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
            }
        }

        @JvmStatic
        fun coerceRange(range: Long, maxValue: Int): Long {
            val emptyValue = TextSpan.emptyValue
            val start = (range shr 32).toInt()
            // Both ends are clamped to [0, maxValue]. For example, (-3, 12) with maxValue 10
            // becomes (0, 10). An already valid range is returned as the same Long.
            var checkedStart = if (start < 0) 0 else start
            if (checkedStart > maxValue) {
                checkedStart = maxValue
            }
            val end = (0xFFFFFFFFL and range).toInt()
            val nonNegativeEnd = if (end >= 0) end else 0
            val checkedEnd = if (nonNegativeEnd <= maxValue) nonNegativeEnd else maxValue
            if (checkedStart == start && checkedEnd == end) return range
            return packRange(start = checkedStart, end = checkedEnd)
        }

        @JvmStatic
        fun containsPoint(bounds: Rect, x: Float, y: Float): Boolean {
            val left = bounds.left
            // All four edges are inclusive, so a point exactly on the boundary counts as inside.
            return x <= bounds.right && left <= x && y <= bounds.bottom && bounds.top <= y
        }

        @JvmStatic
        fun containsOffset(bounds: Rect, x: Float, y: Float): Boolean {
            val left = bounds.left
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
            // A fresh 64-byte random salt for every call. It is returned in front of the encrypted
            // header, so the result is 64 bytes longer than what the native call returns.
            val salt = ByteArray(64)
            random.nextBytes(salt)
            val header = try {
                val algorithmIds = cipher.algorithmIds()
                val kdfId = kdf.id!!
                PrivoLiaNative.encryptHeader(
                    algorithmIds,
                    kdfId,
                    password,
                    salt,
                    kdfParams.timeCost,
                    kdfParams.memoryKib,
                    headerBlock
                )
            } catch (e: IllegalStateException) {
                // Keeps the native failure as the cause. The MiB figure is integer division, e.g.
                // 262144 KiB gives 256 and 1500 KiB gives 1.
                throw IllegalStateException(
                    "Argon2 could not derive the key (${e.message}). It needs " +
                        "${kdfParams.memoryKib / 1024} MiB of memory at this PIM; close other " +
                        "apps and try again.", e
                )
            } ?: throw IllegalStateException("Header encryption failed")
            // Layout of the result: salt first, then the encrypted header.
            return salt + header
        }

        @JvmStatic
        fun dotProduct(v1: FloatArray, v2: FloatArray): Float {
            // Iterates over v1's length, so v2 must be at least as long as v1.
            var dotProduct = 0F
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

            return (uc1 == uc2 || uc1.lowercaseChar() == uc2.lowercaseChar())
        }

        @JvmStatic
        fun escapeBytes(input: com.google.crypto.tink.shaded.protobuf.ByteString): String {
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
                        // Bytes are signed, so only 32..126 are printed as they are. Every other
                        // byte, including those at or above 0x80, is escaped in octal.
                        if (b >= 32 && b <= 126) {
                            builder.append(b.toInt().toChar())
                        } else {
                            // Octal escape for non-printable bytes.
                            builder.append('\\')
                            // Three octal digits of the low 8 bits, so byte -1 becomes "\377" and
                            // byte 0 becomes "\000".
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
            var y = Float.fromBits(((f.toRawBits().toLong() and 0x1FFFFFFFFL) / 3).toInt() + 709_952_852)
            val f0 = (f / (y * y))
            // Newton step for y³ = f: y - (y³ - f)/(3y²) simplifies to y - (y - f/y²)/3.
            y -= (y - f0) * 0.33333334F
            val f1 = (f / (y * y))
            y -= (y - f1) * 0.33333334F
            return y
        }

        @JvmStatic
        fun getOrCreateTextLayoutCache(
            cachedTextLayout: TextLayoutCache?,
            layoutDirection: LayoutDirection,
            style: TextStyle,
            density: Density,
            resolver: FontResolver
        ): TextLayoutCache {
            // A cached layout is reused only if layout direction, resolved style, density value
            // and font resolver identity all match. The caller's cache is tried first, then the
            // shared last one.
            if (cachedTextLayout != null &&
                layoutDirection === cachedTextLayout.layoutDirection &&
                ComposeUtils.resolveStyle(style, layoutDirection) == cachedTextLayout.style &&
                density.density == cachedTextLayout.density.density &&
                resolver === cachedTextLayout.fontResolver
            ) {
                return cachedTextLayout
            }
            val globalCache = TextLayoutCache.last
            if (globalCache != null &&
                layoutDirection === globalCache.layoutDirection &&
                ComposeUtils.resolveStyle(style, layoutDirection) == globalCache.style &&
                density.density == globalCache.density.density &&
                resolver === globalCache.fontResolver
            ) {
                return globalCache
            }
            val resolvedStyle = ComposeUtils.resolveStyle(style, layoutDirection)
            val densityValue = density.density
            val fontScale = density.fontScale
            // Stores its own Density built from the values, not the caller's object.
            val densityCopy = Density(densityValue, fontScale)
            val created = TextLayoutCache(layoutDirection, resolvedStyle, densityCopy, resolver)
            // The newest cache replaces the shared one, so only one layout is kept across callers.
            TextLayoutCache.last = created
            return created
        }

        @JvmStatic
        fun unsupportedSaveableMessage(value: Any?): String {
            return value.toString() + " cannot be saved using the current SaveableStateRegistry. " +
                "The default implementation only supports types which can be stored " +
                "inside the Bundle. Please consider implementing a custom Saver for " +
                "this class and pass it to rememberSaveable()."
        }
    }
}
