/*
 * Tests the chat's network and storage layers after SupportSdk.Setup.init, against a local
 * SupportChatServer or a bare JDK HttpServer. init feeds a scripted list of tokens to the token
 * provider, so a test can have its first token rejected and the next accepted. openChat and
 * openStore wait for ConnectionState.OPENED before anything is sent. talk sends through
 * ChatInteractor and reads events from a blocking queue that an IO-scope collector fills. The
 * other tests call the history, appeals, config and database parts resolved from DefaultsHolder
 * directly.
 */
package ru.telvolin.support_chat

import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.telvolin.support_chat.data.network.dto.AppealStatusDto
import ru.telvolin.support_chat.data.network.dto.FileMessageDto
import ru.telvolin.support_chat.data.network.dto.MessageDto
import ru.telvolin.support_chat.data.network.dto.MessageStatusDto
import ru.telvolin.support_chat.data.network.dto.PayloadDto
import ru.telvolin.support_chat.publicapi.SupportSdk
import ru.telvolin.support_chat.publicapi.id.ProductType
import ru.telvolin.support_chat.publicapi.id.UserId
import ru.telvolin.support_chat.publicapi.interfaces.ChatIdTokenProvider
import stubs.server.supportchat.SupportChatServer

/** The chat's network side, wired by SupportSdk.init and pointed at the stand-in server by the serverUrl setting. */
@RunWith(RobolectricTestRunner::class)
class SupportChatServerFlowTest {

    private val server = SupportChatServer()

    private fun init(vararg tokens: String, url: String = server.url) {
        val queue = ArrayDeque(tokens.toList())
        val provider = object : ChatIdTokenProvider {
            // Each refresh takes the next scripted token, and once they run out the last one
            // repeats. For example, init("expired-token", "token-2") gives expired-token, then
            // token-2 for every later refresh. At least one token must be passed, or last()
            // throws.
            override fun refreshToken(): kotlin.Result<String> = kotlin.Result.success(queue.removeFirstOrNull() ?: tokens.last())
        }
        SupportSdk.Setup(ApplicationProvider.getApplicationContext(), UserId("guid-1"), provider, ProductType.MTS_STROKI.id)
            .serverUrl(url)
            .init()
    }

    /**
     * The IO dispatcher runs collectors on background threads, so the test thread can block on the
     * queue.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    @After
    fun tearDown() {
        DefaultsHolder.defaults.resolveOrNull<ChatInteractor>()?.dispose()
        // The interactor is disposed before its collector scope is cancelled and before the server
        // closes.
        scope.cancel()
        server.close()
        SupportSdk.clearDependencies()
    }

    /** Starts the chat's socket (ChatWebSocketListener) and gathers its events until [stop]. */
    private fun openChat(): Pair<ChatInteractor, LinkedBlockingQueue<EmptyCallback>> {
        val chat = DefaultsHolder.defaults.resolve<ChatInteractor>()
        val events = LinkedBlockingQueue<EmptyCallback>()
        // The flow is taken and collected before OPENED is awaited, so events sent right after the
        // socket opens are not missed.
        val flow = chat.observeMessages()
        // LinkedBlockingQueue without a capacity is unbounded, so put never blocks the collector.
        scope.launch { flow.collect { events.put(it) } }
        awaitState(chat, ConnectionState.OPENED)
        return chat to events
    }

    private fun awaitState(chat: ChatInteractor, state: ConnectionState) =
        runBlocking { withTimeout(10_000) { chat.stateFlow().first { it == state } } }

