package app.shared;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.compose.foundation.ScrollingLayoutElement;

import app.function.EffectBlock;
import app.function.Provider2;
import app.privolia.ui.ComposeHelpers;

import bundles.BundleApi34;

import core.StateSaver;

import fontres.FontFamilyEntry;

import fonts.FontInfoRecord;

import gestures.ScrollOrientation;

import interaction.InteractionCollector;
import interaction.InteractionEvents;

import layout.LayoutCoordinator;
import layout.LayoutNodes;

import payload.ParcelPayload;

import runtime.ComposerSlots;
import runtime.EmptyMarker;
import runtime.MutableValueState;
import runtime.RuntimeEffects;
import runtime.SlotComposer;

import scroll.ScrollPositionState;
import scroll.ScrollStateFactory;

import styles.FontStyleExtractor;

import ui.UiModifier;

import java.io.File;
import java.util.List;

/**
 * Parts of the shrinker's grab-bag CompatUtils that nothing calls and that are merged copies of
 * library internals: a Compose modifier node's hit test on the node coordinator, the collector
 * behind collectIsPressedAsState-style states, BundleCompat's API 33 path, rememberScrollState and
 * the private scroll modifier of Compose foundation, and androidx.core's TypefaceCompatBaseImpl
 * (with its private style extractor). They can't reach the real library from outside it, so they
 * are kept as they were, out of the build (see README).
 */
public abstract class CompatUtilsLeftOut {

    /**
     * Whether {@code offset}, given in root coordinates, lies inside the laid-out bounds of the node.
     */
    public static final boolean containsOffset(BoundsNode boundsNode, long offset) {
        if (!boundsNode.node.isAttached) {
            return false;
        }
        LayoutCoordinator coordinator = LayoutNodes.requireLayoutNode(boundsNode).expectParent.coordinator;
        if (!coordinator.quantity().isAttached) {
            return false;
        }
        // Both packed longs hold two float bit patterns: x in the high 32 bits and y in the low 32
        // bits.
        long rootPosition = coordinator.toRoot(0L);
        float left = Float.intBitsToFloat((int) (rootPosition >> 32));
        float top = Float.intBitsToFloat((int) (rootPosition & 4294967295L));
        // The size is packed as two ints, not floats: width in the high half and height in the low
        // half.
        long size = boundsNode.resultCode;
        float bottom = ((int) (size & 4294967295L)) + top;
        float x = Float.intBitsToFloat((int) (offset >> 32));
        // Edges are inclusive. With left 10, top 20 and a size of 100×50, x must be in [10, 110]
        // and y in [20, 70].
        if (left <= x && x <= ((int) (size >> 32)) + left) {
            float y = Float.intBitsToFloat((int) (offset & 4294967295L));
            if (top <= y && y <= bottom) {
                return true;
            }
        }
        return false;
    }

    /**
     * Remembers a boolean state that a launched collector keeps updated from {@code events}.
     */
    public static final MutableValueState rememberLatestState(InteractionEvents events, SlotComposer composer, int changed) {
        Object remembered = composer.rememberedValue();
        EmptyMarker empty = ComposerSlots.EMPTY;
        if (remembered == empty) {
            remembered = RuntimeEffects.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(remembered);
        }
        MutableValueState state = (MutableValueState) remembered;
        // The events flag in changed is read as a field of two bits. A value of 4 means changed.
        // Uncertain values fall back to asking the composer.
        boolean eventsChanged = (((changed & 14) ^ 6) > 4 && composer.changed(events)) || (changed & 6) == 4;
        // This second remembered slot must stay in the same order after the state slot on every
        // composition.
        Object collector = composer.rememberedValue();
        // The collector is rebuilt when events changes, so it never keeps feeding the state from
        // the old source.
        if (eventsChanged || collector == empty) {
            collector = new InteractionCollector(events, state, null);
            composer.updateRememberedValue(collector);
        }
        RuntimeEffects.launchedEffect(composer, events, (EffectBlock) collector);
        return state;
    }

    public static Object getParcelableCompat(String key, Bundle bundle) {
        if (Build.VERSION.SDK_INT >= 34) {
            return BundleApi34.getParcelable(key, bundle);
        }
        Class<ParcelPayload> type = ParcelPayload.class;
        Parcelable parcelable = bundle.getParcelable(key);
        if (type.isInstance(parcelable)) {
            return parcelable;
        }
        return null;
    }

    public static final ScrollPositionState rememberScrollState(SlotComposer composer) {
        StateSaver saver = ScrollPositionState.SAVER;
        boolean changed = composer.changedInt(0);
        Object factory = composer.rememberedValue();
        if (changed || factory == ComposerSlots.EMPTY) {
            factory = new ScrollStateFactory(0);
            composer.updateRememberedValue(factory);
        }
        return (ScrollPositionState) ComposeHelpers.rememberSaveableValue(new Object[0], saver, (Provider2) factory, composer, 0, 4);
    }

    public static UiModifier verticalScroll(UiModifier modifier, ScrollPositionState state) {
        return androidx.compose.foundation.a_2.i(modifier, state, ScrollOrientation.Vertical, true, false, null, state.interactionSource, true, null).then(new ScrollingLayoutElement(state, false));
    }

    public abstract Typeface createFromFontFamilyFilesResourceEntry(Context context, FontFamilyEntry entry, Resources resources, int style);

    public abstract Typeface createFromFontInfo(Context context, FontInfoRecord[] fonts, int style);

    public Typeface createFromFontInfoWithFallback(Context context, List list, int style) {
        // The base class has no fallback support; subclasses must override this before it can be
        // used.
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    public Typeface createFromResourcesFontFile(Context context, Resources resources, int id, String path, int style) {
        File tempFile = TypefaceFiles.getTempFile(context);
        // Returns null when no temp file, the copy or the typeface load fails. A RuntimeException
        // from loading is swallowed into null.
        if (tempFile == null) {
            return null;
        }
        try {
            if (!TypefaceFiles.copyToFile(tempFile, resources, id)) {
                return null;
            }
            return Typeface.createFromFile(tempFile.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            // The temp file is removed on success as well, once the typeface has been created from
            // it.
            tempFile.delete();
        }
    }

    /**
     * Picks the font closest to the requested style: weight distance first, then italic match.
     */
    public FontInfoRecord findBestInfo(FontInfoRecord[] fonts, int style) {
        FontStyleExtractor extractor = new FontStyleExtractor(18);
        // Style bit 1 selects bold (700, otherwise 400) and bit 2 selects italic.
        int targetWeight = (style & 1) == 0 ? 400 : 700;
        boolean italic = (style & 2) != 0;
        FontInfoRecord best = null;
        int bestDiff = Integer.MAX_VALUE;
        for (FontInfoRecord font : fonts) {
            // Weight distance is doubled, so the weight match decides first and the italic
            // mismatch of 1 only breaks ties. For bold italic, a 700 upright font (1) beats a 600
            // italic font (200).
            int diff = Math.abs(extractor.getWeight(font) - targetWeight) * 2 + (extractor.isItalic(font) == italic ? 0 : 1);
            // Strict comparison keeps the first of equally close fonts. An empty array returns
            // null.
            if (best == null || bestDiff > diff) {
                best = font;
                bestDiff = diff;
            }
        }
        return best;
    }
}
