/*
 * Plays the test book on a real ExoPlayer under Robolectric through the player's own controllers,
 * with ContentServer behind the input API. Each test creates a player from StandInPlayer, launches
 * the controllers it needs on the shared scope, opens the book, then drives it. Progress comes
 * from pumping the main looper until the player or a provider reaches the expected state. Commands
 * go through commandUntil, which resends a command until its effect shows, because a command can
 * be lost. tearDown closes StandInPlayer, cancelling its scope and stopping its server.
 */
package ru.telvolin.books.player

import androidx.media3.common.Player
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService
import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.Link
import ru.telvolin.books.entity.pojo.PlayerSpeed
import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.player.StandInPlayer.Companion.BOOK_ID
import ru.telvolin.books.player.StandInPlayer.Companion.proxy
import ru.telvolin.books.player.di.api.PlayerAnalyticsApi
import ru.telvolin.books.player.di.api.PlayerOutputApi
import ru.telvolin.books.player.entity.MapAudioContent
import ru.telvolin.books.player.service.ppc.controllers.audio.PlayerCommandController
import ru.telvolin.books.player.service.ppc.controllers.audio.PositionController
import ru.telvolin.books.player.service.ppc.controllers.audio.ReadServiceController
import ru.telvolin.books.player.service.ppc.controllers.base.SleepTimerController
import ru.telvolin.books.player.service.ppc.controllers.base.SpeedController
import ru.telvolin.books.player.service.ppc.producers.PlayerScreenState
import ru.telvolin.books.player.service.ppc.providers.LifecycleProviderImpl
import ru.telvolin.books.player.service.ppc.providers.PlayerCommand
import ru.telvolin.books.player.service.ppc.providers.PlayerCommandProviderImpl
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoProviderImpl
import ru.telvolin.books.player.service.ppc.providers.PlayerScreenStateProviderImpl
import ru.telvolin.books.player.service.ppc.providers.PurchaseEventProvider
import ru.telvolin.books.player.service.ppc.providers.SleepTimerCommand
import ru.telvolin.books.player.service.ppc.providers.SleepTimerCommandProviderImpl
import ru.telvolin.books.player.service.ppc.providers.SleepTimerDataProviderImpl
import ru.telvolin.books.player.service.ppc.providers.SpeedTimerStateProviderImpl
import ru.telvolin.books.player.service.ppc.providers.TimerControllerData
import ru.telvolin.books.player.ui.EndDialogPlayerApi
import ru.telvolin.books.player.ui.EndDialogPlayerState
import ru.telvolin.books.player.utils.mapToSecond
import ru.telvolin.books.player.utils.toByteArray
import ru.telvolin.books.player.utils.toPlayerDownload
import ru.telvolin.books.ui.compose.entity.FragmentEndDialogUiEntity

/** The audiobook of the content stand-in (its chapters, preview and positions) played through the player's controllers and its ExoPlayer. */
@RunWith(RobolectricTestRunner::class)
class AudiobookPlayerTest {

    /**
     * JUnit makes a new test-class instance for each test, so every test gets its own server,
     * scope and providers.
     */
    private val standIn = StandInPlayer()
    /**
     * Both the launched PlayerCommandController and commandUntil use this instance, which is how
     * emitted commands reach the controller.
     */
    private val commands = PlayerCommandProviderImpl()
    private val screenState = PlayerScreenStateProviderImpl()

    @After
    fun tearDown() = standIn.close()

