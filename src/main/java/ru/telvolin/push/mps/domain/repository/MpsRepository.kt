/*
 * Keeps this device's MPS token in SharedPreferences under one key and wraps the MPS API calls
 * that need it. register() calls the server only when no token is saved. fetchMessages() and ack()
 * fall back to an empty list or false when the token is missing or the call fails.
 */
package ru.telvolin.push.mps.domain.repository

import android.content.SharedPreferences
import androidx.annotation.Keep
import androidx.work.WorkManager
import ru.telvolin.push.mps.data.network.api.MpsAckRequest
import ru.telvolin.push.mps.data.network.api.MpsApi
import ru.telvolin.push.mps.data.network.api.MpsMessage
import ru.telvolin.push.mps.data.network.api.MpsRegisterRequest
import ru.telvolin.push.repository.uid.UidRepository
import ru.telvolin.push.sdk.PushSdk

/** This device's MPS token and its pending messages. */
@Keep
interface MpsRepository {
    val token: String?

    /** Registers the device once and returns its token; null when the server could not be reached. */
    suspend fun register(): String?

    suspend fun fetchMessages(): List<MpsMessage>

    suspend fun ack(ids: List<String>): Boolean

    val workManager: WorkManager
}

@Keep
class MpsRepositoryImpl(
    private val mpsApi: MpsApi,
    private val uidRepository: UidRepository,
    override val workManager: WorkManager,
    private val sharedPreferences: SharedPreferences,
) : MpsRepository {

    /**
     * The token is read from preferences on every access, so a token saved by register() is seen
     * at once by fetchMessages() and ack().
     */
    override val token: String?
        get() = sharedPreferences.getString(KEY_TOKEN, null)

    override suspend fun register(): String? {
        token?.let { return it }
        val data = uidRepository.installationData
        val response = runCatching { mpsApi.register(MpsRegisterRequest(data.uid, data.appName, data.packageName)) }
            .onFailure { PushSdk.err("MPS register: ${it.message}") }
            .getOrNull() ?: return null
        // A token counts only if the reply is successful and the token is non-empty. For example,
        // a success reply with an empty token returns null and saves nothing, so the next call
        // registers again.
        val newToken = response.body()?.token?.takeIf { response.isSuccessful && it.isNotEmpty() } ?: return null
        sharedPreferences.edit().putString(KEY_TOKEN, newToken).apply()
        return newToken
    }

    override suspend fun fetchMessages(): List<MpsMessage> {
        val current = token ?: return emptyList()
        return runCatching { mpsApi.getMessages(current) }.getOrNull()
            ?.takeIf { it.isSuccessful }?.body().orEmpty()
    }

    override suspend fun ack(ids: List<String>): Boolean {
        val current = token ?: return false
        // An empty id list succeeds without a request, but only once a token exists; with no
        // token, even an empty list gives false.
        if (ids.isEmpty()) return true
        return runCatching { mpsApi.ack(MpsAckRequest(current, ids)).isSuccessful }.getOrDefault(false)
    }

    private companion object {
        const val KEY_TOKEN = "mps_token"
    }
}
