package ru.telvolin.books.feed.ui.feed

import ru.telvolin.books.core.manager.controllers.services.state.containsWish
import ru.telvolin.books.entity.pojo.WishState

/**
 * Лямбда для коллекций в пагинации
 */
internal class PagingWishCollectionsLambda(private val wishCollectionsState: Map<Int, WishState>) :
    Function1<Int, WishState> by wishCollectionsState::containsWish
