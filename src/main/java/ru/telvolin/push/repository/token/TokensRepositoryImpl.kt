/*
 * Keeps a single TokensBundle in preferences under "key_tokens" and sends its push tokens to the
 * server, either in-process through OneShotWorker and TokensBundleApi or through WorkManager with
 * a TokensWorker request built by WorkerHelper. Reads and writes of that key go through one lock
 * held in the companion object, so get, put, clear and the success path of an in-process upload do
 * not interleave. Upload calls read the stored bundle, stamp a copy with the caller's
 * clientAppName and send it only when the id token and that platform's token are both present.
 * After a successful in-process save, the stored bundle is re-read and merged through update.
 * Delete calls first drop the id token from storage and then send a request built from a bundle
 * without it.
 */
package ru.telvolin.push.repository.token

import androidx.annotation.Keep
import androidx.work.Data
import androidx.work.WorkManager
import com.google.gson.Gson
import ru.telvolin.push.data.domain.workers.TokensWorker
import ru.telvolin.push.data.domain.workers.WorkerHelper
import ru.telvolin.push.data.model.Platform
import ru.telvolin.push.data.model.TokensBundle
import ru.telvolin.push.data.network.api.TokensBundleApi
import ru.telvolin.push.data.network.token.DeleteTokenRequest
import ru.telvolin.push.data.network.token.TokenSaveRequest
import ru.telvolin.push.repository.AppInfoUseCase
import ru.telvolin.push.repository.uid.UidRepository
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.utils.Logging
import ru.telvolin.push.utils.OneShotWorker
import ru.telvolin.push.utils.PreferencesHelper
import ru.telvolin.push.utils.extensions.TypeNotSupportedException
import ru.telvolin.push.utils.extensions.getOrNull
import ru.telvolin.push.utils.extensions.set

/**
 * preferencesHelper holds the stored bundle, uidRepository supplies installationData for each
 * in-process request, and appInfoUseCase gives the package name that the WorkManager requests are
 * built for.
 */
