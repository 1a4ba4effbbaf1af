/*
 * Four possible outcomes of a space check, stored in SpaceCheck.verdict.
 */
package app.backup2;

public enum SpaceVerdict {
    OK,
    LOW_SPACE_AFTER,
    INSUFFICIENT,
    UNKNOWN;

    SpaceVerdict() {
    }
}
