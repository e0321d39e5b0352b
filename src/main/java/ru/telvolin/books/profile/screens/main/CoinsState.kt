/*
 * Placeholder and Error report zero coins; only Data carries a real count and a frozen flag.
 */
package ru.telvolin.books.profile.screens.main

sealed class CoinsState(open val coins: Int) {
    object Placeholder : CoinsState(0)
    object Error : CoinsState(0)
    data class Data(
        override val coins: Int,
        val isFrozen: Boolean,
    ) : CoinsState(coins)
}
