/*
 * Counter widget states: Data holds a real count and click action, and Empty fixes the count at
 * zero. Placeholder also has a zero count, a no-op click, and is the only state flagged as a
 * placeholder.
 */
package ru.telvolin.books.favorites.entity.ui

sealed class CountWidgetUiEntity: CountWidgetData {

    data class Data(override val count: Int, override val onClick: () -> Unit): CountWidgetUiEntity()
    data class Empty(override val onClick: () -> Unit): CountWidgetUiEntity(){
        override val count = 0
    }
    object Placeholder: CountWidgetUiEntity(){
        override val count = 0
        override val onClick = {}
    }

    override val isPlaceholder: Boolean
        get() = this is Placeholder
}
