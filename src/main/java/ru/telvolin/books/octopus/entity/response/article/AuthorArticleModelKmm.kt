/*
 * Author details whose fields are non-null and default to empty values.
 */
package ru.telvolin.books.octopus.entity.response.article

class AuthorArticleModelKmm(
    val name: String = "",
    val role: RoleModelKmm = RoleModelKmm(),
    val pictureUrl: String = "",
)
