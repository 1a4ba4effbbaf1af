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

/**
 * Parts of the shrinker's grab-bag ComposeHelpers that nothing calls and that are merged copies of
 * library internals: the callbacks of an unidentified library navigator interface, an autofill
 * content type's hints, a view-tag holder, androidx.sqlite's database wrapper cache, Compose's
 * velocity-tracker least-squares fit and pointer sampling, emoji2's font metadata reader,
 * rememberSaveable's holder and registration, a lazy layout's line bounds, TextRange's packing
 * checks, a semantics distance check and foundation's text layout cache. They can't reach the real
 * libraries from outside them, so they are kept as they were, out of the build (see README).
 */
@Suppress("UNCHECKED_CAST")
abstract class ComposeHelpersLeftOut : NodeNavigator {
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
        @JvmStatic
        fun autofillTypesToArray(types: ContentType): Array<String> =
            (types as AndroidContentType).contentHints.toTypedArray()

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
        fun getOrCreateDatabaseWrapper(refHolder: RefHolder, sqLiteDatabase: SQLiteDatabase): DatabaseWrapper {
            var wrapper = refHolder.value as DatabaseWrapper?
            if (wrapper == null || wrapper.delegate != sqLiteDatabase) {
                wrapper = DatabaseWrapper(sqLiteDatabase)
                refHolder.value = wrapper
            }
            return wrapper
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
                // A column with a norm below 1e-6 is dependent, such as when all samples share
                // one x. It is zeroed, so its R row is zero and its coefficient is set to 0.
                val qtNorm = if (norm < 1e-6F) 1e-6F else norm
                val invNorm = if (norm < 1e-6F) 0F else 1F / qtNorm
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
                aMatrix[i] = if (rRow[i] == 0F) 0F else d / rRow[i]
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
    }
}
