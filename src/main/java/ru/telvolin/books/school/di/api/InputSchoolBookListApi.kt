/*
 * Declares one suspend call that loads the book collection for a given SchoolCollection type,
 * wrapped in Response.
 */
package ru.telvolin.books.school.di.api

import ru.telvolin.books.entity.pojo.school.SchoolBookCollection
import ru.telvolin.books.entity.pojo.school.SchoolCollection
import ru.telvolin.books.response.Response

interface InputSchoolBookListApi {

    suspend fun getSchoolCollection(collectionType: SchoolCollection): Response<SchoolBookCollection>
}
