/** Stand-in for the push server (sdk host and MPS messaging): tokens, callbacks, settings, uid, MPS messages, NSPK banks, UNC config. */
package stubs.server.push

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONArray
import org.json.JSONObject

class PushStubServer(port: Int = 0) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val data = JSONObject(
        PushStubServer::class.java.getResource("/stubs/push/push.json")!!.readText()
    )
    private val apps: Set<String> = data.getJSONArray("apps").let { a -> (0 until a.length()).map { a.getString(it) }.toSet() }

    /** Push tokens linked to users: push token -> (id token, platform, app). */
    val tokens: MutableMap<String, JSONObject> = ConcurrentHashMap()
    val callbacks: MutableList<JSONObject> = CopyOnWriteArrayList()
    val settings: MutableList<JSONObject> = CopyOnWriteArrayList()
    val uids: MutableMap<String, String> = ConcurrentHashMap()

    /** MPS messages waiting per device token. */
    private val mpsQueues: MutableMap<String, MutableList<JSONObject>> = ConcurrentHashMap()

    /** Base url to give the SDK (ends with "/"). */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/api/v1/") { exchange -> exchange.serve { route(it) } }
        server.start()
    }

    /** Queues a push for an MPS device, as the messaging server would. */
    fun queueMpsMessage(deviceToken: String, pushData: Map<String, String>): String {
        val id = UUID.randomUUID().toString()
        mpsQueues.getOrPut(deviceToken) { CopyOnWriteArrayList() } += JSONObject().put("id", id).put("data", JSONObject(pushData))
        return id
    }

    private fun route(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/api/v1/")
        val post = exchange.requestMethod == "POST"
        when {
            post && path == "tokens" -> saveToken(exchange, exchange.body())
            post && path == "tokens/delete" -> deleteToken(exchange, exchange.body())
            post && path == "callback" -> callback(exchange, exchange.body())
            post && (path == "settings" || path == "settings/legacy") -> saveSettings(exchange, exchange.body())
            post && path == "uid" -> uid(exchange, exchange.body())
            post && path == "mps/register" -> mpsRegister(exchange, exchange.body())
            !post && path == "mps/messages" -> mpsMessages(exchange)
            post && path == "mps/ack" -> mpsAck(exchange, exchange.body())
            !post && path == "nspk/banks" -> forApp(exchange) { data.getJSONArray("banks") }
            !post && path == "unc/config" -> forApp(exchange) { data.getJSONObject("unc") }
            else -> exchange.reply(404, JSONObject().put("error", "no route ${exchange.requestMethod} $path"))
        }
    }

    private fun knownApp(body: JSONObject, key: String) = body.optString(key) in apps

    /** Answers a GET for the app named in the "app" query, 404 for an app the data file doesn't list. */
    private fun forApp(exchange: HttpExchange, answer: () -> Any) {
        if (exchange.query()["app"] in apps) {
            exchange.reply(200, answer())
        } else {
            exchange.reply(404, JSONObject().put("error", "unknown app"))
        }
    }

    private fun saveToken(exchange: HttpExchange, body: JSONObject) {
        val pushToken = body.optString("push_token")
        val idToken = body.optString("id_token")
        when {
            pushToken.isEmpty() || body.optString("platform") !in setOf("FCM", "MPS") -> exchange.reply(400, JSONObject().put("error", "bad bundle"))
            idToken.count { it == '.' } != 2 -> exchange.reply(401, JSONObject().put("error", "id token is not a JWT"))
            !knownApp(body, "client_app_name") -> exchange.reply(404, JSONObject().put("error", "unknown app"))
            else -> {
                tokens[pushToken] = body
                exchange.reply(200, JSONObject().put("saved", pushToken))
            }
        }
    }

    private fun deleteToken(exchange: HttpExchange, body: JSONObject) {
        val list = body.optJSONArray("push_tokens") ?: JSONArray()
        val removed = (0 until list.length()).count { tokens.remove(list.getString(it)) != null }
        exchange.reply(200, JSONObject().put("removed", removed))
    }

    private fun callback(exchange: HttpExchange, body: JSONObject) {
        if (body.optString("id").isEmpty() || body.optString("status") !in setOf("delivered", "open")) {
            exchange.reply(400, JSONObject().put("error", "id and status (delivered|open) are required"))
            return
        }
        callbacks += body
        exchange.reply(200, JSONObject().put("count", callbacks.count { it.optString("id") == body.optString("id") }))
    }

    private fun saveSettings(exchange: HttpExchange, body: JSONObject) {
        if (body.optString("push_token").isEmpty()) {
            exchange.reply(400, JSONObject().put("error", "push_token is required"))
            return
        }
        settings += body
        exchange.reply(200, JSONObject().put("saved", true))
    }

    private fun uid(exchange: HttpExchange, body: JSONObject) {
        val uid = body.optString("uid").ifEmpty { UUID.randomUUID().toString() }
        uids[uid] = body.optString("package_name")
        exchange.reply(200, JSONObject().put("uid", uid))
    }

    private fun mpsRegister(exchange: HttpExchange, body: JSONObject) {
        if (!knownApp(body, "app_name")) {
            exchange.reply(404, JSONObject().put("error", "unknown app"))
            return
        }
        val token = "mps-" + UUID.nameUUIDFromBytes(body.optString("uid").toByteArray())
        mpsQueues.putIfAbsent(token, CopyOnWriteArrayList())
        exchange.reply(200, JSONObject().put("token", token))
    }

    private fun mpsMessages(exchange: HttpExchange) {
        val token = exchange.query()["token"].orEmpty()
        val queue = mpsQueues[token] ?: return exchange.reply(404, JSONObject().put("error", "unknown device"))
        exchange.reply(200, JSONArray(queue.toList()))
    }

    private fun mpsAck(exchange: HttpExchange, body: JSONObject) {
        val queue = mpsQueues[body.optString("token")] ?: return exchange.reply(404, JSONObject().put("error", "unknown device"))
        val ids = body.optJSONArray("ids") ?: JSONArray()
        val acked = (0 until ids.length()).map { ids.getString(it) }.toSet()
        queue.removeAll { it.optString("id") in acked }
        exchange.reply(200, JSONObject().put("left", queue.size))
    }

    override fun close() = server.stop(0)

    companion object {
        /** Runs the stand-in alone: `java ... stubs.server.push.PushStubServer [port]`; point the app at it with -Dpushsdk.host. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = PushStubServer(args.firstOrNull()?.toInt() ?: 8090)
            println("Push stand-in on ${server.url}")
        }
    }

    private fun HttpExchange.body(): JSONObject =
        requestBody.readBytes().toString(Charsets.UTF_8).let { if (it.isBlank()) JSONObject() else JSONObject(it) }

    private fun HttpExchange.query(): Map<String, String> =
        requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
            val (k, v) = it.split('=', limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }

    private fun HttpExchange.reply(code: Int, body: Any) {
        val bytes = body.toString().toByteArray()
        responseHeaders.add("Content-Type", "application/json")
        sendResponseHeaders(code, bytes.size.toLong())
        responseBody.use { it.write(bytes) }
    }

    private inline fun HttpExchange.serve(block: (HttpExchange) -> Unit) {
        try {
            block(this)
        } catch (e: Exception) {
            runCatching { reply(500, JSONObject().put("error", e.toString())) }
        } finally {
            close()
        }
    }
}
