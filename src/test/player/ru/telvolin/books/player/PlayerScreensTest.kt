package ru.telvolin.books.player

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.telvolin.books.player.entity.BottomItemAction
import ru.telvolin.books.player.entity.ChaptersUiData
import ru.telvolin.books.player.entity.FragmentBtnUiState
import ru.telvolin.books.player.entity.PlayState
import ru.telvolin.books.player.entity.PlayerUiDataImpl
import ru.telvolin.books.player.ui.content.MiniPlayerWidgetContent
import ru.telvolin.books.player.ui.content.PlayerScreenContent
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter

/** The mini player and the full player drawing the playing audiobook. */
@RunWith(RobolectricTestRunner::class)
class PlayerScreensTest {

    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule { base, _ ->
        val context = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        base
    }.around(compose)

    @Test
    fun miniAndFullPlayerShowTheBook() {
        val book = PlayerUiDataImpl.Data(
            bookTitle = "Stand-in audiobook", imageUrl = "", liveImageUrl = "", description = "A. Author",
            fileTitle = "Part 2", loadedSeconds = 50, currentSecond = 5, maxSeconds = 50, secondForBookEnd = 105,
            fileProgress = 0.1f, fileLoadedProgress = 1f, bookProgress = 0.3f,
            fragmentBtnState = FragmentBtnUiState.Hidden, playBtnState = PlayState.PLAY,
            isPreviousBtnEnable = true, isNextBtnEnable = true, toolbarActions = emptyList(),
            bottomActions = listOf(BottomItemAction.PlaceholderAction), isInCatalogState = false,
            isShowNewYearAnimation = false, castingPlayingName = "", isCastingPlaying = false,
            onPlayBtnClick = {}, onPreviousBtnClick = {}, onNextBtnClick = {}, onSeekBackClick = {},
            onSeekForwardClick = {}, onBackPressed = {}, updateSecond = {}, onHideWidget = {}, onWidgetClick = {},
        )
        val painter = LoadingPainter(ColorPainter(Color.Gray), LoadingPainter.ProgressState.Success)
        compose.setContent {
            LibraryTheme(darkTheme = false) {
                Column {
                    MiniPlayerWidgetContent(uiData = book, loadPainter = { painter })
                    PlayerScreenContent(
                        uiData = book, chaptersData = ChaptersUiData.NONE, loadMore = {},
                        blurPainter = { painter }, painter = { painter },
                    )
                }
            }
        }
        assertEquals(2, compose.onAllNodesWithText("Stand-in audiobook", useUnmergedTree = true).fetchSemanticsNodes().size)
        assertEquals(2, compose.onAllNodesWithText("Part 2", useUnmergedTree = true).fetchSemanticsNodes().size)
    }
}
