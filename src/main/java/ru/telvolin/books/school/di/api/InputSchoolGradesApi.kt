/*
 * Declares one suspend call that returns the list of school grades.
 */
package ru.telvolin.books.school.di.api

import ru.telvolin.books.entity.pojo.school.Grade
import ru.telvolin.books.response.Response

interface InputSchoolGradesApi {

    suspend fun getSchoolGrades(): Response<List<Grade>>
}
