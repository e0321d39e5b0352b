/*
 * Holds the info screen's fixed pieces of UI as top-level composable lambda values. The first
 * lambda shows the supported formats, and the next two show numbered instruction lists. Each list
 * item gets its text from buildAnnotationStringForList with a hand-written index and a string
 * resource. The fourth lambda draws the round download icon, and it takes a String because Compose
 * inline text content passes its alternate text to the content composable. That String is ignored
 * here. The last lambda wraps InfoContent so it can be held as a no-argument composable value like
 * the others.
 */
package ru.telvolin.books.favorites.screens.list.own.info

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.favorites2.R
import ru.telvolin.books.ui.compose.theme.LibraryTheme

// Block listing the supported book formats.
internal val lambda1: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .padding(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 16dp bottom padding is the only gap between this secondary-colored title and the row
        // of format names below it.
        Text(
            modifier = Modifier
                .padding(bottom = 16.dp),
            text = stringResource(id = R.string.favorite_info_formats_title),
            style = LibraryTheme.typography.p4MediumComp,
            color = LibraryTheme.colors.textSecondary,
        )

        // The format names sit side by side, start-aligned, instead of stacking in the column.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // This 24dp end padding is the only space between the two format names; the last name
            // has none, so the row ends flush.
            Text(
                modifier = Modifier
                    .padding(end = 24.dp),
                text = stringResource(id = R.string.favorite_info_format_epub),
                style = LibraryTheme.typography.h3Wide,
                color = LibraryTheme.colors.textHeadline,
            )
            // It uses the same h3Wide style and headline color as the first name so both formats
            // look alike; a new format would need its own Text with matching end padding on the
            // one before it.
            Text(
                text = stringResource(id = R.string.favorite_info_format_pdf),
                style = LibraryTheme.typography.h3Wide,
                color = LibraryTheme.colors.textHeadline,
            )
        }
    }
}

// Numbered steps for downloading a book from the app; the first step shows the inline download icon.
internal val lambda2: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only this step passes includeInlineContent = true, and only this Text supplies
        // inlineContent. The placeholder in the annotated string and the inlineDownloadIcon map
        // must stay paired, or the icon does not appear in this step.
        Text(
            text = buildAnnotationStringForList(
                index = 1,
                text = stringResource(id = R.string.favorite_info_from_app_first_paragraph),
                includeInlineContent = true
            ),
            inlineContent = inlineDownloadIcon,
            modifier = Modifier
                .padding(bottom = 8.dp),
        )
        // Steps 2 to 4 use plain annotated strings, so they need no inlineContent argument.
        Text(
            text = buildAnnotationStringForList(
                index = 2,
                text = stringResource(id = R.string.favorite_info_from_app_second_paragraph)
            ),
            modifier = Modifier
                .padding(bottom = 8.dp),
        )
        // Each index is written out by hand, so inserting a step means renumbering every step
        // after it.
        Text(
            text = buildAnnotationStringForList(
                index = 3,
                text = stringResource(id = R.string.favorite_info_from_app_third_paragraph)
            ),
            modifier = Modifier
                .padding(bottom = 8.dp),
        )
        // The last step still adds 8dp bottom padding, so the space below it is 8dp plus the
        // column's 20dp, which is 28dp.
        Text(
            text = buildAnnotationStringForList(
                index = 4,
                text = stringResource(id = R.string.favorite_info_from_app_four_paragraph)
            ),
            modifier = Modifier
                .padding(bottom = 8.dp),
        )
    }
}

// Numbered steps for adding a book through a file manager.
internal val lambda3: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This list matches lambda2 except that the column fills the full width and no step uses
        // inline content.
        Text(
            text = buildAnnotationStringForList(
                index = 1,
                text = stringResource(id = R.string.favorite_info_from_manager_first_paragraph)
            ),
            modifier = Modifier
                .padding(bottom = 8.dp),
        )
        // The same 8dp bottom padding keeps equal gaps between steps.
        Text(
            text = buildAnnotationStringForList(
                index = 2,
                text = stringResource(id = R.string.favorite_info_from_manager_second_paragraph)
            ),
            modifier = Modifier
                .padding(bottom = 8.dp),
        )
        // The index is passed by hand, just as in the app-download list.
        Text(
            text = buildAnnotationStringForList(
                index = 3,
                text = stringResource(id = R.string.favorite_info_from_manager_third_paragraph)
            ),
            modifier = Modifier
                .padding(bottom = 8.dp),
        )
        // As in lambda2, the final step's 8dp adds to the column's 20dp vertical padding.
        Text(
            text = buildAnnotationStringForList(
                index = 4,
                text = stringResource(id = R.string.favorite_info_from_manager_four_paragraph)
            ),
            modifier = Modifier
                .padding(bottom = 8.dp),
        )
    }
}

// Inline content: round download icon drawn inside the text.
internal val lambda4: @Composable (String) -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.favorite_ic_download),
        contentDescription = null,
        modifier = Modifier
            .clip(CircleShape)
            .background(LibraryTheme.colors.backgroundInverted)
            .scale(0.6f),
        tint = LibraryTheme.colors.backgroundPrimary
    )
}

/**
 * Calls InfoContent with no arguments, so this value takes no input.
 */
internal val lambda5: @Composable () -> Unit = {
    InfoContent()
}
