/*
 * Keeps the stored login session in step with the server: login and token refresh fetch data
 * through the gateway and store it through the DAO only when it is valid; otherwise they throw an
 * AUTH error, and a failed refresh also clears the session. Session changes are announced on a
 * rendezvous channel that callers read through observeEvents. Refresh failure, dead tokens, server
 * logout and user logout all end in logout, which signals only when a user was actually logged in.
 * Database and network work runs on the IO dispatcher.
 */
package ru.telvolin.books.octopus.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withContext
import ru.telvolin.books.octopus.entity.response.base.ErrorType
import ru.telvolin.books.octopus.entity.response.base.OctopusError
import ru.telvolin.books.octopus.entity.response.login.LoginKmm
import ru.telvolin.books.octopus.entity.response.login.getMsisdn
import ru.telvolin.books.octopus.entity.response.login.isUserLoggedIn
import ru.telvolin.books.octopus.entity.response.login.isValid
import ru.telvolin.books.octopus.gateway.LoginGateway
import ru.telvolin.books.octopus.mappers.response.login.toEntity
import ru.telvolin.books.octopus.mappers.response.login.toKmm
import ru.telvolin.books.octopus.network.tools.RefreshErrorNet
import ru.telvolin.books.octopus.storage.dao.AuthDao

class AuthRepository(
    private val authDao: AuthDao,
    private val loginGateway: LoginGateway
) {

    /**
     * With rendezvous capacity, trySend succeeds only while a collector is suspended waiting, so
     * events sent while nobody is collecting are dropped, not buffered.
     */
    private val eventFlow = Channel<AuthEvent>(capacity = Channel.RENDEZVOUS)

    fun observeEvents(): Flow<AuthEvent> = eventFlow.receiveAsFlow()

    suspend fun migrateExistingData(loginKmm: LoginKmm) {
        withContext(Dispatchers.IO) {
            val entity = loginKmm.toEntity()
            authDao.insertAuth(entity)
        }
    }

    @Throws(Exception::class)
    suspend fun refreshToken(): LoginKmm = withContext(Dispatchers.IO) {
        val data = loginGateway.refreshToken().data

        if (data != null && data.isValid) {
            authDao.insertAuth(data.toEntity())
            return@withContext data
        }

        // GoToLogin is sent only when logout actually cleared a logged-in session, so repeated
        // refresh failures do not emit it again.
        if (logout()) eventFlow.trySend(AuthEvent.GoToLogin)

        throw OctopusError(null, ErrorType.AUTH, null)
    }

    internal suspend fun onTokenDead(reason: RefreshErrorNet) = withContext(Dispatchers.IO) {
        if (logout()) eventFlow.trySend(AuthEvent.GoToLogin)
    }

    internal suspend fun onLogoutByServer() {
        logout()
    }

    fun observeAuth() = authDao
        .observeAuth()
        .map { it?.toKmm() }

    @Throws(Exception::class)
    suspend fun login(code: String, state: String) = withContext(Dispatchers.IO) {
        val data = loginGateway.login(code, state).data

        if (data != null && data.isValid) {
            authDao.insertAuth(data.toEntity())
            eventFlow.trySend(AuthEvent.OnLogin)
            return@withContext data
        }
        throw OctopusError(null, ErrorType.AUTH, null)
    }

    suspend fun getAuth() = withContext(Dispatchers.IO) {
        authDao.getAuth()?.toKmm()
    }

    suspend fun logoutByUser() = withContext(Dispatchers.IO) {
        // A failed server logout is swallowed so the local session is still cleared.
        runCatching { loginGateway.logout() }

        logout()
    }

    suspend fun logout() = withContext(Dispatchers.IO) {
        if (!getAuth().isUserLoggedIn) {
            return@withContext false
        }
        // The event is built before unAuthorize so the msisdn can still be read from the stored
        // auth; an empty string is used when none is available.
        eventFlow.trySend(AuthEvent.OnLogout(getAuth()?.getMsisdn() ?: ""))

        authDao.unAuthorize()

        return@withContext true
    }

    suspend fun validateSsoToken() {
        withContext(Dispatchers.IO) {
            runCatching { loginGateway.validateSsoToken() }
        }
    }
}
