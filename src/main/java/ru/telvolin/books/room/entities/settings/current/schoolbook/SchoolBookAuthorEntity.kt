/*
 * A Room table row for a school-book author, keyed by id, with a name and a count.
 */
package ru.telvolin.books.room.entities.settings.current.schoolbook

import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.telvolin.books.room.entities.LocalEntity

@Entity(tableName = "school_books_author_entity")
class SchoolBookAuthorEntity(
    @PrimaryKey
    val id: Int = -1,
    val name: String = "",
    val count: Int = 0,
) : LocalEntity
