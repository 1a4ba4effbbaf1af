/*
 * Three choices: both volumes, the standard one only, or the hidden one only.
 */
package app.privolia;

public enum VolumeSelection {
    BOTH,
    STANDARD_ONLY,
    HIDDEN_ONLY
}
