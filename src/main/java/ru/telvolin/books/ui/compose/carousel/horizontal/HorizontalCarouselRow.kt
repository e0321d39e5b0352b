/*
 * Draws a titled horizontal carousel: a header with a counter and an "all" action, and below it a
 * LazyRow of cards. Nothing is drawn when the list is empty. The row gets a fixed height, taken
 * from the tallest card's height, so cards of different sizes don't change it while scrolling.
 * Each card is drawn by the caller's cardHolder, which gets the item scope and a test-tagged
 * modifier.
 */
package ru.telvolin.books.ui.compose.carousel.horizontal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.entity.ContentCardHorizontalUIEntity
import ru.telvolin.books.ui.compose.entity.HorizontalCarouselUIEntity
import ru.telvolin.books.ui.compose.widget.HeaderResult

/**
 * Функция для отрисовки горизонтального списка в обычном LazyRow
 *
 * Высота списка подстраивается под самую высокую карточку
 *
 * @param horizontalCarouselUIEntity - данные для отображения горизонтальной карусели
 * @param isCountVisible - признак отображения счётчика в заголовке
 */
@Composable
fun HorizontalCarouselRow(
    horizontalCarouselUIEntity: HorizontalCarouselUIEntity,
    modifier: Modifier = Modifier,
    isCountVisible: Boolean = true,
    horizontalPadding: Dp,
    cardHolder: @Composable (
        itemsScope: LazyItemScope,
        modifier: Modifier,
        horizontalUIEntity: ContentCardHorizontalUIEntity
    ) -> Unit,
) {
    // Besides skipping an empty block, this return is required because maxOf below throws
    // NoSuchElementException on an empty list.
    if (horizontalCarouselUIEntity.horizontalListUI.isEmpty()) {
        return
    }

    val horizontalListUI = horizontalCarouselUIEntity.horizontalListUI
    // Inside, the header shows its "more" link only when there are at least five cards; for
    // example, four cards hide it.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // заголовок карусели со счётчиком
        HeaderResult(
            modifier = Modifier.padding(horizontal = horizontalPadding),
            title = horizontalCarouselUIEntity.title.asString(),
            isMoreVisible = horizontalListUI.size >= 5,
            isCountVisible = isCountVisible,
            count = horizontalCarouselUIEntity.count,
            isPlaceholder = horizontalCarouselUIEntity.isPlaceHolder,
            onAllClick = horizontalCarouselUIEntity.onAllClick
        )
        // горизонтальный список; высота считается по самой высокой карточке при смене списка
        val maxHeight = remember(horizontalListUI) {
            // The heights are compared as raw floats and the result is wrapped back into dp. For
            // example, cards of 180, 210 and 195 dp give 210 dp. The value is recomputed only when
            // the list key changes.
            horizontalListUI.map { heightOfContentCardHorizontal(it) }.maxOf { it.value }.dp
        }
        // The extra 12 dp matches the top content padding, so the tallest card fits (210 + 12 =
        // 222 dp). Bottom alignment keeps shorter cards on the lower edge.
        LazyRow(
            modifier = Modifier.height(maxHeight + 12.dp),
            contentPadding = PaddingValues(
                start = horizontalPadding,
                end = horizontalPadding,
                top = 12.dp,
            ),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            // No key is given, so items are tracked by position. The tag carries the placeholder
            // flag, which lets tests tell placeholder cards from loaded ones.
            items(horizontalListUI) { item ->
                cardHolder(
                    this,
                    Modifier.testTag("HolderContentCardHorizontal isPlaceholder ${item.isPlaceHolder}"),
                    item
                )
            }
        }
    }
}
