/*
 * Supplies the collection wish service's authorization event flow, read from viewModel each time
 * invoke is called.
 */
package ru.telvolin.books.feed.ui.feed

import kotlinx.coroutines.flow.Flow

/**
 * Провайдер потока авторизации для коллекций
 */
internal class CollectionWishAuthorizationFlowProvider(private val viewModel: FeedViewModel) : () -> Flow<Unit> {
    override fun invoke(): Flow<Unit> = viewModel.collectionWishService.observeAuthorizationEvent()
}
