/*
 * Declares the analytics calls the compilation feature reports: login button clicks, flagged when
 * made from a pop-up, and opened content with its availability to the user.
 */
package ru.telvolin.books.compilation.di.api

import ru.telvolin.books.compilation.ui.CompilationUiEventContent
import ru.telvolin.books.entity.pojo.common.MediaContent

interface AnalyticsCompilationApi {
    fun onLoginButtonClick(isFromPopUp: Boolean, eventContent: CompilationUiEventContent)
    fun onOpenContent(content: MediaContent, isAvailableForUser: Boolean)
}
