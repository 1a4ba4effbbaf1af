package app.privolia;

/**
 * PrivoLiaBlockDevice uses NORMAL when no type is given.
 */
public enum VolumeType {
    NORMAL,
    HIDDEN,
    OUTER
}
