/*
 * Lays out a vertically scrollable screen with two centered texts from string resources, then an
 * OfflineAndOwnWidget. The widget is fed the two AngleWidgetData values, two painter lambdas and
 * two click handlers bound to OfflineScreenApi. The composable holds no state beyond the
 * remembered scroll position, and clicks go straight to the api as method references.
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
import ru.telvolin.books.favorites.widgets.OfflineAndOwnWidget
import ru.telvolin.books.ui.compose.theme.LibraryTheme

@Composable
internal fun OfflineScreen(
    ownWidgetData: AngleWidgetData,
    offlineWidgetData: AngleWidgetData,
    offlineScreenApi: OfflineScreenApi,
) {
    // rememberScrollState keeps the scroll offset across recompositions, so the screen does not
    // jump back to the top when new widget data arrives.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {

        Spacer(modifier = Modifier.fillMaxWidth().height(32.dp))

        Text(
            text = stringResource(R.string.favorite_no_network),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            color = LibraryTheme.colors.textHeadline,
            textAlign = TextAlign.Center,
            style = LibraryTheme.typography.h3Comp
        )

        Spacer(modifier = Modifier.fillMaxWidth().height(8.dp))

        Text(
            text = stringResource(R.string.favorite_read_offline),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp),
            color = LibraryTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = LibraryTheme.typography.p3RegularComp
        )

        Spacer(modifier = Modifier.fillMaxWidth().height(8.dp))

        // Arguments are positional: offline data comes before own data, but the own-books handler
        // comes before the offline one, so reordering either pair hands OfflineAndOwnWidget
        // swapped values. The first lambda paints a local filePath through localImagePainter, and
        // the second paints a coverUrl through bookCoverPainter.
        OfflineAndOwnWidget(
            Modifier.padding(horizontal = 20.dp),
            offlineWidgetData,
            ownWidgetData,
            { filePath ->
                localImagePainter(filePath)
            },
            { coverUrl ->
                bookCoverPainter(coverUrl)
            },
            offlineScreenApi::onOwnBooksClicked,
            offlineScreenApi::onOfflineBooksClicked
        )

        // Leaves 20.dp below the widget so its bottom edge is not flush with the end of the scroll
        // area.
        Spacer(Modifier.height(20.dp))
    }
}
