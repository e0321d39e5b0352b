/*
 * Builds the event screen name for a school textbook list by appending a path segment chosen by
 * the collection's subtype.
 */
package ru.telvolin.books.school

import ru.telvolin.books.core.navigation.events.EventualScreen
import ru.telvolin.books.entity.pojo.school.AuthorCollection
import ru.telvolin.books.entity.pojo.school.CatalogPackageCollection
import ru.telvolin.books.entity.pojo.school.CatalogSubjectCollection
import ru.telvolin.books.entity.pojo.school.EditorCollection
import ru.telvolin.books.entity.pojo.school.GradeCollection
import ru.telvolin.books.entity.pojo.school.SchoolCollection
import ru.telvolin.books.entity.pojo.school.SearchBookCollection
import ru.telvolin.books.entity.pojo.school.SubjectCollection

class SchoolBookListEvent(private val collectionType: SchoolCollection) : EventualScreen {

    override val eventScreenName: String get() {
        // Because this when is used as a value and has no else branch, it must cover every
        // SchoolCollection subtype. For example, a CatalogPackageCollection with packageId 7 gives
        // /school/uchebniki/predmet/7. Subject and package collections share the predmet segment,
        // and search adds nothing.
        return "/school/uchebniki${
            when (collectionType) {
                is AuthorCollection -> "/avtor/${collectionType.id}"
                is CatalogPackageCollection -> "/predmet/${collectionType.packageId}"
                is CatalogSubjectCollection -> "/predmet/${collectionType.subjectId}"
                is EditorCollection -> "/redaktor/${collectionType.id}"
                is GradeCollection -> "/klass/${collectionType.param?.grade?.name}"
                is SearchBookCollection -> ""
                is SubjectCollection -> "/predmet/${collectionType.subjectId}"
            }
        }"
    }
}
