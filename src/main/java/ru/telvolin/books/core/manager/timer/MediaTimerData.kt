/*
 * Pairs an article with the time its viewing session started.
 */
package ru.telvolin.books.core.manager.timer

import ru.telvolin.books.entity.pojo.article.ArticleModel

data class MediaTimerData(
    val content: ArticleModel,
    val startSessionTime: Long
)
