package ru.telvolin.books.player

import android.content.Context
import android.os.Looper
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.test.core.app.ApplicationProvider
import java.io.Closeable
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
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
import ru.telvolin.books.player.entity.ContentData
import ru.telvolin.books.player.entity.MapAudioContent
import ru.telvolin.books.player.service.player.AudioPlayerImpl
import ru.telvolin.books.player.service.player.PlayerDataSourceProviderImpl
import ru.telvolin.books.player.service.ppc.controllers.audio.PlayerOpenController
import ru.telvolin.books.player.service.ppc.providers.AudioDataProviderImpl
import ru.telvolin.books.player.service.ppc.providers.FullProviderImpl
import ru.telvolin.books.player.service.ppc.providers.LifecycleProviderImpl
import ru.telvolin.books.player.service.ppc.providers.LinksProviderImpl
import ru.telvolin.books.player.service.ppc.providers.LoginProviderImpl
import ru.telvolin.books.player.service.ppc.providers.PlayerStateProviderImpl
import ru.telvolin.books.player.utils.PlayerCoroutineScope
import ru.telvolin.books.response.Response
import stubs.server.content.ContentServer

/**
 * "Winter Letters" of the content stand-in opened in the player's own classes: the app's input API over
 * the stand-in (chapter links, positions, speed setting), the providers the controllers share, and
 * ExoPlayer reaching the stand-in's HTTPS with the device's defaults. Close it after the test.
 */
class StandInPlayer : Closeable {

    val server = ContentServer().start()
    val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * SupervisorJob keeps one failing controller from cancelling the others; Main is Robolectric's
     * main looper.
     */
    val scope = PlayerCoroutineScope(CoroutineScope(SupervisorJob() + Dispatchers.Main))
    /**
     * Backs observePlayerSettings and changeSpeed, starting at 1.0.
     */
    private val settings = MutableStateFlow(PlayerSettings(PlayerSpeed.SPEED_1_0))
    /**
     * Created once and shared by every player from newPlayer, so a restored player reuses it.
     */
    private val dataSource by lazy { PlayerDataSourceProviderImpl(context) }
    /**
     * Captured before init replaces them, so close can put back the previous defaults.
     */
    private val defaultSsl = HttpsURLConnection.getDefaultSSLSocketFactory()
    private val defaultHostnames = HttpsURLConnection.getDefaultHostnameVerifier()
    val book: MediaContentWithAuthors =
        MapAudioContent(BOOK_ID, "Winter Letters", 1, ContentType.AUDIO, FileType.MP3, emptyList(), ImageUrlModel(), null)

    /**
     * Dispatches on the method name alone. A failed request yields null, so a missing saved
     * position becomes null rather than an AudioPosition. In loadAudioPosition, args[0] is the
     * content id and args[1] the flag passed through.
     */
    val inputApi = proxy<PlayerInputApi> { name, args ->
        when (name) {
            "loadUrlByFileId" -> request("GET", "api/books/files/data/link/${args[0]}", null)?.getString("url")
            "loadAudioPosition" -> request("GET", "api/clients/positions/audio/${args[0]}", null)
                ?.let { AudioPosition(args[0] as Int, it.getInt("fileId"), it.getInt("offset"), args[1] as Boolean) }
            "setAudioPosition" -> (args[0] as AudioPosition).let {
                // Writes only fileId and offset, which savedPosition and the tests read back.
                request("POST", "api/clients/positions/audio/${it.contentId}", JSONObject().put("fileId", it.fileId).put("offset", it.offset))
                Unit
            }
            "observePlayerSettings" -> settings
            "changeSpeed" -> { settings.value = PlayerSettings(args[0] as PlayerSpeed) }
            "isFileDownload", "isShowNewYearAnimation", "getPlayerShowNewYearAnimation" -> false
            "getFragmentEndModal" -> Response.Success(null)
            else -> Unit
        }
    }

    val audioData = AudioDataProviderImpl()
    val full = FullProviderImpl()
    val links = LinksProviderImpl()
    val login = LoginProviderImpl()
    val analytics = proxy<PlayerAnalyticsApi> { _, _ -> Unit }

