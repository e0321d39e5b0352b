/*
 * Adapts app services to the wallet feature's two interfaces. The input side forwards the host,
 * the wallet link, wallet saving and login changes to network settings, the wallet repository and
 * the auth proxy. The output side turns wallet requests into ComposeClew navigation, either to a
 * PDF screen or to login with a Boolean result callback.
 */
package ru.telvolin.books.droid.di.module

import android.net.Uri

import kotlinx.coroutines.flow.Flow

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.externalForward
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.compose.clew.base.lastFlattenScreen
import ru.telvolin.books.compose.clew.result.ResultKey
import ru.telvolin.books.droid.pdfviewer.compose.PdfScreen
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.droid.source.repository.WalletRepository
import ru.telvolin.books.login.Login
import ru.telvolin.books.network.NetworkSettings
import ru.telvolin.books.response.Response
import ru.telvolin.books.wallet.di.api.InputWalletApi
import ru.telvolin.books.wallet.di.api.OutputWalletApi

class WalletModule {

    fun provideInputWalletApi(
            networkSettings: NetworkSettings,
            walletRepository: WalletRepository,
            authProxy: AuthProxy,
    ): InputWalletApi =
            object : InputWalletApi {
                // This is a getter, so the server host is read from NetworkSettings on every
                // access rather than once when the object is built.
                override val host: String
                    get() = networkSettings.getServerHost()

                override suspend fun getRegisterWalletLink(isDark: Boolean): Response<String> =
                        walletRepository.getRegisterWalletLink(isDark)

                override suspend fun saveWallet(bindingId: String, userId: String, msisdn: String) = walletRepository.saveWallet(bindingId, userId, msisdn)

                override fun observeLogin(): Flow<Boolean> = authProxy.observeAuthChanging()

            }

    fun provideOutputWalletApi(clew: ComposeClew): OutputWalletApi {
        return object : OutputWalletApi {
            override fun goToPdf(url: Uri) {
                clew.externalForward(PdfScreen("", url.toString()))
            }

            override fun goToLogin(onResult: (Boolean) -> Unit) {
                val destination = Login()

                // The key pairs the current last screen's key, or an empty string when
                // lastFlattenScreen returns null, with the Login screen's key.
                val key = ResultKey(
                        clew.state.lastFlattenScreen()?.screenKey?.value ?: "",
                        destination.screenKey.value
                )

                // The handler is registered before forward so it is in place when Login reports
                // back. A result that is not a Boolean throws IllegalStateException through
                // error() instead of reaching onResult.
                clew.setOnResult(key) { result: Any ->
                    if (result is Boolean) {
                        onResult(result)
                    } else {
                        error("Result value for $key illegal type. Expect type ${Boolean::class.simpleName}. Actual type ${result::class.simpleName}")
                    }
                }

                clew.forward(destination)
            }

        }
    }
}
