/*
 * Carries one article search hit with its name, description, type and cover.
 */
package ru.telvolin.books.octopus.entity.response.search.newSearch

data class ArticleSearchResultModelKmm(
    val id: Int,
    val name: String,
    val shortDescription: String,
    val articleTypeName: String,
    val coverUrl: String
)
