/*
 * Stand-in for libaums' FAT32 files and directories (me.jahnen.libaums:core is not served here),
 * own code: one node of a Fat32FileSystem. A directory is read whole into its entries and written
 * whole after each change.
 */
package me.jahnen.libaums.core.fs.fat32;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import fat.DirectoryBuffer;
import fat.FatLfnDirectoryEntry;
import fat.ShortName;
import me.jahnen.libaums.core.fs.FileSystemFactory;
import me.jahnen.libaums.core.fs.UsbFile;
import vfs.VeraFile;

public final class FatFile implements VeraFile, UsbFile {

    private static final int ATTR_VOLUME_LABEL = 0x08;
    private static final int ATTR_DIRECTORY = 0x10;
    private static final int ATTR_LONG_NAME = 0x0F;
    private static final String SHORT_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789!#$%&'()-@^_`{}~";

    private final Fat32FileSystem fs;
    private FatFile parent;
    /** Null for the root directory. */
    private final FatLfnDirectoryEntry entry;
    private long rootCluster;
    private List<FatFile> children;
    private DirectoryBuffer volumeLabelEntry;

    FatFile(Fat32FileSystem fs, FatFile parent, FatLfnDirectoryEntry entry, long rootCluster) {
        this.fs = fs;
        this.parent = parent;
        this.entry = entry;
        this.rootCluster = rootCluster;
    }

    private ByteBuffer data() {
        return entry.buffer.data;
    }

    private long firstCluster() {
        return entry == null ? rootCluster : entry.getFirstCluster();
    }

    @Override
    public String getName() {
        return entry == null ? "" : entry.getName2();
    }

    @Override
    public String getPath() {
        if (entry == null) {
            return "/";
        }
        String parentPath = parent.getPath();
        return parentPath.endsWith("/") ? parentPath + getName() : parentPath + "/" + getName();
    }

    @Override
    public boolean isDirectory() {
        return entry == null || (data().get(11) & ATTR_DIRECTORY) != 0;
    }

    @Override
    public boolean isRoot() {
        return entry == null;
    }

    @Override
    public VeraFile getParent() {
        return parent;
    }

    @Override
    public long getMtime() {
        if (entry == null) {
            return 0L;
        }
        DirectoryBuffer buffer = entry.buffer;
        return fromDos(buffer.readUnsignedShort(24), buffer.readUnsignedShort(22));
    }

    @Override
    public long getLength() {
        return isDirectory() ? 0L : entry.getFileSize();
    }

    @Override
    public long getSize() {
        return getLength();
    }

    private void setSize(long size) {
        data().putInt(28, (int) size);
    }

    // ---- directories ----

    private List<FatFile> entries() throws IOException {
        if (children != null) {
            return children;
        }
        if (!isDirectory()) {
            throw new IOException("not a directory: " + getName());
        }
        List<FatFile> list = new ArrayList<>();
        byte[] raw = readAll();
        StringBuilder[] parts = new StringBuilder[32];
        int lfnCount = 0;
        int lfnChecksum = -1;
        for (int at = 0; at + 32 <= raw.length; at += 32) {
            int first = raw[at] & 0xFF;
            if (first == 0) {
                break;
            }
            int attributes = raw[at + 11] & 0xFF;
            if (first == 0xE5) {
                lfnCount = 0;
                continue;
            }
            if (attributes == ATTR_LONG_NAME) {
                int order = first & 0x1F;
                if ((first & 0x40) != 0) {
                    parts = new StringBuilder[32];
                    lfnCount = order;
                    lfnChecksum = raw[at + 13] & 0xFF;
                }
                if (order >= 1 && order <= lfnCount) {
                    parts[order - 1] = longNamePart(raw, at);
                }
                continue;
            }
            DirectoryBuffer buffer = new DirectoryBuffer();
            for (int i = 0; i < 32; i++) {
                buffer.data.put(i, raw[at + i]);
            }
            if ((attributes & ATTR_VOLUME_LABEL) != 0) {
                if (entry == null) {
                    volumeLabelEntry = buffer;
                }
                lfnCount = 0;
                continue;
            }
            if (first == '.') {
                lfnCount = 0;
                continue;
            }
            String longName = null;
            if (lfnCount > 0 && lfnChecksum == shortNameChecksum(raw, at)) {
                StringBuilder name = new StringBuilder();
                for (int i = 0; i < lfnCount; i++) {
                    if (parts[i] != null) {
                        name.append(parts[i]);
                    }
                }
                longName = name.toString();
            }
            lfnCount = 0;
            list.add(new FatFile(fs, this, new FatLfnDirectoryEntry(buffer, longName), 0));
        }
        children = list;
        return list;
    }

