/*
 * Lists the row kinds of the child feed as a sealed set. Each kind pairs its display data with
 * click callbacks, so a row can be drawn and can report taps without further lookup. toItem builds
 * these rows.
 */
package ru.telvolin.books.childmode.entity

import ru.telvolin.books.childmode.widgets.ChildCompilation
import ru.telvolin.books.ui.compose.entity.ContentCardHorizontalUIEntity
import ru.telvolin.books.ui.compose.entity.ReadAndListenWidgetData
import ru.telvolin.books.ui.compose.utils.UiText

sealed class ChildFeedModel {

    data class ReadAndListen(val data: ReadAndListenWidgetData, val onAllClick: () -> Unit) : ChildFeedModel()

    data class Sections(
        val onWishClick: () -> Unit,
        val onOfflineClick: () -> Unit,
        val onDoneClick: () -> Unit,
    ) : ChildFeedModel()

    /**
     * Unlike its siblings this is not a data class, so two instances are equal only when they are
     * the same object.
     */
    class Compilations(val entities: List<ChildCompilation>) : ChildFeedModel()

    data class Collection(
        val id: Int,
        val title: UiText,
        val entities: List<ContentCardHorizontalUIEntity>,
        val onAllClick: () -> Unit
    ) : ChildFeedModel()

    data class SchoolBanner(val onClick: () -> Unit) : ChildFeedModel()
}
