package ru.telvolin.books.feed.ui.feed

/**
 * Действие при отмене авторизации (wish)
 */
internal class BookWishCancelLoginAction(viewModel: FeedViewModel) : Function0<Unit> by viewModel::onCancelLogin
