/*
 * Draws a school favorite tile: a clickable card holding a centered icon and caption, with a
 * headline label below the card. When isPlaceholder is true, taps are ignored and all three
 * visible elements get defaultPlaceHolder. The modifier argument shapes the outer column, and
 * inModifier goes to BaseWidgetContainer.
 */
package ru.telvolin.books.favorites.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.favorites2.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.compose.widget.BaseWidgetContainer

@Composable
fun SchoolContainer(
    modifier: Modifier,
    isPlaceholder: Boolean = false,
    inModifier: Modifier,
    onSchoolClick: () -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        BaseWidgetContainer(
            inModifier,
            Modifier.clickable(
                enabled = !isPlaceholder,
                onClick = onSchoolClick
            )
        ) {
            // fillMaxSize plus centered arrangement and alignment keeps the icon and caption in
            // the middle of the container's bounds.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    modifier = Modifier.defaultPlaceHolder(isPlaceholder),
                    painter = painterResource(id = R.drawable.favorite_ic_school),
                    contentDescription = null
                )
                Text(
                    modifier = Modifier.defaultPlaceHolder(isPlaceholder),
                    text = stringResource(id = R.string.favorite_school_subscription),
                    color = LibraryTheme.colors.textSecondary,
                    style = LibraryTheme.typography.p4RegularComp,
                    textAlign = TextAlign.Center
                )
            }
        }
        // The headline sits outside the card, start-aligned by the outer column, with 12dp of
        // space above and below it.
        Text(
            modifier = Modifier
                .padding(vertical = 12.dp)
                .defaultPlaceHolder(isPlaceholder),
            text = stringResource(id = R.string.favorite_school),
            color = LibraryTheme.colors.textHeadline,
            style = LibraryTheme.typography.h4Wide
        )
    }
}
