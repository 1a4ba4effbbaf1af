/*
 * Value pairing an iteration count with a memory size in KiB. equals, hashCode and toString all
 * use both fields.
 */
package app.privolia;

import app.text.StringFormatter;

public final class KdfParams {
    public final int iterations;
    public final int memoryKiB;

    public KdfParams(int iterations, int memoryKiB) {
        this.iterations = iterations;
        this.memoryKiB = memoryKiB;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KdfParams)) {
            return false;
        }
        KdfParams kdfParams = (KdfParams) other;
        return this.iterations == kdfParams.iterations && this.memoryKiB == kdfParams.memoryKiB;
    }

    public final int hashCode() {
        // Equals 31 * iterations + memoryKiB, since Integer.hashCode returns the value itself:
        // iterations 3 and memoryKiB 65536 give 93 + 65536 = 65629.
        return Integer.hashCode(this.memoryKiB) + ((Integer.hashCode(this.iterations) + 0) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("KdfParams(iterations=");
        sb.append(this.iterations);
        sb.append(", memoryKiB=");
        return StringFormatter.appendIntAndSuffix(sb, this.memoryKiB, ")");
    }
}
