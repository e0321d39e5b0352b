/** Stand-in for the Waterbase remote-config server: answers GET api/v1/config from remote-config.json, per device and app version. */
package stubs.server.baselibs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import org.json.JSONArray
import org.json.JSONObject

class RemoteConfigServer(port: Int = DEFAULT_PORT, dataFile: String = DATA_FILE) : AutoCloseable {
    private val data = JSONObject(
        requireNotNull(javaClass.classLoader.getResourceAsStream(dataFile)) { "No $dataFile" }.bufferedReader().readText()
    )
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    @Volatile
    var requestCount: Int = 0
        private set

    /** When set, every request fails with this HTTP status. */
    @Volatile
    var failWith: Int? = null

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/api/v1/config") { exchange -> exchange.serve { handle(it) } }
        server.start()
    }

    private fun handle(exchange: HttpExchange) {
        requestCount++
        val status = failWith
        when {
            status != null -> exchange.reply(status, JSONObject().put("error", "failing on purpose"))
            exchange.requestMethod != "GET" -> exchange.reply(405, JSONObject().put("error", "GET only"))
            exchange.requestHeaders.getFirst("Authorization") != "Bearer ${data.getString("token")}" ->
                exchange.reply(401, JSONObject().put("error", "bad token"))
            else -> {
                val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
                    val (k, v) = it.split('=', limit = 2)
                    k to URLDecoder.decode(v, "UTF-8")
                }
                val deviceId = query["deviceId"]
                if (deviceId.isNullOrBlank()) {
                    exchange.reply(400, JSONObject().put("error", "deviceId is required"))
                } else {
                    exchange.reply(200, configFor(query, deviceId))
                }
            }
        }
    }

    private fun configFor(query: Map<String, String>, deviceId: String): JSONObject {
        val parameters = JSONObject(data.getJSONObject("parameters").toString())
        val rules = data.getJSONArray("rules")
        for (i in 0 until rules.length()) {
            val rule = rules.getJSONObject(i)
            val matches = rule.keys().asSequence().filter { it != "parameters" }.all { key ->
                when (key) {
                    "minAppVersion" -> compareVersions(query["appVersion"].orEmpty(), rule.getString(key)) >= 0
                    else -> query[key].equals(rule.getString(key), ignoreCase = true)
                }
            }
            if (matches) {
                val overrides = rule.getJSONObject("parameters")
                overrides.keys().forEach { parameters.put(it, overrides.getString(it)) }
            }
        }
        val experiments = JSONArray()
        val all = data.getJSONArray("experiments")
        for (i in 0 until all.length()) {
            val experiment = all.getJSONObject(i)
            // A device's bucket is the hash of deviceId plus the experiment name, taken mod 100
            // with floorMod so it is 0..99 even for a negative hash. The experiment is on when the
            // bucket is below percent: bucket 37 is in at percent 50 and out at 30, and a device
            // keeps its bucket.
            val bucket = Math.floorMod((deviceId + experiment.getString("name")).hashCode(), 100)
            if (bucket < experiment.getInt("percent")) experiments.put(experiment.getString("name"))
        }
        return JSONObject().put("name", data.getString("name")).put("parameters", parameters).put("experiments", experiments)
    }

    private fun compareVersions(a: String, b: String): Int {
        val x = a.split('.').map { it.toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }

    override fun close() {
        server.stop(0)
    }

    companion object {
        const val DEFAULT_PORT = 18402
        const val DATA_FILE = "stubs/base-libs/remote-config.json"
    }
}

internal fun HttpExchange.serve(block: (HttpExchange) -> Unit) {
    try {
        block(this)
    } catch (e: Exception) {
        reply(500, JSONObject().put("error", e.toString()))
    } finally {
        close()
    }
}

internal fun HttpExchange.reply(code: Int, body: Any) {
    val bytes = body.toString().toByteArray()
    responseHeaders.add("Content-Type", "application/json; charset=utf-8")
    sendResponseHeaders(code, bytes.size.toLong())
    responseBody.use { it.write(bytes) }
}
