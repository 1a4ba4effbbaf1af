package app.backup;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.MutableState;

import app.exfat.recovery.DeletedFile;
import app.exfat.recovery.FileRecoveryState;
import app.format.Formatters;
import app.usb.util.DeviceUiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Row content for a list. Given a scope, an index into entries, a composer and change flags, it
 * draws one deleted-file row with a selection mark, thumbnail, name, parent folder and details.
 */
public final class CacheEntryRow extends Lambda implements Function4 {
    public final List entries;
    public final MutableState selectedState;
    public final MutableState selectedKeysState;
    public final ConcurrentHashMap thumbnailCache;
    public final Object owner;
    public final String rootPath;
    public final Context context;

    public CacheEntryRow(ArrayList entries, MutableState selectedState, MutableState selectedKeysState, ConcurrentHashMap thumbnailCache, Object owner, String rootPath, Context context) {
        super(4);
        this.entries = entries;
        this.selectedState = selectedState;
        this.selectedKeysState = selectedKeysState;
        this.thumbnailCache = thumbnailCache;
        this.owner = owner;
        this.rootPath = rootPath;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        boolean selectable;
        String formatSize;
        String formatDate;
        String details;
        D.c_2 boxScope = (D.c_2) scopeArg;
        int index = ((Number) indexArg).intValue();
        U.o_2 composer = (U.o_2) composerArg;
        int dirty = ((Number) changedArg).intValue();
        // When the caller's flags hold nothing for an argument (bits 2 and 4 for the scope, 16 and
        // 32 for the index), the argument is compared: a change marks 4 or 32, no change marks 2
        // or 16.
        if ((dirty & 6) == 0) {
            dirty |= composer.g(boxScope) ? 4 : 2;
        }
        if ((dirty & 48) == 0) {
            dirty |= composer.e(index) ? 32 : 16;
        }
        // Passes true unless dirty & 147 equals 146, that is, bits 2, 16 and 128 are all set and
        // bit 1 is clear.
        if (composer.P(dirty & 1, (dirty & 147) != 146)) {
            // index must lie within entries, or get throws IndexOutOfBoundsException.
            DeletedFile deletedFile = (DeletedFile) this.entries.get(index);
            composer.Y(914900853);
            // Overwritten entries are still listed but can never be selected.
            if (deletedFile.state != FileRecoveryState.OVERWRITTEN) {
                selectable = true;
            } else {
                selectable = false;
            }
            final MutableState mutableState = this.selectedKeysState;
            g0.r_2 fillModifier = androidx.compose.foundation.layout.c_2.d(g0.o_2.b, 1.0f);
            // Clicks are also disabled while selectedState reads true, even for selectable
            // entries.
            final boolean clickEnabled = selectable && !CacheSupport.readBoolean(this.selectedState);
            composer.Y(-663216418);
            boolean entryChanged = composer.g(deletedFile);
            Object remembered = composer.M();
            // The handler is rebuilt only when the entry differs from the last composition or
            // nothing is stored yet, so recompositions reuse the same instance.
            if (entryChanged || remembered == U.k.a) {
                remembered = new EntryClickHandler(deletedFile, mutableState);
                composer.j0(remembered);
            }
            final Function0 onClick = (Function0) remembered;
            composer.p(false);
            g0.r_2 rowModifier = androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.a_2.d(fillModifier, clickEnabled, null, null, onClick, 6), 0.0f, 6, 1);
            B.A0_2 rowPolicy = B.y0_2.a(B.k.a, g0.c_2.u, composer, 48);
            int compoundHash = composer.P;
            U.k0_2 localMap = composer.m();
            g0.r_2 rowMaterialized = g0.a_2.d(composer, rowModifier);
            boolean hasApplier = composer.a_3 instanceof U.c_2;
            if (!hasApplier) {
                U.b_2.s();
                throw null;
            }
            composer.c0();
            if (composer.O) {
                composer.l(F0.i_2.b);
            } else {
                composer.m0();
            }
            U.b_2.A(composer, rowPolicy, F0.i_2.f);
            U.b_2.A(composer, localMap, F0.i_2.e);
            F0.g setCompositeHash = F0.i_2.g_2;
            if (composer.O || !Intrinsics.areEqual(composer.M(), Integer.valueOf(compoundHash))) {
                r2.c_2.h(compoundHash, composer, compoundHash, setCompositeHash);
            }
            U.b_2.A(composer, rowMaterialized, F0.i_2.d);
            Set set = CacheSupport.imageExtensions;
            // The mark reflects whether the path is in the Set held by selectedKeysState, so that
            // state must hold a Set.
            R.T_2.a(((Set) mutableState.getValue()).contains(deletedFile.path), null, null, selectable, null, null, composer, 48, 52);
            Object ownerValue = this.owner;
            String statusLabel = null;
            // An owner of type d3.h_2 is passed on as null. Any other non-null owner must be a
            // CacheOwner, or the cast throws.
            if (ownerValue instanceof d3.h_2) {
                ownerValue = null;
            }
            CacheSupport.showThumbnail(deletedFile, this.thumbnailCache, (CacheOwner) ownerValue, this.rootPath, this.context.getCacheDir(), composer, 0);
            B.d_2.b(composer, androidx.compose.foundation.layout.c_2.p(g0.o_2.b, 12));
            boolean validWeight = 1.0f > 0.0f;
            if (!validWeight) {
                C.a_2.a("invalid weight; must be greater than zero");
            }
            LayoutWeightElement layoutWeightElement = new LayoutWeightElement(j.a_2.j(1.0f, Float.MAX_VALUE), true);
            B.z_2 columnPolicy = B.x_2.a(B.k.c, g0.c_2.w, composer, 0);
            int columnHash = composer.P;
            U.k0_2 columnLocalMap = composer.m();
            g0.r_2 columnMaterialized = g0.a_2.d(composer, layoutWeightElement);
            if (!hasApplier) {
                U.b_2.s();
                throw null;
            }
            composer.c0();
            if (composer.O) {
                composer.l(F0.i_2.b);
            } else {
                composer.m0();
            }
            U.b_2.A(composer, columnPolicy, F0.i_2.f);
            U.b_2.A(composer, columnLocalMap, F0.i_2.e);
            F0.g setColumnHash = F0.i_2.g_2;
            if (composer.O || !Intrinsics.areEqual(composer.M(), Integer.valueOf(columnHash))) {
                r2.c_2.h(columnHash, composer, columnHash, setColumnHash);
            }
            U.b_2.A(composer, columnMaterialized, F0.i_2.d);
            String path = deletedFile.path;
            U.W0_2 typographyLocal = R.s2_2.a;
            // File name: the part after the last '/'
            R.k2_2.b(A3.g.B0(path, '/', path), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((R.r2_2) composer.k(typographyLocal)).k_2, composer, 0, 0, 65534);
            String parentPath = A3.g.D0(deletedFile.path, '/', "");
            // An empty parent becomes null, so no parent line is drawn. Otherwise the parent is
            // shown with a leading '/'.
            if (!(parentPath.length() > 0)) {
                parentPath = null;
            }
            composer.Y(-1594425191);
            if (parentPath != null) {
                String parentText = "/".concat(parentPath);
                Q0.M_2 parentStyle = ((R.r2_2) composer.k(typographyLocal)).l;
                R.k2_2.b(parentText, null, ((R.b0_2) composer.k(R.d0_2.a)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, parentStyle, composer, 0, 0, 65530);
            }
            composer.p(false);
            formatSize = Formatters.formatSize(deletedFile.size);
            Number modifiedMillis = deletedFile.modifiedMillis;
            // A missing modification time leaves the date out of the details.
            formatDate = modifiedMillis != null ? Formatters.formatDate(modifiedMillis.longValue()) : null;
            // Status follows FileRecoveryState declaration order. Ordinal 0 has no label, 1 and 2
            // map to string resources, and any other ordinal throws. Reordering the enum changes
            // which label each state gets.
            int ordinal = deletedFile.state.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        composer.Y(-1594411563);
                        composer.p(false);
                        throw new C3.p_2();
                    }
                    composer.Y(-1594401906);
                    statusLabel = DeviceUiUtils.getStringResource(2131690009, composer);
                    composer.p(false);
                } else {
                    composer.Y(-1594405815);
                    statusLabel = DeviceUiUtils.getStringResource(2131690010, composer);
                    composer.p(false);
                }
            } else {
                composer.Y(2112933916);
                composer.p(false);
            }
            // Size, date and status joined, skipping missing parts
            details = e3.o_2.o0(e3.l_2.s0(new String[]{formatSize, formatDate, statusLabel}), " \u00b7 ", null, null, null, 62);
            Q0.M_2 detailStyle = ((R.r2_2) composer.k(typographyLocal)).l;
            R.k2_2.b(details, null, ((R.b0_2) composer.k(R.d0_2.a)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, detailStyle, composer, 0, 0, 65530);
            composer.p(true);
            composer.p(true);
            composer.p(false);
        } else {
            composer.S();
        }
        return Unit.INSTANCE;
    }
}
