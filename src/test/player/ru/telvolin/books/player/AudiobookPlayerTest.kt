package ru.telvolin.books.player

import android.content.Context
import android.os.Looper
import androidx.media3.exoplayer.ExoPlayer
import androidx.test.core.app.ApplicationProvider
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.telvolin.books.core.manager.controllers.services.readstatus.ContentReadService
import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.Link
import ru.telvolin.books.entity.pojo.PlayerSettings
import ru.telvolin.books.entity.pojo.PlayerSpeed
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.book.audiobook.AudioPosition
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.player.di.AudioPlayerMediaItemProvider
import ru.telvolin.books.player.di.PlayerModule
import ru.telvolin.books.player.di.api.PlayerAnalyticsApi
import ru.telvolin.books.player.di.api.PlayerInputApi
import ru.telvolin.books.player.di.api.PlayerOutputApi
import ru.telvolin.books.player.entity.ContentData
import ru.telvolin.books.player.entity.MapAudioContent
import ru.telvolin.books.player.service.player.AudioPlayerImpl
import ru.telvolin.books.player.service.player.PlayerDataSourceProviderImpl
import ru.telvolin.books.player.service.ppc.controllers.audio.PlayerCommandController
import ru.telvolin.books.player.service.ppc.controllers.audio.PlayerOpenController
import ru.telvolin.books.player.service.ppc.controllers.audio.PositionController
import ru.telvolin.books.player.service.ppc.controllers.audio.ReadServiceController
import ru.telvolin.books.player.service.ppc.controllers.base.SpeedController
import ru.telvolin.books.player.service.ppc.providers.AudioDataProviderImpl
import ru.telvolin.books.player.service.ppc.providers.FullProviderImpl
import ru.telvolin.books.player.service.ppc.providers.LifecycleProviderImpl
import ru.telvolin.books.player.service.ppc.providers.LinksProviderImpl
import ru.telvolin.books.player.service.ppc.providers.LoginProviderImpl
import ru.telvolin.books.player.service.ppc.providers.PlayerCommand
import ru.telvolin.books.player.service.ppc.providers.PlayerCommandProviderImpl
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoProviderImpl
import ru.telvolin.books.player.service.ppc.providers.PlayerScreenStateProviderImpl
import ru.telvolin.books.player.service.ppc.providers.PlayerStateProviderImpl
import ru.telvolin.books.player.service.ppc.providers.PurchaseEventProvider
import ru.telvolin.books.player.service.ppc.providers.SpeedTimerStateProviderImpl
import ru.telvolin.books.player.ui.EndDialogPlayerApi
import ru.telvolin.books.player.ui.EndDialogPlayerState
import ru.telvolin.books.player.utils.PlayerCoroutineScope
import ru.telvolin.books.response.Response
import ru.telvolin.books.ui.compose.entity.FragmentEndDialogUiEntity
import stubs.server.player.PlayerServer

/** The audiobook of the player stand-in played through the player's controllers and its ExoPlayer. */
@RunWith(RobolectricTestRunner::class)
class AudiobookPlayerTest {

    private val server = PlayerServer()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val scope = PlayerCoroutineScope(CoroutineScope(SupervisorJob() + Dispatchers.Main))
    private val settings = MutableStateFlow(PlayerSettings(PlayerSpeed.SPEED_1_0))
    private val dataSource by lazy { PlayerDataSourceProviderImpl(context) }
    private val book: MediaContentWithAuthors =
        MapAudioContent(BOOK_ID, "Stand-in audiobook", 1, ContentType.AUDIO, FileType.MP3, emptyList(), ImageUrlModel(), null)
    private val links = listOf(Link(1, 71011, 0, 40), Link(2, 71012, 0, 50), Link(3, 71013, 0, 60))

    /** The app's input API over the stand-in: chapter URLs, positions and the speed setting. */
    private val inputApi = proxy<PlayerInputApi> { name, args ->
        when (name) {
            "loadUrlByFileId" -> server.fileUrl(args[0] as Int)
            "loadAudioPosition" -> request("GET", "api/clients/positions/audio/${args[0]}", null)
                ?.let { AudioPosition(args[0] as Int, it.getInt("fileId"), it.getInt("offset"), args[1] as Boolean) }
            "setAudioPosition" -> (args[0] as AudioPosition).let {
                request("PUT", "api/clients/positions/audio/${it.contentId}", JSONObject().put("fileId", it.fileId).put("offset", it.offset))
                Unit
            }
            "observePlayerSettings" -> settings
            "changeSpeed" -> { settings.value = PlayerSettings(args[0] as PlayerSpeed) }
            "isFileDownload" -> false
            "getFragmentEndModal" -> Response.Success(null)
            else -> Unit
        }
    }

    private val audioData = AudioDataProviderImpl()
    private val full = FullProviderImpl()
    private val linksProvider = LinksProviderImpl()
    private val login = LoginProviderImpl()
    private val commands = PlayerCommandProviderImpl()
    private val screenState = PlayerScreenStateProviderImpl()
    private val analytics = proxy<PlayerAnalyticsApi> { _, _ -> Unit }

