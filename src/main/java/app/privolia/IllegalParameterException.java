/*
 * An unchecked IllegalArgumentException subtype that carries only a message.
 */
package app.privolia;

public final class IllegalParameterException extends IllegalArgumentException {
    public IllegalParameterException(String message) {
        super(message);
    }
}
