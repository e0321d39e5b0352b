/*
 * Declares suspend calls that list a grade's books, load one book's content and check whether a
 * book is available. For the listing, page and count default to null.
 */
package ru.telvolin.books.school.di.api

import ru.telvolin.books.entity.pojo.school.SchoolBook
import ru.telvolin.books.entity.pojo.school.SchoolBookCollection
import ru.telvolin.books.response.Response

interface InputSchoolContentApi {

    suspend fun getSchoolBookByGrade(
        gradeId: Int,
        page: Int? = null,
        count: Int? = null
    ): Response<SchoolBookCollection>

    suspend fun getSchoolBookContent(schoolBookId: Int): Response<SchoolBook>

    suspend fun isSchoolBookAvailable(bookId: Int): Response<Boolean>
}
