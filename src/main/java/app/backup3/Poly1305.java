/*
 * Poly1305 authenticator state kept in five 26-bit limbs. The constructor splits the first 16 key
 * bytes into clamped limbs r0..r4 and precomputes s1..s4 = 5·r. It keeps key bytes 16 to 31 as
 * four little-endian words in padWords. processBlock adds one 16-byte block to the accumulator and
 * multiplies the sum by r modulo 2^130−5, and the accumulator limbs persist across calls.
 */
package app.backup3;

public final class Poly1305 {
    public long acc0;
    public long acc1;
    public long acc2;
    public long acc3;
    public long acc4;
    public int blockCount;
    public final long r0;
    public final long r1;
    public final long r2;
    public final long r3;
    public final long r4;
    public final long[] padWords;
    public final long s1;
    public final long s2;
    public final long s3;
    public final long s4;
    public final byte[] tagBuffer;

    public Poly1305(byte[] key) {
        if (key.length != 32) {
            throw new IllegalArgumentException("Poly1305 takes a 32-byte key".toString());
        } else {
            // Limb k reads from byte 3k and shifts right by 2k bits, so it takes key bits 26k to
            // 26k+25. 67108863 is 2^26−1, and the other masks also apply Poly1305's clamping of r.
            this.r0 = BackupUtils.readLittleEndian32(0, key) & 67108863;
            this.r1 = (BackupUtils.readLittleEndian32(3, key) >>> 2) & 67108611;
            this.r2 = (BackupUtils.readLittleEndian32(6, key) >>> 4) & 67092735;
            this.r3 = (BackupUtils.readLittleEndian32(9, key) >>> 6) & 66076671;
            this.r4 = (BackupUtils.readLittleEndian32(12, key) >>> 8) & 1048575;
            // 5·r limbs stand in for r limbs multiplied by 2^130, since 2^130 equals 5 modulo
            // 2^130−5; this folds overflowing products back into the low limbs.
            this.s1 = this.r1 * 5;
            this.s2 = this.r2 * 5;
            this.s3 = this.r3 * 5;
            this.s4 = this.r4 * 5;
            long[] result = new long[4];
            int i = 0;
            while (i < 4) {
                result[i] = BackupUtils.readLittleEndian32(i * 4 + 16, key);
                ++i;
            }
            this.padWords = result;
            this.tagBuffer = new byte[16];
        }
    }

    public final void processBlock(long hibit, int offset, byte[] m) {
        // The block is split into limbs the same way as the key. The top limb holds only 24
        // message bits after the shift by 8, so hibit 1<<24 adds 2^128.
        this.acc0 += BackupUtils.readLittleEndian32(offset, m) & 67108863;
        this.acc1 += (BackupUtils.readLittleEndian32(offset + 3, m) >>> 2) & 67108863;
        this.acc2 += (BackupUtils.readLittleEndian32(offset + 6, m) >>> 4) & 67108863;
        this.acc3 += (BackupUtils.readLittleEndian32(offset + 9, m) >>> 6) & 67108863;
        this.acc4 += hibit | (BackupUtils.readLittleEndian32(offset + 12, m) >>> 8);
        // Multiply the accumulator by r and carry each 26-bit limb into the next.
        long t0 = ((((this.acc0 * this.r0) + (this.acc1 * this.s4)) + (this.acc2 * this.s3)) + (this.acc3 * this.s2)) + (this.acc4 * this.s1);
        long t1 = ((((this.acc0 * this.r1) + (this.acc1 * this.r0)) + (this.acc2 * this.s4)) + (this.acc3 * this.s3)) + (this.acc4 * this.s2) + (t0 >>> 26);
        long t2 = ((((this.acc0 * this.r2) + (this.acc1 * this.r1)) + (this.acc2 * this.r0)) + (this.acc3 * this.s4)) + (this.acc4 * this.s3) + (t1 >>> 26);
        long t3 = ((((this.acc0 * this.r3) + (this.acc1 * this.r2)) + (this.acc2 * this.r1)) + (this.acc3 * this.r0)) + (this.acc4 * this.s4) + (t2 >>> 26);
        long t4 = ((((this.acc0 * this.r4) + (this.acc1 * this.r3)) + (this.acc2 * this.r2)) + (this.acc3 * this.r1)) + (this.acc4 * this.r0) + (t3 >>> 26);
        this.acc2 = 67108863 & t2;
        this.acc3 = 67108863 & t3;
        this.acc4 = 67108863 & t4;
        // The carry out of the top limb is worth 2^130, so it re-enters the bottom limb multiplied
        // by 5. acc1 may keep a few bits above 26, which the next multiplication absorbs.
        long t5 = (67108863 & t0) + (5 * (t4 >>> 26));
        this.acc0 = 67108863 & t5;
        this.acc1 = (67108863 & t1) + (t5 >>> 26);
    }
}
