/*
 * Binds a wallet and fetches a wallet-registration link through the Octopus wallet gateway. Both
 * methods run inside octopusErrorToThrowable with the remote logger and pass the gateway response
 * through responseInfoNotNull to produce ServerData.
 */
package ru.telvolin.books.interactors.payment

import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.interactors.exceptions.octopusErrorToThrowable
import ru.telvolin.books.interactors.mapper.responseInfoNotNull
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.octopus.entity.request.theme.AppThemeKmm

class WalletInteractor(
    private val octopus: Octopus,
    private val logger: RemoteLogger,
) {

    suspend fun saveWallet(
        bindingId: String,
        userId: String,
        msisdn: String,
    ): ServerData<Boolean> =
        octopusErrorToThrowable(logger) {
            val response = octopus.walletGateway.saveWallet(bindingId, userId, msisdn)
            response.responseInfoNotNull(logger)
        }

    suspend fun getRegisterWalletLink(isDark: Boolean): ServerData<String> =
        octopusErrorToThrowable(logger) {
            // The boolean becomes one of the two theme values, so false always requests LIGHT.
            val kmm = if (isDark) AppThemeKmm.DARK else AppThemeKmm.LIGHT
            val response = octopus.walletGateway.getRegisterLink(kmm)
            // mapData narrows the payload to its link field, so callers get only the link string.
            response.responseInfoNotNull(logger).mapData { it.link }
        }
}
