package ru.telvolin.books.favorites.screens.main

import ru.telvolin.books.favorites.entity.LoginState

class MyBooksChecker {
    // Unit only for a logged-in user with the flag set, null otherwise
    internal suspend fun check(loginState: LoginState, doneModelReady: Boolean): Unit? {
        if (loginState != LoginState.LOGGED_IN) {
            return null
        }
        // This is only reached when logged in, so a logged-out user gets null whatever the flag.
        if (doneModelReady.not()) {
            return null
        }
        return Unit
    }
}
