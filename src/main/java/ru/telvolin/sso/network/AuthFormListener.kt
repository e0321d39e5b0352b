package ru.telvolin.sso.network

import ru.telvolin.sso.data.AuthResult

/**
 * The host app's callback for the auth form: the auth code and account on success, or the error.
 */
interface AuthFormListener {
    fun onAuthSuccess(result: AuthResult)
    fun onAuthError(e: Exception)
}
