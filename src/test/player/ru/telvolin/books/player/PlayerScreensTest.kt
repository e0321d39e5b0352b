/*
 * Draws the mini player widget and the full player screen in Compose from the data that
 * PlayerScreenUiStateController produces for the book. PlayerInfoController and the screen
 * controller are launched on StandInPlayer's scope, the preview is opened, and the looper is
 * pumped until the UI data producer holds Data. That snapshot goes to both composables together
 * with one fixed painter, so no image loading is involved. A rule chain registers
 * ComponentActivity with Robolectric's package manager before the compose rule launches that
 * activity.
 */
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.telvolin.books.player.StandInPlayer.Companion.proxy
import ru.telvolin.books.player.di.api.PlayerOutputApi
import ru.telvolin.books.player.entity.ChaptersUiData
import ru.telvolin.books.player.entity.PlayerUiDataImpl
import ru.telvolin.books.player.service.ppc.controllers.audio.PlayerInfoController
import ru.telvolin.books.player.service.ppc.controllers.audio.PlayerScreenUiStateController
import ru.telvolin.books.player.service.ppc.producers.PlayStateProducerImpl
import ru.telvolin.books.player.service.ppc.producers.PlayerScreenUiDataProducerImpl
import ru.telvolin.books.player.service.ppc.providers.BottomSheetStateProviderImpl
import ru.telvolin.books.player.service.ppc.providers.CastingAvailableDevicesProvider
import ru.telvolin.books.player.service.ppc.providers.CatalogStateProviderImpl
import ru.telvolin.books.player.service.ppc.providers.CurrentBookProviderImpl
import ru.telvolin.books.player.service.ppc.providers.FragmentBtnStateProviderImpl
import ru.telvolin.books.player.service.ppc.providers.PlayerCommandProviderImpl
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoProviderImpl
import ru.telvolin.books.player.service.ppc.providers.PlayerScreenStateProviderImpl
import ru.telvolin.books.player.service.ppc.providers.PlayerServiceCommandProviderImpl
import ru.telvolin.books.player.service.ppc.providers.SleepTimerDataProviderImpl
import ru.telvolin.books.player.service.ppc.providers.SpeedTimerStateProviderImpl
import ru.telvolin.books.player.ui.content.MiniPlayerWidgetContent
import ru.telvolin.books.player.ui.content.PlayerScreenContent
import ru.telvolin.books.ui.compose.theme.LibraryTheme
import ru.telvolin.books.ui.compose.ui.LoadingPainter

/** The mini player and the full player drawing the stand-in's audiobook as the player's screen controller describes it. */
@RunWith(RobolectricTestRunner::class)
class PlayerScreensTest {

    private val compose = createComposeRule()
    private val standIn = StandInPlayer()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule { base, _ ->
        val context = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        base
    }.around(compose)

    @After
    fun tearDown() = standIn.close()

    @Test
    fun miniAndFullPlayerShowTheBook() = with(standIn) {
        val (_, player) = newPlayer()
        val info = PlayerInfoProviderImpl()
        val catalog = CatalogStateProviderImpl()
        val uiData = PlayerScreenUiDataProducerImpl()
        // PlayerInfoController fills info, and the same instance is handed to the screen
        // controller, which links the two.
        launch { PlayerInfoController(player, info, PlayStateProducerImpl(), info, links, inputApi).create() }
        launch {
            // Most providers here are fresh and unshared. Only info, catalog, audioData, login,
            // inputApi, analytics, scope and uiData connect this controller to the rest of the
            // test.
            PlayerScreenUiStateController(
                SpeedTimerStateProviderImpl(), FragmentBtnStateProviderImpl(), context, SleepTimerDataProviderImpl(), catalog,
                catalog, audioData, info, scope, uiData, analytics, PlayerServiceCommandProviderImpl(), BottomSheetStateProviderImpl(),
                CurrentBookProviderImpl(), PlayerScreenStateProviderImpl(), PlayerCommandProviderImpl(), login,
                proxy<PlayerOutputApi> { _, _ -> Unit }, inputApi, CastingAvailableDevicesProvider(),
            ).create()
        }
        open(player, isFull = false)
        // Waits until the producer's state holds Data; the cast below depends on that.
        pump { uiData.state.value is PlayerUiDataImpl.Data }

        val book = uiData.state.value as PlayerUiDataImpl.Data
        // Already in the Success state, so both composables draw a plain gray image and never wait
        // on loading.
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
        // Label for part 1, because open numbers links from 1 and the preview is the only link.
        val part = context.getString(R.string.part_number, 1)
        // Two matches, one from the mini widget and one from the full screen; useUnmergedTree
        // counts each text node separately.
        assertEquals(2, compose.onAllNodesWithText("Winter Letters", useUnmergedTree = true).fetchSemanticsNodes().size)
        assertEquals(2, compose.onAllNodesWithText(part, useUnmergedTree = true).fetchSemanticsNodes().size)
    }
}
