/*
 * Holds one flag saying whether kids mode is on or off.
 */
package ru.telvolin.books.octopus.entity.request.kids

data class SaveKidsModeModelKmm(
    val isKidsMode: Boolean
)
