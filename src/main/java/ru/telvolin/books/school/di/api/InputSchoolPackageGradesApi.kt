/*
 * Declares one suspend call that loads the package grades, wrapped in Response.
 */
package ru.telvolin.books.school.di.api

import ru.telvolin.books.entity.pojo.school.PackageGrades
import ru.telvolin.books.response.Response

interface InputSchoolPackageGradesApi {

    suspend fun getSchoolPackageGrade(): Response<PackageGrades>
}