    init {
        HttpsURLConnection.setDefaultSSLSocketFactory(server.sslContext.socketFactory)
        // Accepts only the host name 127.0.0.1.
        HttpsURLConnection.setDefaultHostnameVerifier(HostnameVerifier { host, _ -> host == "127.0.0.1" })
    }

    override fun close() {
        // The scope is cancelled first so no coroutine still calls the server once it is closed.
        scope.cancel()
        server.close()
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultSsl)
        HttpsURLConnection.setDefaultHostnameVerifier(defaultHostnames)
    }

    fun newPlayer(): Pair<ExoPlayer, AudioPlayerImpl> {
        val module = PlayerModule()
        // The ExoPlayer comes from the app's own PlayerModule.
        val exoPlayer = module.providePlayer(context, module.provideAudioAttributes())
        return exoPlayer to AudioPlayerImpl(context, exoPlayer, scope, dataSource, inputApi)
    }

    /**
     * Opens the book's files from api/books/files: the chapters when [isFull], else the preview; [onOpened]
     * runs as soon as the items are set, before the player (whose audio decodes at once) moves on.
     */
    fun open(player: AudioPlayerImpl, isFull: Boolean, onOpened: () -> Unit = {}) {
        val opener = PlayerOpenController(
            AudioPlayerMediaItemProvider(context), LifecycleProviderImpl(), audioData, full, links,
            PlayerStateProviderImpl(), login, analytics, inputApi, player,
        )
        // !! fails the test at once if the file list cannot be fetched. Its data has a "full"
        // array and a "preview" object.
        val files = request("GET", "api/books/files?bookId=$BOOK_ID", null)!!
        val chapters = if (isFull) files.getJSONArray("full").let { all -> (0 until all.length()).map(all::getJSONObject) }
        else listOf(files.getJSONObject("preview"))
        val job = scope.launch {
            // Links are numbered from 1, in the server's order, with each file's id, size and
            // seconds.
            links.emit(chapters.mapIndexed { i, file -> Link(i + 1, file.getInt("fileId"), file.getLong("fileSize"), file.getInt("seconds")) })
            full.emit(isFull)
            audioData.emit(ContentData.Audio(book, false, true, System.currentTimeMillis()))
            // The links, the full flag and the audio data are emitted before tryOpenPlayer is
            // called.
            opener.tryOpenPlayer(book, isNeedStart = true, isFull = isFull)
            onOpened()
        }
        // Pumps until the job finishes, so open returns only after tryOpenPlayer and onOpened have
        // run.
        pump { job.isCompleted }
    }

    fun launch(block: suspend () -> Unit) {
        scope.launch { block() }
        // Idling runs the new coroutine until it has nothing due on the main looper, so effects
        // such as an emit are visible when launch returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper (and the clock the player's threads read) until [done]. */
    fun pump(timeoutMs: Long = 10_000, done: () -> Boolean) {
        // The deadline uses real time, while the looper's clock moves 20 ms per turn.
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            // Advances the looper's clock 20 ms and runs what becomes due, then sleeps 2 ms of
            // real time so other threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(2)
        }
    }

    /** Playing, or already played to the end: under load the playing state may pass between two looks. */
    fun ExoPlayer.played() = isPlaying || playbackState == Player.STATE_ENDED

    fun savedPosition() = server.savedPosition("audio/$BOOK_ID")?.asJsonObject

    /** The `data` of the stand-in's answer, or null. */
    fun request(method: String, path: String, body: JSONObject?): JSONObject? {
        // The cast covers both plain and HTTPS URLs, since HttpsURLConnection extends
        // HttpURLConnection.
        val connection = URL("${server.baseUrl}/$path").openConnection() as HttpURLConnection
        connection.setRequestProperty("Content-Type", "application/json")
        connection.requestMethod = method
        if (body != null) {
            connection.doOutput = true
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        // Any status other than 200 gives null without reading the body; optJSONObject also gives
        // null when data is missing or is not an object.
        return if (connection.responseCode == 200) JSONObject(connection.inputStream.reader().readText()).optJSONObject("data") else null
    }

    companion object {
        const val BOOK_ID = 1002

        /**
         * reified T supplies the interface class. args is null for methods without parameters,
         * hence emptyArray. Only the method name reaches answer, so overloads cannot be told
         * apart.
         */
        inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?): T =
            Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
                answer(method.name, args ?: emptyArray())
            } as T
    }
}
