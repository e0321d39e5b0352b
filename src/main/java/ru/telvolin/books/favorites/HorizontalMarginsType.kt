/*
 * Three horizontal margin levels, whose ordinals follow declaration order: SMALL=0, MEDIUM=1,
 * LARGE=2.
 */
package ru.telvolin.books.favorites

enum class HorizontalMarginsType {
    SMALL,
    MEDIUM,
    LARGE
}
