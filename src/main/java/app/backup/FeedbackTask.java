/*
 * Deferred action that reads its MutableState holders only when invoke() runs, so it sees their
 * latest values rather than those at construction. Each constructor fixes kind, and kind decides
 * how every untyped field is cast later. Kinds 0 and 1 pass their result to a callback supplied by
 * the caller. Kind 2 builds a URL, opens it through the UriHandler and then finishes the activity.
 * Any throwable from any branch leaves invoke() as it is.
 */
package app.backup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.platform.UriHandler;
import app.text.StringFormatter;

import app.drive.DriveUtils;
import app.midefen.otgmaster.feedback.FeedbackActivity;
import app.feedback.ui.FeedbackContents;
import app.feedback.ui.LogSelection;
import app.feedback.ui.PartitionInfo;
import app.mount.UsbDeviceCandidate;
import app.provider.tasks.DocumentActionTask;
import app.privolia.MountOptions;
import app.privolia.VolumeCandidate;
import volume.format.FsOption;

import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Base64;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One task type for three actions chosen by kind: 0 builds a FilesystemHandle, 1 starts a mount
 * for the chosen device and candidate, 2 sends the feedback link. Fields are typed Object because
 * their meaning depends on kind, and a mismatched cast fails only when invoke() runs.
 */
public final class FeedbackTask implements Function0 {
    public final int kind;
    /**
     * Function1 for kind 0, Function4 for kind 1, UriHandler for kind 2.
     */
    public final Object callback;
    /**
     * Kind 0: a flag set to false when run. Kind 1: the selected device. Kind 2: the LogSelection.
     */
    public final MutableState stateHolder;
    /**
     * Kind 0: the state holding the FsOption. Kind 1: the state holding the VolumeCandidate. Kind
     * 2: the base URL string.
     */
    public final Object input;
    /**
     * Kind 0: the state holding the text to trim and cut. Kind 1: the state that receives the
     * start block. Kind 2: the FeedbackContents.
     */
    public final Object selection;
    /**
     * Kind 0: the state holding a Boolean that is negated into the handle. Kind 1: the
     * BackupFormState. Kind 2: the FeedbackActivity.
     */
    public final Object activity;

    public FeedbackTask(UriHandler callback, String input, FeedbackContents selection, FeedbackActivity activity, MutableState stateHolder) {
        this.kind = 2;
        this.callback = callback;
        this.input = input;
        this.selection = selection;
        this.activity = activity;
        this.stateHolder = stateHolder;
    }

    public FeedbackTask(Function1 callback, MutableState stateHolder, MutableState input, MutableState selection, MutableState activity) {
        this.kind = 0;
        this.callback = callback;
        this.stateHolder = stateHolder;
        this.input = input;
        this.selection = selection;
        this.activity = activity;
    }

    public FeedbackTask(Function4 callback, BackupFormState activity, MutableState stateHolder, MutableState input, MutableState selection) {
        this.kind = 1;
        this.callback = callback;
        this.activity = activity;
        this.stateHolder = stateHolder;
        this.input = input;
        this.selection = selection;
    }

