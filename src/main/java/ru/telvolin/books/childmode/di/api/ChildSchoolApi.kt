/*
 * Gives child mode access to school content through suspending loaders for collections, books,
 * packages and client packages, each wrapped in a Response, plus calls that open the reader or a
 * detail image.
 */
package ru.telvolin.books.childmode.di.api

import ru.telvolin.books.entity.pojo.book.BaseSchoolBook
import ru.telvolin.books.entity.pojo.school.ClientPackage
import ru.telvolin.books.entity.pojo.school.SchoolBook
import ru.telvolin.books.entity.pojo.school.SchoolBookCollection
import ru.telvolin.books.entity.pojo.school.SchoolCollection
import ru.telvolin.books.entity.pojo.school.SchoolPackage
import ru.telvolin.books.response.Response
import ru.telvolin.books.ui.utils.LoadBookImage

interface ChildSchoolApi {
    suspend fun getSchoolCollection(collectionType: SchoolCollection): Response<SchoolBookCollection>
    suspend fun getSchoolBookContent(schoolBookId: Int): Response<SchoolBook>
    suspend fun getSchoolPackage(packageId: Int): Response<SchoolPackage>
    /**
     * Unlike ChildInputApi.getSchoolClientPackages, which returns a nullable list, this one wraps
     * the list in a Response.
     */
    suspend fun getSchoolClientPackages(): Response<List<ClientPackage>>
    fun openReader(baseSchoolBook: BaseSchoolBook)
    fun openDetailSchoolImage(bookId: Int)
    suspend fun getLoadImage(): LoadBookImage
}