    @Test
    fun audiobookPlaysFromSavedPositionAndSavesWhereItStopped() = with(standIn) {
        val (exoPlayer, player) = newPlayer()
        val speed = SpeedTimerStateProviderImpl()
        launch { PlayerCommandController(commands, player, analytics, audioData, screenState).create() }
        launch {
            PositionController(
                player, inputApi, audioData, full, LifecycleProviderImpl(), commands, screenState, PlayerInfoProviderImpl()
            ).create()
        }
        launch { SpeedController(inputApi, player, speed).create() }
        // The book is marked purchased and a position is posted straight to the server, so the
        // only way open can land there is by loading it back.
        server.purchased += BOOK_ID
        request("POST", "api/clients/positions/audio/$BOOK_ID", JSONObject().put("fileId", 50022).put("offset", 5))
        var opened = -1 to -1L
        open(player, isFull = true) { opened = exoPlayer.currentMediaItemIndex to exoPlayer.currentPosition }

        // Saved before: chapter 2 at 5 s
        assertEquals(1 to 5_000L, opened)
        pump { exoPlayer.played() }

        // The stand-in's audio decodes at once, so the player may already have played to the end, where it stays stopped
        commandUntil(PlayerCommand.PlayPause) { !exoPlayer.playWhenReady || exoPlayer.playbackState == Player.STATE_ENDED }
        // Moves from index 1 to index 2; start is read there so the seek check below is relative
        // to the new chapter.
        commandUntil(PlayerCommand.GoToNext) { exoPlayer.currentMediaItemIndex == 2 }
        val start = exoPlayer.currentPosition
        // A seek to the very end lands a millisecond before it
        commandUntil(PlayerCommand.SeekForward) { exoPlayer.duration > 0 && exoPlayer.currentPosition >= minOf(start + 30_000L, exoPlayer.duration - 1) }
        // changeSpeed only writes the settings flow; the player changes speed once
        // SpeedController, observing that flow, has run on the looper.
        launch { inputApi.changeSpeed(PlayerSpeed.SPEED_1_5) }
        pump { exoPlayer.playbackParameters.speed == 1.5f }
        assertEquals(PlayerSpeed.SPEED_1_5, speed.state.value)

        // Saved once commands settle (3 s; a save from the end of playback may come before), then a new player starts where this one stopped
        var offset = -1
        // The position is read again each turn because playback may still move. The loop ends only
        // when the saved entry matches fileId 50023 and the current whole second.
        pump(timeoutMs = 20_000) {
            offset = exoPlayer.currentPosition.mapToSecond().toInt()
            savedPosition()?.let { it.get("fileId").asInt == 50023 && it.get("offset").asInt == offset } == true
        }
        assertTrue(offset >= 30)
        exoPlayer.release()
        // A new ExoPlayer and AudioPlayerImpl, so the restored spot can come only from the server:
        // offset 31 expects index 2 at 31 000 ms.
        val (restoredExo, restored) = newPlayer()
        open(restored, isFull = true) { opened = restoredExo.currentMediaItemIndex to restoredExo.currentPosition }
        assertEquals(2 to offset * 1000L, opened)
        pump { restoredExo.played() }
    }

    @Test
    fun playPauseOnTheFullPlayerReportsWhatTheTapDoes() = with(standIn) {
        val (exoPlayer, player) = newPlayer()
        val events = mutableListOf<String>()
        // Records the name of each analytics method called, so the last entry tells what the
        // latest toggle reported.
        val recorder = proxy<PlayerAnalyticsApi> { name, _ -> events += name; Unit }
        launch { PlayerCommandController(commands, player, recorder, audioData, screenState).create() }
        // Puts the screen state in EXPANDED, the full-player case this test is about.
        screenState.emit(PlayerScreenState.EXPANDED)
        server.purchased += BOOK_ID
        open(player, isFull = true)
        pump { exoPlayer.played() }

        // Waiting on playWhenReady rather than isPlaying tells the tap's effect apart from the
        // player merely finishing.
        commandUntil(PlayerCommand.PlayPause) { !exoPlayer.playWhenReady }
        assertEquals("onPauseClick", events.last())
        // Moved on while paused: the player's last callback is its play info
        val position = exoPlayer.currentPosition
        commandUntil(PlayerCommand.SeekForward) { exoPlayer.currentPosition != position }
        commandUntil(PlayerCommand.PlayPause) { exoPlayer.playWhenReady }
        assertEquals("onPlayClick", events.last())
    }

