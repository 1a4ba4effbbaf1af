/*
 * Wraps one directory record buffer together with an optional long name. It reads the file size,
 * first cluster and display name from fixed byte offsets in that buffer, and setFirstCluster
 * writes the cluster back into the same buffer. The display name is the long name when one is set.
 * Otherwise it is the short name split at its dot, with the base and the extension each
 * lower-cased when their own flag bit at offset 12 is set.
 */
package fat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.text.StringFormatter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FatLfnDirectoryEntry {
    /**
     * Raw record shared by every accessor: the getters read from it and setFirstCluster writes
     * into it.
     */
    public final DirectoryBuffer buffer;
    /**
     * When non-null, getName2 returns it unchanged and ignores the short name and its case flags.
     */
    public String longName;

    public FatLfnDirectoryEntry(String longName, ShortName shortName) {
        // The new buffer has only its short name set, so size, cluster and flag bytes start at
        // whatever DirectoryBuffer holds by default.
        this(createBuffer(shortName), longName);
    }

    public FatLfnDirectoryEntry(DirectoryBuffer value, String str) {
        this.longName = str;
        this.buffer = value;
    }

    private static DirectoryBuffer createBuffer(ShortName shortName) {
        DirectoryBuffer b = new DirectoryBuffer();
        b.setShortName(shortName);
        return b;
    }

    // Little-endian 32-bit value stored at offset 28.
    public long getFileSize() {
        DirectoryBuffer buf = this.buffer;
        // Masking with 0xFF turns each signed byte into 0..255 before shifting, so byte -1 adds
        // 255 instead of sign-extending; the result lies in 0..4294967295.
        long b0 = (long)(((long)buf.data.get(28)) & 0xFFL);
        long b1 = (long)(((long)buf.data.get(29)) & 0xFFL);
        long b2 = (long)(((long)buf.data.get(30)) & 0xFFL);
        long b3 = (long)(((long)buf.data.get(31)) & 0xFFL);
        return b0 | (b1 << 8) | (b2 << 16) | (b3 << 24);
    }

    public String getName2() {
        String lfn = this.longName;
        if (lfn != null) {
            return lfn;
        }
        DirectoryBuffer buf = this.buffer;
        ShortName shortName = buf.getShortName();
        // Fails when the buffer holds no short name, so an entry without a long name needs one.
        Intrinsics.checkNotNull(shortName);
        String shortLower = shortName.getName();
        Pattern pat = Pattern.compile("\\.");
        Intrinsics.checkNotNullExpressionValue(pat, "compile(...)");
        Intrinsics.checkNotNullParameter(shortLower, "input");
        int offset = 0;
        StringsKt.requireNonNegativeLimit(0);
        // Splits at every dot; "README.TXT" gives ["README", "TXT"], and a name with no dot gives
        // a one-element list holding the whole name.
        Matcher m = pat.matcher(shortLower);
        List parts;
        if (!m.find()) {
            parts = CollectionsKt.listOf(shortLower.toString());
        } else {
            ArrayList parts0 = new ArrayList(10);
            do {
                parts0.add(shortLower.subSequence(offset, m.start(0)).toString());
                offset = m.end(0);
            } while (m.find());

            parts0.add(shortLower.subSequence(offset, shortLower.length()).toString());
            parts = parts0;
        }

        // Drop trailing empty parts.
        Collection splits0;
        if (!parts.isEmpty()) {
            ListIterator listIterator = parts.listIterator(parts.size());
            while(true) {
                if (!listIterator.hasPrevious()) {
                    splits0 = CollectionsKt.emptyList();
                    break;
                }

                if (((String)listIterator.previous()).length() != 0) {
                    splits0 = CollectionsKt.take(parts, listIterator.nextIndex() + 1);
                    break;
                }
            }
        } else {
            splits0 = CollectionsKt.emptyList();
        }

        String[] splits = (String[])splits0.toArray(new String[0]);
        String shortBase;
        String shortExt;
        // Only exactly two parts count as base and extension; "A.B.C" stays whole as the base with
        // an empty extension.
        if (splits.length == 2) {
            shortBase = splits[0];
            shortExt = splits[1];
        } else {
            shortBase = shortLower;
            shortExt = "";
        }

        // Flag bits at offset 12 ask for a lower-case base name and extension.
        String base = shortBase;
        // The two bits act independently: with only 0x10 set, "README.TXT" becomes "README.txt".
        if ((byte)(buf.data.get(12) & 0x08) != 0) {
            base = shortBase.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(base, "toLowerCase(...)");
        }

        String extension = shortExt;
        if (((byte)(buf.data.get(12) & 0x10)) != 0) {
            extension = shortExt.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(extension, "toLowerCase(...)");
        }

        String name = base;
        String ext = extension;
        // An empty extension yields the base alone, with no trailing dot.
        return ext.length() > 0 ? StringFormatter.concat(name, ".", ext) : name;
    }

    // High word at offset 20, low word at offset 26.
    public long getFirstCluster() {
        DirectoryBuffer buf = this.buffer;
        // readUnsignedShort keeps both halves non-negative; high word 1 and low word 2 give 65538.
        return (long)((long)(((long)buf.readUnsignedShort(20)) << 16) | (long)buf.readUnsignedShort(26));
    }

    public void setFirstCluster(long value) {
        DirectoryBuffer buf = this.buffer;
        // Only the low 32 bits of value are kept; 65538 writes 1 at offset 20 and 2 at offset 26.
        buf.writeUnsignedShort(20, (int)((value >> 16) & 0xFFFFL));
        buf.writeUnsignedShort(26, (int)(value & 0xFFFFL));
    }

    @Override
    public String toString() {
        // Goes through getName2, so the long name is shown whenever it is set.
        return StringFormatter.concat("[FatLfnDirectoryEntry getName()=", this.getName2(), "]");
    }
}
