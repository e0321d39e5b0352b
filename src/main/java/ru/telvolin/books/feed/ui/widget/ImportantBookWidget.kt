/*
 * Draws a promoted-book card: a centered headline, a content card for one book and a description,
 * stacked in one column on an elevated rounded background with a shadow. The caller's painter
 * lambda is called with the book's image URL, and its result goes to ImportantBookContentCard, so
 * the caller decides how the image loads. File-level values give the shadow and background one
 * shape and give all three children the same side inset.
 */
package ru.telvolin.books.feed.ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.feed.entity.ImportantBookData
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.mtsShadow

/**
 * The shadow and the background share this shape, so the shadow follows the same 24dp rounded
 * corners.
 */
private val shape = RoundedCornerShape(24.dp)
private val shadowElevation = 6.dp
/**
 * Vertical is zero, so only the sides are inset, and the title, card and description line up on
 * both edges.
 */
private val horizontalPaddings = PaddingValues(horizontal = 20.dp, vertical = 0.dp)

/**
 * Виджет ImportantBookWidget.
 *
 * @param modifier       Модификатор.
 * @param title          Заголовок.
 * @param description    Описание.
 * @param content        Данные для отображения контента.
 * @param painter        Контейнер изображения.
 */
@Composable
fun ImportantBookWidget(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    content: ImportantBookData,
    painter: @Composable (String) -> LoadingPainter
) {
    // The caller's modifier comes first in the chain, so any padding it adds sits outside the
    // shadow and background.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .mtsShadow(shadowElevation, shape)
            .background(color = LibraryTheme.colors.backgroundPrimaryElevated, shape = shape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 32dp here matches the bottom spacer, giving equal space above and below.
        Spacer(Modifier.height(32.dp))

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontalPaddings),
            text = title,
            color = LibraryTheme.colors.textHeadline,
            textAlign = TextAlign.Center,
            style = LibraryTheme.typography.h3Wide
        )

        Spacer(Modifier.height(24.dp))

        // The painter is composable, so it is called here during composition rather than stored.
        val loadingPainter = painter(content.imageUrl)
        ImportantBookContentCard(
            modifier = Modifier
                .padding(horizontalPaddings),
            data = content,
            loadingPainter = loadingPainter
        )

        Spacer(Modifier.height(16.dp))

        // No textAlign is set, so the description keeps default start alignment, unlike the
        // centered title.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontalPaddings),
            text = description,
            color = LibraryTheme.colors.textPrimary,
            style = LibraryTheme.typography.p4RegularComp
        )

        Spacer(Modifier.height(32.dp))
    }
}
