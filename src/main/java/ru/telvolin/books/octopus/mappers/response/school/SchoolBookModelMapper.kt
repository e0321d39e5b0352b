/*
 * Converts school book network models and their nested author, editor, sequence, publisher,
 * subject and grade entries into shared models. Each nested mapper returns null when its entry
 * lacks an id or, for some, a name. SchoolBookModelNet.toKmm runs mapNotNull over every nested
 * list, so one bad entry is dropped rather than discarding the book. The book itself needs only an
 * id; a missing title becomes an empty string and other fields are copied as is.
 */
package ru.telvolin.books.octopus.mappers.response.school

import ru.telvolin.books.octopus.entity.response.school.SchoolAuthorModelKmm
import ru.telvolin.books.octopus.entity.response.school.SchoolBookModelKmm
import ru.telvolin.books.octopus.entity.response.school.SchoolEditorModelKmm
import ru.telvolin.books.octopus.entity.response.school.SchoolGradeModelKmm
import ru.telvolin.books.octopus.entity.response.school.SchoolPublisherModelKmm
import ru.telvolin.books.octopus.entity.response.school.SchoolSequenceModelKmm
import ru.telvolin.books.octopus.entity.response.school.SchoolSubjectModelKmm
import ru.telvolin.books.octopus.network.entity.response.school.SchoolAuthorModelNet
import ru.telvolin.books.octopus.network.entity.response.school.SchoolBookModelNet
import ru.telvolin.books.octopus.network.entity.response.school.SchoolEditorModelNet
import ru.telvolin.books.octopus.network.entity.response.school.SchoolGradeModelNet
import ru.telvolin.books.octopus.network.entity.response.school.SchoolPublisherModelNet
import ru.telvolin.books.octopus.network.entity.response.school.SchoolSequenceModelNet
import ru.telvolin.books.octopus.network.entity.response.school.SchoolSubjectModelNet

/**
 * Only the id is required; a missing name becomes empty and a missing count becomes 0, so such an
 * author is still kept.
 */
fun SchoolAuthorModelNet.toKmm(): SchoolAuthorModelKmm? {
    return SchoolAuthorModelKmm(
        id = this.id ?: return null,
        name = this.name ?: "",
        count = this.count ?: 0
    )
}

fun SchoolEditorModelNet.toKmm(): SchoolEditorModelKmm? {
    // Inside run, this is the id, while the unqualified name still resolves to the model's name;
    // run is inline, so return null leaves toKmm itself, and an entry with id 7 but no name yields
    // null.
    return this.id?.run {
        SchoolEditorModelKmm(
            id = this,
            name = name ?: return null
        )
    }
}

/**
 * Same pattern as the editor mapper: both id and name are required, and either one missing gives
 * null.
 */
fun SchoolSequenceModelNet.toKmm(): SchoolSequenceModelKmm? {
    return this.id?.run {
        SchoolSequenceModelKmm(
            id = this,
            name = name ?: return null
        )
    }
}

/**
 * Title is preferred over name, with an empty string as the last fallback; for example, title null
 * and name present gives that name. Only a missing id rejects the publisher.
 */
fun SchoolPublisherModelNet.toKmm(): SchoolPublisherModelKmm? {
    return SchoolPublisherModelKmm(
        id = this.id ?: return null,
        name = this.title ?: this.name ?: ""
    )
}

/**
 * Requires id and name like the editor mapper; booksCount is read through this@toKmm because this
 * inside run is the id, and a missing count becomes 0.
 */
fun SchoolSubjectModelNet.toKmm(): SchoolSubjectModelKmm? {
    return this.id?.run {
        SchoolSubjectModelKmm(
            id = this,
            name = name ?: return null,
            booksCount = this@toKmm.booksCount ?: 0
        )
    }
}

/**
 * Follows the editor pattern: null unless both id and name are present.
 */
fun SchoolGradeModelNet.toKmm(): SchoolGradeModelKmm? {
    return this.id?.run {
        SchoolGradeModelKmm(
            id = this,
            name = name ?: return null
        )
    }
}

/**
 * Only a missing id drops the book; each nested list shrinks to its valid entries, so three
 * authors with one lacking an id leave two.
 */
fun SchoolBookModelNet.toKmm(): SchoolBookModelKmm? {
    return SchoolBookModelKmm(
        id = this.id ?: return null,
        title = this.title ?: "",
        printPages = this.printPages,
        authors = this.authors.mapNotNull { it.toKmm() },
        isByPurchase = this.isByPurchase,
        isBySubscription = this.isBySubscription,
        hasPreview = this.hasPreview,
        year = this.year,
        publishedYear = this.publishedYear,
        description = this.description,
        isbn = this.isbn,
        language = this.language,
        editors = this.editors.mapNotNull { it.toKmm() },
        sequences = this.sequences.mapNotNull { it.toKmm() },
        publishers = this.publishers.mapNotNull { it.toKmm() },
        subjects = this.subjects.mapNotNull { it.toKmm() },
        grades = this.grades.mapNotNull { it.toKmm() },
    )
}
