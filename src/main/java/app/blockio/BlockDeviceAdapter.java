package app.blockio;

import app.midefen.otgmaster.block.RawBlockDevice;

import blockio.BlockIoAdapter;

/** The block cache of a drive as the file systems' block I/O (see BlockIoAdapter). */
public final class BlockDeviceAdapter extends BlockIoAdapter {
    public BlockDeviceAdapter(RawBlockDevice device) {
        super(device);
    }
}
