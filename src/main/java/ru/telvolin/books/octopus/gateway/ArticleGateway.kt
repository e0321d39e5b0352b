/*
 * Loads one article by id, or a page of articles, through ArticleClient and turns each network
 * response into a BaseResponseKmm. Each method passes the client result to the base toKmm mapper
 * with a lambda that converts the payload. A null payload stays null instead of being mapped.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.response.article.FullArticleModelKmm
import ru.telvolin.books.octopus.entity.response.base.BaseResponseKmm
import ru.telvolin.books.octopus.entity.response.feed.ArticleListModelKmm
import ru.telvolin.books.octopus.mappers.response.article.toKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.feed.toKmm
import ru.telvolin.books.octopus.network.remote.ArticleClient

class ArticleGateway(
    private val articleClient: ArticleClient
) {
    suspend fun getArticle(
        id: Int
    ): BaseResponseKmm<FullArticleModelKmm> {
        return articleClient.getArticle(id).toKmm {
            it?.toKmm()
        }
    }

    suspend fun getAllArticles(
        count: Int,
        page: Int
    ): BaseResponseKmm<ArticleListModelKmm> {
        // count and page are passed to the client unchanged and in this order.
        return articleClient.getAllArticles(count, page).toKmm {
            it?.toKmm()
        }
    }
}
