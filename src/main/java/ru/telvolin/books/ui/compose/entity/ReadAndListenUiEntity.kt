/*
 * Feeds the read-and-listen widget either a fixed placeholder or real content, and isPlaceholder
 * tells the two apart by type alone.
 */
package ru.telvolin.books.ui.compose.entity

sealed class ReadAndListenUiEntity : ReadAndListenWidgetData {

    override fun isPlaceholder(): Boolean {
        return this is Placeholder
    }

    object Placeholder : ReadAndListenUiEntity() {
        /**
         * Fifteen blank book items with empty image URLs and no-op clicks, so the widget can draw
         * a skeleton row of that length.
         */
        override val list: List<ReadBookWidgetData> = List(15) {
            object : ReadBookWidgetData {
                override val imageUrl: String = ""
                override val contentType: ContentTypeUIEntity = ContentTypeUIEntity.BOOK
                override val readProgress: Float = 0f
                override val isFragment: Boolean = false
                override val isAvailable: Boolean = true
                override val onItemClick: () -> Unit = {}
                override val onMenuClick: () -> Unit = {}
            }
        }

        override val count: Int = 0
        override val onClickAll: () -> Unit = {}
    }

    /**
     * Real content, where count and onClickAll default to zero and a no-op.
     */
    data class Data(
        override val list: List<ReadBookWidgetData>,
        override val count: Int = 0,
        override val onClickAll: () -> Unit = {},
    ) : ReadAndListenUiEntity()
}
