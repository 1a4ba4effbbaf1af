package app.backup;

import app.lists.ListPanels;

import java.util.List;

public final class ListPanelLambda implements r3.f_2 {
    public final int kind;
    public final List content;
    public final int changedFlags;

    public ListPanelLambda(List content, int changedFlags, int kind) {
        this.kind = kind;

        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        int kind = this.kind;
        U.o_2 composer2 = (U.o_2) obj;
        ((Integer) obj2).intValue();
        // Both kinds run identical code.
        switch (kind) {
            case 0:
            {
                int changed = U.b_2.D(changedFlags | 1);
                ListPanels.ListPanel(content, composer2, changed);
                return d3.m_2.a;
            }
            default:
            {
                int changed = U.b_2.D(changedFlags | 1);
                ListPanels.ListPanel(content, composer2, changed);
                return d3.m_2.a;

            }
        }
    }
}
