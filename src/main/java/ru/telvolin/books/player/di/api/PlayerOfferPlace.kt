/*
 * Names the screen place from which the player opens an offer.
 */
package ru.telvolin.books.player.di.api

enum class PlayerOfferPlace {
    GetFullAccess,
    FragmentEndDialog
}
