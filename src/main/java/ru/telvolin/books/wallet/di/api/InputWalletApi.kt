/*
 * Services the wallet module uses: login state, host, a theme-dependent registration link and
 * saving a wallet binding.
 */
package ru.telvolin.books.wallet.di.api

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.response.Response

interface InputWalletApi {
    val host: String

    fun observeLogin(): Flow<Boolean>

    suspend fun getRegisterWalletLink(isDark: Boolean): Response<String?>

    suspend fun saveWallet(
        bindingId: String,
        userId: String,
        msisdn: String,
    ): Response<Boolean>
}
