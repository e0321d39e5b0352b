/*
 * Coins screen state: either unauthorized, or authorized with the content to show.
 */
package ru.telvolin.books.coins.ui.start

import ru.telvolin.books.coins.entity.CoinsUiEntity

sealed class AuthState {

    object UnAuthorized : AuthState()

    data class Authorized(val content: CoinsUiEntity) : AuthState()
}
