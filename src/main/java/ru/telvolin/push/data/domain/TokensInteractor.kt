/*
 * Keeps the token bundle in TokensRepository and pushes changes to the server. Each new FCM, MPS
 * or id token is compared with the stored one, stored under the current app name and uploaded for
 * the affected platform. The upload goes directly or through a worker, as PushSdk.useRemoteWorker
 * says. Logout asks the repository to delete the token. uploadTokens resends whatever the stored
 * flags show as not yet uploaded.
 */
package ru.telvolin.push.data.domain

import androidx.annotation.Keep
import javax.inject.Inject
import ru.telvolin.push.data.model.Platform
import ru.telvolin.push.data.model.TokensBundle
import ru.telvolin.push.repository.token.TokensRepository
import ru.telvolin.push.sdk.PushSdk

/** Keeps the push tokens and the user's id token, and sends them to the server when they change. */
@Keep
interface TokensInteractor {
    val tokens: TokensBundle?

    suspend fun onNewFcmToken(clientAppName: String, token: String)

    suspend fun onNewMpsToken(clientAppName: String, token: String)

    suspend fun onUserLogin(clientAppName: String, idToken: String)

    suspend fun onUserLogout(clientAppName: String)

    /** Sends the tokens not yet on the server. */
    suspend fun uploadTokens(clientAppName: String)
}

@Keep
class TokensInteractorImpl @Inject constructor(
    private val tokensRepository: TokensRepository,
) : TokensInteractor {

    override val tokens: TokensBundle?
        get() = tokensRepository.get()

    /**
     * The stored bundle, or a fresh one when none exists, takes the given app name before change
     * is applied, so the latest caller's name wins.
     */
    private fun store(clientAppName: String, change: (TokensBundle) -> TokensBundle) {
        val current = tokensRepository.get() ?: TokensBundle(clientAppName = clientAppName)
        tokensRepository.put(change(current.copy(clientAppName = clientAppName)))
    }

    override suspend fun onNewFcmToken(clientAppName: String, token: String) {
        // A token equal to the stored one returns early, so repeated callbacks with the same value
        // do not upload again.
        if (tokensRepository.get()?.fcmToken?.data == token) return
        store(clientAppName) { it.copy(fcmToken = TokensBundle.Token(token)) }
        upload(clientAppName, Platform.FCM)
    }

    override suspend fun onNewMpsToken(clientAppName: String, token: String) {
        if (tokensRepository.get()?.mpsToken?.data == token) return
        store(clientAppName) { it.copy(mpsToken = TokensBundle.Token(token)) }
        upload(clientAppName, Platform.MPS)
    }

    override suspend fun onUserLogin(clientAppName: String, idToken: String) {
        if (tokensRepository.get()?.idToken?.data == idToken) return
        store(clientAppName) { it.copy(idToken = TokensBundle.Token(idToken)) }
        // A new id token starts an upload for both platforms.
        upload(clientAppName, Platform.FCM)
        upload(clientAppName, Platform.MPS)
    }

    override suspend fun onUserLogout(clientAppName: String) {
        if (PushSdk.useRemoteWorker) {
            tokensRepository.deleteTokenWithRemoteWorker(clientAppName)
        } else {
            tokensRepository.deleteToken(clientAppName)
        }
    }

    override suspend fun uploadTokens(clientAppName: String) {
        val bundle = tokensRepository.get() ?: return
        // Only tokens whose isUploaded is false count, and a null token is skipped. A pending id
        // token is resent only through the FCM upload: a pending id token with an already uploaded
        // FCM token still starts an FCM upload.
        if (bundle.fcmToken?.isUploaded == false || bundle.idToken?.isUploaded == false) upload(clientAppName, Platform.FCM)
        if (bundle.mpsToken?.isUploaded == false) upload(clientAppName, Platform.MPS)
    }

    private suspend fun upload(clientAppName: String, platform: Platform) {
        if (PushSdk.useRemoteWorker) {
            tokensRepository.uploadTokensWithRemoteWorker(clientAppName, platform)
        } else {
            tokensRepository.uploadTokens(clientAppName, platform)
        }
    }
}
