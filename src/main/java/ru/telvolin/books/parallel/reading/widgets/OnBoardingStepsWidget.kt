/*
 * Draws a row of equal-width rounded bars, one per onboarding page, with the bar for the current
 * page in the selected colour.
 */
package ru.telvolin.books.parallel.reading.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.utils.clipBackground

/**
 * Виджет отображения шагов онбординга
 *
 * @param modifier Модификатор
 * @param selectedColor Цвет выбранного элемента
 * @param unSelectedColor Цвет невыбранных шагов
 * @param currentPage Текущая активная страница
 * @param maxPage Максимальное количество страниц
 */
@Composable
fun OnBoardingStepsWidget(
    modifier: Modifier,
    selectedColor: Color,
    unSelectedColor: Color = selectedColor.copy(alpha = 0.5f),
    currentPage: Int,
    maxPage: Int,
) {
    Row(
        modifier = modifier.height(4.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // A maxPage of zero or less draws no bars.
        repeat(maxPage) {
            // Keys each bar by its index, so its remembered selection stays tied to that position.
            key(it) {
                // currentPage is 1-based while the index is 0-based: with currentPage = 2, only
                // the bar at index 1 is selected, and a currentPage of 0 or above maxPage selects
                // none.
                val isSelected = remember(currentPage) { currentPage - 1 == it }

                // weight(1f) splits the row width evenly among the bars after the 12 dp gaps, and
                // fillMaxHeight takes the row's 4 dp height.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f)
                        .clipBackground(
                            if (isSelected) selectedColor else unSelectedColor,
                            CircleShape,
                        )
                )
            }
        }
    }
}