    private static StringBuilder longNamePart(byte[] raw, int at) {
        StringBuilder part = new StringBuilder(13);
        int[] offsets = {1, 3, 5, 7, 9, 14, 16, 18, 20, 22, 24, 28, 30};
        for (int offset : offsets) {
            char c = (char) ((raw[at + offset] & 0xFF) | (raw[at + offset + 1] & 0xFF) << 8);
            if (c == 0) {
                break;
            }
            part.append(c);
        }
        return part;
    }

    private static int shortNameChecksum(byte[] raw, int at) {
        int sum = 0;
        for (int i = 0; i < 11; i++) {
            sum = (((sum & 1) << 7) + (sum >>> 1) + (raw[at + i] & 0xFF)) & 0xFF;
        }
        return sum;
    }

    /** The label kept in the root directory's volume-label entry, or null. */
    String loadVolumeLabel() throws IOException {
        entries();
        if (volumeLabelEntry == null) {
            return null;
        }
        byte[] raw = new byte[11];
        for (int i = 0; i < 11; i++) {
            raw[i] = volumeLabelEntry.data.get(i);
        }
        return Fat32FileSystem.trimLabel(new String(raw, StandardCharsets.ISO_8859_1));
    }

    /** Writes this directory's entries back to its clusters. */
    private void writeDirectory() throws IOException {
        List<byte[]> records = new ArrayList<>();
        if (entry == null) {
            if (volumeLabelEntry != null) {
                records.add(volumeLabelEntry.data.array());
            }
        } else {
            records.add(dotEntry(".          ", firstCluster()));
            records.add(dotEntry("..         ", parent.isRoot() ? 0 : parent.firstCluster()));
        }
        for (FatFile child : children) {
            FatLfnDirectoryEntry childEntry = child.entry;
            byte[] shortEntry = childEntry.buffer.data.array();
            String longName = childEntry.longName;
            if (longName != null) {
                int checksum = shortNameChecksum(shortEntry, 0);
                int count = (longName.length() + 12) / 13;
                for (int order = count; order >= 1; order--) {
                    records.add(longNameRecord(longName, order, order == count, checksum));
                }
            }
            records.add(shortEntry);
        }
        long bytes = (long) records.size() * 32;
        long clusters = Math.max(1, (bytes + fs.clusterSize) / fs.clusterSize);
        long[] chain = fs.resizeChain(firstCluster(), clusters);
        setFirstCluster(chain[0]);
        byte[] raw = new byte[(int) (clusters * fs.clusterSize)];
        int at = 0;
        for (byte[] record : records) {
            System.arraycopy(record, 0, raw, at, 32);
            at += 32;
        }
        writeClusters(chain, raw);
    }

    private void setFirstCluster(long cluster) throws IOException {
        if (entry == null) {
            rootCluster = cluster;
        } else if (entry.getFirstCluster() != cluster) {
            entry.setFirstCluster(cluster);
            parent.writeDirectory();
        }
    }

