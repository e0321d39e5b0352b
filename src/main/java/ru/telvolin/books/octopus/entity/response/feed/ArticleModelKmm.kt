/*
 * Holds one article's id, name and cover URL, plus an article type that may be null.
 */
package ru.telvolin.books.octopus.entity.response.feed

class ArticleModelKmm(
    val id: Int,
    val name: String,
    val articleType: ArticleTypeModelKmm?,
    val coverUrl: String
) {

}
