/*
 * Renders the tablet layout for when there is no network: a vertically scrolling column with a
 * centered headline and a subtitle from string resources, then a widget built from the offline and
 * own-book data. The widget gets two painter factories. One resolves local images through
 * localImagePainter, and the other passes its argument as the url to bookCoverPainter. Its two
 * click callbacks go straight to the OfflineScreenApi methods. The screen keeps no state of its
 * own beyond the remembered scroll position.
 */
package ru.telvolin.books.favorites.screens.main.windows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.telvolin.books.core.manager.bookCoverPainter
import ru.telvolin.books.core.manager.localImagePainter
import ru.telvolin.books.favorites2.R
import ru.telvolin.books.favorites.entity.ui.AngleWidgetData
import ru.telvolin.books.favorites.screens.main.OfflineScreenApi
import ru.telvolin.books.favorites.widgets.tablet.OfflineAndOwnWidgetTablet
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
internal fun OfflineScreenTablet(
    modifier: Modifier = Modifier,
    ownWidgetData: AngleWidgetData,
    offlineWidgetData: AngleWidgetData,
    offlineScreenApi: OfflineScreenApi
) {
    // The caller's modifier is extended with verticalScroll, so the content can scroll when the
    // screen is shorter than the column; the scroll state is remembered across recompositions.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top gap of 32dp before the headline.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
        )

        // The headline and subtitle share 20dp horizontal padding and centered text, so both wrap
        // within the same width.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            text = stringResource(id = R.string.favorite_no_network),
            color = LibraryTheme.colors.textHeadline,
            style = LibraryTheme.typography.h3Comp,
            textAlign = TextAlign.Center
        )

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
        )

        // The subtitle uses the secondary color and a smaller style than the headline.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            text = stringResource(id = R.string.favorite_read_offline),
            color = LibraryTheme.colors.textSecondary,
            style = LibraryTheme.typography.p3RegularComp,
            textAlign = TextAlign.Center
        )

        // This 8dp spacer plus the widget's 24dp vertical padding gives 32dp between the subtitle
        // and the widget content.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
        )

        // The uri loader passes its id argument unchanged as url to bookCoverPainter. The clicks
        // go through method references bound to the offlineScreenApi given in this composition.
        OfflineAndOwnWidgetTablet(
            modifier = Modifier.padding(vertical = 24.dp),
            offlineUiData = offlineWidgetData,
            ownUiData = ownWidgetData,
            localImageLoader = {
                localImagePainter(it)
            },
            uriImageLoader = { id ->
                bookCoverPainter(
                    url = id
                )
            },
            onOwnBooksClicked = offlineScreenApi::onOwnBooksClicked,
            onOfflineBooksClicked = offlineScreenApi::onOfflineBooksClicked
        )

        // Together with the widget's 24dp bottom padding, this leaves 44dp below the widget
        // content.
        Spacer(
            modifier = Modifier.height(20.dp)
        )
    }
}
