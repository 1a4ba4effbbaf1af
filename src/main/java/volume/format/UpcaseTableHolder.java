/*
 * Builds the exFAT up-case table lazily from SetupSupplier kind 0 on the first read of
 * UPCASE_TABLE, and supplies the 16-bit writer that the builder uses for every entry.
 */
package volume.format;

import java.io.ByteArrayOutputStream;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class UpcaseTableHolder {

	public static final Lazy UPCASE_TABLE = LazyKt.lazy(new SetupSupplier(0));

	/** Writes a 16-bit value little-endian. */
	public static final void writeUpcaseChar(ByteArrayOutputStream out, int value) {
		// Low byte first: 65535 writes FF FF and 97 writes 61 00.
		out.write(value & 0xFF);
		out.write(value >>> 8 & 0xFF);
	}

}
