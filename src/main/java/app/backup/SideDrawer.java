package app.backup;

import androidx.compose.runtime.Composer;

import app.mount.MountScreenPartsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The main screen's side drawer and the handle that opens it. */
public final class SideDrawer {
    public static final float WIDTH = MountScreenPartsKt.SIDE_DRAWER_WIDTH;

    private SideDrawer() {
    }

    public static void edgeHandle(Function0 onOpen, Composer composer, int changed) {
        MountScreenPartsKt.DrawerEdgeHandle(onOpen, composer, changed);
    }

    public static void drawer(boolean open, Function0 onClose, Function2 content, Composer composer, int changed) {
        MountScreenPartsKt.SideDrawerPanel(open, onClose, content, composer, changed);
    }
}
