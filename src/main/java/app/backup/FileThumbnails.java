/*
 * Shows previews of deleted files read from a drive's raw block device, and the dialog that lists
 * those files for recovery. showRecoverDialog opens the volume once through openVolumeReader. It
 * keeps the listing, progress, status, error, filter and export state as remembered snapshot
 * state, then starts a one-time listing effect and a folder picker for export. Tiles drawn by
 * showThumbnail read a path-keyed ConcurrentHashMap owned by the dialog, and createThumbnail turns
 * a file's recovered bytes into a small bitmap. Drive reads go through DriveUtils.runLocked keyed
 * on the root path, and one AtomicBoolean for cancellation is shared by the dialog's effects and
 * handlers.
 */
package app.backup;

import androidx.compose.runtime.ProduceStateScope;

import kotlin.coroutines.Continuation;

import androidx.compose.runtime.Applier;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.compose.ManagedActivityResultLauncher;
import app.interop.Mangled;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.ResultKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.Unit;
import androidx.compose.runtime.Updater;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.BiasAlignment;
import app.util.Hashes;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.graphics.painter.BitmapPainter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.compose.material.icons.Icons;
import app.text.StringFormatter;
import kotlin.collections.EmptySet;
import kotlin.Result;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.media.ExifInterface;
import android.os.ParcelFileDescriptor;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.support.DriveUtils;
import app.exfat.recovery.DeletedFile;
import app.exfat.recovery.ExFatVolume;
import app.exfat.recovery.FatReader;
import app.exfat.recovery.FileRecoveryState;
import app.midefen.otgmaster.block.RawBlockDevice;
import app.mount.MountedDrive;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Thumbnails for deleted files found on a volume, and the dialog that lists them for recovery.
 */
public abstract class FileThumbnails {

    /**
     * Target edge in pixels for previews. PDF pages are scaled so their longer side equals it, and
     * image decodes are sampled down only while both sides stay at or above it.
     */
    private static final int THUMB_SIZE = 160;

    /**
     * Lowercase extensions, compared against extensionOf's output. This set decides both the tile
     * icon and whether createThumbnail tries an image decode at all.
     */
    public static final Set imageExtensions = SetsKt.setOf(new String[]{"jpg", "jpeg", "png", "webp", "heic", "heif", "gif", "bmp"});
    /**
     * Lowercase video extensions; in the shown code they only select the movie icon for a tile
     * that has no bitmap.
     */
    public static final Set videoExtensions = SetsKt.setOf(new String[]{"mp4", "mov", "3gp", "mkv", "webm", "avi"});
    /**
     * Lowercase audio extensions; in the shown code they only select the music-note icon for a
     * tile that has no bitmap.
     */
    public static final Set audioExtensions = SetsKt.setOf(new String[]{"mp3", "m4a", "aac", "wav", "flac", "ogg", "opus"});
    /**
     * Lowercase document extensions, kept in the same form as the other sets so they can be
     * matched against extensionOf.
     */
    public static final Set documentExtensions = SetsKt.setOf(new String[]{"pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx",
            "txt", "odt", "ods", "odp", "rtf", "csv", "md"});

