/*
 * Gives fixed card sizes for the carousel on phones, plus a maximum height that depends on whether
 * any listed content is text.
 */
package ru.telvolin.books.content.ui.utils

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.entity.ContentTypeUIEntity
import ru.telvolin.books.ui.compose.entity.isTextContent

class PhoneMeasurer(
    private val screenWidthDp: Int,
    private val contentTypeList: List<ContentTypeUIEntity>,
    private val coverCount: Int = contentTypeList.size,
    private val cardWidthDp: Int = 190,
    private val cardHeightDp: Int = 282,
    private val visiblePartCard: Int = 3,
    heightForBadge: Int = 36
) : MultiCardCarouselMeasurer {
    override val cardWidth: Dp
        get() = cardWidthDp.dp
    override val cardHeight: Dp
        get() = cardHeightDp.dp
    /**
     * Computed once at construction: text content uses the full card height, otherwise the card
     * width, plus the badge strip; for example, no text items gives 190 + 36 = 226 dp.
     */
    override val maxCardHeight: Dp =
        (
            if (contentTypeList.any { it.isTextContent() }) {
                cardHeightDp
            } else {
                cardWidthDp
            }
            ).dp + heightForBadge.dp
}
