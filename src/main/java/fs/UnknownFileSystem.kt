package fs

import detect.DetectedFileSystem

/** No known file-system signature was found; mounting is still tried. */
object UnknownFileSystem : DetectedFileSystem("unknown")
