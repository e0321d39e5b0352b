/*
 * The login screen is in one of three states: auth, progress, or an error holding its network
 * error type.
 */
package ru.telvolin.books.login

import ru.telvolin.books.core.utils.NetworkErrorType

sealed class LoginScreenState {
    object Auth : LoginScreenState()
    data class Error(val networkErrorType: NetworkErrorType) : LoginScreenState()
    object Progress : LoginScreenState()
}
