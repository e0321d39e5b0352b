/*
 * Fetches articles through the octopus article gateway and returns them as app models wrapped in
 * ServerData. Both methods run the call inside octopusErrorToThrowable with the remote logger.
 * They pass the response through responseInfoNotNull and then map its data with the article or
 * feed converters.
 */
package ru.telvolin.books.interactors.article

import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.article.FullArticleModel
import ru.telvolin.books.entity.pojo.feed.ArticleListModel
import ru.telvolin.books.interactors.exceptions.octopusErrorToThrowable
import ru.telvolin.books.interactors.feed.toAppData
import ru.telvolin.books.interactors.mapper.responseInfoNotNull
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.octopus.Octopus

class ArticlesInteractor(
    private val octopus: Octopus,
    private val logger: RemoteLogger
) {

    /**
     * The data is converted by FullArticleModelKmm.toAppData from ArticleMapper.
     */
    suspend fun getArticleCard(id: Int): ServerData<FullArticleModel> {
        return octopusErrorToThrowable(logger) {
            octopus.articleGateway.getArticle(id).responseInfoNotNull(logger)
                .mapData { it.toAppData() }
        }
    }

    suspend fun getAllArticles(page: Int, count: Int): ServerData<ArticleListModel> {
        return octopusErrorToThrowable(logger) {
            // The gateway receives count before page, the reverse of this method's parameter
            // order.
            octopus.articleGateway.getAllArticles(count, page).responseInfoNotNull(logger)
                .mapData {
                    it.toAppData()
                }
        }
    }
}
