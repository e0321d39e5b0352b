/*
 * Merges the logged-in, logged-out and offline screen API contracts into one interface.
 */
package ru.telvolin.books.favorites.screens.main

interface FavoriteApi :
    LoggedInScreenApi,
    LoggedOutScreenApi,
    OfflineScreenApi
