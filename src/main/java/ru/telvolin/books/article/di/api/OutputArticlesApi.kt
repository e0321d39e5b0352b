/*
 * Navigation out of the articles feature, either to a content item or to an article link.
 */
package ru.telvolin.books.article.di.api

import ru.telvolin.books.entity.pojo.common.Content

interface OutputArticlesApi {

    fun navigateToContent(content: Content)

    fun openArticleLink(url: String)
}
