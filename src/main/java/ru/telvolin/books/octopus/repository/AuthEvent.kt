/*
 * Sealed hierarchy of three cases, so `when` over them can be exhaustive; only OnLogout carries
 * data.
 */
package ru.telvolin.books.octopus.repository

sealed class AuthEvent {
    data class OnLogout(val msisdn: String) : AuthEvent()
    object OnLogin : AuthEvent()
    object GoToLogin : AuthEvent()
}
