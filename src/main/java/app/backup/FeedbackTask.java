package app.backup;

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
 * their meaning depends on kind, and a mismatched cast fails only when c() runs.
 */
public final class FeedbackTask implements r3.a_2 {
    public final int kind;
    public final Object callback;
    public final U.Y_2 stateHolder;
    public final Object input;
    public final Object selection;
    public final Object activity;

    public FeedbackTask(G0.j0_2 callback, String input, FeedbackContents selection, FeedbackActivity activity, U.Y_2 stateHolder) {
        this.kind = 2;
        this.callback = callback;
        this.input = input;
        this.selection = selection;
        this.activity = activity;
        this.stateHolder = stateHolder;
    }

    public FeedbackTask(r3.d_2 callback, U.Y_2 stateHolder, U.Y_2 input, U.Y_2 selection, U.Y_2 activity) {
        this.kind = 0;
        this.callback = callback;
        this.stateHolder = stateHolder;
        this.input = input;
        this.selection = selection;
        this.activity = activity;
    }

    public FeedbackTask(r3.h_2 callback, BackupFormState activity, U.Y_2 stateHolder, U.Y_2 input, U.Y_2 selection) {
        this.kind = 1;
        this.callback = callback;
        this.activity = activity;
        this.stateHolder = stateHolder;
        this.input = input;
        this.selection = selection;
    }

    @Override
    public final Object c() {
        try {
            d3.m_2 unit = d3.m_2.a;
            switch (kind) {
                case 0 -> {
                    U.Y_2 stateHolder = this.stateHolder;
                    stateHolder.setValue(Boolean.FALSE);
                    U.Y_2 filesystemhandle = (U.Y_2) input;
                    FilesystemHandle unenc = new FilesystemHandle((FsOption) filesystemhandle.getValue(),
                            A3.g.E0(A3.g.F0((String) ((U.Y_2) selection).getValue()).toString(),
                                    DriveUtils.fileSystemTypeCode((FsOption) filesystemhandle.getValue())),
                            ((Boolean) ((U.Y_2) activity).getValue()) == false);
                    ((r3.d_2) callback).invoke(unenc);
                    return unit;
                }
                case 1 -> {
                    UsbDeviceCandidate device = (UsbDeviceCandidate) stateHolder.getValue();
                    VolumeCandidate candidate = (VolumeCandidate) ((U.Y_2) input).getValue();
                    // Does nothing unless both a device and a candidate are chosen.
                    if (device != null && candidate != null) {
                        Long offset = candidate.offset;
                        U.Y_2 selectionState = (U.Y_2) selection;
                        // The offset is stored before the action runs, because the task handed to
                        // the action reads this same state.
                        selectionState.setValue(offset);
                        r3.h_2 action = (r3.h_2) callback;
                        s3.k.b(action);
                        BackupFormState formState = (BackupFormState) activity;
                        MountOptions options = formState.mountOptions();
                        DocumentActionTask task = new DocumentActionTask(formState, 9, selectionState);
                        action.h(device.device, candidate, options, task);
                    }
                    return unit;
                }
                default -> {
                    int id = FeedbackActivity.ID;
                    // With an empty selection, base is passed on unchanged, with no payload and no
                    // logs.
                    LogSelection value = (LogSelection) stateHolder.getValue();
                    String base = (String) input;
                    s3.k.e(base, "base");
                    FeedbackContents contents = (FeedbackContents) selection;
                    s3.k.e(contents, "c");
                    s3.k.e(value, "sel");
                    // The selected parts go into the URL as Base64-encoded JSON
                    if (!value.isEmpty()) {
                        Base64.Encoder encoder = Base64.getEncoder();
                        JSONObject object = new JSONObject();
                        if (value.includeDeviceName) {
                            object.put("deviceName", contents.deviceName);
                        }
                        if (value.includeAppVersion) {
                            // This version text is fixed in code and not read from the installed
                            // package.
                            object.put("appVersion", "0.5.3 (52)");
                        }
                        boolean includeLogs = value.includeLogs;
                        if (includeLogs && !contents.deviceLogs.isEmpty()) {
                            object.put("deviceLogs", e3.o_2.o0(contents.deviceLogs, "\n", null, null, null, 62));
                        }
                        boolean includeUsb = value.includeUsb;
                        if (includeUsb) {
                            String usbMake = contents.usbMake;
                            if (!A3.g.o0(usbMake)) {
                                object.put("usbMake", usbMake);
                            }
                        }
                        if (includeUsb) {
                            String usbSize = contents.usbSize;
                            if (!A3.g.o0(usbSize)) {
                                object.put("usbSize", usbSize);
                            }
                        }
                        if (value.includePartitions) {
                            List partitions = contents.partitions;
                            if (!partitions.isEmpty()) {
                                // When the list is empty, neither partitionCount nor
                                // partitionsData is written.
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
                        String json = object.toString();
                        s3.k.d(json, "toString(...)");
                        Charset charset = A3.a_2.a;
                        byte[] bytes = json.getBytes(charset);
                        s3.k.d(bytes, "getBytes(...)");
                        // The Base64 text is URL-encoded because it may contain '+', '/' and '='.
                        // Example: 100 JSON bytes give 136 Base64 characters, four for every three
                        // bytes with padding.
                        base = E3.a_2.u(base, "?payload=", URLEncoder.encode(encoder.encodeToString(bytes), "UTF-8"));
                        // App logs are appended after the payload and after '#', so they sit in
                        // the fragment, not the query.
                        if (includeLogs && !contents.appLogs.isEmpty()) {
                            byte[] logBytes = e3.o_2.o0(contents.appLogs, "\n", null, null, null, 62).getBytes(charset);
                            s3.k.d(logBytes, "getBytes(...)");
                            base = E3.a_2.u(base, "#logs=", URLEncoder.encode(encoder.encodeToString(logBytes), "UTF-8"));
                        }
                    }
                    ((G0.j0_2) callback).a(base);
                    ((FeedbackActivity) activity).finish();
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, leaves unwrapped, because c() declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write "throw".
        throw (T) thrown;
    }
}
