/*
 * Carries a full article decoded by kotlinx.serialization: its metadata, author, tags, books,
 * linked articles and content items.
 */
package ru.telvolin.books.octopus.network.entity.response.article

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.cards.common.BaseBookModelNet
import ru.telvolin.books.octopus.network.entity.response.feed.ArticleListModelNet
import ru.telvolin.books.octopus.network.entity.response.feed.ArticleTypeModelNet

/**
 * Every property defaults to null, so a key missing from the JSON decodes as null instead of
 * failing.
 */
@Serializable
class FullArticleModelNet(
    val id: Int? = null,
    val publishedTimestamp: Int? = null,
    val readSeconds: Int? = null,
    val articleType: ArticleTypeModelNet? = null,
    val name: String? = null,
    val coverUrl: String? = null,
    val author: AuthorArticleModelNet? = null,
    val tags: List<TagModelNet>? = null,
    val books: List<BaseBookModelNet>? = null,
    val linkedArticles: ArticleListModelNet? = null,
    val items: List<ArticleItemModelNet>? = null
)
