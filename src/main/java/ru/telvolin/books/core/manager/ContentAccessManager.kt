/*
 * Decides whether a media item may be opened in full, and reports that decision through one-off
 * suspend calls and through flows. A purchase of the item grants access. Otherwise the item's
 * catalog decides: the default catalog is free, and any other catalog needs a subscription that
 * lists it, has an access status and has not expired once a per-content-type offline keep-alive in
 * days is added. The flows repeat the same check whenever the API reports changes to purchased
 * books or to available subscriptions that touch this item. Every check fetches its data from
 * ContentAccessManagerApi again.
 */
package ru.telvolin.books.core.manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import org.joda.time.DateTime
import ru.telvolin.books.core.utils.contains
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.common.CommonContent
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionItem
import ru.telvolin.books.entity.pojo.subscriptions.withAccessStatus

class ContentAccessManager(
    private val contentAccessManagerApi: ContentAccessManagerApi
) {

    /**
     * Reduces the detailed access type to a boolean through isAvailable().
     */
    suspend fun isFullAvailable(content: MediaContent) =
        isFullAvailable(
            catalogId = content.catalogId,
            contentType = content.contentType,
            isPurchase = isPurchasedBook(content)
        ).isAvailable()

    suspend fun isFullAvailableType(content: MediaContent) = isFullAvailable(
        catalogId = content.catalogId,
        contentType = content.contentType,
        isPurchase = isPurchasedBook(content)
    )

    fun observeContentAccessChanges(content: MediaContent): Flow<AccessChangesType> {

        // The first emission is the current state, only later changes are of interest
        val purchased = contentAccessManagerApi
            .observeChangesPurchasedBooks()
            .drop(1)
            .filter { it.contains(content.id) }
            .map { AccessChangesType.Purchased(isFullAvailableType(content)) }

        // No emission is dropped here, so any subscription list that covers the item's catalog
        // produces a change, the first one included.
        val subscription = contentAccessManagerApi
            .observeChangesAvailableSubscriptions()
            .filter { it.contains { it.subscription.catalogs.contains { it.id == content.catalogId } } }
            .map { AccessChangesType.Subscription(isFullAvailableType(content)) }

        return merge(purchased, subscription)
    }

    fun observeContentAccessType(content: MediaContent): Flow<ContentAccessType> {
        // Starts with the current access type, then recomputes it on each change; the type carried
        // inside the change is ignored and fetched again.
        return observeContentAccessChanges(content)
            .map {
                isFullAvailableType(content)
            }
            .onStart { emit(isFullAvailableType(content)) }
    }

    private suspend fun isFullAvailable(
        catalogId: Int,
        contentType: ContentType,
        isPurchase: Boolean
    ): ContentAccessType {
        // The purchase check comes first, so a purchased item never triggers a subscription
        // request.
        if (isPurchase) return ContentAccessType.AccessType.Purchased
        contentAccessManagerApi.getAvailableSubscriptions().let { subscriptionItems ->
            return isSubscriptionAppropriate(
                items = subscriptionItems,
                catalogId = catalogId,
                contentType = contentType
            )
        }
    }

    private suspend fun isPurchasedBook(content: CommonContent) =
        contentAccessManagerApi.getPurchasedBooks().contains(content.id)

    private suspend fun isSubscriptionAppropriate(
        items: List<SubscriptionItem>,
        catalogId: Int,
        contentType: ContentType
    ): ContentAccessType = when (catalogId) {
        // Catalog 1 is free even when the subscription list is empty.
        DEFAULT_CATALOG_ID -> ContentAccessType.AccessType.Free
        else -> hasAvailableSubscriptions(items, catalogId, contentType)
    }

    private suspend fun hasAvailableSubscriptions(
        items: List<SubscriptionItem>,
        catalogId: Int,
        contentType: ContentType
    ) = items.filter { item ->
        item.subscription.catalogs.contains { it.id == catalogId }
    }.map { item ->
        checkSubscription(item, contentType)
    }.let { items ->
        if (items.isEmpty()) {
            // Reached when no subscription lists the catalog.
            ContentAccessType.DenyType.SubscriptionWrongCatalog
        } else {
            // The first granting result wins; otherwise the last subscription's denial is
            // reported, e.g. [SubscriptionDenyStatus, SubscriptionDateExpire] gives
            // SubscriptionDateExpire.
            items.firstOrNull { item -> item.isAvailable() } ?: items.last()
        }
    }

    private suspend fun checkSubscription(
        item: SubscriptionItem,
        contentType: ContentType
    ): ContentAccessType {
        // Status is checked before the date, so an item that fails both reports
        // SubscriptionDenyStatus.
        if (!item.withAccessStatus()) return ContentAccessType.DenyType.SubscriptionDenyStatus

        if (!isValidExpireDate(item, contentType)) {
            return ContentAccessType.DenyType.SubscriptionDateExpire
        }

        return ContentAccessType.AccessType.Subscription
    }

    private suspend fun isValidExpireDate(
        item: SubscriptionItem,
        contentType: ContentType
    ): Boolean {
        val expireDate = DateTime(item.clientSubscription.activeBeforeDateTime)

        val keepAlive = getMaximumOfflineSessionKeepAlive(contentType)
        // For example, a subscription ending on day 10 with a keep-alive of 3 gives access until
        // day 13.
        val endKeepAlive = expireDate.plusDays(keepAlive)
        val currentDate = DateTime.now()

        // An end exactly equal to now still counts as valid; only an end strictly before now
        // denies.
        return if (endKeepAlive < currentDate) false else true
    }

    private suspend fun getMaximumOfflineSessionKeepAlive(contentType: ContentType): Int {
        // Settings are fetched again for every subscription that lists the catalog.
        val timeKeepAlive = contentAccessManagerApi.getTimeKeepAliveContentSettings()
        return when (contentType) {
            is ContentType.AUDIO -> timeKeepAlive.audio
            is ContentType.BOOK -> timeKeepAlive.book
            is ContentType.COMICS -> timeKeepAlive.comics
            is ContentType.PODCAST -> timeKeepAlive.podcast
            is ContentType.PRESS -> timeKeepAlive.pressa
            // Matched by equality rather than by an is type check, unlike the other branches.
            ContentType.PODCAST_EPISODE -> timeKeepAlive.podcastEpisode
            is ContentType.SUMMARY -> timeKeepAlive.summary
        }
    }

    private companion object {
        const val DEFAULT_CATALOG_ID = 1
    }
}
