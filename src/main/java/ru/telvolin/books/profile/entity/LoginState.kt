/*
 * Lists login states, with INITIAL kept apart from logged in and logged out.
 */
package ru.telvolin.books.profile.entity

enum class LoginState {
    LOGGED_IN, LOGGED_OUT, INITIAL
}
