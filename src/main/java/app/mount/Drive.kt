package app.mount

/**
 * A mounted drive as the Kotlin screen code names it: the same record as MountedDrive, whose
 * Kotlin-style getters (id, name, label, fsType...) those callers read.
 */
typealias Drive = MountedDrive
