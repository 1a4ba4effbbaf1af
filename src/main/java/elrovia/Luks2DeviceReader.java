/*
 * Adapts a raw block device to a two-argument reader: invoke takes a position as Long and a length
 * as Integer and passes them to Luks2Util.readAt with the fixed device and base offset.
 */
package elrovia;

import app.midefen.otgmaster.block.RawBlockDevice;
import kotlin.jvm.functions.Function2;

public final class Luks2DeviceReader implements Function2 {
    public final RawBlockDevice device;
    public final long offset;

    public Luks2DeviceReader(RawBlockDevice device, long offset) {
        this.device = device;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object position, Object length) {
        long longValue = (Long) position;
        int intValue = (Integer) length;
        return Luks2Util.readAt(this.device, this.offset, longValue, intValue);
    }
}
