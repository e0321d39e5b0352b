/*
 * Holds three strings; description is private, yet it still counts in equals, hashCode and copy.
 */
package ru.telvolin.purchase.coins.roadmap

data class CoinsData(
    val title: String,
    val totalCoins: String,
    private val description: String,
)
