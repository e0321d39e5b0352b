/*
 * Declares the analytics events the search feature reports. They range from screen opens and taps
 * on content or articles to search successes with their result counts, filter flags and login
 * clicks.
 */
package ru.telvolin.books.search.di.api

import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.topgenre.TopGenreModel
import ru.telvolin.books.search.SearchUiEventContent

interface AnalyticsSearchApi {

    fun openScreen(screenName: String)

    /**
     * isFilter is nullable here, unlike isFiltered in the search success events, so it may be left
     * unset.
     */
    fun onOpenContent(
        content: MediaContent,
        isAvailableForUser: Boolean,
        isFilter: Boolean?
    )

    fun onArticleClick(
        id: Int,
        name: String,
        isFilter: Boolean?
    )

    fun onCategoryTap(name: String)

    fun onParametersSearchSuccess(
        resultSize: Int,
        isFiltered: Boolean,
        parameters: String
    )

    fun onLoginButtonClick(
        isFromPopUp: Boolean,
        eventContent: SearchUiEventContent
    )

    fun onWordSearchSuccess(
        resultSize: Int,
        searchQuarry: String,
        isFiltered: Boolean
    )

    fun onChipsClick(chipType: String)

    fun onSuccessFilterContentClick()

    fun onTopGenreClick(genreModel: TopGenreModel)
}
