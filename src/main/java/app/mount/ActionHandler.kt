/*
 * Runs one of several activity actions as a two-argument function, chosen by the kind code fixed
 * at construction. Kind 0 copies text to the clipboard. Kind 1 updates the stored device exclusion
 * list and republishes it. Kinds 2 and 3 show a dialog and a message, then start a long job on the
 * IO dispatcher. Kind 4 and any other kind look up stored credentials and return the result.
 */
package app.mount

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.credentials.CredentialStore
import app.midefen.otgmaster.MainActivity
import app.midefen.otgmaster.R
import app.backup.DriveOperation
import app.backup.FilesystemHandle
import app.backup.VolumeParams
import app.backup.EncryptionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * Both arguments arrive as Any? and are cast with as, so an argument of the wrong type for the
 * kind throws ClassCastException.
 */
class ActionHandler(private val activity: MainActivity, private val kind: Int) : (Any?, Any?) -> Any?
{


    override fun invoke(o: Any?, o1: Any?): Any? {
        when(kind)
{
        // Kind 0: o is the text and o1 the label; the label also fills the copied-to-clipboard
        // message.
        0 -> {
                    val text = o as String
                    val label = o1 as String
                    val l = activity
                    val clipboard = l.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
                    l.showMessage(l.getString(R.string.copied_to_clipboard, label))
                }
1 -> {
                    val deviceKey = o as String
                    val newValue = o1 as Boolean
                    val l = activity
                    val store = l.credentialStore
                    // The change is made on a mutable copy of the set, so adding a key that is
                    // already excluded, or removing one that is absent, leaves the set unchanged.
                    val current = store.loadExcludedDevices().toMutableSet()
                    // When prefs is null, the early return below skips both saving and publishing.
                    if (newValue) current.add(deviceKey) else current.remove(deviceKey)

                    (store.prefs ?: return Unit)
                        .edit()
                        .putString("excluded_devices", JSONArray(current.toList()).toString())
                        .apply()
                    // The set is read back from the store rather than reused from current. For
                    // example, current {a} with deviceKey b and true stores ["a","b"], and that
                    // parsed set is published.
                    val refreshedStore = l.credentialStore
                    val set = refreshedStore.loadExcludedDevices()

                    l.credentialsSaved.value = set
                }
// Kind 2 does nothing at all when the drive has no blockDevice.
2 -> {
                    val q = o as Drive
                    val request = o1 as FilesystemHandle
                    val l = activity

                    val title = l.getString(R.string.dialog_unmounting_title, if (q.label.isEmpty()) q.name else q.label)

                    val rawDevice = q.blockDevice
                    if (rawDevice != null) {

                        val message = l.getString(R.string.unmounting_allocated_iso)

                        // The dialog state is set and the screen is kept on before the job is
                        // launched.
                        l.pendingDialogMessage.value = DriveOperation(title, message, null, false, null as String?)
                        l.window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

                        val full = request.fullFormat
                        val mode = if (full) "full" else "quick"
                        l.showMessage(l.getString(R.string.dialog_unmounting_msg, q.name, q.fsType, mode))

                        // The job runs in the activity's lifecycleScope, so it is cancelled when
                        // that scope ends.
                        l.lifecycleScope.launch(Dispatchers.IO) { formatJob(l, request, q, title, rawDevice, full) }
                    }
                }
// Kind 3 goes ahead only when raw device, offset and length are all non-null.
3 -> {
                    val n = o as Drive
                    val newParams = o1 as VolumeParams
                    val l = activity

                    val title = l.getString(R.string.dialog_resizing_title, if (n.label.isEmpty()) n.name else n.label)

                    val blockDevice = n.rawDevice
                    val offset = n.partitionOffset
                    val length = n.partitionLength
                    if (blockDevice != null && offset != null && length != null) {

                        val message = l.getString(R.string.unmounting_allocated_iso)

                        l.pendingDialogMessage.value = DriveOperation(title, message, null, false, null as String?)
                        l.window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

                        // For ELROVIA, the shown cipher and KDF are fixed, whatever newParams
                        // selects.
                        val isLuks = newParams.type == EncryptionType.ELROVIA
                        val cipher = if (isLuks) "ELROVIA AES-XTS" else newParams.cipher.displayName
                        val kdf = if (isLuks) "Argon2id" else newParams.hash.displayName
                        // The hash name is always shown separately. For a type other than ELROVIA,
                        // a hash named X appears both as the kdf and as the hash.
                        val hashAlgo = newParams.hash.displayName

                        val mode = if (!newParams.hidden) "full" else "quick"

                        l.showMessage(l.getString(R.string.dialog_resize_confirm, n.name, cipher, kdf, hashAlgo, mode))

                        // The password chars become a String only when readOnly is set; otherwise
                        // encryptDevice gets null.
                        val storedPass = if (newParams.readOnly) String(newParams.password) else null
                        val oldPass = n.sourceDeviceName

                        l.lifecycleScope.launch(Dispatchers.IO) {
                            l.encryptDevice(
                                n, blockDevice, offset, length, oldPass, isLuks, newParams,
                                storedPass, title, cipher, kdf
                            )
                        }
                    }
                }
// Kind 4 returns a Boolean. With a partition id it asks the store's find; without one it inspects
// the prefs keys.
4 -> {
                    val deviceKey = o as String
                    val partitionId = o1 as Long?
                    val l = activity
                    if (partitionId == null) {
                        // Without a partition id, any stored credential for the device counts
                        val store = l.credentialStore
                        // Having no prefs gives false, not an error.
                        val securePrefs = store.prefs ?: return false
                        val prefix = CredentialStore.keyPrefix(deviceKey)
                        // If no key starts with the device prefix, one exact key, cred_ followed
                        // by the device key hash, is checked instead.
                        if (securePrefs.all.keys.any { it.startsWith(prefix) }) return true
                        return securePrefs.contains("cred_" + CredentialStore.keyHash(deviceKey))
                    }
                    val store = l.credentialStore
                    return store.find(partitionId, deviceKey) != null
                }
else -> {
                    // Unlike kind 4, o1 must be a non-null Long here, and findCredential's result
                    // is returned unchanged.
                    val deviceKey = o as String
                    val partitionId = o1 as Long
                    return activity.findCredential(partitionId, deviceKey)
                }
}
        // Kinds 0 to 3 return Unit. Only the credential and read-only checks return a value.
        return Unit
    }

}
