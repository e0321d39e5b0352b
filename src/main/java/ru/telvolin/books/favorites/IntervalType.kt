/*
 * Three interval levels, whose ordinals follow declaration order, from SMALL=0 to LARGE=2.
 */
package ru.telvolin.books.favorites

enum class IntervalType {
    SMALL,
    MEDIUM,
    LARGE
}
