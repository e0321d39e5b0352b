/*
 * Draws one author entry as a clickable row: a round avatar, the author's name and a count, then a
 * tinted arrow at the end. The avatar comes from the optional imagePainter, which receives
 * uiData.imageUrl; without it the theme's person icon is shown instead. The isPlaceholder flag
 * turns both texts into placeholders and stops clicks. toStuffCount turns the count into a
 * localized plural string.
 */
package ru.telvolin.books.favorites.widgets

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.favorites2.R
import ru.telvolin.books.favorites.entity.ui.AuthorEntityWidgetData
import ru.telvolin.books.ui.R as UiR
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter
import ru.telvolin.books.ui.compose.utils.defaultPlaceHolder
import ru.telvolin.books.ui.ext.context

@Composable
fun AuthorEntityWidget(
    uiData: AuthorEntityWidgetData,
    isPlaceholder: Boolean,
    imagePainter: @Composable ((String) -> LoadingPainter)? = null,
    onClick: (Int) -> Unit,
) {
    // Called once per composition, before the layout. It stays null when no imagePainter is
    // passed, and then the image below falls back to the person icon with its placeholder turned
    // off.
    val painterProvider = imagePainter?.invoke(uiData.imageUrl)
    // The click is checked inside the lambda, so a placeholder row still takes taps but never
    // passes its id to onClick.
    Row(
        modifier = Modifier
            .clickable(
                onClick = {
                    if (!isPlaceholder) onClick(uiData.id)
                }
            )
            .padding(
                start = 20.dp,
                top = 10.dp,
                end = 27.dp,
                bottom = 10.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The avatar's placeholder follows the painter's own isNeedPlaceholder state, not
        // isPlaceholder, so it can end separately from the text placeholders.
        Image(
            painter = painterProvider?.painter ?: painterResource(id = LibraryTheme.images.personIcon),
            contentDescription = null,
            modifier = Modifier
                .size(44.dp)
                .clip(CircleShape)
                .defaultPlaceHolder(painterProvider?.isNeedPlaceholder() ?: false)
                .background(LibraryTheme.colors.backgroundSecondary),
            contentScale = ContentScale.FillBounds
        )

        // weight(1f) gives the text column all the width left over, which keeps the arrow pinned
        // to the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = uiData.name,
                modifier = Modifier.defaultPlaceHolder(isPlaceholder, width = 100.dp),
                color = LibraryTheme.colors.textPrimary,
                style = LibraryTheme.typography.p3RegularComp,
            )

            Text(
                text = uiData.count.toStuffCount(context),
                modifier = Modifier.defaultPlaceHolder(isPlaceholder, width = 110.dp, height = 10.dp),
                color = LibraryTheme.colors.textSecondary,
                style = LibraryTheme.typography.p4RegularComp
            )
        }

        Image(
            painter = painterResource(id = R.drawable.favorite_ic_arrow_right),
            contentDescription = null,
            colorFilter = ColorFilter.tint(LibraryTheme.colors.iconSecondary)
        )
    }
}

/**
 * The receiver is used twice: as the quantity that picks the plural form and as the format
 * argument. For 5, the form for 5 is chosen and then filled with 5.
 */
fun Int.toStuffCount(context: Context): String = context.resources.getQuantityString(
    UiR.plurals.media_stuff_plural,
    this,
    this
)
