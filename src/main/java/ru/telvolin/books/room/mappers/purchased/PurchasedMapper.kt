/*
 * Converts between a purchased-content row and the content id it holds, in both directions.
 */
package ru.telvolin.books.room.mappers.purchased

import ru.telvolin.books.room.entities.purchased.PurchasedContentEntity
import ru.telvolin.books.room.mappers.RoomMapper

object PurchasedMapper : RoomMapper<Int, PurchasedContentEntity>() {

    override fun map(value: PurchasedContentEntity): Int {
        return value.id
    }

    /**
     * Builds a row from just the id.
     */
    override fun map(value: Int): PurchasedContentEntity {
        return PurchasedContentEntity(value)
    }
}
