package app.midefen.otgmaster.ui;

import android.os.Bundle;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.fragment.app.FragmentActivity;
import app.backup.BackupsContent;
import kotlin.jvm.functions.Function2;

/**
 * The Backups screen: tabs "Schedules" (0) and "History" (1), the first one shown chosen by the
 * int extra "tab". A FragmentActivity, so the job cards can ask for the screen lock
 * (BiometricPrompt) before showing a backup's password.
 */
public final class BackupsActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Variant 2 of BackupsContent applies the saved theme around the screen.
        ComponentActivityKt.setContent(this, null, (Function2) new ComposableLambdaImpl(-1858914373, true, new BackupsContent(this, 2)));
    }
}
