/*
 * Three wish states; changeWishState passes false for ADDED, true for NONE, and ignores
 * IN_PROGRESS.
 */
package ru.telvolin.books.entity.pojo

enum class WishState {
    ADDED, NONE, IN_PROGRESS
}
