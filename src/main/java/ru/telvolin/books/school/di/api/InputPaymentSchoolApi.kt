/*
 * Declares a host string and suspend calls that save a wallet and get a wallet registration link.
 */
package ru.telvolin.books.school.di.api

import ru.telvolin.books.response.Response

interface InputPaymentSchoolApi {

    val host: String

    suspend fun saveWallet(bindingId: String, userId: String, msisdn: String): Response<Boolean>

    suspend fun getRegisterWalletLink(isDark: Boolean): Response<String>
}
