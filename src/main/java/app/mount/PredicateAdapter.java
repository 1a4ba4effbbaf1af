/*
 * Adapts a Kotlin one-argument function that returns Boolean to java.util.function.Predicate; test
 * throws if the function returns null or a value that is not a Boolean.
 */
package app.mount;

import app.backup.BackupSemanticsLambda;
import kotlin.jvm.functions.Function1;
import java.util.function.Predicate;

public final class PredicateAdapter implements Predicate {

    public final Function1 delegate;
    
    public PredicateAdapter(BackupSemanticsLambda function1) {
        this.delegate = function1;
    }

    @Override
    public final boolean test(Object obj) {
        return ((Boolean) this.delegate.invoke(obj)).booleanValue();
    }
}
