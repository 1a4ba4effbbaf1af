/*
 * A no-argument function reference with three behaviours held in one class. The String constructor
 * gives kinds 0 and 1, which both close the progress dialog for the stored id. The Function0
 * constructor always sets kind 2, which clears the due job and then runs the wrapped callback. The
 * FunctionReferenceImpl arguments record the owner, name and signature this reference reports.
 */
package app.backup;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import app.backup2.BackupJobActions;

public final class CloseProgressAction extends FunctionReferenceImpl implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * Pass only 0 or 1 here: kind 2 would cast the String target to Function0 and fail.
     */
    public CloseProgressAction(String str, int i) {
        super(0, Intrinsics.Kotlin.class, "close", "BackupProgressDialog$close(Ljava/lang/String;)V", 0);
        this.kind = i;
        this.target = str;
    }

    public CloseProgressAction(Function0 onHide) {
        super(0, Intrinsics.Kotlin.class, "hide", "BackupProgressDialog$hide(Lkotlin/jvm/functions/Function0;)V", 0);
        this.kind = 2;
        this.target = onHide;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                BackupActions.closeProgressDialog((String) obj);
                return unit;
            case 1:
                BackupActions.closeProgressDialog((String) obj);
                return unit;
            default: {
                List options = BackupActions.retentionOptions;
                // The due job is cleared with null before the wrapped callback runs, so the
                // callback sees it already cleared.
                BackupJobActions.clearDueJob(null);
                ((Function0) obj).invoke();
                return unit;
            }
        }
    }
}
