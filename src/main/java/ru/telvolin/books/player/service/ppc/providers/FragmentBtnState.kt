/*
 * Enumerates three button states; HIDDEN is the provider's starting value.
 */
package ru.telvolin.books.player.service.ppc.providers

enum class FragmentBtnState {
    NOT_FULL,
    NOT_LOGIN,
    HIDDEN
}
