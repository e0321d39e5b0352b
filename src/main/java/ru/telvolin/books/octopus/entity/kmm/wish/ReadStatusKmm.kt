/*
 * Enumerates three reading states; ordinals follow declaration order, with NONE at zero.
 */
package ru.telvolin.books.octopus.entity.kmm.wish

enum class ReadStatusKmm {
    NONE, READING, DONE
}
