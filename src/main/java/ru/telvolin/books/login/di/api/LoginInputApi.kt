/*
 * The login feature calls this for client id, redirect URL and scopes, suspending login(token,
 * state), and cancel and success callbacks.
 */
package ru.telvolin.books.login.di.api

import ru.telvolin.books.entity.pojo.Auth
import ru.telvolin.books.response.Response

interface LoginInputApi {

    val clientId: String
    val redirectUrl: String
    val scopes: List<String>
    val isDebugPremium: Boolean

    suspend fun login(token: String, state: String): Response<Auth>

    fun cancelLogin()

    fun onSuccessLogin()
}
