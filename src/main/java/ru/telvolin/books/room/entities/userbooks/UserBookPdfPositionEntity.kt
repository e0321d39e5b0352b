/*
 * Room table storing one pdf reading position per fileName: Float progress, page number and a Long
 * update time.
 */
package ru.telvolin.books.room.entities.userbooks

import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.telvolin.books.room.entities.LocalEntity

@Entity(tableName = "user_book_pdf_positions_entity")
data class UserBookPdfPositionEntity(
    @PrimaryKey
    val fileName: String,
    val readProgress: Float,
    val page: Int,
    val updatedTime: Long
) : LocalEntity
