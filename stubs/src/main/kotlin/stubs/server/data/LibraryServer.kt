package stubs.server.data

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.Closeable
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Stand-in for the content API paths the data part calls (collections, book cards, book files, signed file links and the
 * files themselves), answering from stubs/data/library.json per request.
 *
 * HTTPS on 127.0.0.1; [baseUrl] is what the app's host setting takes and [trustManager] trusts the certificate.
 * Sign-in (api/sso/login/mobile) trades a user's code from the data file for an access token, which the book-file paths
 * require. File links carry an expiry time and answer 403 once it has passed; file bytes are derived from the file id and size.
 */
class LibraryServer(port: Int = 0) : Closeable {

    private val data: JsonObject = LibraryServer::class.java.getResourceAsStream("/stubs/data/library.json")!!
        .reader().use { JsonParser.parseReader(it).asJsonObject }
    private val keyStore = KeyStore.getInstance("PKCS12").apply {
        LibraryServer::class.java.getResourceAsStream("/stubs/data/tls.p12")!!.use { load(it, PASSWORD) }
    }
    private val server: HttpsServer = HttpsServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val gson = Gson()
    private val tokens = ConcurrentHashMap<String, Long>()

    /** Number of requests answered, by path. */
    val hits = ConcurrentHashMap<String, Int>()

    /** When set, every request to this path answers with this HTTP status. */
    @Volatile
    var failPath: Pair<String, Int>? = null

    /** How long a file link stays valid, in seconds. */
    @Volatile
    var linkLifetimeSeconds: Long = 3600

    val baseUrl: String get() = "https://127.0.0.1:${server.address.port}"

