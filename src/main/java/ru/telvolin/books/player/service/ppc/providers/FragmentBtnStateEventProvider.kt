/*
 * Write side for the button state; implementations replace the current value.
 */
package ru.telvolin.books.player.service.ppc.providers

interface FragmentBtnStateEventProvider {

    fun emit(state: FragmentBtnState)
}
