package ru.telvolin.books.feed.ui.feed

/**
 * Действие при клике на кнопку авторизации (wish)
 */
internal class BookWishLoginClickAction(private val viewModel: FeedViewModel) : Function0<Unit> {
    override fun invoke() {
        // Same call as the collection action, differing only in WHISH content.
        viewModel.onLoginClick(true, FeedUiEventContent.WHISH)
    }
}
