/*
 * Declares navigation to a book's detail image or its reader, and a suspend call that shares a
 * book.
 */
package ru.telvolin.books.school.di.api

import ru.telvolin.books.entity.pojo.book.BaseSchoolBook

interface OutputSchoolContentApi {

    fun navigateToDetailImage(schoolBookId: Int)

    fun navigateToReader(book: BaseSchoolBook)

    suspend fun shareSchoolBook(book: BaseSchoolBook)
}
