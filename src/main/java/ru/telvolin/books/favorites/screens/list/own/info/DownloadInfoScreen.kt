/*
 * Renders a full-size, scrollable info screen: a toolbar with a cross icon, a 20 dp gap, then
 * InfoContent. The component comes from FavoriteComponentViewModel, and the cross icon and
 * onBackPress both call the same back() on its outputFavoriteApi.
 */
package ru.telvolin.books.favorites.screens.list.own.info

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.ChainEventualScreen
import ru.telvolin.books.core.navigation.events.SubsectionEvent
import ru.telvolin.books.favorites2.R
import ru.telvolin.books.favorites.di.FavoriteComponentViewModel
import ru.telvolin.books.ui.R as UiR
import ru.telvolin.books.ui.compose.common.Toolbar

/**
 * Экран информации о загрузке файлов.
 */
class DownloadInfoScreen : ThemeComposeScreen("DownloadInfoScreen"), ChainEventualScreen {
    /**
     * eventScreenName delegates to this "/info" subsection, so event names come from
     * SubsectionEvent, not from the "DownloadInfoScreen" name passed to the base class.
     */
    private val subsectionEvent = SubsectionEvent("/info")
    override val eventScreenName: String get() = subsectionEvent.eventScreenName

    @Composable
    override fun ThemeContent() {
        // viewModel returns the same instance for the current ViewModelStoreOwner, so the
        // component is kept across recompositions.
        val component = viewModel<FavoriteComponentViewModel>().component

        // The toolbar sits inside this scrolling Column, so it scrolls away with InfoContent
        // instead of staying pinned at the top.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // With isBackVisible false, the cross image in actions gives the visible way to close
            // the screen.
            Toolbar(
                title = stringResource(id = R.string.favorite_how_load_files_title),
                isBackVisible = false,
                actions = {
                    Image(
                        painter = painterResource(id = UiR.drawable.ic_cross),
                        contentDescription = null,
                        modifier = Modifier.clickable { component.inputApi.outputFavoriteApi.back() },
                    )
                },
                onBackPress = { component.inputApi.outputFavoriteApi.back() },
            )
            Spacer(modifier = Modifier.height(20.dp))
            InfoContent()
        }
    }
}
