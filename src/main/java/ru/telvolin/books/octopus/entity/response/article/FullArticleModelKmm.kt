/*
 * Gathers a full article: id, timing, type, name, cover, author, tags, books, linked articles and
 * content items.
 */
package ru.telvolin.books.octopus.entity.response.article

import ru.telvolin.books.octopus.entity.response.cards.common.BaseBookModelKmm
import ru.telvolin.books.octopus.entity.response.feed.ArticleListModelKmm
import ru.telvolin.books.octopus.entity.response.feed.ArticleTypeModelKmm

class FullArticleModelKmm(
    val id: Int,
    val publishedTimestamp: Int?,
    val readSeconds: Int?,
    val articleType: ArticleTypeModelKmm?,
    val name: String,
    val coverUrl: String,
    val author: AuthorArticleModelKmm?,
    val tags: List<TagModelKmm>,
    val books: List<BaseBookModelKmm>,
    val linkedArticles: ArticleListModelKmm?,
    val items: List<ArticleItemModelKmm>,
)