    /** Sends [text] and returns the operator's reply and the statuses the server gave the message. */
    private fun talk(chat: ChatInteractor, events: LinkedBlockingQueue<EmptyCallback>, id: String, text: String): Pair<OperatorTextMessage, List<MessageStatus>> {
        // The call must succeed before any events are read.
        assertTrue(runBlocking { chat.sendMessage(MessageDto(id, text, MessageStatusDto.SENT, null)) } is SuccessResult)
        val statuses = mutableListOf<MessageStatus>()
        var reply: OperatorTextMessage? = null
        // The loop needs the reply and at least two PendingMessage status events for this id.
        // Other event types are skipped. If no event arrives for 10 s, poll returns null and the
        // !! fails the test.
        while (reply == null || statuses.size < 2) {
            when (val event = events.poll(10, TimeUnit.SECONDS)!!) {
                is PendingMessage -> statuses += event.message.status.also { assertEquals(id, event.message.id) }
                is ReadEvent -> reply = event.message
            }
        }
        return reply to statuses
    }

    /** The store the chat's screen sends through, its socket open. */
    private fun openStore(): ChatRepositoryImpl {
        // The cast ties the test to ChatRepositoryImpl, whose connectionState and messages it
        // reads.
        val store = DefaultsHolder.defaults.resolve<ChatStore>() as ChatRepositoryImpl
        runBlocking { withTimeout(10_000) { store.connectionState.first { it == ConnectionState.OPENED } } }
        return store
    }

    @Test
    fun sentTextIsListedDeliveredAndAnswered() {
        init("token-1")
        val store = openStore()
        // The use case is built by hand over the wired store, with real time and id helpers.
        val session = SendNewMessageUseCase(store, DateTimeHelper(), IdGenerator())

        assertTrue(runBlocking { session.send(SendMessageRequest.Text("Как отключить подписку?", isConnected = true)) } is SuccessResult)
        val listed = runBlocking {
            withTimeout(10_000) {
                // The wait skips emitted lists until one holds both the operator reply and the
                // sent text marked DELIVERED.
                store.messages.first { list -> list.any { it is OperatorTextMessage } && list.any { it is TextMessage && it.status == MessageStatus.DELIVERED } }
            }
        }
        // The test expects the sent text first and the reply last in the listed order.
        val sent = listed.first() as TextMessage
        // The status is read from the Room table with a raw query, so the stored row is checked,
        // not only the list in memory. use closes the cursor.
        val stored = DefaultsHolder.defaults.resolve<ChatDatabaseDelegate>().chatDatabase.let { it as androidx.room.RoomDatabase }
            .query("SELECT status FROM client_text_message WHERE id = ?", arrayOf(sent.id)).use { it.moveToFirst(); it.getString(0) }

        assertEquals("Как отключить подписку?" to "DELIVERED", sent.text to stored)
        assertTrue((listed.last() as OperatorTextMessage).text.startsWith("Подписку можно отключить"))
        // server.received holds the JSON frames the server got. The last one with a text field
        // must carry the question.
        assertEquals("Как отключить подписку?", server.received.last { it.has("text") }.getString("text"))
    }

    @Test
    fun blankTextIsNotSentAndOfflineTextWaitsUndelivered() {
        init("token-1")
        val store = openStore()
        val session = SendNewMessageUseCase(store, DateTimeHelper(), IdGenerator())

        // " \n" holds only whitespace, so it counts as blank.
        val blank = runBlocking { session.send(SendMessageRequest.Text(" \n", isConnected = true)) }
        val offline = runBlocking { session.send(SendMessageRequest.Text("Алло", isConnected = false)) }

        // Blank text fails with EmptyMessageException.
        assertTrue((blank as ErrorResult).exception is EmptyMessageException)
        assertTrue(offline is ErrorResult)
        // The offline text is stored as NOT_DELIVERED. The store holds only that one item, so the
        // blank text was never added.
        assertEquals(listOf("Алло" to MessageStatus.NOT_DELIVERED), store.messages.value.map { (it as TextMessage).text to it.status })
        // No frame with a text field reached the server, neither the blank one nor the offline
        // one.
        assertTrue(server.received.none { it.has("text") })
    }

