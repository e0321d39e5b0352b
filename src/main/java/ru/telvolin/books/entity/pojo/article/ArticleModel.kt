/*
 * Gives article types a shared integer id and name; FullArticleModel implements it.
 */
package ru.telvolin.books.entity.pojo.article

interface ArticleModel {
    val id: Int
    val name: String
}
