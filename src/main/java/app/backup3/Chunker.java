/*
 * Splits a byte stream into content-defined chunks using a polynomial rolling fingerprint over
 * GF(2), taken over a 64-byte window and modulo the given polynomial. The constructor precomputes
 * two 256-entry tables from the polynomial. nextChunk pulls input through a 512 KiB buffer that
 * fillBuffer refills and feeds each byte to slide. It cuts a chunk where the fingerprint's low 20
 * bits are zero, once the chunk holds at least 512 KiB, and always by 8 MiB. Buffer state carries
 * over between calls; the call after input is exhausted returns null.
 */
package app.backup3;

import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.text.StringFormatter;

import kotlin.collections.ArraysKt;

public final class Chunker {
    public final byte[] buffer;
    public int bufferLimit;
    public int bufferPos;
    public long fingerprint;
    public boolean inputEnded;
    public final InputStream input;
    /**
     * modTable[b] is b·x^504 mod polynomial: the weight, after 63 byte shifts, of the byte now
     * leaving the 64-byte window.
     */
    public final long[] modTable;
    /**
     * outTable[b] is (b·x^degree mod polynomial) combined with b·x^degree. The remainder has lower
     * degree, so the OR acts as XOR, and XORing the entry clears the overflowed top byte while
     * adding its remainder.
     */
    public final long[] outTable;
    public final long polynomial;
    public int position;
    /**
     * Degree minus 8: shifting f right by this picks the byte that will overflow past the degree
     * after the next 8-bit shift.
     */
    public final int shift;
    public final byte[] window;

    public Chunker(long polynomial, BufferedInputStream input) {
        Intrinsics.checkNotNullParameter(input, "input");
        this.polynomial = polynomial;
        this.input = input;
        this.shift = BackupUtils.highestBitIndex(polynomial) - 8;
        this.modTable = new long[256];
        this.outTable = new long[256];
        // Only polynomials of degree 9 through 63 are accepted, which keeps shift at 1 or more;
        // any other degree throws IllegalArgumentException.
        if (9 <= BackupUtils.highestBitIndex(polynomial) && BackupUtils.highestBitIndex(polynomial) < 64) {
            for (int b = 0; b < 256; b++) {
                long t = this.polynomial;
                long j = (long) b;
                long v = j;
                int d = BackupUtils.highestBitIndex(t);
                // Long division over GF(2): XOR the polynomial aligned under v's top bit until v's
                // degree drops below the polynomial's. With degree 9 or more, a byte value is
                // already reduced.
                while (v != 0 && BackupUtils.highestBitIndex(v) >= d) {
                    v ^= t << (BackupUtils.highestBitIndex(v) - d);
                }
                long v2 = v;
                // 63 rounds of multiply-by-x^8-then-reduce give b·x^504 mod polynomial.
                for (int i = 0; i < 63; i++) {
                    v2 = (v2 << 8) | 0;
                    long t2 = this.polynomial;
                    int d2 = BackupUtils.highestBitIndex(t2);
                    while (v2 != 0 && BackupUtils.highestBitIndex(v2) >= d2) {
                        v2 ^= t2 << (BackupUtils.highestBitIndex(v2) - d2);
                    }
                }
                this.modTable[b] = v2;
            }
            int d3 = BackupUtils.highestBitIndex(this.polynomial);
            for (int b2 = 0; b2 < 256; b2++) {
                long[] table = this.outTable;
                long p = ((long) b2) << d3;
                long t3 = this.polynomial;
                int d4 = BackupUtils.highestBitIndex(t3);
                long v3 = p;
                while (v3 != 0 && BackupUtils.highestBitIndex(v3) >= d4) {
                    v3 ^= t3 << (BackupUtils.highestBitIndex(v3) - d4);
                }
                table[b2] = v3 | p;
            }
            // window keeps the last 64 bytes hashed. buffer holds 524288 bytes (512 KiB) of
            // read-ahead that persists across nextChunk calls.
            this.window = new byte[64];
            this.buffer = new byte[524288];
            return;
        }
        throw new IllegalArgumentException(StringFormatter.withNumber("chunker polynomial of degree ", BackupUtils.highestBitIndex(polynomial)).toString());
    }

    /**
     * Returns true at once while unread bytes remain. Otherwise it refills the whole buffer,
     * looping because one read may return fewer bytes, until 524288 bytes are read or the stream
     * ends. false means no more input will come.
     */
    public final boolean fillBuffer() throws IOException {
        if (this.bufferPos < this.bufferLimit) {
            return true;
        }
        if (this.inputEnded) {
            return false;
        }

        int read = 0;
        while (read < 524288) {
            int got = this.input.read(this.buffer, read, 524288 - read);
            if (got < 0) {
                this.inputEnded = true;
                break;
            }
            read += got;
        }
        this.bufferPos = 0;
        this.bufferLimit = read;
        return read > 0;
    }

    public final byte[] nextChunk() throws IOException {
        // Each chunk starts from an empty window and a zero fingerprint, so its cut point depends
        // only on its own bytes.
        ArraysKt.fill(this.window, (byte) 0, 0, this.window.length);
        int digested = 0;
        this.position = 0;
        this.fingerprint = 0;
        slide(1);

        ByteArrayOutputStream out = new ByteArrayOutputStream(524288);
        // Bytes before the last window of the minimum chunk size are copied without hashing.
        int skip = 524224;
        while (skip > 0) {
            if (!fillBuffer()) {
                // If input ends during the unhashed prefix, this returns the partial chunk, or
                // null when no byte was read for this chunk.
                return digested != 0 ? out.toByteArray() : null;
            }
            int cut = Math.min(skip, bufferLimit - bufferPos);
            out.write(this.buffer, bufferPos, cut);
            bufferPos += cut;
            digested += cut;
            skip -= cut;
        }
        while (fillBuffer()) {
            int run = bufferPos;
            while (bufferPos < bufferLimit) {
                slide(buffer[bufferPos] & 255);
                int next = ++bufferPos;
                // No cut happens before 524288 bytes. After that, a cut comes where the low 20
                // bits of the fingerprint are zero, about once per 1048576 positions on random
                // data, or unconditionally at 8388608 bytes.
                if (++digested >= 524288 && ((fingerprint & 0xFFFFF) == 0 || digested >= 8388608)) {
                    // Copies the hashed run including the cut byte; bufferPos already points past
                    // it, so the next call resumes at the following byte.
                    out.write(buffer, run, next - run);
                    return out.toByteArray();
                }
            }
            // The buffer emptied without a cut, so the whole run is kept and the loop refills the
            // buffer.
            out.write(buffer, run, bufferPos - run);
        }
        return digested != 0 ? out.toByteArray() : null;
    }

    /**
     * Removes the outgoing byte by XORing its precomputed weight, shifts in b as the low 8 bits,
     * then reduces the overflowed top byte through outTable. position wraps around at 64.
     */
    public final void slide(int b) {
        int pos = this.position;
        int out = this.window[pos] & 255;
        this.window[pos] = (byte) b;
        long f = this.fingerprint ^ this.modTable[out];
        this.position = (pos + 1) % 64;
        this.fingerprint = (f << 8) | ((long) b);
        this.fingerprint ^= this.outTable[((int) (f >>> this.shift)) & 255];
    }
}
