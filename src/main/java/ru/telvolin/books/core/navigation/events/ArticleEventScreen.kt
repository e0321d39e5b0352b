package ru.telvolin.books.core.navigation.events

/**
 * Используется для создания события экрана статьи (/articles)
 */
class ArticleEventScreen(id: Int): EventualScreen {
    /**
     * Id 42 gives "/articles/42".
     */
    override val eventScreenName = "/articles/${id}"
}
