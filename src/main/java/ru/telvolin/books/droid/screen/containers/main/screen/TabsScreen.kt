/*
 * Hosts the main tab container: a multi-screen that shows the selected tab's stack inside a
 * curtain overlay, all within a player scope. Below that stack sit a bottom navigation bar, a
 * last-opened-book widget and a mini player. A CurtainHolder is created once and provided to
 * descendants through LocalCurtainHolder, and every tab press collapses it. Keyboard state feeds
 * two derived flags. The bar, widget and mini player show only while the keyboard is hidden, and
 * the curtain shows only when the holder marks it visible and the keyboard is hidden. Pressing an
 * unselected tab switches stacks; pressing the selected one returns to its root, or recreates the
 * root screen if it was already there.
 */
package ru.telvolin.books.droid.screen.containers.main.screen

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.BottomNavigation
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.telvolin.books.compose.clew.LocalNavigator
import ru.telvolin.books.compose.clew.action.backToLocalRoot
import ru.telvolin.books.compose.clew.action.replace
import ru.telvolin.books.compose.clew.base.generateScreenKey
import ru.telvolin.books.compose.clew.multiscreen.MultiScreen
import ru.telvolin.books.compose.clew.multiscreen.MultiScreenController
import ru.telvolin.books.compose.clew.multiscreen.MultiScreenState
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.utils.curtain.CurtainHolder
import ru.telvolin.books.core.utils.curtain.LocalCurtainHolder
import ru.telvolin.books.curtain.MainCurtainScreen
import ru.telvolin.books.curtain.getCurtainDependencies
import ru.telvolin.books.droid.R
import ru.telvolin.books.droid.screen.containers.main.entity.MainTab
import ru.telvolin.books.droid.screen.containers.main.selectStack
import ru.telvolin.books.favorites.screens.main.FavoriteScreen
import ru.telvolin.books.feed.ui.feed.FeedScreen
import ru.telvolin.books.lib.android.widget.LastOpenedBookWidget
import ru.telvolin.books.player.ui.Player
import ru.telvolin.books.profile.screens.main.Profile
import ru.telvolin.books.search.Search
import ru.telvolin.books.ui.compose.BottomNavItem
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.ext.getContext
import ru.telvolin.books.ui.utils.KeyboardState
import ru.telvolin.books.ui.utils.keyboardAsState

/**
 * The controller key is generated from the same "TabsScreen" name the screen is registered under.
 * The navigationState read in Content gives the selected index into containers, and that index is
 * compared with MainTab ordinals, so the container order must match the MainTab declaration order.
 */
