/*
 * Declares two suspend overloads that load the school subject catalog, one by grade id and one
 * without it.
 */
package ru.telvolin.books.school.di.api

import ru.telvolin.books.entity.pojo.school.SchoolCatalog
import ru.telvolin.books.response.Response

interface InputSchoolCatalogApi {

    suspend fun getSchoolCatalogSubject(gradeId: Int): Response<SchoolCatalog>

    suspend fun getSchoolCatalogSubject(): Response<SchoolCatalog>
}
