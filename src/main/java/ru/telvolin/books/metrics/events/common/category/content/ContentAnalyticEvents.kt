/*
 * Declares the content analytics contract, with one method per user action or outcome on books,
 * audio, press, podcasts, articles, collections and authors. Each method takes only the data
 * needed to fill its event. ContentEventsDelegate builds and sends one event per call, with two
 * exceptions: showMultiButtons sends one event per button, and onSuccessOwnFileDownloaded sends
 * nothing for MP3. The interface extends AnalyticEvents, which is where the implementation's
 * overridden agents list comes from.
 */
package ru.telvolin.books.metrics.events.common.category.content

import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.book.buttons.ButtonAction
import ru.telvolin.books.entity.pojo.common.CommonAuthor
import ru.telvolin.books.entity.pojo.common.CommonCollection
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.metrics.events.AnalyticEvents
import ru.telvolin.books.metrics.events.common.category.subscription.constants.public_.DownloadFromPlace

public interface ContentAnalyticEvents: AnalyticEvents {
    public fun onMifWithoutSubscriptionButtonsTap(
        content: MediaContent,
        buttonText: String
    )

    public fun onArticleUrlTap(url: String)

    public fun onMifWithSubscriptionButtonsTap(
        content: MediaContent,
        buttonText: String
    )

    public fun onMifShowWithoutSubscription(content: MediaContent)
    public fun onDownloadContent(content: MediaContent)
    public fun onSuccessAddContentWish(
        content: MediaContent,
        feedCollectionTitle: String?,
        isFilter: Boolean?
    )

    public fun closeWidget(content: MediaContent)
    /**
     * downloadFromPlace selects the event category in the implementation: Pleer gives the player
     * category, Kartochka the card category.
     */
    public fun onDeleteAudioPartClick(content: MediaContent, downloadFromPlace: DownloadFromPlace)
    public fun onArticleTap(
        id: Int,
        name: String? = null,
        titleCollection: String? = null,
        isFilter: Boolean? = null
    )

    /**
     * content comes after two defaulted parameters, so callers that skip those defaults must pass
     * content by name.
     */
    public fun onContentTap(
        analyticData: AnalyticData? = null,
        isFilter: Boolean? = null,
        content: MediaContent
    )

    public fun onSearchTopGenreTap(id: Int, name: String)
    public fun onMifShowWithSubscription(content: MediaContent)
    public fun onSuccessPartDownloaded(content: MediaContent)
    public fun onImportantArticleTap(id: Int, name: String?)
    public fun onSuccessFilterClick()
    public fun onStopDownloadAudioPartClick(
        content: MediaContent,
        downloadFromPlace: DownloadFromPlace
    )

    public fun onKionRecommendationClick(title: String, id: String)
    public fun onSuccessFullFileDownloaded(content: MediaContent)
    public fun onSuccessAddCollectionWish(content: CommonCollection, feedCollectionTitle: String?)
    public fun onSuccessRemoveFromReadContent(content: MediaContent, isFull: Boolean)
    public fun onSuccessAddToDoneContent(content: MediaContent)
    public fun onSuccessAddAuthorWish(content: CommonAuthor)
    /**
     * Takes only a file type, so the resulting event carries a fixed product name and no id or
     * catalog.
     */
    public fun onSuccessOwnFileDownloaded(fileType: FileType)
    public fun onDownloadAudioPartClick(content: MediaContent, downloadFromPlace: DownloadFromPlace)
    public fun openWidget(content: MediaContent)
    public fun onDownloadAllAudioParts(content: MediaContent)
    public fun rateContent(content: MediaContent, rate: Int)
    /**
     * contentPrice matters only for buttons whose action is a purchase by money; a null price then
     * leaves the event value out.
     */
    public fun showMultiButtons(
        content: MediaContent,
        additionalButtonData: Map<String, ButtonAction>,
        mainButtonName: String,
        mainButtonAction: ButtonAction,
        contentPrice: Double?
    )

    public fun onWidgetTap(content: MediaContent)
    public fun onShareClick(content: MediaContent)
}