@Keep
class TokensRepositoryImpl(
    private val preferencesHelper: PreferencesHelper,
    private val tokensBundleApi: TokensBundleApi,
    private val worker: OneShotWorker,
    private val appInfoUseCase: AppInfoUseCase,
    private val workManager: WorkManager,
    private val uidRepository: UidRepository,
) : TokensRepository {

    companion object {
        private const val TAG = "TokensRepository"
        /**
         * The lock lives in the companion object, so it is shared by every instance in the
         * process. Code that touches "key_tokens" outside this lock can race with the
         * read-merge-write in uploadTokensBundle.
         */
        private val lock = Any()
    }

    /**
     * Обновление текущего TokensBundle с отбросом старых токенов который были обновлены новыми токенами
     * @param current текущий объект TokensBundle
     * @param update новый TokensBundle с обновлёнными данными
     * @return обновлённый объект текущего TokensBundle
     */
    private fun update(current: TokensBundle?, update: TokensBundle): TokensBundle {
        // Every token present in update and still current is marked uploaded. Any other token keeps
        // the current value. Example: current {fcm C, mps B} and update {fcm A} give {fcm C, mps B}.
        // clientAppName always comes from update.
        val newFcmToken = update.fcmToken?.takeIf { current == null || it.data == current.fcmToken?.data }?.copy(isUploaded = true)
        val newMpsToken = update.mpsToken?.takeIf { current == null || it.data == current.mpsToken?.data }?.copy(isUploaded = true)
        val newIdToken = update.idToken?.takeIf { current == null || it.data == current.idToken?.data }?.copy(isUploaded = true)

        return if (current != null) {
            current.copy(
                fcmToken = newFcmToken ?: current.fcmToken,
                mpsToken = newMpsToken ?: current.mpsToken,
                idToken = newIdToken ?: current.idToken,
                clientAppName = update.clientAppName
            )
        } else {
            // With no stored bundle, each takeIf passes, so every non-null token of update is kept
            // and marked uploaded.
            update.copy(
                fcmToken = newFcmToken,
                mpsToken = newMpsToken,
                idToken = newIdToken
            )
        }
    }

    override fun clear() {
        synchronized(lock) {
            // Only the stored bundle is removed. Work already enqueued keeps running, and a later
            // successful upload finds nothing stored and writes nothing back.
            preferencesHelper.remove("key_tokens")
        }
    }

    override suspend fun deleteToken(clientAppName: String) {
        Logging.d("$TAG.deleteToken")
        with(get()) {
            this?.let {
                // The apply block persists the bundle without its id token before any request
                // exists, so the local id token is gone even if the request fails. takeIf checks
                // the bundle read from storage, which still has its id token. A stored bundle with
                // no id token therefore produces no write and no request. The request bundle is
                // that bundle with idToken null and the given clientAppName.
                val deleteTokenRequest = this.apply { idToken?.let { put(copy(idToken = null)) } }
                    .takeIf { idToken != null }
                    ?.copy(idToken = null, clientAppName = clientAppName)
                deleteTokenRequest?.let {
                    // When fromTokenBundle returns null, nothing is enqueued, although the id
                    // token has already been removed from storage.
                    DeleteTokenRequest.fromTokenBundle(
                        tokensBundle = it,
                        installationData = uidRepository.installationData
                    )?.also { request ->
                        val requestClassName = DeleteTokenRequest::class.simpleName
                        // The tags mark this work as a token delete and as token work in general.
                        // The block makes one API call and only logs the outcome.
                        worker.enqueue(
                            tags = arrayOf("TokensRepository_delete", "tag_tokens")
                        ) {
                            val deleteResponse = tokensBundleApi.requestDeleteToken(request)
                            when {
                                deleteResponse.isSuccessful -> {
                                    PushSdk.log(
                                        message = String.format(
                                            "%s was completed successfully",
                                            requestClassName
                                        )
                                    )
                                }

                                else -> {
                                    // The error body is read as a string for the report; a missing
                                    // body prints as "null" through %s.
                                    PushSdk.err(
                                        message = String.format(
                                            "%s was finished with error: code %d, report: '%s'",
                                            requestClassName,
                                            deleteResponse.code(),
                                            deleteResponse.errorBody()?.string()
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun deleteTokenWithRemoteWorker(clientAppName: String) {
        Logging.d("$TAG.deleteTokenWithRemoteWorker")
        with(get()) {
            this?.let {
                // This is the same local step as in deleteToken: the id token is dropped from
                // storage first, and nothing happens when none is stored.
                val deleteTokenRequest = this.apply { idToken?.let { put(copy(idToken = null)) } }
                    .takeIf { idToken != null }
                    ?.copy(idToken = null, clientAppName = clientAppName)
                deleteTokenRequest?.let {
                    // The request bundle travels as Gson JSON under "worker_tokens" with the
                    // action "Delete". Unlike uploads, no "worker_platform" key is set.
                    val inputData = Data.Builder()
                        .putString("worker_tokens", Gson().toJson(deleteTokenRequest))
                        .putString("worker_action", "Delete")
                        .build()
                    val workRequest = WorkerHelper.buildOneTimeWorkRemoteWorkRequest(
                        packageName = appInfoUseCase.getAppInfo().packageName,
                        inputData = inputData,
                        workerClass = TokensWorker::class.java
                    )
                    // WorkManager.enqueue returns at once, so this method does not wait for the
                    // delete to run.
                    workManager.enqueue(workRequest)
                }
            }
        }
    }

    override fun get(): TokensBundle? {
        // синхронизируем получение токенов с обновлением ниже в put
        synchronized(lock) {
            return try {
                // A typed read is tried first. When the extension throws
                // TypeNotSupportedException, the bundle is read back as JSON, which matches the
                // fallback write in put.
                preferencesHelper.preferences.getOrNull("key_tokens", TokensBundle::class)
            } catch (_: TypeNotSupportedException) {
                preferencesHelper.getFromJson("key_tokens", TokensBundle::class)
            }
        }
    }

    override fun put(tokensBundle: TokensBundle) {
        // синхронизируем обновление токенов с получением выше в get
        synchronized(lock) {
            try {
                // Writes mirror get: the typed setter is tried first, and preferencesHelper.put
                // stores JSON when the type is not supported.
                preferencesHelper.preferences["key_tokens"] = tokensBundle
            } catch (_: TypeNotSupportedException) {
                preferencesHelper.put("key_tokens", tokensBundle, TokensBundle::class)
            }
        }
    }

    override suspend fun uploadTokens(clientAppName: String, platform: Platform) {
        Logging.d("$TAG.uploadTokens platform:${platform.name}")
        with(get()) {
            this?.let {
                // clientAppName is set only on this copy and is not stored here. It reaches
                // storage only through update after a successful save.
                copy(clientAppName = clientAppName).run {
                    when (platform) {
                        Platform.FCM -> {
                            // Without both the id token and the platform's own token, nothing is
                            // sent or logged. For example, an FCM call with only mpsToken stored
                            // returns silently.
                            if (idToken != null && fcmToken != null) {
                                uploadTokensBundle(this, platform)
                            }
                        }

                        Platform.MPS -> {
                            if (idToken != null && mpsToken != null) {
                                uploadTokensBundle(this, platform)
                            }
                        }

                        Platform.HSM -> {
                            Logging.d("Platform ${platform.name} not supported")
                        }
                    }
                }
            }
        }
    }

    override fun uploadTokensWithRemoteWorker(clientAppName: String, platform: Platform) {
        with(get()) {
            this?.let {
                // Only FCM reaches the remote worker here, while MPS and HSM only log. The token
                // check happens inside uploadTokensBundleWithRemoteWorker.
                copy(clientAppName = clientAppName).run {
                    when (platform) {
                        Platform.FCM -> {
                            uploadTokensBundleWithRemoteWorker(this, platform)
                        }
                        Platform.MPS -> {
                            Logging.d("Platform ${platform.name} is temporarily disabled")
                        }

                        Platform.HSM -> {
                            Logging.d("Platform ${platform.name} not supported")
                        }
                    }
                }
            }
        }
    }

    /**
     * Процедура для обновления наборов токенов
     * @param tokensBundle набор токенов для обновления
     * @param platform тип платформы, для которой обновляются токены: FCM или MPS
     */
    private suspend fun uploadTokensBundle(tokensBundle: TokensBundle, platform: Platform) {
        // A null request from fromTokensBundle means nothing is logged or enqueued.
        TokenSaveRequest.fromTokensBundle(tokensBundle, platform,uidRepository.installationData)?.let { request ->
            PushSdk.log("TokenRepository.uploadTokensBundle started for ${platform.name} platform")

            val requestClassName = TokenSaveRequest::class.simpleName
            // The first tag carries the platform, for example "TokensRepository_upload_for_FCM",
            // so uploads for different platforms get separate tags.
            worker.enqueue(
                tags = arrayOf("TokensRepository_upload" + "_for_${platform.name}", "tag_tokens")
            ) {
                val saveResponse = tokensBundleApi.requestSaveToken(request)
                when {
                    saveResponse.isSuccessful -> {
                        // сохранение должно быть синхронизированно
                        synchronized(lock) {
                            val tokens = try {
                                preferencesHelper.preferences
                                    .getOrNull("key_tokens", TokensBundle::class)
                            } catch (_: TypeNotSupportedException) {
                                preferencesHelper
                                    .getFromJson("key_tokens", TokensBundle::class)
                            }
                            // If the bundle was cleared during the request, nothing is written and
                            // no success message is logged.
                            if (tokens != null) {
                                // update never returns null, so this block always runs. The merged
                                // bundle also takes clientAppName from the sent bundle.
                                update(tokens, tokensBundle)?.let { updateTokens ->
                                    try {
                                        preferencesHelper.preferences["key_tokens"] = updateTokens
                                    } catch (_: TypeNotSupportedException) {
                                        preferencesHelper.put(
                                            "key_tokens",
                                            updateTokens,
                                            TokensBundle::class
                                        )
                                    }
                                    PushSdk.log(
                                        message = String.format(
                                            "%s was completed successfully",
                                            requestClassName
                                        )
                                    )
                                }
                            }
                        }
                    }

                    // This branch is the complement of the one above, so exactly one of them runs.
                    // The report text comes from TokenSaveRequest.errors keyed by HTTP code, with
                    // a fixed fallback for codes it lacks.
                    !saveResponse.isSuccessful -> {
                        val content = TokenSaveRequest.errors[saveResponse.code()]
                            ?: "Unknown error occurred"

                        PushSdk.err(
                            message = String.format(
                                "%s was finished with error: code %d, report: '%s'",
                                requestClassName,
                                saveResponse.code(),
                                content
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Процедура для обновления наборов токенов
     * @param tokensBundle набор токенов для обновления
     * @param platform тип платформы, для которой обновляются токены: FCM или MPS
     */
    private fun uploadTokensBundleWithRemoteWorker(tokensBundle: TokensBundle, platform: Platform) {
        // Each branch repeats the id-token and platform-token check and serializes the whole
        // bundle, including clientAppName, with Gson. It then enqueues a TokensWorker request
        // marked "Upload" with the platform name. This method never touches stored tokens.
        when (platform) {
            Platform.FCM -> {
                if (tokensBundle.idToken != null && tokensBundle.fcmToken != null) {
                    val inputData = Data.Builder()
                        .putString("worker_tokens", Gson().toJson(tokensBundle))
                        .putString("worker_platform", platform.name)
                        .putString("worker_action", "Upload")
                        .build()
                    val workRequest = WorkerHelper.buildOneTimeWorkRemoteWorkRequest(
                        packageName = appInfoUseCase.getAppInfo().packageName,
                        inputData = inputData,
                        workerClass = TokensWorker::class.java
                    )
                    workManager.enqueue(workRequest)
                }
            }

            Platform.MPS -> {
                if (tokensBundle.idToken != null && tokensBundle.mpsToken != null) {
                    val inputData = Data.Builder()
                        .putString("worker_tokens", Gson().toJson(tokensBundle))
                        .putString("worker_platform", platform.name)
                        .putString("worker_action", "Upload")
                        .build()
                    val workRequest = WorkerHelper.buildOneTimeWorkRemoteWorkRequest(
                        packageName = appInfoUseCase.getAppInfo().packageName,
                        inputData = inputData,
                        workerClass = TokensWorker::class.java
                    )
                    workManager.enqueue(workRequest)
                }
            }

            // HSM returns without building any work.
            Platform.HSM -> return
        }
    }
}