    @Test
    fun droppedSocketReconnectsWithAFreshToken() {
        // The first connection uses token-1, and every later refresh gets token-2.
        init("token-1", "token-2")
        val (chat, events) = openChat()

        // The server closes its side of the socket, and the client must reconnect by itself.
        server.dropSockets()
        // handshakes counts socket openings, so reaching 2 means one reconnect happened.
        runBlocking { withTimeout(10_000) { while (server.handshakes < 2) delay(20) } }
        awaitState(chat, ConnectionState.OPENED)
        val (reply, _) = talk(chat, events, "m-2", "Алло")
        chat.dispose()

        // The last idToken frame carries token-2, so the reconnect fetched a new token instead of
        // reusing the first.
        assertEquals("token-2", server.received.last { it.has("idToken") }.getString("idToken"))
        assertTrue(reply.text.isNotEmpty())
    }

    @Test
    fun aDisposedChatStaysDisposedAndDoesNotReconnect() {
        init("token-1")
        val (chat, _) = openChat()

        chat.dispose()
        // Waits up to 2 s for any state other than DISPOSED. withTimeoutOrNull returns null
        // instead of failing, so this only gives a reconnect time to happen.
        runBlocking { withTimeoutOrNull(2_000) { chat.stateFlow().first { it != ConnectionState.DISPOSED } } }
        // Observing again after dispose must not open a new socket.
        chat.observeMessages()

        // A DISPOSED state together with one handshake shows that neither the wait nor the new
        // observeMessages reconnected.
        assertEquals(ConnectionState.DISPOSED to 1, chat.stateFlow().value to server.handshakes)
    }

    @Test
    fun historyIsPagedFromTheNewestMessage() {
        init("token-1")
        val api = DefaultsHolder.defaults.resolve<HistoryNetworkApi>()

        @Suppress("UNCHECKED_CAST")
        val first = (api.fetchHistory(api.buildRequest(null)) as SuccessResult).data as List<PayloadDto>
        @Suppress("UNCHECKED_CAST")
        val second = (api.fetchHistory(api.buildRequest(first.last().id)) as SuccessResult).data as List<PayloadDto>

        // The first page holds 40 items starting at h54. The second page runs from h14 to h0, so
        // the cursor item h15 ends the first page and is not repeated.
        assertEquals(40, first.size)
        assertEquals("h54", first.first().id)
        assertEquals(listOf("h14", "h0"), listOf(second.first().id, second.last().id))
    }

    @Test
    fun appealsOfTheProductAreListedAfterATokenRefresh() {
        init("expired-token", "token-2")
        // The network source is built by hand over the wired AppealsApi, with the real mapper.
        val source = AppealsNetworkApi(DefaultsHolder.defaults.resolve<AppealsApi>(), UserAppealItemMapper())

        // The first token is rejected and the second accepted, so Success here comes after a token
        // refresh.
        val appeals = (source.load() as ApiCallResult.Success).data

        assertEquals(listOf("101", "102", "103"), appeals.map { it.number })
        assertEquals(AppealStatus.IN_PROGRESS, appeals[1].status)
        // Equal enum sizes keep the DTO and domain appeal statuses one to one.
        assertEquals(AppealStatusDto.values().size, AppealStatus.values().size)
    }

    @Test
    fun appealDetailsComeFromTheChatDatabaseOfTheCurrentUser() {
        init("token-1")
        val db = DefaultsHolder.defaults.resolve<ChatDatabaseDelegate>()
        // The two rows differ only in user and id, and the number is "1" followed by the id, for
        // example 1102 for 102.
        fun appeal(user: String, id: String) =
            AppealEntity(user, id, "1$id", "Не открывается книга", 1_700_000_000_000, 1_700_086_400_000, AppealStatus.IN_PROGRESS, "Строки", null, null)
        val source = AppealLocalDataSource(db, UserId("guid-1"))

        // Room rejects queries on the main thread unless told otherwise, so the inserts and reads
        // run on Dispatchers.IO.
        val (own, foreign) = runBlocking(Dispatchers.IO) {
            (db.chatEventSink as ChatDao).insertionAdapter.insert(listOf(appeal("guid-1", "102"), appeal("guid-2", "103")))
            // Both lookups use a source bound to guid-1, so 103, stored for guid-2, must come back
            // null.
            source.getAppeal("102") to source.getAppeal("103")
        }

        assertEquals(listOf("1102", "Не открывается книга"), listOf(own!!.number, own.theme))
        assertEquals(AppealStatus.IN_PROGRESS to null, own.status to own.closeDate)
        assertEquals(null, foreign)
    }

