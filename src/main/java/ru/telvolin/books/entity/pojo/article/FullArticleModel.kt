/*
 * Bundles one complete article: metadata, ordered content blocks, author, related book collections
 * and a list of further articles.
 */
package ru.telvolin.books.entity.pojo.article

import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection
import ru.telvolin.books.entity.pojo.feed.ArticleListModel
import ru.telvolin.books.entity.pojo.feed.ArticleTypeModel

/**
 * The timestamp, read time, type and author are nullable, so an article still builds without them.
 */
data class FullArticleModel(
    override val id: Int,
    override val name: String,
    val publishedTimestamp: Int?,
    val readSeconds: Int?,
    val articleType: ArticleTypeModel?,
    val articlePart: List<ArticleItemModel>,
    val articleAuthor: ArticleAuthor?,
    val articleBooks: List<BaseBookItemCollection>,
    val articles: ArticleListModel,
) : ArticleModel
