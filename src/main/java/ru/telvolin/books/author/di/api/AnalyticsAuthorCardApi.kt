/*
 * Analytics callbacks the author card reports to: login taps, content openings and successful
 * filter clicks.
 */
package ru.telvolin.books.author.di.api

import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.common.MediaContent

interface AnalyticsAuthorCardApi {

    fun onLoginButtonClick(isFromPopUp: Boolean, isAddToFavorites: Boolean)

    /**
     * Only isAvailableForUser and content are required; the others default to null.
     */
    fun onOpenContent(
        collectionTitle: TextModel? = null,
        isAvailableForUser: Boolean,
        isFilter: Boolean? = null,
        content: MediaContent
    )

    fun onSuccessFilterContentClick()
}
