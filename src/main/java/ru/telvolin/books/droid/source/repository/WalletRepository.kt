/*
 * Exposes wallet calls by forwarding their arguments to WalletInteractor and wrapping the data of
 * each reply in toResult.
 */
package ru.telvolin.books.droid.source.repository

import ru.telvolin.books.interactors.payment.WalletInteractor
import ru.telvolin.books.response.toResult

class WalletRepository(
    private val walletInteractor: WalletInteractor
) {

    suspend fun getRegisterWalletLink(isDark: Boolean) =
        toResult { walletInteractor.getRegisterWalletLink(isDark).data }

    /**
     * Arguments are passed by name, so their order need not match the interactor's.
     */
    suspend fun saveWallet(bindingId: String, userId: String, msisdn: String) =
        toResult { walletInteractor.saveWallet(
            bindingId = bindingId,
            userId = userId,
            msisdn = msisdn
        ).data }
}
