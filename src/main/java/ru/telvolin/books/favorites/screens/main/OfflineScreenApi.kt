/*
 * Callbacks for the offline screen's offline-books and own-books actions, without login.
 */
package ru.telvolin.books.favorites.screens.main

interface OfflineScreenApi {
    fun onOfflineBooksClicked()
    fun onOwnBooksClicked()
}
