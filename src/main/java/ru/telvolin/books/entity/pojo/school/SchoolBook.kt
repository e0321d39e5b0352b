/*
 * Extends the shared school book base with catalogue details: years, description, language, ISBN,
 * page count, editors, series, publishers, subjects and grades.
 */
package ru.telvolin.books.entity.pojo.school

import ru.telvolin.books.entity.pojo.Publisher
import ru.telvolin.books.entity.pojo.author.Author
import ru.telvolin.books.entity.pojo.book.BaseSchoolBook

/**
 * Passes only id, title, authors (as authorsName), the three access flags and canSell up to the
 * base; the other fields stay here.
 */
class SchoolBook(
    id: Int,
    title: String,
    authors: List<Author>,
    isByPurchase: Boolean,
    isBySubscription: Boolean,
    hasPreview: Boolean,
    private val year: Int?,
    val publishedYear: Int?,
    val description: String?,
    private val language: String?,
    val isbn: String?,
    val printPages: Int?,
    val editors: List<Editor>,
    val sequences: List<Sequence>,
    private val publisher: List<Publisher>,
    val subjects: List<Subject>,
    val grades: List<Grade>,
    canSell: Boolean
) : BaseSchoolBook(
    id = id,
    title = title,
    authorsName = authors,
    isByPurchase = isByPurchase,
    isBySubscription = isBySubscription,
    hasPreview = hasPreview,
    canSell = canSell
)
