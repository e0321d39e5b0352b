/*
 * Maps a list of people or publishers to a single IconItemWithType block. The names are joined
 * into one title, the first entry's small image becomes the icon, and the description is a
 * singular or plural string chosen by IconType and list size. choiceClick picks between a
 * single-item handler and a multi-item handler by the list's size.
 */
package ru.telvolin.books.podcasts.commonui.mappers

import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.book.BasePublisherModel
import ru.telvolin.books.podcasts.R
import ru.telvolin.books.ui.compose.entity.IconBlockType
import ru.telvolin.books.ui.compose.entity.IconItem
import ru.telvolin.books.ui.compose.entity.IconItemWithType
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.R as UiR

/**
 * The id is fixed at 0 for every block. An empty list yields an empty title, an empty image URL
 * and the singular description.
 */
fun List<BasePersonModel>.toPersonUi(
    onClick: () -> Unit,
    iconType: IconType,
) = IconItemWithType(
    iconBlockType = IconBlockType.AUTHOR,
    iconItem = IconItem(
        id = 0,
        title = this.joinToString { it.title },
        description = selectDescription(iconType, this.size),
        imageUrl = this.firstOrNull()?.imageUrl?.small ?: "",
        onClick = onClick,
    ),
)

/**
 * Sizes 0 and 1 get the singular resource and 2 or more get the plural one, while PODCAST ignores
 * size; for example, three hosts give podcast_host_title_many.
 */
private fun selectDescription(iconType: IconType, size : Int) : UiText.ResourceText = when (iconType){
    IconType.AUTHOR -> if (size < 2)
        UiText.ResourceText(
            R.string.podcast_author_title
        )
    else UiText.ResourceText(
        R.string.podcast_author_title_many
    )
    IconType.PUBLISHER -> if (size < 2)
        UiText.ResourceText(
            R.string.podcast_publisher_title
        )
    else UiText.ResourceText(
        R.string.podcast_publisher_title_many
    )
    IconType.HOST -> if (size < 2)
        UiText.ResourceText(
            R.string.podcast_host_title
        )
    else UiText.ResourceText(
        R.string.podcast_host_title_many
    )
    IconType.PODCAST -> UiText.ResourceText(
        UiR.string.ui_podcast_title
    )
}
/**
 * This mirrors toPersonUi with publisher names and the PUBLISHER block, but the description still
 * follows iconType rather than the block type.
 */
fun List<BasePublisherModel>.toPublisherUi(
    onClick: () -> Unit,
    iconType: IconType,
) = IconItemWithType(
    iconBlockType = IconBlockType.PUBLISHER,
    iconItem = IconItem(
        id = 0,
        title = this.joinToString { it.name },
        description = selectDescription(iconType, this.size),
        imageUrl = this.firstOrNull()?.imageUrl?.small ?: "",
        onClick = onClick,
    ),
)

/**
 * Exactly one item calls onOneItemClick; an empty list and any larger list both call
 * onManyItemClick.
 */
fun <T> List<T>.choiceClick(onOneItemClick: () -> Unit, onManyItemClick: () -> Unit) {
    if (this.size == 1) onOneItemClick() else onManyItemClick()
}
