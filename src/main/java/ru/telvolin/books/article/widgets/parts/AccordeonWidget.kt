/*
 * Renders a collapsible card: a rounded secondary-colored box with an HTML title and an arrow
 * badge, and below them HTML body text that shows only while the card is expanded. A remembered
 * boolean state starts false, and a tap anywhere on the card flips it. That same state object is
 * passed to ArrowDown, which reads it to choose the up or down icon. Links tapped in the title or
 * body go to the caller's onClickUrl.
 */
package ru.telvolin.books.article.widgets.parts

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.telvolin.books.article.R
import ru.telvolin.books.html.HtmlText
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.clipBackground

@Composable
public fun AccordeonWidget(
    modifier: Modifier = Modifier,
    item: AccordeonItemData,
    onClickUrl: (url: String) -> Unit,
) {
    // Kept across recompositions; each new instance of the widget starts collapsed.
    val expanded = remember { mutableStateOf(value = false) }

    Column(
        modifier = modifier
            .clipBackground(
                color = LibraryTheme.colors.backgroundSecondary,
                shape = RoundedCornerShape(size = 16.dp)
            )
            .clickable { expanded.value = !expanded.value },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 20dp top gap matches the bottom one in both states.
        Spacer(modifier = Modifier.height(height = 20.dp))
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The weight gives the title the width left after the 8dp spacer and 24dp arrow, so a
            // long title is cut at two lines instead of pushing the arrow out.
            HtmlText(
                text = item.title,
                style = LibraryTheme.typography.h4Wide,
                modifier = Modifier.weight(weight = 1f),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                onClickUrl = onClickUrl
            )
            Spacer(modifier = Modifier.width(width = 8.dp))
            // The row aligns to Top, but the arrow is centered against the title, whether that is
            // one line or two.
            ArrowDown(modifier = Modifier.align(alignment = Alignment.CenterVertically), expanded = expanded)
        }
        // The body and its 16dp gap are composed only while expanded.
        if (expanded.value) {
            Spacer(modifier = Modifier.height(height = 16.dp))
            HtmlText(
                text = item.content,
                style = LibraryTheme.typography.p3RegularComp,
                modifier = Modifier.padding(horizontal = 20.dp),
                onClickUrl = onClickUrl
            )
        }
        Spacer(modifier = Modifier.height(height = 20.dp))
    }
}

@Composable
private fun ArrowDown(modifier: Modifier = Modifier, expanded: MutableState<Boolean>) {
    Box(
        modifier = modifier.size(size = 24.dp)
            .clipBackground(color = LibraryTheme.colors.controlAlternative, shape = RoundedCornerShape(size = 4.dp)),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(
                id = if (expanded.value) R.drawable.article_ic_arrow_up else R.drawable.article_ic_arrow_down
            ),
            contentDescription = null,
            colorFilter = ColorFilter.tint(color = LibraryTheme.colors.iconPrimary)
        )
    }
}
