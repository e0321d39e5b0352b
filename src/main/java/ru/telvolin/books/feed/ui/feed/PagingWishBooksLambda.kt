package ru.telvolin.books.feed.ui.feed

import ru.telvolin.books.core.manager.controllers.services.state.containsWish
import ru.telvolin.books.entity.pojo.WishState

/**
 * Лямбда для книг в пагинации
 */
internal class PagingWishBooksLambda(private val wishBooksState: Map<Int, WishState>) :
    Function1<Int, WishState> by wishBooksState::containsWish
