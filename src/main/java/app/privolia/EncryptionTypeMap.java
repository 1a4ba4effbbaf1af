/*
 * At class load, fills a table with one slot per KdfOption, setting slot 1 to 1 and the others to
 * 0.
 */
package app.privolia;

public abstract class EncryptionTypeMap {
    public static final int[] $SwitchMap$app$privolia$KdfOption;

    static {
        int[] iArr = new int[KdfOption.values().length];
        try {
            iArr[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$privolia$KdfOption = iArr;
    }
}
