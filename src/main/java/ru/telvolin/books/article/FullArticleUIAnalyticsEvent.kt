/*
 * Callback for reporting how much of an article has been read, as a percent.
 */
package ru.telvolin.books.article

interface FullArticleUIAnalyticsEvent {

    /**
     * Процент прочтения статьи
     */
    fun sendArticleProgressPercent(percent: Float)
}
