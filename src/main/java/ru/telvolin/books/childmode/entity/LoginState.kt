/*
 * Three login states, with INITIAL kept apart from both LOGGED_IN and LOGGED_OUT.
 */
package ru.telvolin.books.childmode.entity

enum class LoginState {
    LOGGED_IN, LOGGED_OUT, INITIAL
}
