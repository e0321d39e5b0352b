/*
 * Analytics callbacks that child mode fires on first load, login clicks and content openings.
 */
package ru.telvolin.books.childmode.di.api

import ru.telvolin.books.entity.pojo.common.Content

interface ChildAnalyticsApi {
    fun firstEnterLoadedAnalyticEvent()
    fun onLoginButtonClick(isFromPopUp: Boolean)
    fun onOpenContent(collectionTitle: String? = null, content: Content)
    fun onOpenContentClick(content: Content)
}
