/*
 * Turns one domain feed item into its UI row and wires each callback to the matching
 * ChildFeedUiEvents handler. ReadAndListen and Collection items with no books give null, so the
 * result is nullable. Sections, Compilations and SchoolBanner always give a row.
 */
package ru.telvolin.books.childmode.entity

import ru.telvolin.books.childmode.screens.feed.ChildFeedUiEvents
import ru.telvolin.books.childmode.widgets.ChildCompilationUiEntity
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.kids.ChildItemFeedModel
import ru.telvolin.books.mappersui.mappers.mapToReadBookWidgetData
import ru.telvolin.books.mappersui.mappers.toHorizontalCarouselUIEntity
import ru.telvolin.books.ui.compose.entity.ReadAndListenUiEntity
import ru.telvolin.books.ui.compose.utils.toUiText

/**
 * getBookWishState is called once for each collection book while mapping, so the row holds the
 * wish state as it was at that moment.
 */
internal fun ChildItemFeedModel.toItem(
    getBookWishState: (Int) -> WishState,
    feedModelClickEvents: ChildFeedUiEvents
) = when (this) {
    is ChildItemFeedModel.ReadAndListen -> {
        // Returning null drops the whole widget instead of showing an empty row.
        if (books.isEmpty()){
            null
        } else {
            // Each lambda captures its own book, so a tap reports the book that widget was built
            // from.
            val widgets = books.map { book ->
                book.mapToReadBookWidgetData(
                    fragment = false,
                    onMenuClick = { feedModelClickEvents.onReadAndListenMenuClick(book) },
                    onItemClick = { feedModelClickEvents.onReadAndListenItemClick(book) }
                )
            }
            // count comes from the source item, not from widgets.size, so it can differ from the
            // number of mapped books.
            ChildFeedModel.ReadAndListen(
                ReadAndListenUiEntity.Data(widgets, count),
                onAllClick = feedModelClickEvents::onReadAndListenAllClick
            )
        }
    }
    ChildItemFeedModel.Sections -> ChildFeedModel.Sections(
        onWishClick = feedModelClickEvents::onSectionWishClick,
        onOfflineClick = feedModelClickEvents::onSectionOfflineClick,
        onDoneClick = feedModelClickEvents::onSectionDoneClick
    )
    is ChildItemFeedModel.Compilations -> ChildFeedModel.Compilations(this.list.map { compilation ->
        ChildCompilationUiEntity.Data(
            id = compilation.id,
            emoji = compilation.emoji,
            title = compilation.title,
            onClick = { feedModelClickEvents.onCompilationClick(compilation) }
        )
    })
    is ChildItemFeedModel.Collection -> {
        if (books.isEmpty()){
            null
        } else {
            // Handlers get the raw collection title, while the row shows it wrapped by toUiText.
            val entities = books.map { book ->
                book.toHorizontalCarouselUIEntity(
                    wishState = getBookWishState(book.id),
                    onItemClick = { feedModelClickEvents.onCollectionItemClick(title, book) },
                    onWishClick = { isWish ->
                        feedModelClickEvents.onCollectionWishClick(isWish, book, title)
                    }
                )
            }
            ChildFeedModel.Collection(
                id = id,
                title = title.toUiText(),
                entities = entities,
                onAllClick = { feedModelClickEvents.onCollectionAllClick(id, title) }
            )
        }
    }
    is ChildItemFeedModel.SchoolBanner -> ChildFeedModel.SchoolBanner(feedModelClickEvents::onSchoolBannerClick)
}
