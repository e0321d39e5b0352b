/*
 * Lists the two kinds of favorites content, FAVORITES and WISH.
 */
package ru.telvolin.books.favorites.screens.main

enum class FavoritesUiEventContent {
    FAVORITES,
    WISH,
}
