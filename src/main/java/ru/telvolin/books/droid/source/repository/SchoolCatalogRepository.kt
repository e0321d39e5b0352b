/*
 * Gives callers the school catalog as Response values by running each SchoolInteractor lookup
 * inside toResult.
 */
package ru.telvolin.books.droid.source.repository

import ru.telvolin.books.entity.pojo.school.SchoolCatalog
import ru.telvolin.books.interactors.school.SchoolInteractor
import ru.telvolin.books.response.Response
import ru.telvolin.books.response.toResult

class SchoolCatalogRepository(private val schoolInteractor: SchoolInteractor) {

    suspend fun getSchoolCatalogSubjects(): Response<SchoolCatalog> = toResult { schoolInteractor.getSchoolCatalog() }

    /**
     * No range check happens here: gradeId reaches getSchoolCatalogPerClass as given.
     */
    suspend fun getSchoolCatalogSubjectsPerClass(
            gradeId: Int
    ): Response<SchoolCatalog> = toResult { schoolInteractor.getSchoolCatalogPerClass(gradeId) }

}
