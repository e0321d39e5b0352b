/*
 * Declares a non-suspending emit of a PlayerSpeed.
 */
package ru.telvolin.books.player.service.ppc.providers

import ru.telvolin.books.entity.pojo.PlayerSpeed

interface SpeedStateEventProvider {

    fun emit(state: PlayerSpeed)
}
