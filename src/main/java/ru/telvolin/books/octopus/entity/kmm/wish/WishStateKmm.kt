/*
 * Enumerates three wish states; ordinals follow declaration order, with ADDED at zero.
 */
package ru.telvolin.books.octopus.entity.kmm.wish

enum class WishStateKmm {
    ADDED, NONE, IN_PROGRESS
}
