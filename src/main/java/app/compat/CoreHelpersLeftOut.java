package app.compat;

import app.backup2.BackupJob2;
import app.backup2.BackupMode;
import app.backup2.Endpoint;
import app.backup2.Manifest;
import app.backup2.ManifestFile;
import app.backup2.PendingConfirmation;
import app.backup2.RetentionPolicy;
import app.backup2.RunStats;
import app.backup2.Schedule;
import app.backup2.SnapshotSummary;
import app.backup3.IxdetecKeys;
import app.ext4.Crc32c;
import app.ext4.Ext4Volume;
import app.fs.cache.BlockDevice;
import util.BackupUtilsKt;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EdgeEffect;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import s3.k;

/**
 * Parts of CoreHelpers that the shrinker merged in from library code (a scroll constraint check
 * and a pair conversion) and that nothing calls. They are kept here, out of the build (see
 * README): they call library members whose names Java source cannot spell or can't be identified.
 */
final class CoreHelpersLeftOut {

    /**
     * Integer.MAX_VALUE from the constraint getter means an unbounded maximum. Only the axis
     * matching scrollDirection is checked, and anything not Vertical is treated as horizontal.
     */
    public static final void checkScrollConstraints(long constraints, x.i0_2 scrollDirection) {
        if (scrollDirection == x.i0_2.Vertical) {
            if (c1.a_2.g(constraints) == Integer.MAX_VALUE) {
                A.b_2.c("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
                return;
            }
            return;
        }
        if (c1.a_2.h(constraints) == Integer.MAX_VALUE) {
            A.b_2.c("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
        }
    }

    public static final l2.j_2 convertPair(l2.o_2 value) {
        k.e(value, "<this>");
        return new l2.j_2(value.a, value.t);
    }
}
