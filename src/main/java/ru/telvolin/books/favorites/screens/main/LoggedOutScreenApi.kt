/*
 * Callbacks for the signed-out screen's login, offline-books and own-books buttons.
 */
package ru.telvolin.books.favorites.screens.main

interface LoggedOutScreenApi {
    fun onLoginClick()
    fun onOfflineBooksClicked()
    fun onOwnBooksClicked()
}
