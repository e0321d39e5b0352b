/*
 * Turns multicard models into UI entities: carousels of the author's or the sequence's items, icon
 * and tag items, titled pile lists and rows of information, plus small text-formatting helpers.
 * The carousel builders await the suspending isContentWish for each item in list order. They route
 * every click to CurtainMultiCardApi, using the same title resource they show. Each type's
 * toInformation formats its age with toAge and goes through one of the informationList overloads,
 * which drop rows whose description is empty.
 */
package ru.telvolin.books.multicard.mappers.common

import ru.telvolin.books.content.ui.entity.IconsListItemUi
import ru.telvolin.books.content.ui.entity.TitledContentListUiEntity
import ru.telvolin.books.entity.pojo.BaseLanguageModel
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.book.BaseTagModel
import ru.telvolin.books.entity.pojo.book.OrderSequenceModel
import ru.telvolin.books.entity.pojo.feed.SimplePileModel
import ru.telvolin.books.entity.pojo.multicard.MultiCardModel
import ru.telvolin.books.mappersui.mappers.toHorizontalCarouselUIEntity
import ru.telvolin.books.multicard.R
import ru.telvolin.books.multicard.entity.InformationItemType
import ru.telvolin.books.multicard.entity.InformationItemUi
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi
import ru.telvolin.books.multicard.widget.TagItemUi
import ru.telvolin.books.ui.compose.entity.BaseCompilationUI
import ru.telvolin.books.ui.compose.entity.HorizontalCarouselUIEntity
import ru.telvolin.books.ui.compose.entity.IconItem
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.utils.toUiText

suspend fun MultiCardModel.toAuthorBooksUi(
    isContentWish: suspend (id: Int) -> WishState,
    curtainMultiCardApi: CurtainMultiCardApi,
): HorizontalCarouselUIEntity? {
    // The list is chosen per variant; Pressa, Summary or a null list make the function return
    // null, so no carousel is built.
    val authorBooks = when (this) {
        is MultiCardModel.AudioBook -> authorAudioBooks
        is MultiCardModel.TextBook -> authorBooks
        is MultiCardModel.Comics -> authorBooks
        is MultiCardModel.Pressa, is MultiCardModel.Summary -> null
    } ?: return null
    // Comics get their own title; the same id feeds the header and both click callbacks, so the
    // handler receives the title the user saw.
    val titleId = if (this is MultiCardModel.Comics) R.string.multicard_author_comics else R.string.multicard_author_books

    return HorizontalCarouselUIEntity.Data(
        horizontalListUI = authorBooks.items.map { item ->
            val isWish = isContentWish(item.id)
            item.toHorizontalCarouselUIEntity(
                wishState = isWish,
                onItemClick = {
                    curtainMultiCardApi.onAuthorContentItemClick(
                        TextModel.ResourceText(titleId),
                        item,
                    )
                },
                onWishClick = { _isWish ->
                    curtainMultiCardApi.onAuthorContentWishClick(
                        TextModel.ResourceText(titleId),
                        item,
                        _isWish,
                    )
                },
            )
        },
        title = UiText.ResourceText(titleId),
        onAllClick = { curtainMultiCardApi.onAuthorContentAllClick(this@toAuthorBooksUi) },
    )
}

/**
 * Builds the same carousel as toAuthorBooksUi from the comic's sequence, but never returns null;
 * an empty sequence.items yields a carousel with an empty list.
 */
suspend fun MultiCardModel.Comics.toSequenceBooksUi(
    isContentWish: suspend (id: Int) -> WishState,
    curtainMultiCardApi: CurtainMultiCardApi,
): HorizontalCarouselUIEntity {
    val titleId = R.string.multicard_author_another_comics

    return HorizontalCarouselUIEntity.Data(
        horizontalListUI = sequence.items.map { item ->
            val isWish = isContentWish(item.id)
            item.toHorizontalCarouselUIEntity(
                wishState = isWish,
                onItemClick = {
                    curtainMultiCardApi.onBookSequenceClick(
                        sequence = item,
                        collectionTitle = TextModel.ResourceText(titleId),
                    )
                },
                onWishClick = { _isWish ->
                    curtainMultiCardApi.onSequenceContentWishClick(
                        feedCollectionTitle = TextModel.ResourceText(titleId),
                        content = item,
                        isWish = _isWish,
                    )
                },
            )
        },
        title = UiText.ResourceText(titleId),
        onAllClick = { curtainMultiCardApi.onAllSequenceClick(sequence) },
    )
}

/**
 * A positive order becomes the order-title resource with the number as its format argument (order
 * 3 passes 3). Zero or a negative order gives an empty dynamic text.
 */
fun OrderSequenceModel.toUi(onClick: () -> Unit = {}): IconItem {
    return IconItem(
        id,
        name,
        if (order > 0) {
            UiText.ResourceText(ru.telvolin.books.content.ui.R.string.content_ui_order_title, order)
        } else {
            UiText.DynamicText("")
        },
        onClick = onClick,
    )
}

fun BaseTagModel.toUiTag(
    onClick: () -> Unit,
) = TagItemUi(
    id = id,
    name = name,
    onClick = onClick,
)

