/*
 * Shows the parallel reading full-access screen: a close button, an illustration, a title and
 * description, an offer button and an onboarding link. The screen class gets the feature component
 * from ParallelReadingComponentViewModel using readerState and orientation. It builds an
 * AccessInfoViewModel for content from that component and hands the view model's three handlers to
 * one of two stateless layouts. Landscape phones get the side-by-side layout and all other cases
 * get the stacked one. Both layouts size the illustration from the measured height of their
 * scrolling container.
 */
package ru.telvolin.books.parallel.reading.screens.access

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.telvolin.books.common.reader.ui.orientation.checkOrientationConditional
import ru.telvolin.books.compose.clew.base.OrientationControl
import ru.telvolin.books.compose.clew.base.ScreenKey
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.EventScreen
import ru.telvolin.books.core.navigation.events.EventualScreen
import ru.telvolin.books.core.utils.player.DisablePlayerOnScreen
import ru.telvolin.books.entity.pojo.OrientationScreen
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.parallel.reading.di.ParallelReadingComponentViewModel
import ru.telvolin.books.parallel.reading.screens.ParallelReadingScreenKey
import ru.telvolin.books.parallel.reading.utils.OrientationController
import ru.telvolin.books.parallel.reading.utils.ReaderOrientationState
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.ext.isLandscape
import ru.telvolin.books.ui.ext.isTablet
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.telvolin.books.parallel.reading.R
import ru.telvolin.books.ui.compose.common.PrimaryButton

/**
 * content is used only by the view model factory. readerState goes to the component and to
 * OrientationController, and orientation goes to the component and to orientationControl. Screen
 * events are delegated to EventScreen under a fixed event name.
 */
class AccessInfoScreen(
    private val content: MediaContent,
    private val readerState: ReaderOrientationState,
    private val orientation: OrientationScreen,
) : ThemeComposeScreen("AccessInfoScreen"),
    EventualScreen by EventScreen(
        eventScreenName = "/parallelnoe_chtenie/polnyi_dostup",
    ) {
    /**
     * Returns the feature-wide key rather than a key of its own, so a comparison with
     * ParallelReadingScreenKey.key matches this screen.
     */
    override val screenKey: ScreenKey
        get() = ParallelReadingScreenKey.key

    override val backgroundColor: Color
        @Composable
        get() = LibraryTheme.colors.backgroundPrimaryElevated

    /**
     * Passes the activity and resize flag to checkOrientationConditional together with the
     * constructor's orientation, so the rule is fixed for each screen instance.
     */
    override val orientationControl: OrientationControl = OrientationControl.Control { activity: AppCompatActivity, needResize: Boolean ->
        activity.checkOrientationConditional(
            orientation,
            needResize,
        )
    }

    @Composable
    override fun ThemeContent() {
        val composeViewModel = viewModel<ParallelReadingComponentViewModel>()
        val component = composeViewModel.getComponent(
            readerState = readerState,
            orientation = orientation,
        )
        // The factory ignores modelClass and casts without a check, so it may only serve
        // AccessInfoViewModel. viewModel() calls it only when the store holds no such instance
        // yet. Later recompositions reuse the stored one, so a different content would not reach
        // an existing view model.
        val viewModel = viewModel<AccessInfoViewModel>(
            factory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    component.accessInfoViewModelFactory.create(content) as T
            },
        )

        OrientationController(readerState)
        DisablePlayerOnScreen()

        // Example: a phone turned sideways gets AccessInfoContentHorizontal, while a landscape
        // tablet or any portrait device gets AccessInfoContent. Both get the same three handlers.
        if (isLandscape() && !isTablet()) {
            AccessInfoContentHorizontal(
                onBackPress = viewModel::onBackPress,
                onOfferClick = viewModel::onOfferClick,
                onOnBoardingClick = viewModel::onOnBoardingClick,
            )
        } else {
            AccessInfoContent(
                onBackPress = viewModel::onBackPress,
                onOfferClick = viewModel::onOfferClick,
                onOnBoardingClick = viewModel::onOnBoardingClick,
            )
        }
    }
}

/**
 * Stacked layout: under the close header it shows an illustration half the container's height,
 * then a text column that is 60% wide and centered on tablets. All actions leave through the three
 * callbacks.
 */
