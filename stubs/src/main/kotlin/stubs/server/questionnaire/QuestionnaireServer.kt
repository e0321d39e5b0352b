/*
 * Serves every request through one context that counts hits by path, with any trailing slash
 * removed, and then routes it: the two API paths accept only POST, and they need non-empty
 * request_id and sdk_info query values, a non-blank client header and a JSON body with
 * metadata.app_id. A poll answer links back to this server's own /poll/ page, which shows eleven
 * score links from 0 to 10. start must run before baseUrl or close is used. The set of offered
 * polls lives only in this instance, so a new server offers every poll again.
 */
package stubs.server.questionnaire

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLEncoder
import java.security.KeyStore
import java.security.cert.X509Certificate
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

/**
 * Stand-in for the questionnaire (TNPS) server: api/client/v1/configuration and api/client/v1/polls on 127.0.0.1, from stubs/questionnaire/polls.json.
 *
 * Configuration is looked up by the request's metadata.app_id; a poll is chosen among the data file's polls of that
 * application whose events meet the request's events (and whose os, if given, is the client's), and each poll is
 * offered once per client token. With [https] the server uses the stand-in key in stubs/questionnaire/server.p12,
 * whose issuing CA is the SDK's raw resource tls_external.
 */
class QuestionnaireServer(
    private val data: JsonObject = loadData(),
    private val https: Boolean = true,
) : Closeable {

    private lateinit var server: HttpServer
    private lateinit var executor: ExecutorService
    private val offered = ConcurrentHashMap.newKeySet<String>()

    /** Requests served, by path. */
    val hits = ConcurrentHashMap<String, Int>()

    private val keyStore: KeyStore by lazy {
        KeyStore.getInstance("PKCS12").apply { resource("server.p12").use { load(it, KEYSTORE_PASSWORD.toCharArray()) } }
    }

    /** The CA that issued the server's certificate (the SDK's raw resource tls_external), for a device to trust. */
    val issuer: X509Certificate
        get() = keyStore.getCertificateChain(keyStore.aliases().nextElement()).last() as X509Certificate

    /** The base URL to put in the SDK's `tnps.base_url` setting, known once started. */
    lateinit var baseUrl: String
        private set

    fun start(port: Int = 0): QuestionnaireServer {
        val address = InetSocketAddress(InetAddress.getLoopbackAddress(), port)
        server = if (https) {
            HttpsServer.create(address, 0).apply { httpsConfigurator = HttpsConfigurator(serverSslContext()) }
        } else {
            HttpServer.create(address, 0)
        }
        executor = Executors.newFixedThreadPool(4)
        server.executor = executor
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } finally {
                exchange.close()
            }
        }
        server.start()
        baseUrl = "${if (https) "https" else "http"}://127.0.0.1:${server.address.port}/"
        return this
    }

    override fun close() {
        server.stop(0)
        executor.shutdownNow()
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimEnd('/')
        hits.merge(path, 1, Int::plus)
        when {
            path == CONFIGURATION_PATH || path == POLLS_PATH -> handleApi(exchange, path)
            path.startsWith("/poll/") && exchange.requestMethod == "GET" -> handlePollPage(exchange, path.removePrefix("/poll/"))
            else -> exchange.reply(404, error("not found: $path"))
        }
    }

    private fun handleApi(exchange: HttpExchange, path: String) {
        if (exchange.requestMethod != "POST") return exchange.reply(405, error("POST only"))
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').mapNotNull {
            it.split('=', limit = 2).takeIf { pair -> pair.size == 2 && pair[1].isNotEmpty() }?.let { pair -> pair[0] to pair[1] }
        }.toMap()
        if (query["request_id"] == null || query["sdk_info"] == null) {
            return exchange.reply(400, error("request_id and sdk_info are required"))
        }
        if (exchange.requestHeaders.getFirst(CLIENT_HEADER).isNullOrBlank()) {
            return exchange.reply(401, error("client token is missing"))
        }
        val body = runCatching { JsonParser.parseString(exchange.requestBody.readBytes().decodeToString()).asJsonObject }
            .getOrNull() ?: return exchange.reply(400, error("body is not a JSON object"))
        val metadata = body.obj("metadata") ?: return exchange.reply(400, error("metadata is missing"))
        val appId = metadata.str("app_id") ?: return exchange.reply(400, error("metadata.app_id is missing"))
        val app = data.getAsJsonArray("apps").map { it.asJsonObject }.firstOrNull { it.str("app_id") == appId }
            ?: return exchange.reply(404, error("unknown application $appId"))

        if (path == CONFIGURATION_PATH) {
            return exchange.reply(200, JsonObject().apply { add("config", app.get("config")) })
        }
        val events = (body.get("events") as? JsonArray)?.mapNotNull { it.asStringOrNull() }?.toSet()
            ?: return exchange.reply(400, error("events are missing"))
        val token = metadata.str("token").orEmpty()
        val os = metadata.str("os")
        val poll = data.getAsJsonArray("polls").map { it.asJsonObject }.firstOrNull { poll ->
            poll.str("app_id") == appId &&
                poll.getAsJsonArray("events").any { it.asString in events } &&
                (poll.str("os") == null || poll.str("os").equals(os, ignoreCase = true)) &&
                "$token/${poll.str("config_id")}" !in offered
        }
        val answer = JsonObject()
        if (poll == null) {
            answer.add("poll", JsonNull.INSTANCE)
        } else {
            val id = poll.str("config_id")!!
            offered += "$token/$id"
            answer.add("poll", JsonObject().apply {
                addProperty("config_id", id)
                addProperty("url", "${baseUrl}poll/$id?token=${URLEncoder.encode(token, "UTF-8")}")
                addProperty("display_delay", poll.get("display_delay").asLong)
                addProperty("expiration_timeout", poll.get("expiration_timeout").asLong)
            })
        }
        exchange.reply(200, answer)
    }

    private fun handlePollPage(exchange: HttpExchange, id: String) {
        val poll = data.getAsJsonArray("polls").map { it.asJsonObject }.firstOrNull { it.str("config_id") == id }
            ?: return exchange.reply(404, error("unknown poll $id"))
        val title = poll.str("title").orEmpty().replace("<", "&lt;")
        val html = "<html><body><h1>$title</h1>" +
            (0..10).joinToString("") { "<a href=\"?score=$it\">$it</a> " } + "</body></html>"
        exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
        val bytes = html.toByteArray()
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun HttpExchange.reply(code: Int, json: JsonElement) {
        val bytes = json.toString().toByteArray()
        responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        sendResponseHeaders(code, bytes.size.toLong())
        responseBody.write(bytes)
    }

    private fun error(message: String) = JsonObject().apply { addProperty("error", message) }

    private fun JsonObject.str(name: String): String? = get(name)?.asStringOrNull()

    private fun JsonObject.obj(name: String): JsonObject? = get(name)?.takeIf { it.isJsonObject }?.asJsonObject

    private fun JsonElement.asStringOrNull(): String? = if (isJsonPrimitive) asString else null

    private fun serverSslContext(): SSLContext {
        val password = KEYSTORE_PASSWORD.toCharArray()
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            .apply { init(keyStore, password) }.keyManagers
        return SSLContext.getInstance("TLS").apply { init(keyManagers, null, null) }
    }

    companion object {
        const val CONFIGURATION_PATH = "/api/client/v1/configuration"
        const val POLLS_PATH = "/api/client/v1/polls"
        private const val CLIENT_HEADER = "X-CLIENT-dddc7560"
        private const val KEYSTORE_PASSWORD = "stand-in"

        private fun resource(name: String) =
            requireNotNull(QuestionnaireServer::class.java.getResourceAsStream("/stubs/questionnaire/$name")) { name }

        fun loadData(): JsonObject = resource("polls.json").reader().use { JsonParser.parseReader(it).asJsonObject }

        /** Runs the stand-in until stopped: `[port] [http]`; prints the setting for the app. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = QuestionnaireServer(https = args.getOrNull(1) != "http").start(args.getOrNull(0)?.toInt() ?: 0)
            println("-Dtnps.base_url=${server.baseUrl}")
        }
    }
}
