/*
 * Builds horizontal shelf models for purchased and wished books. The sealed class has three
 * states: Data with real books, Empty with a painter and action but no books, and Placeholder with
 * fifteen loading items. Two mapToUiEntity extensions turn purchased or wished content into Data.
 * They wrap each item through toOwnBookData or toWishBookData with a click lambda that forwards
 * the item's id to the given callback interface. The caller supplies bookCount separately, so it
 * does not come from the list size.
 */
package ru.telvolin.books.favorites.entity.ui

import ru.telvolin.books.entity.pojo.book.ImageState
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.utils.UiPainter
import androidx.annotation.DrawableRes
import ru.telvolin.books.entity.pojo.book.MyContent
import ru.telvolin.books.entity.pojo.book.purchased.PurchasedContentModel
import ru.telvolin.books.favorites.screens.main.PurchasedBookClick
import ru.telvolin.books.favorites.screens.main.WishBookClick
import ru.telvolin.books.mappersui.mappers.toContentTypeUIEntity

sealed class HorizontalShelveUiEntity: HorizontalShelve {
    data class Data(
        override val bookCount: Int,
        override val list: List<HorizontalShelveBook>,
        override val painter: UiPainter,
        override val onAllClick: () -> Unit
    ): HorizontalShelveUiEntity()
    data class Empty(
        override val painter: UiPainter,
        override val onAllClick: () -> Unit
    ): HorizontalShelveUiEntity(){
        override val bookCount: Int = 0
        override val list: List<HorizontalShelveBook> = emptyList()
    }
    object Placeholder: HorizontalShelveUiEntity(){
        /**
         * Placeholder reports 100 books while its list holds 15 items, so bookCount and list size
         * differ in this state.
         */
        override val bookCount: Int = 100
        override val painter: UiPainter = UiPainter.empty
        override val list: List<HorizontalShelveBook> = MutableList(15) {
            object : HorizontalShelveBook {
                override val isPurchased: Boolean = false
                override val isWished: Boolean = false
                override val contentType: ContentTypeUIEntity = ContentTypeUIEntity.BOOK
                /**
                 * Each placeholder item gets its own new Loading cover state.
                 */
                override val coverState: ImageState.Loading = ImageState.Loading()
                override val imageUrl: String = ""
                override val onItemClick: () -> Unit = {}
                override val isAvailable: Boolean = true
            }
        }
        override val onAllClick: () -> Unit = {}
    }

    override val isPlaceholder: Boolean
        get() = this is Placeholder
}

/**
 * Exposes this extension to Java callers under the name mapPurchasedToUiEntity.
 */
@JvmName("mapPurchasedToUiEntity")
fun List<PurchasedContentModel>.mapToUiEntity(
    booksCount: Int,
    @DrawableRes drawableRes: Int,
    onAllClick: () -> Unit,
    favoriteApi: PurchasedBookClick
): HorizontalShelve {
    // Maps each purchased item in order; each click closure captures that item's id, so a tap
    // reports it to onPurchasedBookClick.
    val books = this.map { purchasedBook ->
        purchasedBook.toOwnBookData {
            favoriteApi.onPurchasedBookClick(purchasedBook.id)
        }
    }
    // Always returns Data, even for an empty list; this function never produces the Empty state.
    return HorizontalShelveUiEntity.Data(
        bookCount = booksCount,
        list = books,
        painter = UiPainter.Resource(drawableRes),
        onAllClick = onAllClick
    )
}

/**
 * Exposed to Java as mapWishToUiEntity; it follows the purchased mapper step for step but routes
 * taps to onWishBookClick.
 */
@JvmName("mapWishToUiEntity")
fun List<MyContent>.mapToUiEntity(
    booksCount: Int,
    @DrawableRes drawableRes: Int,
    onAllClick: () -> Unit,
    favoriteApi: WishBookClick
): HorizontalShelve {
    val books = this.map { wishBook ->
        wishBook.toWishBookData {
            favoriteApi.onWishBookClick(wishBook.id)
        }
    }
    return HorizontalShelveUiEntity.Data(
        bookCount = booksCount,
        list = books,
        painter = UiPainter.Resource(drawableRes),
        onAllClick = onAllClick
    )
}

/**
 * Adapts a purchased item to a shelf book: isPurchased is fixed at true and isWished at false, it
 * uses the medium image, and it takes the caller's click action.
 */
fun PurchasedContentModel.toOwnBookData(onItemClick: () -> Unit): HorizontalShelveBook =
    object : HorizontalShelveBook {
        override val imageUrl = this@toOwnBookData.imageUrl.middle
        private val bookId = this@toOwnBookData.id
        // Available when the item can be sold or its access reports purchased; comparing with ==
        // true means a nullable flag that is null counts as not purchased. Example: canSell false
        // and isPurchased null gives false.
        override val isAvailable = this@toOwnBookData.canSell || this@toOwnBookData.access.isPurchased == true
        // Every mapped cover starts in a new Loading state.
        override val coverState = ImageState.Loading()
        override val isPurchased = true
        override val isWished = false
        override val contentType = this@toOwnBookData.contentType.toContentTypeUIEntity()
        override val onItemClick = onItemClick
    }

/**
 * Wish counterpart of toOwnBookData: same availability rule and image size, but isPurchased is
 * false and isWished is true.
 */
fun MyContent.toWishBookData(onItemClick: () -> Unit): HorizontalShelveBook =
    object : HorizontalShelveBook {
        override val imageUrl = this@toWishBookData.imageUrl.middle
        private val bookId = this@toWishBookData.id
        // Example: a wished item with canSell false whose access reports purchased is still
        // available.
        override val isAvailable = this@toWishBookData.canSell || this@toWishBookData.access.isPurchased == true
        override val coverState = ImageState.Loading()
        override val isPurchased = false
        override val isWished = true
        override val contentType = this@toWishBookData.contentType.toContentTypeUIEntity()
        override val onItemClick = onItemClick
    }
