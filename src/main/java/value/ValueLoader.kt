package value

import android.content.Context
import android.util.Log
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPasswordOption
import androidx.credentials.PasswordCredential
import androidx.credentials.exceptions.GetCredentialException

/**
 * Asks the password manager (the system's credential manager) for a saved password, for the
 * password field's fill button. Null when the user picks none or no password is saved.
 */
object ValueLoader {
    suspend fun load(context: Context): String? {
        val request = GetCredentialRequest(listOf(GetPasswordOption()))
        return try {
            val credential = CredentialManager.create(context).getCredential(context, request).credential
            (credential as? PasswordCredential)?.password
        } catch (e: GetCredentialException) {
            Log.i("OTGMaster", "no password from the password manager: ${e.type}")
            null
        }
    }
}
