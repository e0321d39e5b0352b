/*
 * Callback for a click on a purchased book, identified by id.
 */
package ru.telvolin.books.favorites.screens.main

interface PurchasedBookClick {
    fun onPurchasedBookClick(bookId: Int)
}
