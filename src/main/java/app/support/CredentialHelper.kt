/*
 * Connects credential and fingerprint requests to platform services, and starts a background load
 * when initialized. createCredential and getCredential both suspend the caller and pick a provider
 * through selectProvider. They then build request bundles from the androidx request objects and
 * resume through result callbacks, and cancelling the coroutine is forwarded to the provider as a
 * CancellationSignal. selectProvider prefers the framework-backed provider on API 34 and above and
 * otherwise falls back to findProvider, which scans this app's manifest service meta-data for
 * exactly one loadable provider class. authenticate maps a compat crypto object and cancellation
 * token onto FingerprintManager.
 */
package app.support

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Icon
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.text.TextUtils
import android.util.Log
import cancellation.CancellationToken
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import fingerprint.AuthCallback
import app.volume.VolumeHelpers
import androidx.credentials.CredentialProviderFrameworkImpl
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.CreateCredentialProviderConfigurationException
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.credentials.CreateCredentialRequest
import java.security.Signature
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.Mac

class CredentialHelper(
    context: Context,
    mode: Int
) : BackupJob {
    // Modes 1, 3 and 4 keep the given context; all others use the application context.
    val context: Context = when (mode) {
        1, 3, 4 -> context
        else -> context.applicationContext
    }

    /**
     * Runs LoadTask on a private pool with zero core threads and a maximum of one, so a single
     * thread named through NamedThreadFactory does the work and further tasks wait in the
     * unbounded deque. The idle thread exits after 15 seconds. The executor itself is handed to
     * LoadTask together with c.
     */
    override fun initialize(c: VolumeHelpers) {
        val threadFactory = NamedThreadFactory("EmojiCompatInitializer")
        val fallbackQueue = LinkedBlockingDeque<Runnable>()
        val executor = ThreadPoolExecutor(
            0, 1, 15L, TimeUnit.SECONDS, fallbackQueue, threadFactory
        )
        executor.allowCoreThreadTimeOut(true)
        executor.execute(LoadTask(this, c, executor, 0))
    }

    /**
     * Does nothing, and never invokes callback, when the device lacks the fingerprint feature.
     */
    fun authenticate(crypto: FingerprintManagerCompat.CryptoObject?, cancellation: CancellationToken?, callback: FingerprintManagerCompat.AuthenticationCallback?) {
        var signal: CancellationSignal? = null

        // The token's signal is created lazily under the token's own lock, so concurrent callers
        // share one CancellationSignal. A token cancelled before this point yields an
        // already-cancelled signal, which aborts the authenticate request.
        if (cancellation != null) {
            synchronized(cancellation) {
                if (cancellation.signalObject == null) {
                    val newSignal = CancellationSignal()
                    cancellation.signalObject = newSignal
                    if (cancellation.isCanceled) {
                        newSignal.cancel()
                    }
                }
                signal = cancellation.signalObject as CancellationSignal?
            }
        }

        val fingerprintManager = getFingerprintManager(context)
        if (fingerprintManager != null) {
            var cryptoObject: FingerprintManager.CryptoObject? = null
            // Only one crypto primitive is forwarded, checked in the order cipher, signature, mac.
            // A compat object holding none of them leads to authentication without crypto.
            if (crypto != null) {
                val c = crypto.cipher as Cipher?
                cryptoObject = if (c != null) {
                    FingerprintManager.CryptoObject(c)
                } else {
                    val b = crypto.signature as Signature?
                    if (b != null) {
                        FingerprintManager.CryptoObject(b)
                    } else {
                        val d = crypto.mac as Mac?
                        if (d != null) {
                            FingerprintManager.CryptoObject(d)
                        } else {
                            null
                        }
                    }
                }
            }
            // Flags are 0 and no handler is given, and the compat callback reaches the platform
            // wrapped in AuthCallback.
            fingerprintManager.authenticate(cryptoObject, signal, 0, AuthCallback(callback), null)
        }
    }

    /**
     * Suspends until the provider reports through resultCb. Provider lookup uses this instance's
     * context, while the context argument is used for the icon and for the provider call.
     */
    suspend fun createCredential(context: Context, r: CreateCredentialRequest): Any =
        suspendCancellableCoroutine { continuation ->
            val cancellationSignal = CancellationSignal()
            // Cancelling the coroutine cancels the signal passed to the provider.
            continuation.invokeOnCancellation { cancellationSignal.cancel() }
            val resultCallback = x1.b_2(continuation, 0)
            // Callbacks run inline on whatever thread the provider invokes them from.
            val callback = Executor { it.run() }

            val providerState = selectProvider(this, r)
            // With no provider, the configuration exception is handed to resultCallback and no
            // request is sent.
            if (providerState == null) {
                resultCallback.a(
                    CreateCredentialProviderConfigurationException(
                        "createCredentialAsync no provider dependencies found - please ensure the " +
                            "desired provider dependencies are added"
                    )
                )
                return@suspendCancellableCoroutine
            }

            val callbackHelper = x1.d_2(resultCallback, 0)
            // When the chosen provider's a is null, callbackHelper.c is called and no request is
            // sent.
            val credentialManager = providerState.a ?: run {
                callbackHelper.c()
                return@suspendCancellableCoroutine
            }

            val resultCb = x1.e_2(resultCallback, r, providerState)
            app.coroutines.CredentialApi.prepareCreateRequest()

            val userData = r.displayInfo as CreateCredentialRequest.DisplayInfo
            val displayInfo = Bundle()
            // The user id is always put. The display name and default provider are put only when
            // non-empty, so both null and an empty string leave those keys out.
            displayInfo.putCharSequence("androidx.credentials.BUNDLE_KEY_USER_ID", userData.userId as CharSequence)
            if (!TextUtils.isEmpty(userData.userDisplayName)) {
                displayInfo.putCharSequence("androidx.credentials.BUNDLE_KEY_USER_DISPLAY_NAME", userData.userDisplayName)
            }
            if (!TextUtils.isEmpty(userData.preferDefaultProvider)) {
                displayInfo.putString("androidx.credentials.BUNDLE_KEY_DEFAULT_PROVIDER", userData.preferDefaultProvider)
            }
            displayInfo.putParcelable(
                "androidx.credentials.BUNDLE_KEY_CREDENTIAL_TYPE_ICON",
                Icon.createWithResource(context, 2131230817)
            )

            val callerData = r.credentialData as Bundle
            // The display-info bundle is nested into the request's credential data bundle under
            // its own key before the request data is built from it.
            callerData.putBundle(
                "androidx.credentials.BUNDLE_KEY_REQUEST_DISPLAY_INFO",
                displayInfo
            )
            val request = x1.c_2.b(
                app.coroutines.CredentialApi.withAppInfo(
                    app.coroutines.CredentialApi.createRequestData(
                        callerData,
                        r.candidateQueryData as Bundle
                    )
                )
            ).apply {
                (r.origin as String?)?.let { x1.c_2.o(this, it) }
            }.build()

            credentialManager.createCredential(context, request, cancellationSignal, callback, resultCb)
        }

    /**
     * Returns null when the manifest lists no provider class, when none qualifies, or when more
     * than one qualifies. For example, on API 34, two services naming classes whose instances have
     * a non-null a give null, while one such class plus one that fails to load gives the first.
     */
    fun findProvider(): CredentialProviderFrameworkImpl? {
        val pm = context.packageManager
        val packageInfo = pm.getPackageInfo(
            context.packageName,
            PackageManager.GET_META_DATA or PackageManager.GET_SERVICES
        )

        val providerList = mutableListOf<String>().apply {
            packageInfo.services?.forEach { serviceInfo ->
                serviceInfo.metaData?.getString("androidx.credentials.CREDENTIAL_PROVIDER_KEY")?.let {
                    add(it)
                }
            }
        }.toList()
        if (providerList.isEmpty()) return null

        var chosenProvider: CredentialProviderFrameworkImpl? = null
        for (providerClass in providerList) {
            // A class that cannot be found, lacks a Context constructor, throws while
            // constructing, or is not a CredentialProviderFrameworkImpl is skipped.
            try {
                val provider = Class.forName(providerClass).getConstructor(Context::class.java)
                    .newInstance(context)
                    as? CredentialProviderFrameworkImpl
                    ?: continue

                // A provider qualifies only on API 34 or newer and only when its a is non-null.
                if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && provider.a != null)) {
                    continue
                }
                if (chosenProvider == null) {
                    chosenProvider = provider
                    continue
                }
                // Reaching this point means a second qualifying provider was found, so the method
                // returns null instead of choosing between them.
                Log.i("CredProviderFactory", "Only one active OEM CredentialProvider allowed")
            } catch (e: Throwable) {
                continue
            }
            return null
        }

        return chosenProvider
    }

    companion object {
        /**
         * Returns null when the device does not declare the fingerprint hardware feature, so
         * callers must handle its absence.
         */
        fun getFingerprintManager(context: Context): FingerprintManager? {
            return if (context.packageManager.hasSystemFeature("android.hardware.fingerprint")) {
                context.getSystemService(FingerprintManager::class.java)
            } else {
                null
            }
        }

        /**
         * Works the same way as createCredential for reading credentials. It builds its own helper
         * in mode 4, so provider lookup keeps the given context instead of the application
         * context.
         */
        suspend fun getCredential(
            context: Context,
            request: GetCredentialRequest
        ): Any = suspendCancellableCoroutine { continuation ->
            val cancellationSignal = CancellationSignal()
            continuation.invokeOnCancellation { cancellationSignal.cancel() }
            val resultCallback = x1.b_2(continuation, 1)
            val callback = Executor { it.run() }

            val providerState = selectProvider(CredentialHelper(context, 4), request)
            if (providerState == null) {
                resultCallback.a(
                    GetCredentialProviderConfigurationException(
                        "getCredentialAsync no provider dependencies found - please ensure the " +
                            "desired provider dependencies are added"
                    )
                )
                return@suspendCancellableCoroutine
            }

            val callbackHelper = x1.d_2(resultCallback, 1)
            val credentialManager = providerState.a ?: run {
                callbackHelper.c()
                return@suspendCancellableCoroutine
            }

            val resultCb = x1.f_2(resultCallback, providerState)
            app.coroutines.CredentialApi.prepareGetRequest()

            // The three caller preferences are copied into a fresh bundle that seeds the platform
            // request builder.
            val callerData = Bundle().apply {
                putBoolean("androidx.credentials.BUNDLE_KEY_PREFER_IDENTITY_DOC_UI", request.preferIdentityDocUi)
                putBoolean("androidx.credentials.BUNDLE_KEY_PREFER_IMMEDIATELY_AVAILABLE_CREDENTIALS", request.preferImmediatelyAvailableCredentials)
                putParcelable(
                    "androidx.credentials.BUNDLE_KEY_PREFER_UI_BRANDING_COMPONENT_NAME",
                    request.preferUiBrandingComponentName
                )
            }

            val getCredentialRequest = app.coroutines.CredentialApi.newGetRequestBuilder(callerData).apply {
                // Each option is rebuilt with its request data, candidate query data and allowed
                // providers, keeping the original option order.
                for (option in request.credentialOptions) {
                    app.coroutines.CredentialApi.prepareOption()
                    x1.c_2.q(
                        this,
                        app.coroutines.CredentialApi.newOptionBuilder(
                            app.coroutines.CredentialApi.newOptionData(option.requestData, option.candidateQueryData)
                        )
                            .setAllowedProviders(option.allowedProviders)
                            .build()
                    )
                }
                // Origin is added only when non-null.
                request.origin?.let { x1.c_2.r(this, it) }
            }.build()

            credentialManager.getCredential(context, getCredentialRequest, cancellationSignal, callback, resultCb)
        }

        /**
         * A request equal to the clear-restore type string always goes straight to findProvider.
         * Otherwise, on API 34 and above, a provider built on the helper's context is used when
         * its a is non-null, and findProvider is tried when it is null. On API 33 and below, only
         * findProvider is used.
         */
        fun selectProvider(helper: CredentialHelper, request: Any): CredentialProviderFrameworkImpl? {
            return if (request == "androidx.credentials.TYPE_CLEAR_RESTORE_CREDENTIAL") {
                helper.findProvider()
            } else {
                if (request is GetCredentialRequest) {
                    for (option in request.credentialOptions) {
                    }
                }

                if (Build.VERSION.SDK_INT >= 34) {
                    val provider = CredentialProviderFrameworkImpl(helper.context)
                    if (Build.VERSION.SDK_INT >= 34 && provider.a != null) provider else helper.findProvider()
                } else if (Build.VERSION.SDK_INT <= 33) {
                    helper.findProvider()
                } else {
                    null
                }
            }
        }
    }
}
