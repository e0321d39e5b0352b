/*
 * Reports a rating a user gave to content; AnalyticMultiCardApi extends it.
 */
package ru.telvolin.books.multicard.di.api

import ru.telvolin.books.entity.pojo.common.MediaContent

interface RateStateAnalyticsApi {
    fun onContentRate(content: MediaContent, rate: Int)
}
