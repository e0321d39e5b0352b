package ru.telvolin.books.favorites.entity

/**
 * Login state.
 * @property LOGGED_IN state is logged in.
 * @property LOGGED_OUT state is logged out.
 * @property INITIAL initial state.
 */
internal enum class LoginState {
    /**
     * There are three values, so not being LOGGED_IN does not mean LOGGED_OUT; INITIAL also
     * qualifies.
     */
    LOGGED_IN, LOGGED_OUT, INITIAL
}
