/*
 * Wraps the screen's content in a CurtainWidget bottom sheet and picks the tablet or phone sheet
 * layout through ByDeviceOrientation. The first-open flag is read from inputCurtainApi once into
 * remembered state and passed to both layouts. When the boolean the widget hands to sheetContent
 * becomes false, an analytics event is sent, and on the first such time the flag is stored as
 * false. Both layouts and the background click share curtainHolderApi's reverseState.
 */
package ru.telvolin.books.curtain

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import ru.telvolin.books.core.utils.curtain.CurtainHolderApi
import ru.telvolin.books.ui.compose.common.ByDeviceOrientation
import ru.telvolin.books.ui.compose.widget.CurtainWidget

/**
 * Fixed list of eight CurtainData entries, one per content type, in this order.
 */
val listItems = listOf(
    CurtainData(CurtainContentType.BOOKS),
    CurtainData(CurtainContentType.COMICS),
    CurtainData(CurtainContentType.AUDIO),
    CurtainData(CurtainContentType.ORIGINALS),
    CurtainData(CurtainContentType.EXCLUSIVE),
    CurtainData(CurtainContentType.PODCASTS),
    CurtainData(CurtainContentType.FREE),
    CurtainData(CurtainContentType.PRESS),
)

@Composable
fun MainCurtainScreen(
    sheetHeight: Dp,
    inputCurtainApi: InputCurtainApi,
    outputCurtainApi: OutputCurtainApi,
    curtainAnalyticsApi: CurtainAnalyticsApi,
    isVisibleCurtain: Boolean,
    curtainHolderApi: CurtainHolderApi,
    content: @Composable () -> Unit,
) {
    // remember keeps the value across recompositions, so it changes only through the assignment
    // inside the effect below.
    var isFirstOpenCurtain by remember { mutableStateOf(inputCurtainApi.isFirstOpenCurtain()) }
    val scaffoldState = curtainHolderApi.bottomSheetScaffoldState
    CurtainWidget(
        sheetContent = {
            LaunchedEffect(it) {
                // LaunchedEffect(it) reruns only when the boolean changes, so this fires once per
                // change to false, not on every recomposition.
                if (!it) curtainAnalyticsApi.onOpenScreenAnalytics()
                // Сохранение праметра в настройки что шторка была открыта хотябы один раз.
                if (!it && inputCurtainApi.isFirstOpenCurtain()) {
                    inputCurtainApi.setFirstOpenCurtain(false)
                    // Re-reading the stored value keeps the local state equal to storage, and the
                    // assignment recomposes both layouts with the new flag.
                    isFirstOpenCurtain = inputCurtainApi.isFirstOpenCurtain()
                }
            }
            ByDeviceOrientation(
                tablet = {
                    BottomSheetContentTablet(
                        it,
                        sheetHeight,
                        isFirstOpenCurtain,
                        outputCurtainApi,
                        curtainAnalyticsApi,
                        curtainHolderApi::reverseState,
                        curtainHolderApi::collapseCurtain
                    )
                },
                phone = {
                    BottomSheetContent(
                        it,
                        sheetHeight,
                        isFirstOpenCurtain,
                        outputCurtainApi,
                        curtainAnalyticsApi,
                        curtainHolderApi::reverseState,
                        curtainHolderApi::collapseCurtain
                    )
                }

            )
        },
        isVisible = isVisibleCurtain,
        bottomSheetState = scaffoldState,
        content = content,
        onBackgroundCLick = curtainHolderApi::reverseState
    )
}
