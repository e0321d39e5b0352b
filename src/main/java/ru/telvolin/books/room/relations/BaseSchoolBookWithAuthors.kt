/*
 * Room result type that pairs one BaseSchoolBookEntity with its authors, resolved many-to-many
 * through SchoolBookAuthorCrossRef using bookId and authorId.
 */
package ru.telvolin.books.room.relations

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import ru.telvolin.books.room.entities.LocalEntity
import ru.telvolin.books.room.entities.settings.current.schoolbook.BaseSchoolBookEntity
import ru.telvolin.books.room.entities.settings.current.schoolbook.SchoolBookAuthorCrossRef
import ru.telvolin.books.room.entities.settings.current.schoolbook.SchoolBookAuthorEntity

/**
 * A plain class, not a data class, so equals compares instances by identity and two loads of the
 * same book are not equal.
 */
class BaseSchoolBookWithAuthors(
    @Embedded val baseSchoolBookEntity: BaseSchoolBookEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = SchoolBookAuthorCrossRef::class,
            parentColumn = "bookId",
            entityColumn = "authorId"
        )
    )
    val authors: List<SchoolBookAuthorEntity>
) : LocalEntity
