/*
 * Icon-card results, either real Data or a loading Placeholder. Both sit under CommonResult and
 * ResultIcon.
 */
package ru.telvolin.books.ui.compose.entity.card

import ru.telvolin.books.ui.compose.entity.IconBlockType
import ru.telvolin.books.ui.compose.entity.IconItem
import ru.telvolin.books.ui.compose.widget.IconBlockResultData

sealed class ResultIconUIEntity : CommonResult(), ResultIcon {

    data class Data(
        val isPlaceholder: Boolean = false,
        override val category: CategoryTypeCard,
        override val data: IconBlockResultData
    ) : ResultIconUIEntity()

    /**
     * Reports category SERIES while its data uses the AUTHOR icon type.
     */
    object Placeholder : ResultIconUIEntity() {
        /**
         * Rebuilt on every read with five dummy items and a count of 0.
         */
        override val data: IconBlockResultData
            get() = IconBlockResultData(
                IconBlockType.AUTHOR,
                List(5) { IconItem(-1, String()) },
                0
            )
        override val category: CategoryTypeCard
            get() = CategoryTypeCard.SERIES
    }
}
