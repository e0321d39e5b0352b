package ru.telvolin.books.search.paramssearchresult

import kotlinx.coroutines.flow.Flow

/**
 * Источник событий авторизации у пользователя на добавление коллекции в избранное ([WishService.observeAuthorizationEvent])
 *
 * @property viewModel [ParamsSearchResultViewModel]
 */
internal class CollectionWishAuthorizationSource(
    private val viewModel: ParamsSearchResultViewModel
) : () -> Flow<Unit> {
    /**
     * Reads the collection wish service, so collection login requests come from a separate flow
     * from book ones.
     */
    override fun invoke() = viewModel.collectionWishService.observeAuthorizationEvent()
}
