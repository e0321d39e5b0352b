/*
 * Bundles wish states keyed by Int with the three click callbacks an episodes carousel uses, so
 * they can be passed as one value.
 */
package ru.telvolin.books.podcasts.episode.mappers

import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection

data class EpisodesCarouselItemsData(
    val contentWishes: Map<Int, WishState>,
    val onWishItemClick: (isWished: Boolean, item: BaseBookItemCollection) -> Unit,
    val onItemClick: (item: BaseBookItemCollection) -> Unit,
    val onAllItemClick: () -> Unit
)