    val trustManager: X509TrustManager by lazy {
        val trustStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
            load(null)
            setCertificateEntry("data", keyStore.getCertificate(keyStore.aliases().nextElement()))
        }
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(trustStore) }
            .trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    val sslContext: SSLContext by lazy {
        SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustManager), null) }
    }

    fun start(): LibraryServer {
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            .apply { init(keyStore, PASSWORD) }.keyManagers
        server.httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS").apply { init(keyManagers, null, null) })
        server.createContext("/") { exchange -> exchange.use { route(it) } }
        server.start()
        return this
    }

    override fun close() = server.stop(0)

    /** The bytes the stand-in serves for [fileId], or null when no book has such a file. */
    fun fileBytes(fileId: Int): ByteArray? {
        val size = fileEntry(fileId)?.get("size")?.asInt ?: return null
        val line = "file $fileId\n".toByteArray()
        return ByteArray(size) { line[it % line.size] }
    }

    private fun route(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimEnd('/')
        hits.merge(path, 1, Int::plus)
        failPath?.takeIf { it.first == path }?.let { return send(exchange, it.second, error("failure")) }
        val params = query(exchange.requestURI.rawQuery)
        val segments = path.removePrefix("/").split('/')
        if (segments.size == 2 && segments[0] == "files") return file(exchange, segments[1].toIntOrNull(), params)
        val signedIn = exchange.requestHeaders.getFirst("access-token")?.let { tokens.containsKey(it) } == true
        if (path.startsWith("/api/books/files") && !signedIn) return send(exchange, 401, error("sign in first"))
        val answer: JsonElement? = when {
            segments.size == 3 && segments[1] == "collections" -> collection(segments[2], params)
            segments.size == 4 && segments[1] == "books" && segments[2] == "multi" -> multiCard(segments[3])
            path == "/api/books/files" -> files(params["bookId"])
            segments.size == 6 && path.startsWith("/api/books/files/data/link/") -> link(segments[5].toIntOrNull())
            path == "/api/sso/login/mobile" -> login(params["code"], params["state"])
            else -> null
        }
        if (answer == null) send(exchange, 404, error("not found: $path")) else send(exchange, 200, ok(answer))
    }

    private fun books(): List<JsonObject> = data.getAsJsonArray("books").map { it.asJsonObject }

    private fun book(id: Int?): JsonObject? = books().firstOrNull { it["id"].asInt == id }

    private fun author(id: Int): JsonObject? =
        data.getAsJsonArray("persons").map { it.asJsonObject }.firstOrNull { it["id"].asInt == id }

    /** Book fields shared by collection items and cards, in the server's field names. */
    private fun bookJson(book: JsonObject) = JsonObject().apply {
        listOf("id", "title", "contentTypeId", "fileTypeId", "catalogId", "stars").forEach { add(it, book[it]) }
        add("authors", JsonArray().apply { author(book["authorId"].asInt)?.let { add(it) } })
        add("canSell", gson.toJsonTree(true))
    }

    /** A collection page: its books in list order, [count] per page, page numbers from 0. */
    private fun collection(id: String, params: Map<String, String>): JsonObject? {
        val pile = data.getAsJsonArray("collections").map { it.asJsonObject }
            .firstOrNull { it["id"].asString == id } ?: return null
        val count = params["count"]?.toIntOrNull() ?: 20
        val page = params["page"]?.toIntOrNull() ?: 0
        val ids = pile.getAsJsonArray("bookIds").map { it.asInt }.drop(page * count).take(count)
        return JsonObject().apply {
            listOf("id", "name", "description", "contentTypeId").forEach { add(it, pile[it]) }
            add("books", JsonArray().apply { ids.mapNotNull { book(it) }.forEach { add(bookJson(it)) } })
        }
    }

    private fun multiCard(id: String): JsonObject? {
        val book = book(id.toIntOrNull()) ?: return null
        val card = bookJson(book).apply { addProperty("writtenYear", book["year"].asInt) }
        val kind = if (book["contentTypeId"].asInt == AUDIO) "audioBook" else "textBook"
        return JsonObject().apply {
            addProperty("isAdult", false)
            add("items", JsonArray().apply { add(JsonObject().apply { add(kind, card) }) })
        }
    }

    private fun fileJson(entry: JsonObject) = JsonObject().apply {
        add("fileId", entry["fileId"])
        add("fileSize", entry["size"])
        entry["seconds"]?.let { add("seconds", it) }
    }

    private fun files(bookId: String?): JsonObject? {
        val files = book(bookId?.toIntOrNull())?.getAsJsonObject("files") ?: return null
        return JsonObject().apply {
            add("preview", fileJson(files.getAsJsonObject("preview")))
            add("full", JsonArray().apply { files.getAsJsonArray("full").forEach { add(fileJson(it.asJsonObject)) } })
        }
    }

    private fun fileEntry(fileId: Int?): JsonObject? = books().asSequence()
        .map { it.getAsJsonObject("files") }
        .flatMap { sequenceOf(it.getAsJsonObject("preview")) + it.getAsJsonArray("full").map { f -> f.asJsonObject } }
        .firstOrNull { it["fileId"].asInt == fileId }

    /** A login for the user whose code this is, with a fresh access token. */
    private fun login(code: String?, state: String?): JsonObject? {
        if (state.isNullOrEmpty()) return null
        val user = data.getAsJsonArray("users").map { it.asJsonObject }.firstOrNull { it["code"].asString == code } ?: return null
        val token = java.util.UUID.randomUUID().toString()
        tokens[token] = user["msisdn"].asLong
        return JsonObject().apply {
            add("msisdn", user["msisdn"])
            addProperty("access-token", token)
            add("id", user["id"])
            addProperty("is-premium", false)
        }
    }

    /** A signed link to the file that expires [linkLifetimeSeconds] from now. */
    private fun link(fileId: Int?): JsonObject? {
        fileEntry(fileId) ?: return null
        val expires = Instant.now().plusSeconds(linkLifetimeSeconds)
        return JsonObject().apply {
            addProperty("url", "$baseUrl/files/$fileId?expires=${expires.epochSecond}")
            addProperty("urlExpirationDateTimeUtc", UTC.format(expires))
        }
    }

    private fun file(exchange: HttpExchange, fileId: Int?, params: Map<String, String>) {
        val expires = params["expires"]?.toLongOrNull()
        if (expires == null || Instant.now().epochSecond > expires) return send(exchange, 403, error("link expired"))
        val bytes = fileId?.let { fileBytes(it) } ?: return send(exchange, 404, error("no file $fileId"))
        exchange.responseHeaders.add("Content-Type", "application/octet-stream")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun ok(data: JsonElement) = JsonObject().apply { add("data", data) }

    private fun error(message: String) = JsonObject().apply {
        add("error", JsonObject().apply { addProperty("message", message) })
    }

    private fun send(exchange: HttpExchange, status: Int, body: JsonObject) {
        val bytes = gson.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { '=' in it }
        .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    private companion object {
        private val PASSWORD = "changeit".toCharArray()
        private const val AUDIO = 2
        private val UTC = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC)
    }
}
