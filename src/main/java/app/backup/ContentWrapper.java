package app.backup;

import java.util.List;

import app.drive.DriveUtils;
import app.util.ExceptionUtils;

// Extracted composable parameter lambdas.
public final class ContentWrapper implements r3.f_2 {
    public final int kind;
    public final int changed;
    public final Object payload;
    public final List items;
    public final int flags;

    /**
     * Kind 1 passes changed through as is as the first argument, while flags is the value ORed
     * with 1 before D.
     */
    public ContentWrapper(int changed, r3.a_2 header, List rows, int flags) {
        this.kind = 1;
        this.changed = changed;
        this.payload = header;
        this.items = rows;
        this.flags = flags;
    }

    /**
     * Kind 0 works the other way round: changed is ORed with 1 before D, and flags passes through
     * as is.
     */
    public ContentWrapper(List rows, String text, int changed, int flags) {
        this.kind = 0;
        this.items = rows;
        this.payload = text;
        this.changed = changed;
        this.flags = flags;
    }

    /**
     * The second argument is unboxed but otherwise ignored. A non-Integer throws
     * ClassCastException.
     */
    @Override
    public final Object l(Object c, Object i) {
        U.o_2 composer = (U.o_2) c;
        ((Integer) i).intValue();
        switch (this.kind) {
            case 0:
                DriveUtils.moreActionsButton(this.items, (String) this.payload, composer, U.b_2.D(this.changed | 1), this.flags);
                break;
            default:
                ExceptionUtils.showContent(this.changed, (r3.a_2) this.payload, this.items, composer, U.b_2.D(this.flags | 1));
                break;
        }
        return d3.m_2.a;
    }
}
