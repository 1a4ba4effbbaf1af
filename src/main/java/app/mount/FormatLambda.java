/*
 * Maps one argument to a result for a set of small callbacks selected by kind: text-change
 * handlers that ignore their input, semantics blocks that set a content description, and
 * formatters for bytes, dates, endpoints, key bundles, file names and backup jobs. Each call casts
 * its argument to the type its kind expects, so passing the wrong type throws ClassCastException.
 */
package app.mount;

import app.backup2.BackupJob2;
import app.backup2.Endpoint;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import crypto.header.KeyBundle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.text.StringFormatter;

import java.time.ZonedDateTime;
import java.time.temporal.IsoFields;
import java.util.Arrays;

public final class FormatLambda implements Function1 {
    /**
     * Fixed at construction; a kind outside 0 to 14 falls to default, which formats a byte the
     * same way as kinds 8, 12 and 13.
     */
    public final int kind;

    public FormatLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // A text-change handler that rejects null and otherwise ignores the text; kinds 2
                // and 4 do the same.
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return unit;
            case 1:
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                // Labels the node with a fixed description. Kind 3 uses a second one.
                SemanticsPropertiesKt.setContentDescription(semantics, "device_picker");
                return unit;
            case 2:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return unit;
            case 3:
                SemanticsPropertyReceiver semantics2 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semantics2, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semantics2, "candidate_picker");
                return unit;
            case 4:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return unit;
            case 5:
                BackupJob2 backup = (BackupJob2) obj;
                Intrinsics.checkNotNullParameter(backup, "it");
                // Passes the current time plus 86,400,000 ms, which is 24 hours; at a clock of
                // 1,000 ms the value passed is 86,401,000.
                return BackupJob2.copy(backup, null, null, null, null, null, null, null, null, null, null, System.currentTimeMillis() + 86400000L, null, null, null, null, 1998847);
            case 6:
                Endpoint endpoint = (Endpoint) obj;
                Intrinsics.checkNotNullParameter(endpoint, "it");
                // No table of endpoint names is in this build: the kind is its own name.
                return endpoint.kind;
            case 7:
                // Builds a file name with the integer between a fixed prefix and the .json suffix.
                return StringFormatter.concat((Integer) obj, "otgmaster-copy-", ".json");
            case 8:
                Object[] args = new Object[1];
                Byte b = (Byte) obj;
                args[0] = b;
                // Unboxing here throws NullPointerException for a null byte before any formatting
                // happens.
                b.byteValue();
                // %02x on a Byte prints two lowercase hex digits of its unsigned value, so 10
                // gives 0a and -1 gives ff.
                return String.format("%02x", Arrays.copyOf(args, 1));
            case 9:
                ZonedDateTime date = (ZonedDateTime) obj;
                Intrinsics.checkNotNullParameter(date, "it");
                // ISO local date as year, month and day with zero padding, dropping the time and
                // the zone.
                String zonedDateTime = date.toLocalDate().toString();
                Intrinsics.checkNotNullExpressionValue(zonedDateTime, "toString(...)");
                return zonedDateTime;
            case 10:
                ZonedDateTime date2 = (ZonedDateTime) obj;
                Intrinsics.checkNotNullParameter(date2, "it");
                // Week-based year and ISO week number with no padding, so week 3 ends in -3; near
                // the turn of the year the week-based year can differ from the calendar year.
                return date2.get(IsoFields.WEEK_BASED_YEAR) + "-" + date2.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR);
            case 11:
                ZonedDateTime date3 = (ZonedDateTime) obj;
                Intrinsics.checkNotNullParameter(date3, "it");
                // Calendar year and month number with no padding, so March ends in -3 rather than
                // -03.
                return date3.getYear() + "-" + date3.getMonthValue();
            case 12:
                Object[] args2 = new Object[1];
                Byte b2 = (Byte) obj;
                args2[0] = b2;
                b2.byteValue();
                return String.format("%02x", Arrays.copyOf(args2, 1));
            case 13:
                Object[] args3 = new Object[1];
                Byte b3 = (Byte) obj;
                args3[0] = b3;
                b3.byteValue();
                return String.format("%02x", Arrays.copyOf(args3, 1));
            case 14:
                KeyBundle keyBundle = (KeyBundle) obj;
                Intrinsics.checkNotNullParameter(keyBundle, "it");
                // Returns the enum constant name of the bundle's type.
                return keyBundle.type.name();
            default:
                Object[] args4 = new Object[1];
                Byte b4 = (Byte) obj;
                args4[0] = b4;
                b4.byteValue();
                return String.format("%02x", Arrays.copyOf(args4, 1));
        }
    }
}
