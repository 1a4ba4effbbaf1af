package app.backup;

import android.app.Activity;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Effect of the backups screen's theme: gives the status and navigation bars dark icons on the
 * light theme and light icons on the dark one.
 */
public final class ThemeSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;
    public final boolean dark;

    public ThemeSetter(Activity activity, boolean dark, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.dark = dark;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ThemeSetter(this.activity, this.dark, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ThemeSetter) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        Window window = this.activity.getWindow();
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setAppearanceLightStatusBars(!this.dark);
        controller.setAppearanceLightNavigationBars(!this.dark);
        return Unit.INSTANCE;
    }
}