    private byte[] dotEntry(String name, long cluster) {
        DirectoryBuffer buffer = new DirectoryBuffer();
        byte[] nameBytes = name.getBytes(StandardCharsets.US_ASCII);
        for (int i = 0; i < 11; i++) {
            buffer.data.put(i, nameBytes[i]);
        }
        buffer.data.put(11, (byte) ATTR_DIRECTORY);
        buffer.writeUnsignedShort(20, (int) (cluster >>> 16));
        buffer.writeUnsignedShort(26, (int) cluster);
        stamp(buffer, System.currentTimeMillis(), true);
        return buffer.data.array();
    }

    private static byte[] longNameRecord(String name, int order, boolean last, int checksum) {
        ByteBuffer record = ByteBuffer.allocate(32).order(ByteOrder.LITTLE_ENDIAN);
        record.put(0, (byte) (last ? order | 0x40 : order));
        record.put(11, (byte) ATTR_LONG_NAME);
        record.put(13, (byte) checksum);
        int[] offsets = {1, 3, 5, 7, 9, 14, 16, 18, 20, 22, 24, 28, 30};
        int start = (order - 1) * 13;
        for (int i = 0; i < 13; i++) {
            int index = start + i;
            char c = index < name.length() ? name.charAt(index) : index == name.length() ? 0 : (char) 0xFFFF;
            record.putShort(offsets[i], (short) c);
        }
        return record.array();
    }

    private FatFile find(String name) throws IOException {
        for (FatFile child : entries()) {
            if (child.getName().equalsIgnoreCase(name)) {
                return child;
            }
        }
        return null;
    }

    @Override
    public VeraFile[] listFiles() throws IOException {
        return entries().toArray(new VeraFile[0]);
    }

    @Override
    public VeraFile createFile(String name) throws IOException {
        return create(name, false);
    }

    @Override
    public VeraFile createDirectory(String name) throws IOException {
        return create(name, true);
    }

    private FatFile create(String name, boolean directory) throws IOException {
        checkName(name);
        if (find(name) != null) {
            throw new IOException("Item already exists: " + name);
        }
        FatLfnDirectoryEntry childEntry = newEntry(name);
        childEntry.buffer.data.put(11, (byte) (directory ? ATTR_DIRECTORY : 0x20));
        stamp(childEntry.buffer, System.currentTimeMillis(), true);
        FatFile child = new FatFile(fs, this, childEntry, 0);
        if (directory) {
            long[] chain = fs.resizeChain(0, 1);
            childEntry.setFirstCluster(chain[0]);
            child.children = new ArrayList<>();
        }
        children.add(child);
        writeDirectory();
        if (directory) {
            child.writeDirectory();
        }
        return child;
    }

