/*
 * Declares suspend calls that run a school search from a request object and return text
 * suggestions for a raw query string.
 */
package ru.telvolin.books.school.di.api

import ru.telvolin.books.entity.pojo.school.SchoolSearchRequest
import ru.telvolin.books.entity.pojo.school.SchoolSearchResult
import ru.telvolin.books.response.Response

interface InputSchoolSearchApi {

    suspend fun schoolSearch(schoolSearchRequest: SchoolSearchRequest): Response<SchoolSearchResult>

    suspend fun getSchoolSearchSuggestions(searchRequest: String): Response<List<String>>
}
