/*
 * Renders the favorites screen as one full-size column whose content is chosen in two steps:
 * ByDeviceOrientation picks its tablet or phone lambda, and SelectScreen then picks a slot from
 * connectivity and login state. Both lambdas hand SelectScreen the same three slots (offline,
 * logged in, logged out), so at most one screen is composed at a time. Widget data is forwarded
 * unchanged, and the single FavoriteApi serves as the api for whichever screen is shown. Tablet
 * screens are held to a width that evaluateWidth computes from the configuration and
 * horizontalPadding, while phone screens receive no width at all.
 */
package ru.telvolin.books.favorites.screens.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import ru.telvolin.books.bottomsheets.actions.ContentBottomSheetData
import ru.telvolin.books.bottomsheets.base.BottomSheetState
import ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi
import ru.telvolin.books.favorites.entity.LoginState
import ru.telvolin.books.favorites.entity.ui.AngleWidgetData
import ru.telvolin.books.favorites.entity.ui.CountWidgetData
import ru.telvolin.books.favorites.entity.ui.HorizontalShelve
import ru.telvolin.books.favorites.entity.ui.StatisticWidgetData
import ru.telvolin.books.favorites.screens.main.windows.LoggedInScreen
import ru.telvolin.books.favorites.screens.main.windows.LoggedInScreenTablet
import ru.telvolin.books.favorites.screens.main.windows.LoggedOutScreen
import ru.telvolin.books.favorites.screens.main.windows.OfflineScreen
import ru.telvolin.books.favorites.screens.main.windows.OfflineScreenTablet
import ru.telvolin.books.favorites.screens.main.windows.tablet.LoggedOutScreenTablet
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.books.ui.compose.entity.ReadAndListenUiEntity
import ru.telvolin.books.ui.ext.evaluateWidth

/**
 * Holds no state of its own and calls no remember: every widget's data, the bottom sheet state and
 * both apis come in as parameters. Recomposition is therefore driven entirely by the caller
 * passing new values.
 */
@Composable
internal fun FavoriteScreenState(
    hasInternet: Boolean,
    loginState: LoginState,
    readAndListenWidgetData: ReadAndListenUiEntity,
    wishWidgetData: HorizontalShelve,
    purchasedWidgetData: HorizontalShelve,
    statisticWidgetData: StatisticWidgetData,
    contentDialogState: BottomSheetState<ContentBottomSheetData>,
    ownWidgetData: AngleWidgetData,
    doneWidgetData: AngleWidgetData,
    isSchoolEnabled: Boolean,
    favoriteQuotesCount: CountWidgetData,
    favoritePersonsCount: CountWidgetData,
    favoriteCompilationsCount: CountWidgetData,
    offlineWidgetData: AngleWidgetData,
    favoriteApi: FavoriteApi,
    contentActionSheetApi: ContentActionSheetApi,
) {
    // Reading LocalConfiguration subscribes this composable to configuration changes, so the width
    // is recomputed whenever the configuration changes. Only the tablet branch uses screenWidth.
    val screenWidth = evaluateWidth(LocalConfiguration.current, horizontalPadding)

    // Top arrangement with horizontal centering keeps a width-limited tablet screen centered. The
    // Column also supplies the ColumnScope that lets the logged-out slots below call
    // Modifier.weight.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The two lambdas build the same slots but size them differently. Tablet offline and
        // logged-in screens fill the height and take screenWidth, and the tablet logged-out screen
        // takes weight(1f) plus screenWidth. On phone, only the logged-out screen gets a modifier,
        // weight(1f), so it claims the remaining vertical space of the Column.
        ByDeviceOrientation(
            tablet = {
                SelectScreen(
                    hasInternet = hasInternet,
                    loginState = loginState,
                    offlineScreen = {
                        OfflineScreenTablet(
                            modifier = Modifier
                                .fillMaxHeight()
                                .width(screenWidth),
                            ownWidgetData = ownWidgetData,
                            offlineWidgetData = offlineWidgetData,
                            offlineScreenApi = favoriteApi,
                        )
                    },
                    loggedInScreen = {
                        LoggedInScreenTablet(
                            modifier = Modifier
                                .fillMaxHeight()
                                .width(screenWidth),
                            readAndListenWidgetData = readAndListenWidgetData,
                            wishWidgetData = wishWidgetData,
                            purchasedWidgetData = purchasedWidgetData,
                            statisticWidgetData = statisticWidgetData,
                            ownWidgetData = ownWidgetData,
                            offlineWidgetData = offlineWidgetData,
                            doneWidgetData = doneWidgetData,
                            isSchoolEnabled = isSchoolEnabled,
                            favoriteQuotesCount = favoriteQuotesCount,
                            favoritePersonsCount = favoritePersonsCount,
                            favoriteCompilationsCount = favoriteCompilationsCount,
                            contentDialogState = contentDialogState,
                            loggedInScreenApi = favoriteApi,
                            contentActionSheetApi = contentActionSheetApi,
                        )
                    },
                    loggedOutScreen = {
                        LoggedOutScreenTablet(
                            modifier = Modifier
                                .weight(1f)
                                .width(screenWidth),
                            loggedOutScreenApi = favoriteApi,
                        )
                    },
                )
            },
            phone = {
                SelectScreen(
                    hasInternet = hasInternet,
                    loginState = loginState,
                    offlineScreen = {
                        OfflineScreen(
                            ownWidgetData = ownWidgetData,
                            offlineWidgetData = offlineWidgetData,
                            offlineScreenApi = favoriteApi,
                        )
                    },
                    loggedInScreen = {
                        LoggedInScreen(
                            readAndListenWidgetData = readAndListenWidgetData,
                            wishWidgetData = wishWidgetData,
                            purchasedWidgetData = purchasedWidgetData,
                            ownWidgetData = ownWidgetData,
                            offlineWidgetData = offlineWidgetData,
                            favoriteQuotesCount = favoriteQuotesCount,
                            favoritePersonsCount = favoritePersonsCount,
                            favoriteCompilationsCount = favoriteCompilationsCount,
                            doneWidgetData = doneWidgetData,
                            isSchoolEnabled = isSchoolEnabled,
                            statisticWidgetData = statisticWidgetData,
                            contentDialogState = contentDialogState,
                            loggedInScreenApi = favoriteApi,
                            contentActionSheetApi = contentActionSheetApi,
                        )
                    },
                    loggedOutScreen = {
                        LoggedOutScreen(
                            modifier = Modifier.weight(1f),
                            loggedOutScreenApi = favoriteApi,
                        )
                    },
                )
            },
        )
    }
}

// Offline takes precedence; otherwise the screen follows the login state.
@Composable
private fun SelectScreen(
    hasInternet: Boolean,
    loginState: LoginState,
    offlineScreen: @Composable () -> Unit,
    loggedInScreen: @Composable () -> Unit,
    loggedOutScreen: @Composable () -> Unit,
) {
    if (hasInternet.not()) {
        // Only the slot that is invoked gets composed. The other two lambdas are never called, so
        // their screens and widgets are not built on this pass.
        offlineScreen()
    } else {
        // These are two explicit checks rather than an if/else pair. A loginState that is neither
        // LOGGED_IN nor LOGGED_OUT matches no branch, and this composable then draws nothing.
        if (loginState == LoginState.LOGGED_IN) {
            loggedInScreen()
        } else if (loginState == LoginState.LOGGED_OUT) {
            loggedOutScreen()
        }
    }
}

/**
 * This value is passed only to evaluateWidth above. Changing it alters the width of the tablet
 * screens and has no effect on the phone layout.
 */
private val horizontalPadding = 40.dp
