package app.midefen.otgmaster.backup.ixdetec;

/**
 * The library loads once, at class initialisation. If loading fails, the class is unusable for the
 * rest of the process.
 */
public abstract class ZstdNative {

    static {
        // A host-side library path, if set, replaces the bundled native library.
        String hostPath = System.getProperty("otg.native.hostlib");
        if (hostPath != null) {
            System.load(hostPath);
        } else {
            System.loadLibrary("privolia-native");
        }
    }

    public static final native byte[] decompress(byte[] src, int srcOff, int srcLen, int uncompressedSize);
}
