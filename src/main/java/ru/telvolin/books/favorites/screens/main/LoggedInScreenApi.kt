/*
 * Logged-in screen callbacks: wish and purchased book clicks, dialog closing, school.
 */
package ru.telvolin.books.favorites.screens.main

interface LoggedInScreenApi : WishBookClick, PurchasedBookClick {
    fun closeContentDialog()
    fun onSchoolClick()
}
