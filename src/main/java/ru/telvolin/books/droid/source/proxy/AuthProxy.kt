/*
 * Wraps the Octopus auth repository for the app, mapping its auth data to the app's Auth type in
 * flows and suspend calls, with blocking reads moved to the IO dispatcher. Building an instance
 * starts a coroutine in the given scope that collects repository auth events for as long as that
 * scope lives. The coroutine opens login prompts through one of two navigators and, on logout,
 * clears identity tokens, the cached ID tokens and the stored profile. Failed logins are reported
 * from login, and successful ones from the OnLogin event.
 */
package ru.telvolin.books.droid.source.proxy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.droid.source.repository.IdTokenRepository
import ru.telvolin.books.entity.pojo.Auth
import ru.telvolin.books.entity.pojo.isUserLoggedIn
import ru.telvolin.books.login.IdentityTokenRepository
import ru.telvolin.books.login.Login
import ru.telvolin.books.metrics.events.appsflayer.AppsFlyerAnalyticEvents
import ru.telvolin.books.metrics.events.common.category.login.LoginAnalyticEvents
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.octopus.entity.response.login.isUserLoggedIn
import ru.telvolin.books.octopus.repository.AuthEvent
import ru.telvolin.books.response.Response
import ru.telvolin.books.response.toResult
import ru.telvolin.books.settings.AppCommonSettings
import ru.telvolin.books.settings.AppUserSettings
import ru.telvolin.books.source.octopus.mappers.auth.toAppData
import ru.telvolin.clew.modo.Clew
import ru.telvolin.clew.modo.externalOpen
import ru.telvolin.books.compose.clew.action.externalOpen

public class AuthProxy(
    scope: CoroutineScope,
    octopus: Octopus,
    composeClew: ComposeClew,
    clew: Clew,
    analyticEvents: AppsFlyerAnalyticEvents,
    appCommonSettings: AppCommonSettings,
    appUserSettings: AppUserSettings,
    idTokenRepository: IdTokenRepository,
    private val identityTokenRepository: IdentityTokenRepository,
    private val loginAnalyticEvents: LoginAnalyticEvents,
) {

    /**
     * The repository is fetched on first access, which the init coroutine triggers once it starts
     * collecting events.
     */
    private val repository by lazy { octopus.authRepository }

    init {
        // Reacts to auth events: opens the login screen, tracks logins and clears local data on logout
        scope.launch {
            repository.observeEvents().collect { event ->
                when (event) {
                    is AuthEvent.GoToLogin -> {
                        // When the clew chain holds no screens, Login is opened through clew; once
                        // the chain holds screens, it is opened through composeClew instead.
                        if (clew.state.chain.isEmpty()) {
                            clew.externalOpen(screen = Login())
                        } else {
                            composeClew.externalOpen(screen = Login())
                        }
                    }
                    is AuthEvent.OnLogin -> {
                        // The app-opened count restarts from zero on every login event.
                        appCommonSettings.resetAppOpenedCount()
                        loginAnalyticEvents.onLogin(isSuccess = true)
                        analyticEvents.onLogin()
                    }
                    is AuthEvent.OnLogout -> {
                        // The identity tokens are cleared first, then those for the msisdn carried
                        // by the event, then the ID token cache, and last the profile settings.
                        identityTokenRepository.logout()
                        identityTokenRepository.removeByMsisdn(event.msisdn)
                        idTokenRepository.clearCache()
                        appUserSettings.clearProfile()
                    }
                }
            }
        }
    }

    public fun observeAuth(): Flow<Auth?> {
        return repository
            .observeAuth()
            .map { it?.toAppData() }
            .flowOn(Dispatchers.IO)
    }

    /**
     * Unlike observeAuth, this mapping has no flowOn, so it runs in the collector's context; a
     * null auth still reaches isUserLoggedIn as a null receiver.
     */
    public fun observeAuthStatus(): Flow<Boolean> {
        return repository
            .observeAuth()
            .map { it?.toAppData().isUserLoggedIn() }
    }

    public fun observeAuthChanging(): Flow<Boolean> {
        return repository
            .observeAuth()
            .drop(1)
            .map { it?.toAppData().isUserLoggedIn() }
    }

    public suspend fun login(code: String, state: String): Response<Auth> {
        // toResult wraps the outcome in a Response, so callers read errors from it rather than
        // catching them; only the failure case is reported here.
        return toResult { repository.login(code, state).toAppData() }.apply {
            if (hasError()) loginAnalyticEvents.onLogin(isSuccess = false)
        }
    }

    public fun getSsoGuid(): String? = identityTokenRepository.ssoGuid

    public suspend fun getAuth(): Auth? = withContext(Dispatchers.IO) { repository.getAuth()?.toAppData() }

    /**
     * This call has no Response wrapping, so any exception from refreshToken is rethrown to the
     * caller by withContext.
     */
    public suspend fun refreshAuth(): Auth = withContext(Dispatchers.IO) { repository.refreshToken().toAppData() }

    public suspend fun logoutByUser(): Boolean = withContext(Dispatchers.IO) { repository.logoutByUser() }

    // Logs out when the identity repository has no account matching the current login state
    public suspend fun checkUserLogin() {
        // The logged-in flag of the current auth, with null auth allowed, decides which kind of
        // account hasAccount looks for.
        if (identityTokenRepository.hasAccount(getAuth().isUserLoggedIn())) return
        repository.logout()
    }

    public suspend fun validateSso() {
        repository.validateSsoToken()
    }
}