    @After
    fun tearDown() {
        scope.cancel()
        server.close()
    }

    @Test
    fun audiobookPlaysFromSavedPositionAndSavesWhereItStopped() {
        val (exoPlayer, player) = newPlayer()
        val speed = SpeedTimerStateProviderImpl()
        launch { PlayerCommandController(commands, player, analytics, audioData, screenState).create() }
        launch {
            PositionController(
                player, inputApi, audioData, full, LifecycleProviderImpl(), commands, screenState, PlayerInfoProviderImpl()
            ).create()
        }
        launch { SpeedController(inputApi, player, speed).create() }
        open(player, isFull = true)

        // The stand-in keeps chapter 2 at 5 s for this book
        assertEquals(1, exoPlayer.currentMediaItemIndex)
        assertEquals(5_000L, exoPlayer.currentPosition)
        pump { exoPlayer.isPlaying }

        command(PlayerCommand.PlayPause)
        pump { !exoPlayer.playWhenReady }
        // The stand-in's audio decodes at once, so the paused player may already be in the last chapter
        commandUntil(PlayerCommand.GoToNext) { exoPlayer.currentMediaItemIndex == 2 }
        val start = exoPlayer.currentPosition
        commandUntil(PlayerCommand.SeekForward) { exoPlayer.currentPosition >= minOf(start + 30_000L, exoPlayer.duration) }
        launch { inputApi.changeSpeed(PlayerSpeed.SPEED_1_5) }
        pump { exoPlayer.playbackParameters.speed == 1.5f }
        assertEquals(PlayerSpeed.SPEED_1_5, speed.state.value)

        // Saved once commands settle (3 s), then a new player starts where this one stopped
        pump(timeoutMs = 20_000) { server.position(BOOK_ID)?.get("fileId")?.asInt == 71013 }
        val offset = (exoPlayer.currentPosition / 1000).toInt()
        assertTrue(offset >= 30)
        assertEquals(offset, server.position(BOOK_ID)!!.get("offset").asInt)
        exoPlayer.release()
        val (restoredExo, restored) = newPlayer()
        open(restored, isFull = true)
        assertEquals(2, restoredExo.currentMediaItemIndex)
        assertEquals(offset * 1000L, restoredExo.currentPosition)
        pump { restoredExo.isPlaying }
    }

    @Test
    fun unpaidAudiobookShowsEndOfFragmentDialogAtItsEnd() {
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
        val readService = ReadServiceController(
            audioData, login, full, proxy<ContentReadService> { _, _ -> Unit }, player, analytics, endDialogApi, inputApi,
            proxy<PlayerOutputApi> { _, _ -> Unit }, proxy<PurchaseEventProvider> { _, _ -> Unit }, scope,
        )
        launch { readService.create() }
        launch { login.emit(false) }
        open(player, isFull = false)
        pump { exoPlayer.isPlaying }

        // The progress bar dragged to the end of the last chapter
        player.goToFile(2)
        pump { exoPlayer.currentMediaItemIndex == 2 && exoPlayer.duration > 0 }
        player.updateProgress(exoPlayer.duration / 1000)
        pump { dialog.value is EndDialogPlayerState.Visible }
        assertFalse((dialog.value as EndDialogPlayerState.Visible).isLogin)
    }

    private fun newPlayer(): Pair<ExoPlayer, AudioPlayerImpl> {
        val module = PlayerModule()
        val exoPlayer = module.providePlayer(context, module.provideAudioAttributes())
        return exoPlayer to AudioPlayerImpl(context, exoPlayer, scope, dataSource, inputApi)
    }

    private fun open(player: AudioPlayerImpl, isFull: Boolean) {
        val opener = PlayerOpenController(
            AudioPlayerMediaItemProvider(context), LifecycleProviderImpl(), audioData, full, linksProvider,
            PlayerStateProviderImpl(), login, analytics, inputApi, player,
        )
        val job = scope.launch {
            linksProvider.emit(links)
            full.emit(isFull)
            audioData.emit(ContentData.Audio(book, false, true, System.currentTimeMillis()))
            opener.tryOpenPlayer(book, isNeedStart = true, isFull = isFull)
        }
        pump { job.isCompleted }
    }

    private fun command(command: PlayerCommand) = launch { commands.emit(command) }

    /** A command sent while the controller restarts its collection on a new player callback is dropped: send it again. */
    private fun commandUntil(command: PlayerCommand, done: () -> Boolean) {
        repeat(5) {
            command(command)
            if (runCatching { pump(timeoutMs = 2_000, done = done) }.isSuccess) return
        }
        pump(done = done)
    }

    private fun launch(block: suspend () -> Unit) {
        scope.launch { block() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper (and the clock the player's threads read) until [done]. */
    private fun pump(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(2)
        }
    }

    private fun request(method: String, path: String, body: JSONObject?): JSONObject? {
        val connection = URL(server.baseUrl + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        if (body != null) {
            connection.doOutput = true
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        return if (connection.responseCode == 200) JSONObject(connection.inputStream.reader().readText()) else null
    }

    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    private companion object {
        const val BOOK_ID = 7101
    }
}
