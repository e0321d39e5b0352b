/*
 * Room table that lists purchased content by id alone; the id is the primary key, so each id
 * appears at most once.
 */
package ru.telvolin.books.room.entities.purchased

import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.telvolin.books.room.entities.LocalEntity

@Entity(tableName = "purchased_content_entity")
data class PurchasedContentEntity(
    @PrimaryKey val id: Int
) : LocalEntity