/**
 * Each element goes through transformItem in list order; onAllClick is passed through unchanged.
 */
fun <T> List<T>.toIconsListItemUi(
    onAllClick: () -> Unit,
    transformItem: (T) -> IconItem,
): IconsListItemUi {
    return IconsListItemUi(
        iconsList = map(transformItem),
        onAllClick = onAllClick,
    )
}

/**
 * itemTransform suspends and runs for each pile in turn, so entityList keeps the input order.
 */
suspend fun List<SimplePileModel>.toTitledUiEntity(
    title: UiText,
    onAllClick: (String) -> Unit,
    itemTransform: suspend (SimplePileModel) -> BaseCompilationUI,
): TitledContentListUiEntity<BaseCompilationUI> = TitledContentListUiEntity(
    entityList = map { itemTransform(it) },
    title = title,
    onAllClick = onAllClick,
)

/**
 * 0 means an unknown year and is shown as "-"; any other value, negatives included, is shown as
 * its digits.
 */
fun Int.toYear(): String {
    return if (this == 0) {
        "-"
    } else {
        toString()
    }
}

/**
 * null gives an empty string, which makes informationList drop the age row. 16 gives "16+", and 0
 * gives "0+", which is kept.
 */
fun Int?.toAge(): String {
    return if (this != null) {
        "$this+"
    } else {
        ""
    }
}

/** Builds the information rows; rows with an empty description are dropped. */
fun informationList(
    age: String,
    originalTitle: String,
    translators: List<BasePersonModel>,
    language: BaseLanguageModel?,
    isbn: String,
    onTranslatorsClick: () -> Unit,
): List<InformationItemUi> {
    // Rows keep this fixed order. The translator row joins the names with the default ", "
    // separator and takes the first translator's id. With no translators the id is null and the
    // description is empty, so the filter removes that row. Only the translator row has a real
    // click action.
    return listOf(
        InformationItemUi(
            title = UiText.ResourceText(R.string.multicard_age),
            description = age,
            onClick = {},
        ),
        InformationItemUi(
            title = UiText.ResourceText(R.string.multicard_original_name),
            description = originalTitle,
            onClick = {},
        ),
        InformationItemUi(
            id = translators.firstOrNull()?.id,
            type = InformationItemType.TRANSLATOR,
            title = UiText.ResourceText(R.string.multicard_translator),
            description = translators.joinToString { it.title },
            onClick = onTranslatorsClick,
            descriptionMaxLines = 1,
        ),
        InformationItemUi(
            title = UiText.ResourceText(R.string.multicard_language),
            description = language?.name ?: "",
            onClick = {},
        ),
        InformationItemUi(
            title = UiText.ResourceText(R.string.multicard_ISBN),
            description = isbn,
            onClick = {},
        ),
    ).filter { it.description.isNotEmpty() }
}

/**
 * Age-only overload for types that show no translators, language or ISBN. It relies on the default
 * onClick, and returns an empty list when age is empty.
 */
fun informationList(
    age: String,
): List<InformationItemUi> {
    return listOf(
        InformationItemUi(
            title = UiText.ResourceText(R.string.multicard_age),
            description = age,
        ),
    ).filter { it.description.isNotEmpty() }
}

/**
 * The AudioBook, TextBook and Comics versions pass the same fields to the full overload and differ
 * only in their receiver type.
 */
fun MultiCardModel.AudioBook.toInformation(onTranslatorsClick: () -> Unit): List<InformationItemUi> {
    return informationList(
        age = age.toAge(),
        originalTitle = originalTitle,
        translators = translators,
        language = language,
        isbn = isbn,
        onTranslatorsClick = onTranslatorsClick,
    )
}

fun MultiCardModel.TextBook.toInformation(onTranslatorsClick: () -> Unit): List<InformationItemUi> {
    return informationList(
        age = age.toAge(),
        originalTitle = originalTitle,
        translators = translators,
        language = language,
        isbn = isbn,
        onTranslatorsClick = onTranslatorsClick,
    )
}

fun MultiCardModel.Comics.toInformation(onTranslatorsClick: () -> Unit): List<InformationItemUi> {
    return informationList(
        age = age.toAge(),
        originalTitle = originalTitle,
        translators = translators,
        language = language,
        isbn = isbn,
        onTranslatorsClick = onTranslatorsClick,
    )
}

/**
 * True when the item can be sold or is already purchased; a null isPurchased counts as not
 * purchased.
 */
val MultiCardModel.isAvailable: Boolean
    get() {
        return canSell || access.isPurchased == true
    }

/**
 * Pressa and Summary show only the age row.
 */
fun MultiCardModel.Pressa.toInformation(): List<InformationItemUi> {
    return informationList(
        age = age.toAge(),
    )
}

fun MultiCardModel.Summary.toInformation(): List<InformationItemUi> {
    return informationList(
        age = age.toAge(),
    )
}

/**
 * An empty string falls back to the generic release-label resource; any other string is shown as
 * it is.
 */
fun String.toReleaseLabelText(): UiText {
    return if (isEmpty()) {
        UiText.ResourceText(R.string.multicard_release_label)
    } else {
        toUiText()
    }
}
