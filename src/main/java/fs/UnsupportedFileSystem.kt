package fs

import detect.DetectedFileSystem

/** A recognised file system that no driver of the app can mount (for example HFS+ or ReFS). */
class UnsupportedFileSystem(name: String) : DetectedFileSystem(name)
