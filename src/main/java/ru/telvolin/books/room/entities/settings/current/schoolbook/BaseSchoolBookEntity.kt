/*
 * A Room table row for a school book with its title and access flags.
 */
package ru.telvolin.books.room.entities.settings.current.schoolbook

import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.telvolin.books.room.entities.LocalEntity

@Entity(tableName = "base_school_book_entity")
data class BaseSchoolBookEntity(
    @PrimaryKey
    val key: String,
    val id: Int,
    val title: String,
    val isByPurchase: Boolean,
    val isBySubscription: Boolean,
    val hasPreview: Boolean,
) : LocalEntity
