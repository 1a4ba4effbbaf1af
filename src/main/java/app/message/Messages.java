package app.message;

import java.util.Arrays;

import app.midefen.otgmaster.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * The repeated step "format a string resource and show it as the activity's message".
 */
public abstract class Messages {

    public static void show(MainActivity activity, int resId, Object[] formatArgs, String expression) {
        String text = activity.getString(resId, Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkNotNullExpressionValue(text, expression);
        activity.showMessage(text);
    }
}