    @Test
    fun unpaidAudiobookShowsEndOfFragmentDialogAtItsEnd() = with(standIn) {
        // Holds what the fake EndDialogPlayerApi below is told to show, so the test can wait on
        // it.
        val dialog = MutableStateFlow<EndDialogPlayerState>(EndDialogPlayerState.Hidden)
        val endDialogApi = object : EndDialogPlayerApi {
            override fun observeEndDialog() = dialog
            override fun showEndDialog(content: MediaContentWithAuthors, isLogin: Boolean, entity: FragmentEndDialogUiEntity) {
                dialog.value = EndDialogPlayerState.Visible(isLogin, entity)
            }
            override fun closeDialog() { dialog.value = EndDialogPlayerState.Hidden }
            override fun clearData() = Unit
            override fun onDismissEndDialog() = closeDialog()
            override fun setIsLoading() = Unit
        }
        val (exoPlayer, player) = newPlayer()
        // Only endDialogApi has an effect here; the read service, output and purchase APIs are
        // no-op proxies.
        val readService = ReadServiceController(
            audioData, login, full, proxy<ContentReadService> { _, _ -> Unit }, player, analytics, endDialogApi, inputApi,
            proxy<PlayerOutputApi> { _, _ -> Unit }, proxy<PurchaseEventProvider> { _, _ -> Unit }, scope,
        )
        launch { readService.create() }
        // The dialog is expected to carry this false login flag.
        launch { login.emit(false) }
        // isFull false opens only the preview, and no purchase is marked, so the book stays
        // unpaid.
        open(player, isFull = false)
        pump { exoPlayer.played() }

        // The progress bar dragged to the end of the preview
        pump { exoPlayer.duration > 0 }
        // ExoPlayer's duration is in milliseconds and is passed as whole seconds, so 40 000 ms
        // becomes 40.
        player.updateProgress(exoPlayer.duration / 1000)
        pump { dialog.value is EndDialogPlayerState.Visible }
        assertFalse((dialog.value as EndDialogPlayerState.Visible).isLogin)
    }

    @Test
    fun sleepTimerSetAgainToTheSameTimeStartsAgain() = with(standIn) {
        val (_, player) = newPlayer()
        val sleepCommands = SleepTimerCommandProviderImpl()
        val sleepData = SleepTimerDataProviderImpl()
        launch { SleepTimerController(sleepCommands, player, sleepCommands, sleepData, sleepData).create() }
        launch { sleepCommands.emit(SleepTimerCommand.StartByTime(600)) }
        // 598 shows that the 600 s countdown has ticked, so the restart below is seen as a jump
        // back to 600.
        pump { sleepData.state.value == TimerControllerData.Enabled(598) }

        // The same 10 minutes chosen again count down from 10 minutes
        launch { sleepCommands.emit(SleepTimerCommand.StartByTime(600)) }
        pump { sleepData.state.value == TimerControllerData.Enabled(600) }
    }

    @Test
    fun downloadedBookKeepsItsAuthors() {
        // StandInPlayer builds book as MapAudioContent, so this cast holds.
        val content = standIn.book as MapAudioContent
        val withAuthor = content.copy(authors = listOf(BasePersonModel(7, "Anna Pavlova", ImageUrlModel())))
        // A download written to bytes and read back; comparing author names shows the authors list
        // survives the round trip.
        val stored = PlayerDownload(withAuthor, Link(1, 50021, 1_000L, 40), true).toByteArray()

        assertEquals(listOf("Anna Pavlova"), stored.toPlayerDownload()!!.content.authors.map { it.name })
    }

    /**
     * A command sent while the controller restarts its collection on a new player callback is dropped: send it again.
     * A command that arrives shows within one turn of the looper, so a toggle sent again was one that was dropped.
     */
    private fun commandUntil(command: PlayerCommand, done: () -> Boolean) {
        // Sends up to ten times, allowing 2 s after each send. runCatching swallows pump's timeout
        // so the loop can resend. A final 20 s pump without resending lets a persistent failure
        // fail the test.
        repeat(10) {
            standIn.launch { commands.emit(command) }
            if (runCatching { standIn.pump(timeoutMs = 2_000, done = done) }.isSuccess) return
        }
        standIn.pump(timeoutMs = 20_000, done = done)
    }
}