@Composable
internal fun AccessInfoContent(
    onBackPress: () -> Unit,
    onOfferClick: () -> Unit,
    onOnBoardingClick: () -> Unit
) {
    // The density scope is what lets toDp() convert the pixel height from onSizeChanged.
    with(LocalDensity.current) {
        val colors = LibraryTheme.colors
        val configuration = LocalConfiguration.current
        // Keyed on isDark so the drawable switches when the theme flips; without the key the first
        // choice would stick.
        val painter = remember(colors.isDark) {
            if (colors.isDark)
                R.drawable.ic_access_info_painter_dark
            else
                R.drawable.ic_access_info_painter_light
        }
        // Measured container height, starting from the screen height until the first layout pass
        var constraintHeight by remember {
            mutableStateOf(configuration.screenHeightDp.dp)
        }

        // onSizeChanged comes after fillMaxSize and before verticalScroll, so it reports the
        // visible viewport height, not the height of the scrollable content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .onSizeChanged {
                    constraintHeight = it.height.toDp()
                }
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(end = 24.dp)
                    .defaultMinSize(minHeight = 52.dp),
                contentAlignment = Alignment.CenterEnd
            ) {
                // Clipping to a circle before clickable keeps the touch ripple round.
                Image(
                    painter = painterResource(ru.telvolin.books.ui.R.drawable.ic_cross),
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable(onClick = onBackPress),
                    colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary)
                )
            }
            // Width fraction of the text column: 0.6 on tablets and 1 otherwise. remember has no
            // key, so the value picked on the first composition is kept.
            val size = isTablet().let { isTablet ->
                remember {
                    if (isTablet) 0.6f else 1f
                }
            }
            // Half the measured height, cropped across the full width; for example, an 800dp
            // viewport gives a 400dp image.
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(constraintHeight / 2),
                painter = painterResource(painter),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
            Spacer(Modifier.height(24.dp))
            // Centered; on a 1000dp-wide tablet this column is 600dp wide, leaving 200dp on each
            // side.
            Column(
                modifier = Modifier
                    .fillMaxWidth(size)
                    .align(Alignment.CenterHorizontally)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    text = stringResource(R.string.parallel_reading_access_info_title),
                    style = LibraryTheme.typography.h4Wide,
                    color = LibraryTheme.colors.textHeadline
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    text = stringResource(R.string.parallel_reading_access_info_description),
                    style = LibraryTheme.typography.p4RegularComp,
                    color = LibraryTheme.colors.textPrimary,
                )
                // A flexible gap between the description and the button that takes whatever height
                // this column has left over.
                Spacer(Modifier.weight(1f))
                PrimaryButton(
                    Modifier.padding(horizontal = 20.dp),
                    text = stringResource(R.string.parallel_reading_offer_description),
                    onClick = onOfferClick
                )
                Spacer(Modifier.height(20.dp))
                // Padding comes before clickable, so the 20dp side margins are not part of the
                // link's tap area.
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(horizontal = 20.dp)
                        .clickable(onClick = onOnBoardingClick),
                    text = stringResource(R.string.parallel_reading_server_error_on_boarding_gateway_text),
                    style = LibraryTheme.typography.p3RegularComp,
                    color = LibraryTheme.colors.textPrimaryLink
                )
                Spacer(Modifier.height(24.dp))
            }
        }
    }
}

/**
 * Side-by-side layout for landscape phones: the illustration takes half the row width at the full
 * measured height, and the texts and actions fill the rest.
 */
@Composable
internal fun AccessInfoContentHorizontal(
    onBackPress: () -> Unit,
    onOfferClick: () -> Unit,
    onOnBoardingClick: () -> Unit
) {
    with(LocalDensity.current) {
        val colors = LibraryTheme.colors
        val configuration = LocalConfiguration.current
        val painter = remember(colors.isDark) {
            if (colors.isDark)
                R.drawable.ic_access_info_painter_dark
            else
                R.drawable.ic_access_info_painter_light
        }
        var constraintHeight by remember {
            mutableStateOf(configuration.screenHeightDp.dp)
        }
        // The padding here is horizontal only, so the measured height is still the full viewport.
        // The background covers the screen's backgroundColor.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.backgroundPrimary)
                .padding(horizontal = 46.dp)
                .onSizeChanged { constraintHeight = it.height.toDp() }
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(end = 26.dp)
                    .defaultMinSize(minHeight = 52.dp),
                contentAlignment = Alignment.CenterEnd
            ) {
                Image(
                    painter = painterResource(ru.telvolin.books.ui.R.drawable.ic_cross),
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable(onClick = onBackPress),
                    colorFilter = ColorFilter.tint(LibraryTheme.colors.iconPrimary)
                )
            }
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The image is as tall as the whole viewport and the header adds at least 52dp, so
                // the content always overflows and scrolls; for example, a 360dp viewport holds at
                // least 412dp of content.
                Image(
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .height(constraintHeight),
                    painter = painterResource(painter),
                    contentDescription = null,
                    contentScale = ContentScale.Crop
                )
                Spacer(Modifier.width(6.dp))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp),
                        text = stringResource(R.string.parallel_reading_access_info_title),
                        style = LibraryTheme.typography.h4Wide,
                        color = LibraryTheme.colors.textHeadline
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp),
                        text = stringResource(R.string.parallel_reading_access_info_description),
                        style = LibraryTheme.typography.p4RegularComp,
                        color = LibraryTheme.colors.textPrimary,
                    )
                    // A fixed 40dp gap instead of the stacked layout's weighted spacer, so the
                    // button sits right below the description.
                    Spacer(Modifier.height(40.dp))
                    PrimaryButton(
                        Modifier.padding(horizontal = 20.dp),
                        text = stringResource(R.string.parallel_reading_offer_description),
                        onClick = onOfferClick
                    )
                    Spacer(Modifier.height(20.dp))
                    Text(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(horizontal = 20.dp)
                            .clickable(onClick = onOnBoardingClick),
                        text = stringResource(R.string.parallel_reading_server_error_on_boarding_gateway_text),
                        style = LibraryTheme.typography.p3RegularComp,
                        color = LibraryTheme.colors.textPrimaryLink
                    )
                    Spacer(Modifier.height(24.dp))
                }
            }
        }
    }
}
