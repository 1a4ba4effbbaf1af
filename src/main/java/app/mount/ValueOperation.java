/*
 * Holds three two-argument operations chosen by kind. Kinds 0 and 1 add two Integers. Any other
 * kind compares two ExcludingPath entries by name and returns a negative, zero or positive
 * Integer.
 */
package app.mount;

import kotlin.text.Charsets;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.midefen.otgmaster.MainActivity;

import app.backup3.ExcludingPath;

import java.lang.ref.WeakReference;

public final class ValueOperation implements Function2 {
    public final int kind;

    public ValueOperation(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Integer num = (Integer) obj;
                Integer num2 = (Integer) obj2;
                WeakReference weakReference = MainActivity.activityRef;
                // A null argument throws here, naming parameter a or b. The sum wraps on overflow,
                // so Integer.MAX_VALUE plus 1 gives Integer.MIN_VALUE.
                Intrinsics.checkNotNullParameter(num, "a");
                Intrinsics.checkNotNullParameter(num2, "b");
                return Integer.valueOf(num2.intValue() + num.intValue());
            case 1:
                Integer num3 = (Integer) obj;
                Integer num4 = (Integer) obj2;
                // Unboxing a null num3 throws NullPointerException here, before the Intrinsics.checkNotNull check on
                // num4 runs.
                int intValue = num3;
                Intrinsics.checkNotNull(num4);
                return Integer.valueOf(num4.intValue() + intValue);
            default:
                // Orders entries by the unsigned bytes of their names.
                ExcludingPath excludingPath = (ExcludingPath) obj;
                ExcludingPath excludingPath2 = (ExcludingPath) obj2;
                String str = excludingPath.entry.name;
                String str2 = excludingPath2.entry.name;
                Intrinsics.checkNotNullParameter(str, "a");
                Intrinsics.checkNotNullParameter(str2, "b");
                byte[] bytes = str.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                byte[] bytes2 = str2.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes2, "getBytes(...)");
                // Only the shared prefix is compared byte by byte.
                int min = Math.min(bytes.length, bytes2.length);
                for (int i = 0; i < min; i++) {
                    // Masking with 255 makes each byte unsigned, so the UTF-8 byte 0xC3 (195)
                    // sorts after 'z' (122) rather than before it as the signed value -61 would.
                    int b = bytes[i] & 255;
                    int b2 = bytes2[i] & 255;
                    if (b != b2) {
                        return Integer.valueOf(b - b2);
                    }
                }
                // When one name is a prefix of the other, the shorter sorts first: "ab" against
                // "abc" gives 2 - 3 = -1.
                return Integer.valueOf(bytes.length - bytes2.length);
        }
    }
}