class TabsScreen(
    multiScreenState: MultiScreenState
) : MultiScreen(
    "TabsScreen",
    MultiScreenController(multiScreenState, generateScreenKey("TabsScreen"))
)
{
    @Composable
    override fun Content() {
        // Remembered once; the entry order sets both the bar order and the ordinals matched
        // against the selected container index.
        val tabs = remember { MainTab.entries.toList() }
        val context = getContext()
        val navigator = LocalNavigator.current
        val density = LocalDensity.current
        val uiScope = rememberCoroutineScope()
        // Created with the first scope and density only; a later density change does not rebuild
        // the holder.
        val curtainHolder = remember { CurtainHolder(uiScope, density) }
        // Curtain dependencies are resolved from the context once per composition of this screen.
        val curtainDependencies = remember { context.getCurtainDependencies() }

        // providesDefault only supplies this holder when no ancestor has already provided one; an
        // outer value wins.
        CompositionLocalProvider(LocalCurtainHolder providesDefault curtainHolder) {
            val keyboardState = keyboardAsState()
            val curtainShowState = remember {
                // derivedStateOf notifies readers only when the combined result flips; for
                // example, opening the keyboard while the curtain is visible turns it to false.
                derivedStateOf {
                    // шторку показываем только когда клавиатура скрыта
                    curtainHolder.curtainVisibleState.value && keyboardState.value == KeyboardState.HIDDEN
                }
            }
            // показываем нижние кнопки и мини-плеер когда не появляется клавиатура
            val bottomAndWidgetShowState = remember {
                // The bottom bar, last-opened-book widget and mini player all read this flag, so
                // they hide and show together.
                derivedStateOf { keyboardState.value == KeyboardState.HIDDEN }
            }
            // Player supplies playerUiScope, which the mini player at the bottom of the column
            // needs.
            Player { playerUiScope ->
                Scaffold(
                    modifier = Modifier.systemBarsPadding(),
                    bottomBar = {
                        val c1RegularCompTextStyle = LibraryTheme.typography.c1RegularComp
                        val textStyle = remember(density.fontScale) {
                            // Dividing by fontScale cancels the user's font scaling for the tab
                            // labels: 12sp at fontScale 1.5 becomes 8sp, which renders at the
                            // pixel size 12sp has at scale 1. The style is only recomputed when
                            // fontScale changes.
                            c1RegularCompTextStyle.let { current -> current.copy(fontSize = (current.fontSize.value / density.fontScale).sp) }
                        }
                        AnimatedVisibility(
                            visible = bottomAndWidgetShowState.value,
                            enter = expandVertically(),
                            exit = shrinkVertically() + fadeOut(),
                        ) {
                            // The bar height uses the same navigation_height dimension that is
                            // subtracted for the curtain sheet height below.
                            BottomNavigation(
                                modifier = Modifier.height(dimensionResource(id = R.dimen.navigation_height)),
                                backgroundColor = LibraryTheme.colors.backgroundPrimaryElevated,
                            ) {
                                for (tab in tabs) {
                                    // Compares the tab ordinal with the selected container index.
                                    val selected = tab.ordinal == navigationState.selected
                                    BottomNavItem(
                                        selected = selected,
                                        onSelect = {
                                            curtainHolder.collapseCurtain()
                                            if (!selected) {
                                                // Switches to this tab's stack without touching its
                                                // contents.
                                                navigator.selectStack(tab)
                                            } else {
                                                // Measured before backToLocalRoot, because after
                                                // popping the stack always has one screen. A first
                                                // press on a deep stack therefore only returns to
                                                // root, and a press already at root recreates it.
                                                val isLocalRoot = navigationState.containers[navigationState.selected].navigationState.childScreens.size == 1
                                                navigator.backToLocalRoot()
                                                // повторное нажатие в корне стека пересоздаёт корневой экран вкладки
                                                if (isLocalRoot) {
                                                    // Exhaustive over MainTab, so adding a tab forces a
                                                    // case here as well as in the icon and text mappers.
                                                    val rootStackScreen: ThemeComposeScreen = when (tab) {
                                                        MainTab.FEED -> FeedScreen()
                                                        MainTab.SEARCH -> Search()
                                                        MainTab.FAVORITES -> FavoriteScreen()
                                                        MainTab.PROFILE -> Profile()
                                                    }
                                                    // Swaps the current root for a new instance,
                                                    // discarding that screen's previous state.
                                                    navigator.replace(rootStackScreen)
                                                }
                                            }
                                        },
                                        icon = {
                                            Icon(
                                                painter = painterResource(toIconResource(tab)),
                                                contentDescription = tab.name
                                            )
                                        },
                                        textAlwaysShow = true,
                                        alwaysShownText = {
                                            Text(
                                                text = stringResource(id = toTextResource(tab)),
                                                style = textStyle,
                                            )
                                        },
                                        selectedColor = LibraryTheme.colors.controlSecondaryActive,
                                        unselectedColor = LibraryTheme.colors.controlInactiveTabBar,
                                    )
                                }
                            }
                        }
                    }
                ) {
                    // Applies the scaffold's inner padding so the content ends above the bottom
                    // bar.
                    Column(modifier = Modifier.padding(it)) {
                        Box(
                            modifier = Modifier.weight(1f)
                        ) {
                            // Sheet height is the screen height minus the navigation bar height:
                            // with an 800dp screen and a 56dp bar, the sheet is 744dp.
                            val dp = (LocalConfiguration.current.screenHeightDp - dimensionResource(R.dimen.navigation_height).value).dp
                            // The curtain wraps the selected tab's container. It is shown only
                            // while curtainShowState is true, so it hides whenever the keyboard is
                            // up.
                            MainCurtainScreen(
                                sheetHeight = dp,
                                inputCurtainApi = curtainDependencies.inputCurtainApi,
                                outputCurtainApi = curtainDependencies.outputCurtainApi,
                                curtainAnalyticsApi = curtainDependencies.curtainAnalyticsApi,
                                isVisibleCurtain = curtainShowState.value,
                                curtainHolderApi = curtainHolder,
                                content = {
                                    InternalContent(navigationState.containers[navigationState.selected])
                                }
                            )
                        }

                        // The widget and mini player sit below the weighted box, taking their own
                        // height and shrinking the tab content.
                        LastOpenedBookWidget(isVisible = bottomAndWidgetShowState.value)
                        playerUiScope.MiniPlayerContent(
                            bottomAndWidgetShowState.value,
                            Modifier
                        )
                    }
                }
            }
        }
    }

    /**
     * Maps each tab to its bar icon; exhaustive, with no default case.
     */
    @DrawableRes
    private fun toIconResource(tab: MainTab): Int {
        return when (tab) {
            MainTab.FEED -> R.drawable.ic_navigation_feed
            MainTab.SEARCH -> R.drawable.ic_navigation_search
            MainTab.FAVORITES -> R.drawable.ic_navigation_favorites
            MainTab.PROFILE -> R.drawable.ic_navigation_profile
        }
    }

    /**
     * Maps each tab to its label string; the icon's content description uses the enum name
     * instead.
     */
    @StringRes
    private fun toTextResource(tab: MainTab): Int {
        return when (tab) {
            MainTab.FEED -> R.string.navigation_tab_feed
            MainTab.SEARCH -> R.string.navigation_tab_search
            MainTab.FAVORITES -> R.string.navigation_tab_favorites
            MainTab.PROFILE -> R.string.navigation_tab_profile
        }
    }
}
