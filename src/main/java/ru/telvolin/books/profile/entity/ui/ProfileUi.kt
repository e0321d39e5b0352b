/*
 * Pairs a profile's phone and name as plain strings for display.
 */
package ru.telvolin.books.profile.entity.ui

data class ProfileUi (
    val phone: String,
    val name: String
)
