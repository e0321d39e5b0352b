package stubs.server.player

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for the audio player's API: chapter files (api/books/files) and listening positions
 * (api/clients/positions/audio/{id}) of the audiobooks in stubs/player/audiobooks.json.
 *
 * HTTP on 127.0.0.1; [baseUrl] is what the host setting takes. A chapter file is a mono 16-bit PCM
 * WAV of the chapter's length in the data file, written per request. Positions start from the data
 * file and are kept in memory per book.
 */
class PlayerServer(port: Int = 0) : Closeable {

    private val data: JsonObject = PlayerServer::class.java.getResourceAsStream("/stubs/player/audiobooks.json")!!
        .reader().use { JsonParser.parseReader(it).asJsonObject }
    private val books = data.getAsJsonArray("audiobooks").map { it.asJsonObject }
    private val sampleRate = data.get("sampleRate").asInt
    private val positions = ConcurrentHashMap<Int, JsonObject>().apply {
        books.forEach { book -> book.getAsJsonObject("position")?.let { put(book.get("id").asInt, it) } }
    }
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    /** Number of requests answered, by path. */
    val hits = ConcurrentHashMap<String, Int>()

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange -> exchange.use { route(it) } }
        server.start()
    }

    /** The URL of a chapter file, as api/books/files hands it out. */
    fun fileUrl(fileId: Int): String = "${baseUrl}api/books/files/$fileId.wav"

    /** The position last stored for [bookId], or null. */
    fun position(bookId: Int): JsonObject? = positions[bookId]

    private fun route(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimEnd('/')
        hits.merge(path, 1, Int::plus)
        val segments = path.removePrefix("/api/").split('/')
        when {
            segments.size == 3 && segments[0] == "books" && segments[1] == "files" ->
                chapter(segments[2].removeSuffix(".wav").toIntOrNull())
                    ?.let { send(exchange, 200, wav(it.get("seconds").asInt), "audio/wav") }
                    ?: send(exchange, 404, "{}".toByteArray(), JSON)

            segments.size == 4 && segments.take(3) == listOf("clients", "positions", "audio") -> {
                val bookId = segments[3].toIntOrNull() ?: return send(exchange, 400, "{}".toByteArray(), JSON)
                if (exchange.requestMethod == "GET") {
                    val position = positions[bookId] ?: return send(exchange, 404, "{}".toByteArray(), JSON)
                    send(exchange, 200, position.toString().toByteArray(), JSON)
                } else {
                    val body = exchange.requestBody.reader().use { JsonParser.parseReader(it).asJsonObject }
                    if (chapter(body.get("fileId").asInt) == null) return send(exchange, 400, "{}".toByteArray(), JSON)
                    positions[bookId] = body
                    send(exchange, 200, body.toString().toByteArray(), JSON)
                }
            }

            else -> send(exchange, 404, "{}".toByteArray(), JSON)
        }
    }

    private fun chapter(fileId: Int?): JsonObject? = books.asSequence()
        .flatMap { it.getAsJsonArray("chapters").map { chapter -> chapter.asJsonObject } }
        .firstOrNull { it.get("fileId").asInt == fileId }

    /** A quiet 220 Hz tone of [seconds] seconds. */
    private fun wav(seconds: Int): ByteArray {
        val samples = sampleRate * seconds
        val pcm = ByteBuffer.allocate(samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        for (i in 0 until samples) {
            pcm.putShort((Math.sin(2 * Math.PI * 220 * i / sampleRate) * 2000).toInt().toShort())
        }
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVE".toByteArray())
            .put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(sampleRate).putInt(sampleRate * 2)
            .putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(samples * 2)
        return ByteArrayOutputStream().apply { write(header.array()); write(pcm.array()) }.toByteArray()
    }

    private fun send(exchange: HttpExchange, code: Int, body: ByteArray, type: String) {
        exchange.responseHeaders.add("Content-Type", type)
        if (exchange.requestMethod == "HEAD") {
            exchange.sendResponseHeaders(code, -1)
            return
        }
        exchange.sendResponseHeaders(code, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    override fun close() = server.stop(0)

    private companion object {
        const val JSON = "application/json"
    }
}
