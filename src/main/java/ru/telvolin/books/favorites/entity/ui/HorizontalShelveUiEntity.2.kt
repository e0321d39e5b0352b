package ru.telvolin.books.favorites.entity.ui

import androidx.annotation.DrawableRes
import ru.telvolin.books.entity.pojo.book.ImageState
import ru.telvolin.books.entity.pojo.book.MyContent
import ru.telvolin.books.entity.pojo.book.purchased.PurchasedContentModel
import ru.telvolin.books.favorites.screens.main.PurchasedBookClick
import ru.telvolin.books.favorites.screens.main.WishBookClick
import ru.telvolin.books.mappersui.mappers.toContentTypeUIEntity
import ru.telvolin.books.ui.compose.utils.UiPainter

/**
 * Both overloads take a List and so share one JVM signature after erasure; the distinct JvmName
 * values keep them from clashing.
 */
@JvmName("mapPurchasedToUiEntity")
fun List<PurchasedContentModel>.mapToUiEntity(
    booksCount: Int,
    @DrawableRes drawableRes: Int,
    onAllClick: () -> Unit,
    favoriteApi: PurchasedBookClick
): HorizontalShelve {
    // Each book's click lambda captures that book's id, so a tap reports the tapped book, not the
    // last one mapped.
    val books = this.map { purchasedBook ->
        purchasedBook.toOwnBookData {
            favoriteApi.onPurchasedBookClick(purchasedBook.id)
        }
    }
    // imageCount comes from booksCount, not from the list size, so the shown count can differ from
    // the number of books passed in.
    return HorizontalShelveUiEntity.Data(
        imageCount = booksCount,
        bookList = books,
        icon = UiPainter.Resource(drawableRes),
        onAllClick = onAllClick
    )
}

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
        imageCount = booksCount,
        bookList = books,
        icon = UiPainter.Resource(drawableRes),
        onAllClick = onAllClick
    )
}

fun PurchasedContentModel.toOwnBookData(onItemClick: () -> Unit): HorizontalShelveBook =
    object : HorizontalShelveBook {
        override val imageUrl = this@toOwnBookData.imageUrl.middle
        private val bookId = this@toOwnBookData.id
        // A book is available if it can be sold or is already purchased; a null isPurchased counts
        // as not purchased.
        override val isAvailable = this@toOwnBookData.canSell || this@toOwnBookData.access.isPurchased == true
        // Every mapped cover starts in the Loading state.
        override val coverState = ImageState.Loading()
        // This is fixed to true for every purchased item, whatever its access reports.
        override val isPurchased = true
        override val isWished = false
        override val contentType = this@toOwnBookData.contentType.toContentTypeUIEntity()
        override val onItemClick = onItemClick
    }

fun MyContent.toWishBookData(onItemClick: () -> Unit): HorizontalShelveBook =
    object : HorizontalShelveBook {
        override val imageUrl = this@toWishBookData.imageUrl.middle
        private val bookId = this@toWishBookData.id
        override val isAvailable = this@toWishBookData.canSell || this@toWishBookData.access.isPurchased == true
        override val coverState = ImageState.Loading()
        override val isPurchased = false
        override val isWished = true
        override val contentType = this@toWishBookData.contentType.toContentTypeUIEntity()
        override val onItemClick = onItemClick
    }
