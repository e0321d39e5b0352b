/** Stand-in for the MtsAnalytics event collector: accepts protobuf batches on POST /v1/events, keeps the events, lists them on GET. */
package stubs.server.baselibs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONArray
import org.json.JSONObject

class AnalyticsCollector(port: Int = DEFAULT_PORT) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    /** Every event accepted so far, decoded from its protobuf map, with the batch's flow id. */
    val events: MutableList<Map<String, Any?>> = CopyOnWriteArrayList()

    val url: String get() = "http://127.0.0.1:${server.address.port}/v1/events"

    init {
        server.createContext("/v1/events") { exchange -> exchange.serve { handle(it) } }
        server.start()
    }

    private fun handle(exchange: HttpExchange) {
        when (exchange.requestMethod) {
            "POST" -> {
                val flowId = exchange.requestHeaders.getFirst("X-Flow-Id")
                if (flowId.isNullOrBlank()) {
                    exchange.reply(400, JSONObject().put("error", "X-Flow-Id is required"))
                    return
                }
                val batch = try {
                    ProtoReader(exchange.requestBody.readBytes()).messages(1).map { ProtoReader(it).map() }
                } catch (e: IllegalArgumentException) {
                    exchange.reply(400, JSONObject().put("error", "bad protobuf: ${e.message}"))
                    return
                }
                batch.forEach { events += it + ("flow_id_header" to flowId) }
                exchange.reply(200, JSONObject().put("accepted", batch.size).put("total", events.size))
            }
            "GET" -> {
                val name = exchange.requestURI.rawQuery?.split('&')?.firstOrNull { it.startsWith("event_name=") }
                    ?.substringAfter('=')
                val list = events.filter { name == null || it["event_name"] == name }
                exchange.reply(200, JSONObject().put("count", list.size).put("events", JSONArray(list.map { JSONObject(it) })))
            }
            else -> exchange.reply(405, JSONObject().put("error", "POST or GET"))
        }
    }

    override fun close() {
        server.stop(0)
    }

    companion object {
        const val DEFAULT_PORT = 18401
    }
}

/**
 * Wire-format reader for the collector's messages: ListMessageRequest (1: repeated MapField),
 * MapField (1: map<string, Value>) and Value (1 null, 2 string, 3 int64, 4 double, 5 bool,
 * 6 MapField, 7 ListMapsField of 1: repeated MapField).
 */
private class ProtoReader(private val bytes: ByteArray) {
    private var pos = 0

    private fun varint(): Long {
        var result = 0L
        var shift = 0
        while (true) {
            require(pos < bytes.size) { "truncated varint" }
            val b = bytes[pos++].toInt()
            result = result or ((b and 0x7f).toLong() shl shift)
            if (b and 0x80 == 0) return result
            shift += 7
            require(shift < 64) { "varint too long" }
        }
    }

    private fun fields(): List<Pair<Int, Any>> {
        val out = ArrayList<Pair<Int, Any>>()
        while (pos < bytes.size) {
            val tag = varint().toInt()
            val field = tag ushr 3
            // Wire types 3 and 4, the group markers that standard protobuf parsers accept, are
            // rejected here with IllegalArgumentException, which the POST handler answers with
            // 400.
            val value: Any = when (tag and 7) {
                0 -> varint()
                1 -> ByteBuffer.wrap(bytes, pos, 8).order(ByteOrder.LITTLE_ENDIAN).long.also { pos += 8 }
                2 -> {
                    val len = varint().toInt()
                    require(len >= 0 && pos + len <= bytes.size) { "bad length" }
                    bytes.copyOfRange(pos, pos + len).also { pos += len }
                }
                5 -> ByteBuffer.wrap(bytes, pos, 4).order(ByteOrder.LITTLE_ENDIAN).int.also { pos += 4 }
                else -> throw IllegalArgumentException("wire type ${tag and 7}")
            }
            out += field to value
        }
        return out
    }

    fun messages(field: Int): List<ByteArray> = fields().filter { it.first == field }.map { it.second as ByteArray }

    fun map(): Map<String, Any?> = messages(1).associate { entry ->
        val parts = ProtoReader(entry).fields()
        val key = parts.firstOrNull { it.first == 1 }?.let { String(it.second as ByteArray) } ?: ""
        val value = parts.firstOrNull { it.first == 2 }?.let { ProtoReader(it.second as ByteArray).value() }
        key to value
    }

    fun value(): Any? {
        val (field, raw) = fields().firstOrNull() ?: return ""
        return when (field) {
            1 -> null
            2 -> String(raw as ByteArray)
            3 -> raw as Long
            4 -> java.lang.Double.longBitsToDouble(raw as Long)
            5 -> (raw as Long) != 0L
            6 -> ProtoReader(raw as ByteArray).map()
            7 -> ProtoReader(raw as ByteArray).messages(1).map { ProtoReader(it).map() }
            else -> throw IllegalArgumentException("Value field $field")
        }
    }
}
