package ru.telvolin.books.feed.ui.feed

/**
 * Действие при отмене авторизации для коллекций
 */
internal class CollectionWishCancelLoginAction(viewModel: FeedViewModel) : Function0<Unit> by viewModel::onCancelLogin
