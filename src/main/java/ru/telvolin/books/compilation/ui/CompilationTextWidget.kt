/*
 * Lays out a title and a subtitle in a SubcomposeLayout so that together they fill a fixed number
 * of text lines, whatever the text length. The title is composed and measured first, and its
 * onTextLayout stores the line count in remembered state. On the next pass that count decides how
 * many subtitle lines to show or reserve: two when the title takes two lines, otherwise three. A
 * blank subtitle, or a pass before the title has been laid out, gets an invisible placeholder with
 * the same line count.
 */
package ru.telvolin.books.compilation.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.telvolin.books.ui.compose.theme.LibraryTheme

/**
 * Виджет, который отображает текст - title + subTitle.
 * Высота виджета зависит от количества строк заголовка.
 * @param [title] заголовок.
 * @param [subTitle] подзаголовок.
 */
@Composable
internal fun CompilationTextWidget(
    modifier: Modifier = Modifier,
    title: String,
    subTitle: String
) {
    // A count of 0 means the title has not been laid out yet. Setting it from onTextLayout starts
    // a new composition and measure pass.
    val (titleLinesCount, setTitleLinesCount) = remember {
        mutableStateOf(0)
    }
    SubcomposeLayout(modifier) { constraints ->
        val titlePlaceables = subcompose(CompilationSlotsEnum.Title) {
            Text(
                text = title,
                color = LibraryTheme.colors.textHeadline,
                textAlign = TextAlign.Start,
                style = LibraryTheme.typography.h4Wide,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                onTextLayout = {
                    setTitleLinesCount(it.lineCount)
                },
            )
            // вертикальный отступ между title и subTitle
            Spacer(modifier = Modifier.height(16.dp))
        }.map { measurable ->
            measurable.measure(constraints)
        }

        // On the first pass the count is still 0, so the placeholder slot is used even when a
        // subtitle exists.
        val subTitleMeasurables: List<Measurable> = if (titleLinesCount > 0 && subTitle.isNotBlank()) {
            subcompose(CompilationSlotsEnum.SubTitle) {
                // A one-line title gives three subtitle lines and a two-line title gives two, so
                // both cases total the same line count.
                val expectedLinesCount = remember(titleLinesCount) { if (titleLinesCount < 2) 3 else 2 }

                // текст подзаголовка, дополняемый пустыми строками до нужного количества строк
                val (subTitleNewYearText, setSubTitleNewYearText) = remember(subTitle) {
                    // Keyed on subTitle, so a new subtitle drops text padded for the old one.
                    mutableStateOf(value = subTitle)
                }

                // Padding example: with 3 expected lines and a subtitle laid out in 1, two "\n "
                // pairs are appended. The next layout reports 3 lines, so nothing more is added.
                Text(
                    text = subTitleNewYearText,
                    color = LibraryTheme.colors.textSecondary,
                    textAlign = TextAlign.Start,
                    style = LibraryTheme.typography.p3RegularComp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = expectedLinesCount,
                    onTextLayout = {
                        val missingTextLinesNumber: Int = expectedLinesCount - it.lineCount
                        if (missingTextLinesNumber > 0) {
                            // наращиваем кол-во строчек до нужной величины пустыми строками
                            setSubTitleNewYearText(subTitleNewYearText + "\n ".repeat(missingTextLinesNumber))
                        }
                    },
                )
            }
        } else {
            // сохраняем место под subTitle, если он пустой или title ещё не измерен
            subcompose(CompilationSlotsEnum.Spacer) {
                // Mirrors expectedLinesCount. A count of 0 or 1 reserves three lines.
                val linesCount = if (titleLinesCount == 2) {
                    // title занимает две строки - резервируем две строки
                    2
                } else {
                    // иначе резервируем три строки
                    3
                }

                // Hidden with zero alpha, it occupies the height of a real subtitle of linesCount
                // lines. maxLines trims the trailing extra line.
                Text(
                    text = "\n ".repeat(linesCount),
                    modifier = Modifier.alpha(0F),
                    color = LibraryTheme.colors.textSecondary,
                    textAlign = TextAlign.Start,
                    style = LibraryTheme.typography.p3RegularComp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = linesCount
                )
            }
        }

        val measuredSubTitle = subTitleMeasurables.map { measurable ->
            measurable.measure(constraints)
        }

        // Sums the title Text and the 16dp Spacer, so the gap is part of the title height.
        val titleHeight = titlePlaceables.sumOf { it.height }
        val subTitleHeight = measuredSubTitle.sumOf { it.height }

        // высота виджета - сумма высот title и subTitle
        return@SubcomposeLayout layout(
            width = constraints.maxWidth,
            height = titleHeight + subTitleHeight,
        ) {
            // Running offset stacks the title pieces, and the subtitle starts where it ends.
            var yPosition = 0

            titlePlaceables.forEach { placeable ->
                placeable.placeRelative(x = 0, y = yPosition)
                yPosition += placeable.height
            }

            // Before the title's line count is known, the subtitle is not placed, although its
            // height is still counted in the layout size.
            if (titleLinesCount > 0) {
                measuredSubTitle.forEach { measurable ->
                    measurable.placeRelative(x = 0, y = yPosition)
                }
            }
        }
    }
}