    /**
     * A 56dp tile showing the file's thumbnail once it is loaded, or an icon chosen by its extension until then.
     */
    public static final void showThumbnail(DeletedFile file, ConcurrentHashMap cache, RecoveryTask2 owner, String rootPath,
            File tmpDir, Composer composer, int changed) {
        // Each parameter has its own small bit field in changed and dirty. A value of 4 in a field
        // means the argument changed since the last composition, 2 means it is the same, and 0
        // means the caller did not know, so the composer is asked.
        composer.startRestartGroup(23141956);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(file) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The same test is repeated for cache, owner, rootPath and tmpDir, each in the next field.
        // For owner, an extra bit picks an instance check over an equality check.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(cache) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.changed(owner) : composer.changedInstance(owner)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(rootPath) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(tmpDir) ? 16384 : 8192;
        }
        // The body is skipped only when every field reports "same" and the composer allows
        // skipping. In that case the previous tile stays on screen unchanged.
        if ((dirty & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The file path serves both as the key into the shared cache and as the key for
            // produceState.
            String name = file.path;
            Object cached = cache.get(name);
            composer.startReplaceGroup(-431995868);
            // The loader lambda is rebuilt when rootPath, file or owner changed, or when a
            // different tmpDir or cache instance arrives, so it never captures stale arguments.
            boolean invalid = (dirty & 0x1c00) == 2048
                    | ((dirty & 0xe) == 4 | ((dirty & 0x380) == 256 || (dirty & 0x200) != 0 && composer.changedInstance(owner)))
                    | composer.changedInstance(tmpDir)
                    | composer.changedInstance(cache);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (invalid || remembered == empty) {
                Function2 loader = (scope, continuation) -> FileSupportCheckKt.FileSupportCheck(owner, file, rootPath, tmpDir, cache, (ProduceStateScope) scope, (Continuation) continuation);
                composer.updateRememberedValue(loader);
                remembered = loader;
            }
            Function2 producer = (Function2) remembered;
            composer.endReplaceGroup();
            // The cached bitmap, or null, is the starting value, so a tile that was seen before
            // draws at once. The producer runs again only when the path key changes, not when a
            // new loader lambda is remembered.
            State thumbnail = SnapshotStateKt.produceState(cached, name, producer, composer, 0);
            // 56dp square, clipped to 6dp rounded corners, filled with the scheme's
            // surface-variant colour behind either the image or the icon.
            Modifier clipped = ClipKt.clip((Modifier) Mangled.call(SizeKt.class, "size-3ABfNKs", Modifier.Companion, 56f), (RoundedCornerShape) Mangled.call(RoundedCornerShapeKt.class, "RoundedCornerShape-0680j_4", 6f));
            ProvidableCompositionLocal colorSchemeLocal = ColorSchemeKt.getLocalColorScheme();
            Modifier modifier = (Modifier) Mangled.call(BackgroundKt.class, "background-bw27NRU", clipped, (long) (Long) Mangled.callOn(ColorScheme.class, (ColorScheme) composer.consume(colorSchemeLocal), "getSurfaceVariant-0d7_KjU"), RectangleShapeKt.getRectangleShape());
            Alignment center = Alignment.Companion.getCenter();
            // Centre-aligned box layout emitted inline. The node is created on first insertion and
            // reused afterwards, and its measure policy, locals and modifier are only written when
            // they differ.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int compositeKey = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Layout nodes can only be emitted under the expected applier type; anything else is
            // reported through invalidApplier.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Mangled.call(Updater.class, "set-impl", composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Mangled.call(Updater.class, "set-impl", composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The compound key hash is written on insertion, or when it differs from the
            // remembered one, so the node's saved state stays tied to its position.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                Hashes.startAndApply(compositeKey, composer, compositeKey, setCompositeKey);
            }
            Mangled.call(Updater.class, "set-impl", composer, materialized, ComposeUiNode.Companion.getSetModifier());
            // A null value means the producer has not delivered a bitmap yet, or created none, so
            // the extension icon is shown instead.
            Bitmap value = (Bitmap) thumbnail.getValue();
            if (value != null) {
                composer.startReplaceGroup(-71413404);
                ImageBitmap imageBitmap = AndroidImageBitmap_androidKt.asImageBitmap(value);
                ContentScale contentScale = ContentScale.Companion.getCrop();
                Modifier fillModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                boolean changedImage = composer.changed(imageBitmap);
                Object rememberedPainter = composer.rememberedValue();
                // A painter is built only when the ImageBitmap changes, so recompositions with the
                // same bitmap reuse it.
                if (changedImage || rememberedPainter == empty) {
                    // Width and height packed into one long, as an IntSize
                    long size = (long) value.getWidth() << 32 | value.getHeight() & 0xffffffffL;
                    // The painter covers the whole bitmap: offset 0 and the full size. For
                    // example, a 160 by 120 bitmap packs to (160 << 32) | 120.
                    BitmapPainter painter = (BitmapPainter) Mangled.construct(BitmapPainter.class, new Class<?>[]{ImageBitmap.class, long.class, long.class, DefaultConstructorMarker.class}, imageBitmap, 0L, size, null);
                    rememberedPainter = painter;
                    Mangled.callOn(BitmapPainter.class, painter, "setFilterQuality-vDHp3xo$ui_graphics_release", 1);
                    composer.updateRememberedValue(rememberedPainter);
                }
                androidx.compose.foundation.ImageKt.Image((BitmapPainter) rememberedPainter, null, fillModifier, center, contentScale, 1.0F, null, composer,
                        25008, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(274794814);
                // For a name with no dot, extensionOf returns empty, which is in no set, so the
                // description icon is used.
                String extension = extensionOf(name);
                ImageVector icon;
                if (imageExtensions.contains(extension)) {
                    // Each icon is the library's Filled icon, built once on first use and cached
                    // by the library for later tiles.
                    icon = androidx.compose.material.icons.filled.ImageKt.getImage(Icons.Filled.INSTANCE);
                } else if (videoExtensions.contains(extension)) {
                    icon = androidx.compose.material.icons.filled.MovieKt.getMovie(Icons.Filled.INSTANCE);
                } else if (audioExtensions.contains(extension)) {
                    icon = androidx.compose.material.icons.filled.MusicNoteKt.getMusicNote(Icons.Filled.INSTANCE);
                } else {
                    icon = androidx.compose.material.icons.filled.DescriptionKt.getDescription(Icons.Filled.INSTANCE);
                }
                // The icon is tinted with the scheme's on-surface-variant colour so it contrasts
                // with the tile background.
                Mangled.call(IconKt.class, "Icon-ww6aTOc", icon, null, null, (long) (Long) Mangled.callOn(ColorScheme.class, (ColorScheme) composer.consume(colorSchemeLocal), "getOnSurfaceVariant-0d7_KjU"), composer, 48, 4);
                composer.endReplaceGroup();
            }
            composer.endNode();
        }
        // The object passed to updateScope is what Compose calls to rerun this tile with the same
        // arguments when its state is invalidated.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ExportContent(file, cache, owner, rootPath, tmpDir, changed));
        }
    }

    /**
     * The dialog listing the deleted files of a drive for recovery.
     */
    public static final void showRecoverDialog(MountedDrive drive, Function0 onDismiss, Composer composer, int changed) {
        // Uses the same per-parameter bit fields as showThumbnail: the first field is drive and
        // the second is onDismiss.
        composer.startRestartGroup(45039736);
        int flags;
        if ((changed & 6) == 0) {
            flags = (composer.changedInstance(drive) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        int dirty = (changed & 0x30) == 0 ? flags | (composer.changedInstance(onDismiss) ? 32 : 16) : flags;
        // The dialog is skipped only when both drive and onDismiss are reported unchanged and
        // skipping is allowed.
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The Android context is passed to the export handler and the dialog content.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composer.startReplaceGroup(1409819646);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Every remembered value below is created once per dialog and kept across
            // recompositions. The last one is closed by the endReplaceGroup after filterState.
            if (remembered == empty) {
                remembered = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered);
            }
            MutableState statusState = (MutableState) remembered;
            // The value returned by StringFormatter.endAndStartReplaceGroup is compared to the
            // empty marker, just like rememberedValue above.
            Object rememberedError = StringFormatter.endAndStartReplaceGroup(composer, false, 1409821907);
            if (rememberedError == empty) {
                rememberedError = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedError);
            }
            MutableState errorState = (MutableState) rememberedError;
            Object rememberedFiles = StringFormatter.endAndStartReplaceGroup(composer, false, 1409823925);
            if (rememberedFiles == empty) {
                // The listing starts as an empty set, so the dialog can render before the scan
                // fills it.
                rememberedFiles = SnapshotStateKt.mutableStateOf(EmptySet.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedFiles);
            }
            MutableState filesState = (MutableState) rememberedFiles;
            Object rememberedExport = StringFormatter.endAndStartReplaceGroup(composer, false, 1409825939);
            if (rememberedExport == empty) {
                rememberedExport = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedExport);
            }
            MutableState pendingExportState = (MutableState) rememberedExport;
            Object rememberedRecovering = StringFormatter.endAndStartReplaceGroup(composer, false, 1409827819);
            if (rememberedRecovering == empty) {
                rememberedRecovering = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedRecovering);
            }
            MutableState recoveringState = (MutableState) rememberedRecovering;
            Object rememberedCancelled = StringFormatter.endAndStartReplaceGroup(composer, false, 1409829482);
            if (rememberedCancelled == empty) {
                // A plain AtomicBoolean rather than snapshot state: setting it does not recompose,
                // and it can be read safely from the background work it is handed to.
                rememberedCancelled = new AtomicBoolean(false);
                composer.updateRememberedValue(rememberedCancelled);
            }
            AtomicBoolean cancelled = (AtomicBoolean) rememberedCancelled;
            Object rememberedVolume = StringFormatter.endAndStartReplaceGroup(composer, false, 1409831159);
            if (rememberedVolume == empty) {
                // Open the volume once for the whole dialog; a failure is kept as the result
                Object opened;
                try {
                    opened = openVolumeReader(drive);
                } catch (Throwable e) {
                    opened = ResultKt.createFailure(e);
                }
                // Either the RecoveryTask2 or the caught failure is boxed as a Result. A drive
                // without a block device therefore becomes a stored failure instead of an
                // exception during composition.
                Result result = (Result) Mangled.call(Result.class, "box-impl", opened);
                composer.updateRememberedValue(result);
                rememberedVolume = result;
            }
            // After unboxing, volumeResult is either the reader or a failure marker, and it is
            // handed unchanged to the listing, export and content code.
            Object volumeResult = Mangled.callOn(Result.class, rememberedVolume, "unbox-impl");
            Object rememberedCache = StringFormatter.endAndStartReplaceGroup(composer, false, 1409833209);
            if (rememberedCache == empty) {
                // A ConcurrentHashMap so that the tiles and the loaders that receive it can read
                // and write it at the same time. It lives as long as this dialog's composition.
                rememberedCache = new ConcurrentHashMap<>();
                composer.updateRememberedValue(rememberedCache);
            }
            ConcurrentHashMap thumbnailCache = (ConcurrentHashMap) rememberedCache;
            Object rememberedProgress = StringFormatter.endAndStartReplaceGroup(composer, false, 1409835404);
            if (rememberedProgress == empty) {
                Integer done = 0;
                Integer total = 0;
                // Progress starts at zero done out of zero total until the listing reports
                // numbers.
                rememberedProgress = SnapshotStateKt.mutableStateOf(new Pair(done, total), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedProgress);
            }
            MutableState progressState = (MutableState) rememberedProgress;
            Object rememberedLoading = StringFormatter.endAndStartReplaceGroup(composer, false, 1409837163);
            if (rememberedLoading == empty) {
                rememberedLoading = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedLoading);
            }
            MutableState loadingState = (MutableState) rememberedLoading;
            Object rememberedFilter = StringFormatter.endAndStartReplaceGroup(composer, false, 1409838798);
            if (rememberedFilter == empty) {
                // The filter starts at PathFilter.ALL.
                rememberedFilter = SnapshotStateKt.mutableStateOf(PathFilter.ALL, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedFilter);
            }
            MutableState filterState = (MutableState) rememberedFilter;
            composer.endReplaceGroup();
            // rootPath is built by StringFormatter.appendClosing from drive.driveId and ":/". It
            // keys the effects below, and createThumbnail passes it to DriveUtils.runLocked.
            String rootPath = StringFormatter.appendClosing(new StringBuilder(), drive.driveId, ":/");
            Unit unit = Unit.INSTANCE;
            composer.startReplaceGroup(1409841931);
            boolean changedCancel = composer.changedInstance(cancelled);
            Object rememberedDispose = composer.rememberedValue();
            if (changedCancel || rememberedDispose == empty) {
                // This is the callback for the disposable effect, built around the shared
                // cancellation flag and recreated only when that flag instance changes.
                rememberedDispose = new EffectCallbacks(2, cancelled);
                composer.updateRememberedValue(rememberedDispose);
            }
            Function1 disposeEffect = (Function1) rememberedDispose;
            composer.endReplaceGroup();
            // Keyed on Unit, so it runs once when the dialog enters composition, and its dispose
            // side runs once when the dialog leaves.
            EffectsKt.DisposableEffect(unit, disposeEffect, composer, 0);
            composer.startReplaceGroup(1409845140);
            // A fresh listing lambda is remembered when its inputs change, but the LaunchedEffect
            // below is keyed on Unit. Only the first lambda is launched, so later lambdas are not
            // run by it.
            boolean changedListing = composer.changed(rootPath) | composer.changedInstance(volumeResult) | composer.changedInstance(cancelled)
                    | composer.changedInstance(drive);
            Object rememberedListing = composer.rememberedValue();
            if (changedListing || rememberedListing == empty) {
                Function2 listing = (scope, continuation) -> RecoveryScannerKt.RecoveryScanner(rootPath, volumeResult, cancelled, progressState, drive,
                        statusState, filesState, loadingState, errorState, (Continuation) continuation);
                composer.updateRememberedValue(listing);
                rememberedListing = listing;
            }
            Function2 listingEffect = (Function2) rememberedListing;
            composer.endReplaceGroup();
            // The listing coroutine is launched once and cancelled by Compose when the dialog
            // leaves composition.
            EffectsKt.LaunchedEffect(unit, listingEffect, composer, 0);
            // The export destination is chosen through the system document-tree picker, and the
            // picked result goes to exportCallback.
            ActivityResultContracts.OpenDocumentTree contract = new ActivityResultContracts.OpenDocumentTree();
            composer.startReplaceGroup(1409890055);
            boolean changedExport = composer.changedInstance(drive) | composer.changedInstance(context) | composer.changedInstance(cancelled)
                    | composer.changed(rootPath) | composer.changedInstance(volumeResult);
            Object rememberedExportHandler = composer.rememberedValue();
            if (changedExport || rememberedExportHandler == empty) {
                UriPickedHandler handler = new UriPickedHandler(drive, context, pendingExportState, statusState,
                        filesState, recoveringState, cancelled, rootPath, volumeResult);
                composer.updateRememberedValue(handler);
                rememberedExportHandler = handler;
            }
            Function1 exportCallback = (Function1) rememberedExportHandler;
            composer.endReplaceGroup();
            // The launcher is remembered across recompositions and delivers the picker's result to
            // the most recent exportCallback.
            ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, exportCallback, composer, 0);
            composer.startReplaceGroup(1409944835);
            // The dismiss action is rebuilt only when the onDismiss field reports a change. It
            // also receives recoveringState alongside onDismiss.
            boolean changedDismiss = (dirty & 0x70) == 32;
            Object rememberedDismiss = composer.rememberedValue();
            if (changedDismiss || rememberedDismiss == empty) {
                rememberedDismiss = new GuardedAction(onDismiss, recoveringState, 0);
                composer.updateRememberedValue(rememberedDismiss);
            }
            Function0 dismissHandler = (Function0) rememberedDismiss;
            composer.endReplaceGroup();
            // The dialog closes on back press and outside taps through dismissHandler. It turns
            // off the platform default width, so the content sets its own size.
            AndroidDialog_androidKt.Dialog(dismissHandler, new DialogProperties(true, true, false),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(2072179329, true, new BackupListContent(cancelled, thumbnailCache, volumeResult, rootPath, context, launcher, drive,
                            onDismiss, recoveringState, statusState, errorState, loadingState, progressState,
                            filterState, filesState, pendingExportState, 1), composer, 0), composer,
                    432, 0);
        }
        // Compose calls the object passed to updateScope to recompose this dialog with the same
        // drive and onDismiss.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableWrapper(drive, onDismiss, changed, 7));
        }
    }

    /**
     * Unboxes a snapshot state that holds a Boolean. A null value throws NullPointerException, and
     * a non-Boolean value throws ClassCastException.
     */
    public static final boolean readBoolean(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * Builds a small preview of a deleted file: the first page of a PDF, or an image's EXIF thumbnail or a
     * sampled-down decode. Null for other types, empty or overwritten files and files too large to preview.
     */
    public static final Bitmap createThumbnail(RecoveryTask2 owner, DeletedFile file, String rootPath, File tmpDir)
            throws Exception {
        // Overwritten files and zero-size files both yield null before any drive read.
        FileRecoveryState state = file.state;
        if (state != FileRecoveryState.OVERWRITTEN) {
            long size = file.size;
            if (size != 0L) {
                String name = file.path;
                int sampleSize = 1;
                if (extensionOf(name).equals("pdf")) {
                    // PDFs over 20 MiB are not previewed, which caps the temp file size.
                    if (size > 20L * 1024 * 1024) {
                        return null;
                    }
                    // PdfRenderer needs a seekable file, so the recovered bytes go through a temp file
                    File tmp = File.createTempFile("recover", ".pdf", tmpDir);
                    try {
                        try (FileOutputStream stream = new FileOutputStream(tmp)) {
                            DriveUtils.runLocked(rootPath, "recover-thumb", new ActionDispatcher(owner, file, stream, 4));
                        }
                        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(tmp,
                                ParcelFileDescriptor.MODE_READ_ONLY);
                             PdfRenderer renderer = new PdfRenderer(descriptor)) {
                            // A PDF with no pages gives null. The finally block below still
                            // deletes the temp file.
                            if (renderer.getPageCount() == 0) {
                                return null;
                            }
                            try (PdfRenderer.Page page = renderer.openPage(0)) {
                                // Worked example: a 612 by 792 page gives scale 160/792, about
                                // 0.202, so the bitmap is 123 by 160. Math.max keeps very thin
                                // pages at least 1 pixel wide.
                                float scale = (float) THUMB_SIZE / Math.max(page.getWidth(), page.getHeight());
                                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) (page.getWidth() * scale)),
                                        Math.max(1, (int) (page.getHeight() * scale)), Bitmap.Config.ARGB_8888);
                                // Pages can have transparent areas, so the bitmap is filled with
                                // white first so they show on white rather than on black.
                                bitmap.eraseColor(Color.WHITE);
                                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                                return bitmap;
                            }
                        }
                    } finally {
                        // The temp file is removed on every path out of the PDF branch, including
                        // returns and exceptions.
                        tmp.delete();
                    }
                }
                String extension = extensionOf(name);
                // Anything that is neither a PDF nor a listed image type gets no thumbnail.
                if (!imageExtensions.contains(extension)) {
                    return null;
                }
                // The first 128 KiB usually hold the EXIF thumbnail
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                DriveUtils.runLocked(rootPath, "recover-thumb", new ExportWriteAction(owner, file, stream, 128L * 1024));
                byte[] bytes = stream.toByteArray();
                Bitmap exifThumbnail;
                // Any failure while parsing the header, including on formats with no EXIF, is
                // treated as "no EXIF thumbnail" and falls through to a full decode.
                try {
                    ByteArrayInputStream input = new ByteArrayInputStream(bytes);
                    exifThumbnail = new ExifInterface(input).getThumbnailBitmap();
                } catch (Throwable e) {
                    exifThumbnail = null;
                }
                if (exifThumbnail == null) {
                    // The full-decode fallback reads the whole file into memory, so images over 16
                    // MiB are refused.
                    if (size > 16L * 1024 * 1024) {
                        return null;
                    }
                    // Files of 128 KiB or less were already read in full by the first read, so
                    // those bytes are reused.
                    if (size > 128L * 1024) {
                        ByteArrayOutputStream fullStream = new ByteArrayOutputStream();
                        DriveUtils.runLocked(rootPath, "recover-thumb", new ExportWriteAction(owner, file, fullStream, size));
                        bytes = fullStream.toByteArray();
                    }
                    BitmapFactory.Options bounds = new BitmapFactory.Options();
                    bounds.inJustDecodeBounds = true;
                    // The first decode reads only the dimensions. If the bytes cannot be decoded,
                    // outWidth stays negative, the loop stops at once, and the sample size stays
                    // 1.
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
                    // Largest power-of-two sample that keeps both sides at least THUMB_SIZE
                    while (true) {
                        // Worked example: for 4000 by 3000, samples of 2, 4, 8 and 16 keep both
                        // sides at 160 or more (16 gives 250 by 187). At 32 the width is 125, so
                        // the loop stops with 16.
                        int outWidth = bounds.outWidth;
                        int nextSample = sampleSize * 2;
                        if (outWidth / nextSample < THUMB_SIZE || bounds.outHeight / nextSample < THUMB_SIZE) {
                            break;
                        }
                        sampleSize = nextSample;
                    }
                    int length = bytes.length;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The second decode uses the chosen sample and returns null if the bytes are
                    // not a decodable image.
                    options.inSampleSize = sampleSize;
                    return BitmapFactory.decodeByteArray(bytes, 0, length, options);
                }
                // An EXIF thumbnail is returned at its own size, without scaling to THUMB_SIZE.
                return exifThumbnail;
            }
        }
        return null;
    }

    public static final String extensionOf(String name) {
        // Takes the text after the last dot, lowercased with the root locale. For example,
        // "IMG.JPG" gives "jpg", "a.tar.gz" gives "gz", and a name with no dot gives the empty
        // default.
        return StringsKt.substringAfterLast(name, '.', "").toLowerCase(Locale.ROOT);
    }

    /**
     * Returns null when the drive has a block device with a FAT32 or exFAT file system, else the given message.
     */
    public static final String unsupportedReason(MountedDrive drive, String notSupported) {
        // A block device is required, and the file system name is compared to FAT32 and exFAT
        // ignoring case. Every other case returns notSupported unchanged.
        if (drive.blockDevice != null) {
            String fileSystem = drive.filesystemName;
            if (StringsKt.equals(fileSystem, "FAT32", true) || StringsKt.equals(fileSystem, "exFAT", true)) {
                notSupported = null;
            }
        }
        return notSupported;
    }

    /**
     * Fails with IllegalStateException when the drive has no block device. showRecoverDialog
     * stores that failure instead of letting it escape.
     */
    public static final RecoveryTask2 openVolumeReader(MountedDrive drive) throws IOException {
        RawBlockDevice device = drive.blockDevice;
        if (device == null) {
            throw new IllegalStateException("no block device");
        }
        RecoveryTask2 owner;
        // Only exFAT, matched ignoring case, gets ExFatVolume. Every other name, FAT32 included,
        // is read with FatReader.
        if (StringsKt.equals(drive.filesystemName, "exFAT", true)) {
            ExFatVolume volume = new ExFatVolume(device);
            owner = new RecoveryTask2(0, volume);
        } else {
            // The RecoveryTask2 is built with 1 and the FatReader here, against 0 and the
            // ExFatVolume above.
            FatReader reader = new FatReader(device);
            owner = new RecoveryTask2(1, reader);
        }
        return owner;
    }
}
