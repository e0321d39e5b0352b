/*
 * Opens the login and wallet screens on the shared ComposeClew navigator and hands each screen's
 * Boolean result back to the caller. Both methods run the same steps in the same order. They build
 * the target screen, key a result listener by the screen on top now and the target, register the
 * listener, and only then navigate. That order means the listener exists before the target can
 * report.
 */
package ru.telvolin.books.droid.di.module

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.compose.clew.action.externalForward
import ru.telvolin.books.compose.clew.action.externalOpen
import ru.telvolin.books.compose.clew.base.lastFlattenScreen
import ru.telvolin.books.compose.clew.result.ResultKey
import ru.telvolin.books.login.Login
import ru.telvolin.books.wallet.screens.WalletScreen
import ru.telvolin.promocode.roadmap.PromoCodeRoadmapOutputApi

/**
 * Биндиг для открытия зависимых экранов из экрана ввода промо кода
 */
internal class ProfileModulePromoCodeRoadmapOutputApi(
    private val clew: ComposeClew
) : PromoCodeRoadmapOutputApi {
    override fun goToLogin(onResult: (Boolean) -> Unit) {
        val launchScreen = Login()
        // The key pairs the screen shown now with the launched screen's key, so the result is
        // matched to this caller-and-target pair.
        val resultKey = ResultKey(
            lastFlattenScreen(clew.state)?.screenKey?.value.orEmpty(),
            launchScreen.screenKey.value
        )
        clew.setOnResult(resultKey) { result ->
            if (result is Boolean) {
                onResult.invoke(result)
            } else {
                // A result that is not a Boolean throws IllegalStateException inside the result
                // callback, and onResult is never invoked.
                error(
                    "Result value for $resultKey illegal type." +
                        " Expect type ${Boolean::class.simpleName}." +
                        " Actual type ${result::class.simpleName}"
                )
            }
        }
        clew.externalOpen(launchScreen)
    }

    override fun goToWallet(onResult: (Boolean) -> Unit) {
        val launchScreen = WalletScreen()
        val resultKey = ResultKey(
            lastFlattenScreen(clew.state)?.screenKey?.value.orEmpty(),
            launchScreen.screenKey.value
        )
        clew.setOnResult(resultKey) { result ->
            if (result is Boolean) {
                onResult.invoke(result)
            } else {
                error(
                    "Result value for $resultKey illegal type." +
                        " Expect type ${Boolean::class.simpleName}." +
                        " Actual type ${result::class.simpleName}"
                )
            }
        }
        // The steps match goToLogin, but the wallet is reached through externalForward instead of
        // externalOpen.
        clew.externalForward(launchScreen)
    }
}
