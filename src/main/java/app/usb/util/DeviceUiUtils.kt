package app.usb.util

import android.content.Context
import android.hardware.usb.UsbDevice
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.backup.BackupFormState
import app.backup.MenuItem
import app.backup.UiAction
import app.midefen.otgmaster.R
import app.privolia.EncryptionType
import app.privolia.VolumeCandidate
import detect.DetectedFileSystem
import elrovia.Luks2Actions

/**
 * Small shared pieces of the device screens: how a USB device is named, the string-resource steps
 * the Java composables call with their Composer, and a few composables (busy overlay, error
 * dialog, action chips, the hidden-volume protection panel).
 */
object DeviceUiUtils {

    // ---- Naming of USB devices

    /** Name of a device for the user: its product name, else "USB drive n". */
    @JvmStatic
    fun getDeviceDisplayName(device: UsbDevice?, index: Int): String {
        val product = device?.productName?.trim()
        if (!product.isNullOrEmpty()) return product
        val manufacturer = device?.manufacturerName?.trim()
        if (!manufacturer.isNullOrEmpty()) return manufacturer
        return "USB drive ${index + 1}"
    }

    /**
     * A device for the log: its names with vendor and product ids; verbose, the key it is known by
     * across plug-ins (vendor:product:serial, or the USB path when it gives no serial).
     */
    @JvmStatic
    fun describeDevice(device: UsbDevice?, verbose: Boolean): String {
        if (device == null) return "no device"
        val ids = String.format("%04x:%04x", device.vendorId, device.productId)
        if (verbose) {
            val serial = try {
                device.serialNumber
            } catch (e: SecurityException) {
                null
            }
            // The ids in decimal, as the scan's exclusion and the provider's columns read them.
            val key = "${device.vendorId}:${device.productId}"
            return if (serial.isNullOrBlank()) "$key:${device.deviceName}" else "$key:$serial"
        }
        val names = listOfNotNull(device.manufacturerName, device.productName).joinToString(" ")
        return if (names.isBlank()) ids else "$names ($ids)"
    }

    /**
     * One line for each partition that can neither be unlocked nor mounted as it is: its type is
     * unknown, or it holds no file system of its own. luksActions names what its first blocks hold.
     */
    @JvmStatic
    fun buildUnavailableVolumeMessages(
        candidatePartitions: List<VolumeCandidate>,
        luks2StartBlocks: Set<Long>,
        blockSize: Int,
        luksActions: Luks2Actions,
    ): List<String> {
        val messages = ArrayList<String>()
        for (candidate in candidatePartitions) {
            val type = candidate.containerType
            if (type != EncryptionType.UNKNOWN && type != EncryptionType.UNENCRYPTED) continue
            if (candidate.startBlock in luks2StartBlocks) continue
            val content = luksActions.invoke(candidate) as DetectedFileSystem?
            val size = (candidate.blockCount ?: 0L) * blockSize
            val sizeText = if (size > 0) " (${size / 1048576} MB)" else ""
            messages.add("${candidate.label}$sizeText: ${content?.name ?: "unknown content"}")
        }
        return messages
    }

    // ---- String resources for the Java composables, which pass their Composer

    @OptIn(InternalComposeApi::class)
    private fun context(composer: Composer): Context = composer.consume(LocalContext)

    @JvmStatic
    fun getStringResource(id: Int, composer: Composer): String = context(composer).resources.getString(id)

    @JvmStatic
    fun string(id: Int, composer: Composer): String = getStringResource(id, composer)

    @JvmStatic
    fun getFormattedString(id: Int, args: Array<Any?>, composer: Composer): String = context(composer).resources.getString(id, *args)

    @JvmStatic
    fun formattedString(id: Int, args: Array<Any?>, composer: Composer): String = getFormattedString(id, args, composer)

    /** A lazily computed value (the shared step of the volumes' lazy roots). */
    @JvmStatic
    fun <T> newLazyInstance(initializer: () -> T): Lazy<T> = lazy(initializer)

    // ---- Composables