    private static void checkName(String name) throws IOException {
        if (name.isEmpty() || name.length() > 255 || name.equals(".") || name.equals("..")) {
            throw new IOException("invalid name: " + name);
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c < 32 || "\"*/:<>?\\|".indexOf(c) >= 0) {
                throw new IOException("invalid name: " + name);
            }
        }
    }

    /**
     * An entry for the name: a plain 8.3 name (upper or lower case in each part) is stored as the
     * short name alone, anything else gets a generated short name plus long-name records.
     */
    private FatLfnDirectoryEntry newEntry(String name) throws IOException {
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String extension = dot > 0 ? name.substring(dot + 1) : "";
        if (isShortPart(base, 8) && isShortPart(extension, 3) && (dot != 0)) {
            FatLfnDirectoryEntry plain = new FatLfnDirectoryEntry(null,
                    new ShortName(base.toUpperCase(Locale.ROOT), extension.toUpperCase(Locale.ROOT)));
            int flags = (isLower(base) ? 0x08 : 0) | (isLower(extension) ? 0x10 : 0);
            plain.buffer.data.put(12, (byte) flags);
            if (!shortNameTaken(plain.buffer.getShortName(), null)) {
                return plain;
            }
        }
        String baseChars = shortChars(base);
        String extensionChars = shortChars(extension);
        if (extensionChars.length() > 3) {
            extensionChars = extensionChars.substring(0, 3);
        }
        if (baseChars.isEmpty()) {
            baseChars = "FILE";
        }
        for (int number = 1; number < 1000000; number++) {
            String suffix = "~" + number;
            String stem = baseChars.substring(0, Math.min(baseChars.length(), 8 - suffix.length()));
            ShortName candidate = new ShortName(stem + suffix, extensionChars);
            if (!shortNameTaken(candidate, null)) {
                return new FatLfnDirectoryEntry(name, candidate);
            }
        }
        throw new IOException("no free short name for " + name);
    }

    private static boolean isShortPart(String part, int max) {
        if (part.length() > max || (max == 8 && part.isEmpty())) {
            return false;
        }
        if (!isLower(part) && !part.equals(part.toUpperCase(Locale.ROOT))) {
            return false;
        }
        String upper = part.toUpperCase(Locale.ROOT);
        for (int i = 0; i < upper.length(); i++) {
            if (SHORT_CHARS.indexOf(upper.charAt(i)) < 0) {
                return false;
            }
        }
        return true;
    }

    private static boolean isLower(String part) {
        return !part.equals(part.toUpperCase(Locale.ROOT)) && part.equals(part.toLowerCase(Locale.ROOT));
    }

    private static String shortChars(String part) {
        StringBuilder out = new StringBuilder();
        String upper = part.toUpperCase(Locale.ROOT);
        for (int i = 0; i < upper.length(); i++) {
            char c = upper.charAt(i);
            if (c == ' ' || c == '.') {
                continue;
            }
            out.append(SHORT_CHARS.indexOf(c) >= 0 ? c : '_');
        }
        return out.toString();
    }

    private boolean shortNameTaken(ShortName shortName, FatFile except) throws IOException {
        for (FatFile child : entries()) {
            if (child != except && shortName.equals(child.entry.buffer.getShortName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void rename(String newName) throws IOException {
        if (entry == null) {
            throw new IOException("the root directory has no name");
        }
        checkName(newName);
        FatFile existing = parent.find(newName);
        if (existing != null && existing != this) {
            throw new IOException("Item already exists: " + newName);
        }
        parent.children.remove(this);
        FatLfnDirectoryEntry renamed = parent.newEntry(newName);
        DirectoryBuffer buffer = entry.buffer;
        buffer.setShortName(renamed.buffer.getShortName());
        buffer.data.put(12, renamed.buffer.data.get(12));
        entry.longName = renamed.longName;
        parent.children.add(this);
        parent.writeDirectory();
    }

    @Override
    public void delete() throws IOException {
        if (entry == null) {
            throw new IOException("the root directory cannot be deleted");
        }
        if (isDirectory()) {
            for (FatFile child : new ArrayList<>(entries())) {
                child.delete();
            }
        }
        fs.resizeChain(firstCluster(), 0);
        parent.children.remove(this);
        parent.writeDirectory();
    }

    // ---- file contents ----

    private byte[] readAll() throws IOException {
        long[] chain = fs.chain(firstCluster());
        byte[] raw = new byte[(int) ((long) chain.length * fs.clusterSize)];
        for (int i = 0; i < chain.length; i++) {
            fs.readBytes(fs.clusterOffset(chain[i]), raw, i * fs.clusterSize, fs.clusterSize);
        }
        return raw;
    }

    private void writeClusters(long[] chain, byte[] raw) throws IOException {
        for (int i = 0; i < chain.length; i++) {
            fs.writeBytes(fs.clusterOffset(chain[i]), raw, i * fs.clusterSize, fs.clusterSize);
        }
    }

    @Override
    public void read(long offset, ByteBuffer destination) throws IOException {
        if (isDirectory()) {
            throw new IOException("cannot read a directory: " + getName());
        }
        if (offset >= getLength()) {
            return;
        }
        if (offset + destination.remaining() > getLength()) {
            destination.limit(destination.position() + (int) (getLength() - offset));
        }
        long[] chain = fs.chain(firstCluster());
        byte[] cluster = new byte[fs.clusterSize];
        while (destination.hasRemaining()) {
            int index = (int) (offset / fs.clusterSize);
            int within = (int) (offset % fs.clusterSize);
            fs.readBytes(fs.clusterOffset(chain[index]), cluster, 0, fs.clusterSize);
            int count = Math.min(destination.remaining(), fs.clusterSize - within);
            destination.put(cluster, within, count);
            offset += count;
        }
    }

    @Override
    public void write(long offset, ByteBuffer source) throws IOException {
        if (isDirectory()) {
            throw new IOException("cannot write a directory: " + getName());
        }
        long end = offset + source.remaining();
        if (end > 0xFFFFFFFFL) {
            throw new IOException("FAT32 files end at 4 GiB");
        }
        long[] chain = end > getLength() ? grow(end) : fs.chain(firstCluster());
        byte[] cluster = new byte[fs.clusterSize];
        while (source.hasRemaining()) {
            int index = (int) (offset / fs.clusterSize);
            int within = (int) (offset % fs.clusterSize);
            int count = Math.min(source.remaining(), fs.clusterSize - within);
            long at = fs.clusterOffset(chain[index]);
            if (count < fs.clusterSize) {
                fs.readBytes(at, cluster, 0, fs.clusterSize);
            }
            source.get(cluster, within, count);
            fs.writeBytes(at, cluster, 0, fs.clusterSize);
            offset += count;
        }
        stamp(entry.buffer, System.currentTimeMillis(), false);
    }

    private long[] grow(long length) throws IOException {
        long clusters = (length + fs.clusterSize - 1) / fs.clusterSize;
        long[] chain = fs.resizeChain(firstCluster(), clusters);
        entry.setFirstCluster(chain.length > 0 ? chain[0] : 0);
        setSize(length);
        return chain;
    }

    @Override
    public void truncate() throws IOException {
        if (isDirectory()) {
            throw new IOException("cannot truncate a directory");
        }
        grow(0);
        stamp(entry.buffer, System.currentTimeMillis(), false);
        parent.writeDirectory();
    }

    @Override
    public void flush() throws IOException {
        if (entry != null) {
            parent.writeDirectory();
        }
    }

    @Override
    public void close() throws IOException {
        flush();
    }

    // ---- time stamps, in FileSystemFactory.timeZone ----

    private static void stamp(DirectoryBuffer buffer, long millis, boolean created) {
        Calendar calendar = Calendar.getInstance(FileSystemFactory.timeZone);
        calendar.setTimeInMillis(millis);
        int date = Math.max(0, calendar.get(Calendar.YEAR) - 1980) << 9 | (calendar.get(Calendar.MONTH) + 1) << 5
                | calendar.get(Calendar.DAY_OF_MONTH);
        int time = calendar.get(Calendar.HOUR_OF_DAY) << 11 | calendar.get(Calendar.MINUTE) << 5
                | calendar.get(Calendar.SECOND) / 2;
        if (created) {
            buffer.writeUnsignedShort(14, time);
            buffer.writeUnsignedShort(16, date);
        }
        buffer.writeUnsignedShort(18, date);
        buffer.writeUnsignedShort(22, time);
        buffer.writeUnsignedShort(24, date);
    }

    private static long fromDos(int date, int time) {
        Calendar calendar = Calendar.getInstance(FileSystemFactory.timeZone);
        calendar.clear();
        calendar.set(1980 + (date >>> 9), Math.max(0, ((date >>> 5) & 0x0F) - 1), Math.max(1, date & 0x1F),
                time >>> 11, (time >>> 5) & 0x3F, (time & 0x1F) * 2);
        return calendar.getTimeInMillis();
    }
}
