/*
 * Builds the login feature's dependencies: an identity token repository plus anonymous
 * implementations of the login input and output APIs. The input side reads SSO settings, passes
 * the token and state to the auth proxy, refreshes profile data after a successful login and
 * resets cached wish content on cancel. The output side opens a premium screen on one of two
 * navigators and hands its Boolean result back to the caller. In both navigation methods the
 * result listener is registered before the forward call.
 */
package ru.telvolin.books.droid.di.module

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.compose.clew.base.lastFlattenScreen
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.droid.source.repository.ProfileRepository
import ru.telvolin.books.droid.source.repository.SettingsRepository
import ru.telvolin.books.entity.pojo.Auth
import ru.telvolin.books.feature.banners.premium.premium.PremiumScreen
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.login.IdentityTokenRepository
import ru.telvolin.books.login.di.api.LoginInputApi
import ru.telvolin.books.login.di.api.LoginOutputApi
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.response.Response
import ru.telvolin.books.response.toResult
import ru.telvolin.clew.modo.Clew
import ru.telvolin.clew.modo.ResultKey
import ru.telvolin.clew.modo.forward
import ru.telvolin.clew.modo.lastScreen

class LoginModule {

    fun provideIdentityTokenRepository(
        context: Context,
        remoteLogger: RemoteLogger,
    ) = IdentityTokenRepository(
        context = context,
        remoteLogger = remoteLogger
    )

    fun provideLoginInputApi(
        authProxy: AuthProxy,
        octopus: Octopus,
        settingsRepository: SettingsRepository,
        settingsDataProvider: SettingsDataProvider,
        profileRepository: ProfileRepository,
        appScope: AppCoroutineScope,
    ): LoginInputApi = object : LoginInputApi {

        // Reads the flag from settings on every access instead of caching it.
        override val isDebugPremium: Boolean
            get() = settingsRepository.getIsPremium()

        override suspend fun login(token: String, state: String): Response<Auth> {
            return authProxy.login(token, state)
        }

        // Each SSO getter re-reads the settings, and all three fall back to empty values when no
        // SSO data is stored.
        override val redirectUrl: String get() = settingsDataProvider.getSsoData()?.redirectUrl.orEmpty()

        override val scopes: List<String> get() = settingsDataProvider.getSsoData()?.scope.orEmpty()

        override val clientId: String get() = settingsDataProvider.getSsoData()?.clientId.orEmpty()

        override fun onSuccessLogin() {
            // Launched on the app-wide scope so the refresh can outlive the login screen; both
            // requests run concurrently, awaitAll waits for both, and their results are discarded.
            appScope.launch(Dispatchers.IO) {
                awaitAll(
                    async { toResult { profileRepository.getUserProfile() } },
                    async { toResult { profileRepository.downloadImage() } },
                )
            }
        }

        override fun cancelLogin() {
            octopus.wishTempUseCase.resetCacheContent()
        }
    }

    fun provideLoginOutputApi(
        composeClew: ComposeClew,
        clew: Clew,
    ): LoginOutputApi = object : LoginOutputApi {

        override fun goToHostPremium(onClosed: (isPayed: Boolean) -> Unit) {
            val premiumScreen = PremiumScreen()
            // Pairs the key of the screen currently on top, or an empty key if there is none, with
            // the new premium screen's key; with top screen A the listener waits on (A, premium).
            val resultKey = ResultKey(
                clew.state.lastScreen()?.key.orEmpty(),
                premiumScreen.key
            )
            // Registered before forward so the result sent back for this key finds a listener.
            clew.setOnResult(resultKey) { result ->
                // The result must be a Boolean; any other type is a navigation error
                if (result is Boolean) {
                    onClosed(result)
                } else {
                    // Thrown inside the callback, so it surfaces wherever the navigator delivers
                    // the result, not from goToHostPremium.
                    throw IllegalStateException(
                        "Result value for $resultKey illegal type. Expect type ${Boolean::class.simpleName}. " +
                            "Actual type ${result?.let { it::class.simpleName }}"
                    )
                }
            }
            clew.forward(premiumScreen)
        }

        // Same flow as goToHostPremium but on ComposeClew, taking the source key from the
        // flattened last screen and using the compose ResultKey type.
        override fun goToPremium(onClosed: (isPayed: Boolean) -> Unit) {
            val premiumScreen = PremiumScreen()
            val resultKey = ru.telvolin.books.compose.clew.result.ResultKey(
                lastFlattenScreen(composeClew.state)?.screenKey?.value.orEmpty(),
                premiumScreen.screenKey.value
            )
            composeClew.setOnResult(resultKey) { result ->
                // The result must be a Boolean; any other type is a navigation error
                if (result is Boolean) {
                    onClosed(result)
                } else {
                    throw IllegalStateException(
                        "Result value for $resultKey illegal type. Expect type ${Boolean::class.simpleName}. " +
                            "Actual type ${result?.let { it::class.simpleName }}"
                    )
                }
            }
            composeClew.forward(premiumScreen)
        }
    }

}
