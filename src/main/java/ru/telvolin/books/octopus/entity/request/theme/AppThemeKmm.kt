/*
 * Enumerates exactly two theme values, LIGHT and DARK, with no other option.
 */
package ru.telvolin.books.octopus.entity.request.theme

enum class AppThemeKmm {
    LIGHT,
    DARK
}
