/*
 * Enumerates four read-status states; ordinals follow declaration order, with READ at zero.
 */
package ru.telvolin.books.octopus.entity.kmm.wish

enum class ReadStatusStateKmm {
    READ, DONE, NONE, IN_PROGRESS
}
