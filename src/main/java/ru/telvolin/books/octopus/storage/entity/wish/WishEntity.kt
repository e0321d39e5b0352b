/*
 * Holds a wish record's id, update time and modification state.
 */
package ru.telvolin.books.octopus.storage.entity.wish

import ru.telvolin.books.octopus.storage.entity.base.ModificationStateEntity

data class WishEntity(
    val id: Int,
    val updateTime: Long,
    val modificationState: ModificationStateEntity,
)
