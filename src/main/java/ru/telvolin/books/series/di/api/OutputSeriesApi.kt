/*
 * Navigation callbacks the series screen triggers: login, offline list, content.
 */
package ru.telvolin.books.series.di.api

import ru.telvolin.books.entity.pojo.common.Content

interface OutputSeriesApi {

    fun navigateToLogin()

    fun goToOfflineList()

    fun goToContent(content: Content)
}
