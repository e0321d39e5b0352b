/*
 * Analytics hooks. The view model reports login clicks, flagging pop-up origin, and content opens
 * with collection title and availability.
 */
package ru.telvolin.books.publisher.di.api

import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.common.MediaContent

interface AnalyticPublishersCardApi {

    fun onLoginButtonClick(isFromPopUp: Boolean)

    fun onOpenContent(collectionTitle: TextModel? = null, isAvailableForUser: Boolean, isFilter: Boolean? = null, content: MediaContent)

    fun onSuccessFilterContentClick()
}
