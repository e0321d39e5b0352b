/*
 * Effects the multi-card module sends to the host app: navigation, sharing, notifications and
 * client-offer flows. Results come back through callbacks, not return values. That holds for login
 * and for client offers, where onResult gets a Boolean. Some calls suspend and others do not, so
 * callers must use a coroutine only for the suspend ones.
 */
package ru.telvolin.books.multicard.di.api

import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.entity.pojo.subscriptions.offer.ClientOffer

interface OutputMultiCardApi {

    fun navigateToLogin()

    /**
     * Overload that reports through onLogin whether the user ended up logged in. The one above
     * reports nothing.
     */
    fun navigateToLogin(onLogin: (isLogin: Boolean) -> Unit)

    fun goToContent(content: Content)

    /**
     * Suspends, unlike goToContent, so it must be called from a coroutine.
     */
    suspend fun openContent(content: Content)

    suspend fun onShareClick(content: Content)

    fun openPublisher(id: Int, title: String)

    fun openPerson(id: Int, title: String)

    /**
     * title defaults to an empty string, so the series can be opened by id alone.
     */
    fun openSeries(id: Int, title: String = "")

    fun openCompilationCard(id: Int, title: String, contentType: ContentType?)

    suspend fun onCompilationShare(id: Int, title: String)

    /**
     * Leaves the choice of offer to the implementation. The overload below takes a specific
     * ClientOffer. Both report the result through onResult.
     */
    fun goToClientOffer(content: Content, buttonPlace: MultiCardSubscribeButtonPlace, onResult: (Boolean) -> Unit)
    fun goToClientOffer(
        content: Content,
        buttonPlace: MultiCardSubscribeButtonPlace,
        clientOffer: ClientOffer,
        onResult: (Boolean) -> Unit
    )

    suspend fun sendNotification(notification: Notification)

    fun goToOfflineList()
}