    @Test
    fun attachedImageIsUploadedSentAndDelivered() {
        init("token-1")
        val (chat, events) = openChat()
        // 4096 bytes cycling through 0 to 255 give a non-empty file to upload.
        val file = File.createTempFile("photo", ".png").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        val image = ImageChatMessage("img-1", null, 0L, true, Attachment(file.path, "photo.png", file.length()), MessageStatus.PENDING, Progress.INITIAL)

        // The send result holds a FileMessageDto, which is passed on to downloadFile.
        val sent = runBlocking { chat.sendImageMessage(image, file) } as SuccessResult
        chat.downloadFile(sent.data as FileMessageDto)
        val seen = mutableListOf<EmptyCallback>()
        // Events are gathered up to the first ClientImageUpdate. If none arrives for 10 s, poll
        // returns null and !! fails the test.
        while (seen.lastOrNull() !is ClientImageUpdate) seen += events.poll(10, TimeUnit.SECONDS)!!
        val delivered = (seen.last() as ClientImageUpdate).message as ImageChatMessage
        chat.dispose()

        assertEquals("img-1" to MessageStatus.DELIVERED, delivered.id to delivered.status)
        assertEquals("photo.png", delivered.attachment.fileName)
        // The last progress event must report 100.
        assertEquals(100, seen.filterIsInstance<ImageProgress>().last().progress)
        // The last frame's fileInfo.downloadLink must point back at this server's url.
        assertTrue(server.received.last().getJSONObject("fileInfo").getString("downloadLink").startsWith(server.url))
    }

    @Test
    fun anEmptySuccessfulAnswerIsAnEmptyHistoryAndFailsTheConfigAndAppeals() {
        // Port 0 lets the system pick a free port, read back later through address.port.
        val empty = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // Every path answers 200 with length -1, which in HttpServer means no response body.
            createContext("/") { it.sendResponseHeaders(200, -1); it.close() }
            start()
        }
        init("token-1", url = "http://127.0.0.1:${empty.address.port}/")
        val history = DefaultsHolder.defaults.resolve<HistoryNetworkApi>()
        val appeals = AppealsNetworkApi(DefaultsHolder.defaults.resolve<AppealsApi>(), UserAppealItemMapper())

        try {
            // An empty 200 body is read as an empty history.
            assertEquals(SuccessResult(emptyList<PayloadDto>()), history.fetchHistory(history.buildRequest(null)))
            assertTrue(DefaultsHolder.defaults.resolve<SupportConfigNetworkApi>().loadConfig() is ErrorResult)
            // The same empty answer makes the config load fail and the appeals load fail with
            // RequestError.
            assertTrue((appeals.load() as ErrorResult).exception is RequestError)
        } finally {
            // finally stops the server even when an assertion fails, and stop(0) does not wait for
            // open exchanges.
            empty.stop(0)
        }
    }

    @Test
    fun rejectedTokenEndsInAnError() {
        // Only expired-token is scripted, so every refresh returns it again.
        init("expired-token")
        val history = DefaultsHolder.defaults.resolve<HistoryNetworkApi>()
        val appeals = AppealsNetworkApi(DefaultsHolder.defaults.resolve<AppealsApi>(), UserAppealItemMapper())

        // History reports the rejection as NetworkException, while the appeals source reports
        // UnauthorizedError.
        assertTrue((history.fetchHistory(history.buildRequest(null)) as ErrorResult).exception is NetworkException)
        assertTrue((appeals.load() as ErrorResult).exception is UnauthorizedError)
    }
}