    @Override
    public final Object invoke() {
        try {
            Unit unit = Unit.INSTANCE;
            switch (kind) {
                case 0 -> {
                    MutableState stateHolder = this.stateHolder;
                    // The flag is cleared before the handle is built, so it is already false even
                    // if building the handle or the callback throws.
                    stateHolder.setValue(Boolean.FALSE);
                    MutableState filesystemhandle = (MutableState) input;
                    // The text is trimmed, then cut to at most the count
                    // DriveUtils.fileSystemTypeCode gives for the chosen FsOption. For example, "
                    // My Disk  " with a count of 4 becomes "My D". The third argument is the
                    // negation of the Boolean state.
                    FilesystemHandle unenc = new FilesystemHandle((FsOption) filesystemhandle.getValue(),
                            StringsKt.take(StringsKt.trim((String) ((MutableState) selection).getValue()).toString(),
                                    DriveUtils.fileSystemTypeCode((FsOption) filesystemhandle.getValue())),
                            ((Boolean) ((MutableState) activity).getValue()) == false);
                    ((Function1) callback).invoke(unenc);
                    return unit;
                }
                case 1 -> {
                    UsbDeviceCandidate device = (UsbDeviceCandidate) stateHolder.getValue();
                    VolumeCandidate candidate = (VolumeCandidate) ((MutableState) input).getValue();
                    // Nothing happens while either state is still null, so the callback runs only
                    // once both a device and a candidate are chosen.
                    if (device != null && candidate != null) {
                        Long offset = candidate.startBlock;
                        MutableState selectionState = (MutableState) selection;
                        // The start block is written before the callback runs, so both the
                        // callback and the follow-up task see the new value.
                        selectionState.setValue(offset);
                        Function4 action = (Function4) callback;
                        Intrinsics.checkNotNull(action);
                        BackupFormState formState = (BackupFormState) activity;
                        // Options are read from the form at the moment the task runs.
                        MountOptions options = formState.toBackupRequest();
                        // The follow-up task is built over the same form and selection state and
                        // reaches the callback as its fourth argument.
                        DocumentActionTask task = new DocumentActionTask(formState, 9, selectionState);
                        action.invoke(device.deviceName, candidate, options, task);
                    }
                    return unit;
                }
                default -> {
                    int id = 0;
                    // These null checks throw before anything is encoded or opened if the
                    // selection, base or contents is missing.
                    LogSelection value = (LogSelection) stateHolder.getValue();
                    String base = (String) input;
                    Intrinsics.checkNotNullParameter(base, "base");
                    FeedbackContents contents = (FeedbackContents) selection;
                    Intrinsics.checkNotNullParameter(contents, "c");
                    Intrinsics.checkNotNullParameter(value, "sel");
                    // The selected parts go into the URL as Base64-encoded JSON
                    if (!value.isEmpty()) {
                        // Reached only for a non-empty selection. Otherwise the base URL is opened
                        // unchanged, with no query or fragment.
                        Base64.Encoder encoder = Base64.getEncoder();
                        JSONObject object = new JSONObject();
                        // Each selection flag adds only its own keys. A source that is empty or
                        // blank is left out rather than written as an empty value.
                        if (value.device) {
                            object.put("deviceName", contents.deviceName);
                        }
                        if (value.appVersion) {
                            object.put("appVersion", "0.5.3 (52)");
                        }
                        boolean includeLogs = value.logs;
                        if (includeLogs && !contents.logLines.isEmpty()) {
                            // The short log lines are joined with newlines and a limit of -1,
                            // meaning no limit, so every line is included. The full log set is
                            // sent separately in the fragment below.
                            object.put("deviceLogs", CollectionsKt.joinToString(contents.logLines, "\n", "", "", -1, "...", null));
                        }
                        boolean includeUsb = value.usb;
                        // USB make and size are checked separately, so either can appear without
                        // the other.
                        if (includeUsb) {
                            String usbMake = contents.usbMake;
                            if (!StringsKt.isBlank(usbMake)) {
                                object.put("usbMake", usbMake);
                            }
                        }
                        if (includeUsb) {
                            String usbSize = contents.usbSize;
                            if (!StringsKt.isBlank(usbSize)) {
                                object.put("usbSize", usbSize);
                            }
                        }
                        if (value.partitions) {
                            List partitions = contents.partitions;
                            // partitionCount and the array are written only when at least one
                            // partition exists. Each partition becomes one object with four keys.
                            if (!partitions.isEmpty()) {
                                object.put("partitionCount", partitions.size());
                                JSONArray array = new JSONArray();
                                for (PartitionInfo partition : (List<PartitionInfo>) partitions) {
                                    JSONObject partitionObject = new JSONObject();
                                    partitionObject.put("size_gb", partition.sizeGb);
                                    partitionObject.put("file_system", partition.fileSystem);
                                    partitionObject.put("encrypted", partition.encrypted);
                                    partitionObject.put("encryption_type", partition.encryptionType);
                                    array.put(partitionObject);
                                }
                                object.put("partitionsData", array);
                            }
                        }
                        // Example: a selection with only device set yields {"deviceName":...}.
                        // That JSON is turned into UTF-8 bytes, Base64-encoded, then URL-encoded,
                        // because Base64 output can hold '+', '/' and '=', which URLEncoder
                        // escapes.
                        String json = object.toString();
                        Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
                        Charset charset = Charsets.UTF_8;
                        byte[] bytes = json.getBytes(charset);
                        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                        // The URL now has the shape base?payload=<encoded>.
                        base = StringFormatter.concat(base, "?payload=", URLEncoder.encode(encoder.encodeToString(bytes), "UTF-8"));
                        // Full logs are appended after '#' as the URL fragment, only when logs
                        // were selected and exist. They are added after the payload, so the query
                        // comes before the fragment.
                        if (includeLogs && !contents.fullLogLines.isEmpty()) {
                            byte[] logBytes = CollectionsKt.joinToString(contents.fullLogLines, "\n", "", "", -1, "...", null).getBytes(charset);
                            Intrinsics.checkNotNullExpressionValue(logBytes, "getBytes(...)");
                            base = StringFormatter.concat(base, "#logs=", URLEncoder.encode(encoder.encodeToString(logBytes), "UTF-8"));
                        }
                    }
                    ((UriHandler) callback).openUri(base);
                    ((FeedbackActivity) activity).finish();
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, leaves unwrapped, because invoke() declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally. The cast makes the compiler treat the throw as unchecked, and at
        // run time the same throwable is thrown unchanged. The RuntimeException return type only
        // lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
