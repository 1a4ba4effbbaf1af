package app.exfat.recovery;

import java.util.Comparator;
import java.util.Locale;

import s3.k;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                String lowerCase = ((DeletedFile) obj).path.toLowerCase(Locale.ROOT);
                k.d(lowerCase, "toLowerCase(...)");
                String lowerCase2 = ((DeletedFile) obj2).path.toLowerCase(Locale.ROOT);
                k.d(lowerCase2, "toLowerCase(...)");
                return a.a_2.o(lowerCase, lowerCase2);
            case 1:
                String lowerCase3 = ((DeletedFile) obj).path.toLowerCase(Locale.ROOT);
                k.d(lowerCase3, "toLowerCase(...)");
                String lowerCase4 = ((DeletedFile) obj2).path.toLowerCase(Locale.ROOT);
                k.d(lowerCase4, "toLowerCase(...)");
                return a.a_2.o(lowerCase3, lowerCase4);
            case 2:
                return a.a_2.o(((Q3.d_2) obj).a, ((Q3.d_2) obj2).a);
            default:
                return a.a_2.o(((x3.g) obj).k, ((x3.g) obj2).k);
        }
    }
}
