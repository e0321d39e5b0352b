/*
 * A WorkManager job that reads a TokensBundle and an action from its input. "Upload" also needs a
 * platform name and sends a save request; "Delete" sends an unlink request. Both requests are
 * built with the installation data from UidRepository. After a successful save it rewrites the
 * tokens stored in preferences, flagging as uploaded only the tokens that still match what was
 * sent. Bad input, requests that cannot be built and 4xx answers fail the work; thrown calls and
 * 5xx answers retry.
 */
package ru.telvolin.push.data.domain.workers

import android.content.Context
import androidx.annotation.Keep
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import javax.inject.Inject
import ru.telvolin.push.data.model.Platform
import ru.telvolin.push.data.model.TokensBundle
import ru.telvolin.push.data.network.api.TokensBundleApi
import ru.telvolin.push.data.network.token.DeleteTokenRequest
import ru.telvolin.push.data.network.token.TokenSaveRequest
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.repository.uid.UidRepository
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.utils.PreferencesHelper

/**
 * Saves ("Upload") or unlinks ("Delete") the token bundle given as input on the push server; a
 * successful upload marks the stored tokens as uploaded.
 */
@Keep
class TokensWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    @Inject
    lateinit var uidRepository: UidRepository

    @Inject
    lateinit var tokensBundleApi: TokensBundleApi

    @Inject
    lateinit var preferencesHelper: PreferencesHelper

    override suspend fun doWork(): Result {
        if (!awaitInjection { SdkInjector.inject(this) }) return Result.failure()
        val bundle = inputData.getString("worker_tokens")
            ?.let { runCatching { Gson().fromJson(it, TokensBundle::class.java) }.getOrNull() }
            ?: return Result.failure()
        return when (inputData.getString("worker_action")) {
            "Upload" -> upload(bundle)
            "Delete" -> delete(bundle)
            else -> Result.failure()
        }
    }

    private suspend fun upload(bundle: TokensBundle): Result {
        // The platform name must equal a Platform entry's name exactly, such as "FCM"; any other
        // value fails the work.
        val platform = inputData.getString("worker_platform")
            ?.let { name -> Platform.entries.firstOrNull { it.name == name } }
            ?: return Result.failure()
        // fromTokensBundle can return null, and that case fails the work without retrying.
        val request = TokenSaveRequest.fromTokensBundle(bundle, platform, uidRepository.installationData)
            ?: return Result.failure()
        val response = runCatching { tokensBundleApi.requestSaveToken(request) }.getOrNull()
            ?: return retryOrFailure()
        if (!response.isSuccessful) {
            // TokenSaveRequest.errors maps known status codes to a message for the log.
            PushSdk.err("TokensWorker upload: code ${response.code()}, ${TokenSaveRequest.errors[response.code()] ?: "Unknown error occurred"}")
            return if (response.code() >= 500) retryOrFailure() else Result.failure()
        }
        // Locking on the class keeps two uploads in one process from interleaving their
        // read-modify-write of the stored bundle.
        synchronized(TokensWorker::class.java) {
            // The stored tokens may have changed while the request was in flight. isUploaded is
            // cleared on both sides, so only the token values are compared. If FCM token "a" was
            // sent but "b" is now stored, "b" stays unflagged for a later upload.
            val stored = preferencesHelper.getFromJson(KEY_TOKENS, TokensBundle::class) ?: bundle
            val marked = stored.copy(
                fcmToken = if (platform == Platform.FCM && stored.fcmToken?.copy(isUploaded = false) == bundle.fcmToken?.copy(isUploaded = false)) bundle.fcmToken?.copy(isUploaded = true) else stored.fcmToken,
                mpsToken = if (platform == Platform.MPS && stored.mpsToken?.copy(isUploaded = false) == bundle.mpsToken?.copy(isUploaded = false)) bundle.mpsToken?.copy(isUploaded = true) else stored.mpsToken,
                idToken = if (stored.idToken?.copy(isUploaded = false) == bundle.idToken?.copy(isUploaded = false)) bundle.idToken?.copy(isUploaded = true) else stored.idToken,
                clientAppName = bundle.clientAppName,
            )
            preferencesHelper.put(KEY_TOKENS, marked, TokensBundle::class)
        }
        PushSdk.log("TokensWorker upload for ${platform.name} was completed successfully")
        return Result.success()
    }

    private suspend fun delete(bundle: TokensBundle): Result {
        val request = DeleteTokenRequest.fromTokenBundle(bundle, uidRepository.installationData)
            ?: return Result.failure()
        val response = runCatching { tokensBundleApi.requestDeleteToken(request) }.getOrNull()
            ?: return retryOrFailure()
        if (!response.isSuccessful) {
            PushSdk.err("TokensWorker delete: code ${response.code()}")
            return if (response.code() >= 500) retryOrFailure() else Result.failure()
        }
        return Result.success()
    }

    private companion object {
        const val KEY_TOKENS = "key_tokens"
    }
}
