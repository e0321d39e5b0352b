package ru.telvolin.books.search.paramssearchresult

import kotlinx.coroutines.flow.Flow

/**
 * Источник событий авторизации у пользователя на добавление книги в избранное ([BookWishService.observeAuthorizationEvent])
 *
 * @property viewModel [ParamsSearchResultViewModel]
 */
internal class BookWishAuthorizationSource(
    private val viewModel: ParamsSearchResultViewModel
) : () -> Flow<Unit> {
    /**
     * The service is read only when invoked, not at construction, and each call returns whatever
     * observeAuthorizationEvent gives then.
     */
    override fun invoke() = viewModel.bookWishService.observeAuthorizationEvent()
}
