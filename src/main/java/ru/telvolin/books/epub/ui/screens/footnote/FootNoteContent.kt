/*
 * Renders a footnote panel: a header row with a title and a circular close button, above a body
 * that shows the note text. The title comes from one of two string resources, depending on whether
 * a note number is given. Taps on the close button go straight to onCloseClick. Apart from the
 * body's remembered scroll position, the composable keeps no state.
 */
package ru.telvolin.books.epub.ui.screens.footnote

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.telvolin.books.epub.R
import ru.telvolin.books.ui.R as UiR
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
fun FootNoteContent(
    noteNumber: String,
    noteText: String,
    onCloseClick: () -> Unit
) {
    // An empty noteNumber selects the plain title. A value such as "3" is formatted into the
    // numbered title resource instead.
    val title =
        if (noteNumber.isEmpty()) {
            stringResource(id = R.string.epub_reader_footnote_title)
        } else {
            stringResource(R.string.epub_reader_footnote_title_with_number, noteNumber)
        }

    Column(
        modifier = Modifier
            .background(LibraryTheme.colors.backgroundPrimaryElevated),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 16.dp, top = 20.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1F) gives the title all the width left after the 12dp spacer and the 32dp
            // button. It wraps to at most 3 lines, then ends with an ellipsis, and is centred
            // vertically while the button stays top-aligned.
            Text(
                modifier = Modifier
                    .weight(1F)
                    .align(Alignment.CenterVertically),
                text = title,
                style = LibraryTheme.typography.h4Comp,
                color = LibraryTheme.colors.textHeadline,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
            Spacer(modifier = Modifier.width(12.dp))
            // The modifier order matters here. Clipping comes before clickable and background, so
            // the ripple and the fill stay inside the circle. Scale comes after the background, so
            // only the icon is drawn at 75% while the 32dp circle and touch target keep full size.
            Image(
                painter = painterResource(id = UiR.drawable.ic_cross),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .clickable(onClick = onCloseClick)
                    .background(LibraryTheme.colors.controlTertiaryActive)
                    .scale(0.75f)
                    .align(Alignment.Top),
                colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary)
            )
        }

        // weight with fill=false lets the body take at most the height left in the column without
        // stretching it. Short notes keep the panel compact, and longer text scrolls inside the
        // box.
        Box(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1F, false),
            contentAlignment = Alignment.TopStart
        ) {
            // The 20dp padding is inside the scrolling box, so it scrolls along with the text.
            Text(
                modifier = Modifier.padding(20.dp),
                text = noteText,
                style = LibraryTheme.typography.p3RegularComp,
                color = LibraryTheme.colors.textHeadline,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
