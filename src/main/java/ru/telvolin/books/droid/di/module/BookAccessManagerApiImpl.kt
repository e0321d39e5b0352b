/*
 * Adapts purchase, subscription and settings sources to the ContentAccessManagerApi contract used
 * by the core layer. Purchased book ids are exposed both as a stream and as a one-off read from
 * local storage, always as hash sets so callers can test membership quickly. Subscriptions come
 * from the payment use case. Keep-alive settings fall back to defaults when the application
 * settings are absent.
 */
package ru.telvolin.books.droid.di.module

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.telvolin.books.core.manager.ContentAccessManagerApi
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider
import ru.telvolin.books.droid.source.repository.payment.PurchasedContentRepository
import ru.telvolin.books.droid.source.usecase.PaymentUseCase
import ru.telvolin.books.entity.pojo.settings.TimeKeepAliveSettings
import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionItem

internal class BookAccessManagerApiImpl(
    private val purchasedContentRepository: PurchasedContentRepository,
    private val paymentUseCase: PaymentUseCase,
    private val settingsDataProvider: SettingsDataProvider,
) : ContentAccessManagerApi {

    /**
     * Each emitted list becomes a hash set, so duplicate ids collapse and ordering is dropped; for
     * example, an emission of [3, 3, 7] arrives as {3, 7}.
     */
    override fun observeChangesPurchasedBooks(): Flow<Set<Int>> =
        purchasedContentRepository.observePurchasedContent()
            .map { list ->
                list.toHashSet()
            }

    override fun observeChangesAvailableSubscriptions(): Flow<List<SubscriptionItem>> =
        paymentUseCase.observeChangesAvailableSubscriptions()

    /**
     * Reads only the local copy and converts each stored entry with toInt before collecting into a
     * set, so duplicates collapse here as well.
     */
    override suspend fun getPurchasedBooks(): Set<Int> =
        purchasedContentRepository.getPurchasedContentFromLocal().map {
            it.toInt()
        }.toHashSet()

    override suspend fun getAvailableSubscriptions(): List<SubscriptionItem> =
        paymentUseCase.getLocalClientSubscriptions().data().orEmpty()

    override suspend fun getTimeKeepAliveContentSettings(): TimeKeepAliveSettings {
        val applicationSettings = settingsDataProvider.getApplicationSettingsModel()
        // The default TimeKeepAliveSettings is returned when either the settings model is null or
        // it has no maximumTimeKeepContentAlive value.
        return applicationSettings?.maximumTimeKeepContentAlive
            ?: TimeKeepAliveSettings()
    }
}
