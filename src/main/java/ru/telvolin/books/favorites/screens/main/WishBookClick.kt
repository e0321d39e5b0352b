/*
 * Callback for a click on a wish-list book, identified by its id.
 */
package ru.telvolin.books.favorites.screens.main

interface WishBookClick {
    fun onWishBookClick(bookId: Int)
}
