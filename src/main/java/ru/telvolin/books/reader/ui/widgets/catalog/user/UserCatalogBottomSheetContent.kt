/*
 * Draws the catalog bottom sheet: a header row with the content name and a close button, above the
 * chapter list built from the same CatalogData. A boolean derived from a scroll state picks the
 * header's shadow elevation, and the header paints its own background so it stays opaque.
 */
package ru.telvolin.books.reader.ui.widgets.catalog.user

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.telvolin.books.reader.ui.widgets.catalog.base.CatalogData
import ru.telvolin.books.reader.ui.widgets.catalog.base.ChaptersList
import ru.telvolin.books.ui.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.utils.mtsShadow

@Composable
fun UserCatalogBottomSheetContent(catalogData: CatalogData) {
    val state = rememberScrollState()
    // derivedStateOf makes readers recompose only when the "offset above zero" boolean flips, not
    // on every change of the scroll value.
    val isTitleRowExist by remember {
        derivedStateOf {
            state.value > 0
        }
    }

    Column(
        modifier = Modifier
            .background(LibraryTheme.colors.backgroundPrimaryElevated),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The background comes after the shadow and before the padding, so the shadow sits outside
        // an opaque fill that also covers the padded area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                // Title row gets a shadow once the content is scrolled
                .mtsShadow(if (isTitleRowExist) 12.dp else 0.dp)
                .background(LibraryTheme.colors.backgroundPrimaryElevated)
                .padding(
                    start = 20.dp,
                    top = 20.dp,
                    end = 16.dp,
                    bottom = 16.dp
                ),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // weight(1f) gives the title the width left after the 12dp spacer and the 32dp button,
            // so long names wrap to three lines and then end in an ellipsis.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                text = catalogData.contentName,
                style = LibraryTheme.typography.h4Comp,
                color = LibraryTheme.colors.textHeadline,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
            )
            Spacer(modifier = Modifier.width(12.dp))
            // clip comes before background and clickable, so the fill and the click ripple are
            // circular. scale(0.75f) comes last and shrinks only the drawn icon, to 24dp inside
            // the 32dp circle, while the touch area stays 32dp.
            Image(
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(LibraryTheme.colors.controlTertiaryActive)
                    .clickable(onClick = catalogData.onHideClicked)
                    .scale(0.75f)
                    .align(Alignment.Top),
                painter = painterResource(R.drawable.ic_cross),
                colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary),
                contentDescription = null
            )
        }
        // The chapters get the same CatalogData as the header, so the title and the list come from
        // one source.
        ChaptersList(catalogData = catalogData)
    }
}
