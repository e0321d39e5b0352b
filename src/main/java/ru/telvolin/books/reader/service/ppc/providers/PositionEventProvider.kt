/*
 * Write side for PositionDirection, and null is accepted as a value.
 */
package ru.telvolin.books.reader.service.ppc.providers

import ru.telvolin.books.reader.entity.PositionDirection

interface PositionEventProvider {

    suspend fun emit(position: PositionDirection?)
}
