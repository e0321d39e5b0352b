package ru.telvolin.books.feed.ui.feed

/**
 * Действие при клике на кнопку авторизации для коллекций
 */
internal class CollectionWishLoginClickAction(private val viewModel: FeedViewModel) : Function0<Unit> {
    override fun invoke() {
        // Same call as the wish action, but with ADD_TO_FAVORITES content.
        viewModel.onLoginClick(true, FeedUiEventContent.ADD_TO_FAVORITES)
    }
}
