package app.backup;

import java.util.List;

/**
 * One section of a help text (ResultListContent): an optional title, an optional summary and
 * bullet lines, each a string resource id.
 */
public final class HelpSection {
    public final Integer titleRes;
    public final Integer summaryRes;
    public final List bulletRes;

    public HelpSection(Integer titleRes, Integer summaryRes, List bulletRes) {
        this.titleRes = titleRes;
        this.summaryRes = summaryRes;
        this.bulletRes = bulletRes;
    }
}
