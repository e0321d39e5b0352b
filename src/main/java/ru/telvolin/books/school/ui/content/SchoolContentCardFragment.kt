package ru.telvolin.books.school.ui.content

import android.content.Context
import ru.telvolin.books.entity.pojo.school.Grade
import ru.telvolin.books.entity.pojo.school.SchoolBook
import ru.telvolin.books.entity.pojo.school.Sequence
import ru.telvolin.books.entity.pojo.school.Subject
import ru.telvolin.books.school.R

/**
 * Joins year, first grade and printed page count with "・", skipping absent values; gives an empty
 * string when all are missing.
 */
internal fun SchoolBook.toContentDescription(context: Context): String {
    val descriptionItems = mutableListOf<String>()
    publishedYear?.let { descriptionItems.add(context.getString(R.string.content_card_description_year, it.toInt().toString())) }
    // Only the first grade is shown here, unlike toGradeString, which lists every grade.
    grades.firstOrNull()
        ?.let { grade ->
            descriptionItems.add(
                context.getString(R.string.content_card_grade_value, grade.name)
            )
        }
    printPages?.let { descriptionItems.add(context.getString(R.string.content_card_description_printPages, it.toInt().toString())) }
    return descriptionItems.joinToString(separator = "・")
}

/**
 * An empty list gives an empty string.
 */
internal fun List<Grade>.toGradeString(context: Context): CharSequence =
    map { context.getString(R.string.content_card_grade_value, it.name) }.joinToString(separator = "・")

internal fun List<Subject>.toSubjectString(): CharSequence = map { it.name }.joinToString(separator = "・")

internal fun List<Sequence>.toSequenceString(): CharSequence = map { it.name }.joinToString(separator = "・")