    /** Covers the screen while a long step runs; a tap on it calls onDismiss. */
    @JvmStatic
    @Composable
    fun BusyOverlay(onDismiss: () -> Unit) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0x99000000))
                .clickable { onDismiss() }
                .testTag("busy_overlay"),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator()
        }
    }

    /** Shows an error message; OK closes it. */
    @JvmStatic
    @Composable
    fun ErrorDialog(message: String, onDismiss: () -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = onDismiss, modifier = Modifier.testTag("error_dialog_ok")) {
                    Text(stringResource(R.string.ok))
                }
            },
            text = { Text(message) },
        )
    }

    /** The "Dismiss" button of a dialog. */
    @JvmStatic
    @Composable
    fun DismissableDialog(onDismiss: () -> Unit) {
        TextButton(onClick = onDismiss) {
            Text(stringResource(R.string.cd_dismiss))
        }
    }

    /** One action of a drive card as a button; the item's key is its test tag. */
    @JvmStatic
    @Composable
    fun menuItemChip(item: MenuItem) {
        OutlinedButton(
            onClick = { item.onClick.invoke() },
            modifier = if (item.key != null) Modifier.testTag(item.key) else Modifier,
        ) {
            Column {
                Text(item.title)
                if (item.subtitle != null) {
                    Text(item.subtitle, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }

    /** Further actions of a drive card behind a "…" button. */
    @JvmStatic
    @Composable
    fun menuItemGroup(items: List<MenuItem>, modifier: Modifier? = null) {
        var expanded by remember { mutableStateOf(false) }
        Box(modifier = modifier ?: Modifier) {
            OutlinedButton(onClick = { expanded = true }, modifier = Modifier.testTag("card_more")) {
                Text("…")
            }
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                for (item in items) {
                    DropdownMenuItem(
                        text = { Text(item.title) },
                        onClick = {
                            expanded = false
                            item.onClick.invoke()
                        },
                        modifier = if (item.key != null) Modifier.testTag(item.key) else Modifier,
                    )
                }
            }
        }
    }

    /** A choice among items: each row picks one, the dialog's dismiss calls onDismiss. */
    @JvmStatic
    @Composable
    fun VolumeWarningList(
        title: String,
        subtitle: String?,
        hint: String?,
        items: java.util.ArrayList<*>,
        onSelect: (Any?) -> Unit,
        onDismiss: (Any?) -> Unit,
    ) {
        AlertDialog(
            onDismissRequest = { onDismiss(null) },
            confirmButton = {
                TextButton(onClick = { onDismiss(null) }) { Text(stringResource(R.string.close)) }
            },
            title = { Text(title) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    if (subtitle != null) Text(subtitle)
                    for (item in items) {
                        Text(
                            item.toString(),
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onSelect(item) }
                                .padding(vertical = 8.dp),
                        )
                    }
                    if (hint != null) Text(hint, style = MaterialTheme.typography.bodySmall)
                }
            },
        )
    }

    /**
     * Protection of a hidden volume while its outer volume is mounted writable: the switch, the
     * link to the help page about it (UiAction kind 2), and the hidden volume's password and PIM.
     * Nothing is shown for a read-only mount.
     */
    @JvmStatic
    @Composable
    fun UsbStatePanel(form: BackupFormState, readOnly: Boolean) {
        if (readOnly) return
        @Suppress("UNCHECKED_CAST")
        val enabled = form.includeEncryption.value as Boolean
        val context = LocalContext.current
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.hidden_protect_title), modifier = Modifier.weight(1f))
                TextButton(
                    onClick = { UiAction(context, 2).invoke() },
                    modifier = Modifier.semantics { contentDescription = "hidden_protect_help" },
                ) { Text(stringResource(R.string.learn_more)) }
                Switch(
                    checked = enabled,
                    onCheckedChange = { form.includeEncryption.value = it },
                    modifier = Modifier.semantics { contentDescription = "hidden_protect_switch" },
                )
            }
            if (enabled) {
                OutlinedTextField(
                    value = form.passwordInput.value as String,
                    onValueChange = { form.passwordInput.value = it },
                    label = { Text(stringResource(R.string.hidden_protect_password)) },
                    visualTransformation = PasswordVisualTransformation(),
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth().semantics { contentDescription = "hidden_protect_password" },
                )
                OutlinedTextField(
                    value = form.hiddenSizeInput.value as String,
                    onValueChange = { form.hiddenSizeInput.value = it },
                    label = { Text(stringResource(R.string.hidden_protect_pim)) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth().semantics { contentDescription = "hidden_protect_pim" },
                )
            }
        }
    }
}
