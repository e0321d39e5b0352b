/*
 * Declares the navigation actions the compilation feature asks of its host. Sharing a compilation
 * is the only suspending one; the rest are plain calls.
 */
package ru.telvolin.books.compilation.di.api

import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.common.Content

interface OutputCompilationApi {
    fun goToContentCard(content: Content)
    fun navigateToCompilationCollection(id: Int, title: String, contentType: ContentType)
    suspend fun navigateToCompilationShare(id: Int, title: String)
    fun navigateToLogin()
    fun navigateBack()
    fun onCancelLogin()
    fun goToOfflineList()
}
