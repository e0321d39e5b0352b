/*
 * Models the kinds of block the search UI can show as one sealed type, so a when over a BlockData
 * can cover every case without an else branch. Cover carries a book's display fields together with
 * its callbacks, while the other three cases each wrap one existing UI model.
 */
package ru.telvolin.books.search.entity

import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.search.widget.CollectionDataUI
import ru.telvolin.books.ui.compose.entity.IconBlockType
import ru.telvolin.books.ui.compose.entity.IconItem
import ru.telvolin.books.ui.compose.entity.WishUiState

sealed class BlockData {

    /**
     * Generated equals and hashCode include onWishClick and onClick, so two Covers with equal data
     * but different lambda objects compare unequal.
     */
    data class Cover(
        val id: Int,
        val title: String,
        val contentType: ContentType,
        val catalogId: Int,
        val stars: Float,
        val parentId: Int?,
        val numberInParent: Int?,
        val imageUrl: String,
        val fileType: FileType,
        val authorNames: String,
        val wishState: WishUiState,
        val onWishClick: (Boolean) -> Unit,
        val onClick: () -> Unit
    ) : BlockData()

    data class Article(
        val articleUi: ArticleUi
    ) : BlockData()

    data class Collection(
        val collectionModel: CollectionDataUI
    ) : BlockData()

    data class TitleArrow(
        val iconBlockType: IconBlockType,
        val item: IconItem
    ) : BlockData()

}
