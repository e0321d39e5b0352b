/** Stand-in for the support chat server: chat WebSocket (RFC 6455), history, appeals and file upload over HTTP, on one 127.0.0.1 port. */
package stubs.server.supportchat

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread
import org.json.JSONArray
import org.json.JSONObject

/**
 * One conversation per id token: a seeded history (computed from the data file) plus what is said
 * while the server runs. A text message from the client is answered as DELIVERED, then by an
 * operator reply picked by keywords, then marked READ. [dropSockets] cuts every socket without a
 * close frame, as a lost connection would.
 */
class SupportChatServer(port: Int = 0) : AutoCloseable {
    private val server = ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"))
    private val data = JSONObject(SupportChatServer::class.java.getResource("/stubs/support-chat/chat.json")!!.readText())
    private val rejectedTokens = data.getJSONArray("rejectedTokens").let { a -> (0 until a.length()).map { a.getString(it) }.toSet() }
    private val conversations = ConcurrentHashMap<String, MutableList<JSONObject>>()
    private val files = ConcurrentHashMap<String, Pair<String, ByteArray>>()
    private val sockets = CopyOnWriteArrayList<Socket>()
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /** Every frame the clients sent, in order of arrival. */
    val received: MutableList<JSONObject> = CopyOnWriteArrayList()

    /** Number of WebSocket handshakes served. */
    @Volatile
    var handshakes = 0
        private set

    val host: String get() = "127.0.0.1"
    val port: Int get() = server.localPort
    val url: String get() = "http://$host:$port/"

    init {
        thread(name = "support-chat-stub", isDaemon = true) {
            while (!server.isClosed) {
                val socket = try { server.accept() } catch (e: IOException) { break }
                thread(isDaemon = true) { serve(socket) }
            }
        }
    }

    /** Closes every open connection abruptly (no close frame). */
    fun dropSockets() {
        sockets.forEach { runCatching { it.close() } }
        sockets.clear()
    }

    override fun close() {
        server.close()
        dropSockets()
    }

    private fun serve(socket: Socket) {
        sockets += socket
        try {
            socket.use {
                val input = socket.getInputStream().buffered()
                val out = socket.getOutputStream()
                val head = readHead(input) ?: return
                val lines = head.split("\r\n")
                val (method, target) = lines[0].split(" ").let { it[0] to it[1] }
                val headers = lines.drop(1).filter { ':' in it }
                    .associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
                val path = target.substringBefore('?')
                val query = target.substringAfter('?', "").split('&').filter { '=' in it }
                    .associate { decode(it.substringBefore('=')) to decode(it.substringAfter('=')) }
                // The upgrade is accepted without checking Sec-WebSocket-Version or whether a key
                // was sent. RFC 6455 has a server abort a handshake whose version it does not
                // support and answer with an HTTP error such as 426 instead.
                if (headers["upgrade"].equals("websocket", true) && path == "/ws/chat") {
                    webSocket(input, out, headers["sec-websocket-key"].orEmpty())
                } else {
                    val body = readBody(input, headers)
                    // The "Bearer " prefix is removed only with this exact capitalisation. HTTP
                    // authentication scheme names are case-insensitive, so a header written as
                    // "bearer x" keeps its whole value as the token.
                    val token = headers["authorization"]?.removePrefix("Bearer ")
                    val (code, type, bytes) = route(method, path, query, headers, body, token)
                    out.write("HTTP/1.1 $code ${if (code < 300) "OK" else "Error"}\r\nContent-Type: $type\r\nContent-Length: ${bytes.size}\r\nConnection: close\r\n\r\n".toByteArray())
                    out.write(bytes)
                    out.flush()
                }
            }
        } catch (e: IOException) {
            // the client or dropSockets closed the connection
        } finally {
            sockets -= socket
        }
    }

    private fun route(
        method: String,
        path: String,
        query: Map<String, String>,
        headers: Map<String, String>,
        body: ByteArray,
        token: String?,
    ): Triple<Int, String, ByteArray> {
        val json = "application/json"
        if (method == "GET" && path.startsWith("/api/files/")) {
            val file = files[path.removePrefix("/api/files/")] ?: return Triple(404, json, error("no such file"))
            return Triple(200, "application/octet-stream", file.second)
        }
        if (token == null || token in rejectedTokens) return Triple(401, json, error("unauthorized"))
        return when {
            method == "GET" && path == "/api/histories" -> Triple(200, json, history(token, query).toString().toByteArray())
            method == "GET" && path == "/my-appeals/api/appeals" -> Triple(200, json, appeals(query["serviceName"]).toString().toByteArray())
            method == "GET" && path.startsWith("/my-appeals/api/appeals/") -> {
                val id = path.removePrefix("/my-appeals/api/appeals/")
                val appeal = appeals(null).let { a -> (0 until a.length()).map { a.getJSONObject(it) } }.firstOrNull { it.getString("id") == id }
                if (appeal == null) Triple(404, json, error("no appeal $id")) else Triple(200, json, appeal.toString().toByteArray())
            }
            method == "GET" && path == "/api/config" -> config(query["channelName"])
            method == "POST" && path == "/api/files" -> upload(headers["content-type"].orEmpty(), body)
            else -> Triple(404, json, error("no route $method $path"))
        }
    }

    private fun error(message: String) = JSONObject().put("error", message).toString().toByteArray()

    /** Page of history: the [pageSize] messages before messageId (or the newest ones), newest first. */
    private fun history(token: String, query: Map<String, String>): JSONArray {
        val all = conversation(token)
        val pageSize = query["pageSize"]?.toIntOrNull() ?: 20
        val end = query["messageId"]?.let { id -> all.indexOfFirst { it.getString("id") == id }.takeIf { it >= 0 } } ?: all.size
        val page = all.subList(maxOf(0, end - pageSize), end).reversed()
        return JSONArray(page.map { JSONObject().put("payload", it) })
    }

    private fun appeals(serviceName: String?): JSONArray {
        val all = data.getJSONArray("appeals")
        return JSONArray((0 until all.length()).map { all.getJSONObject(it) }.filter { serviceName == null || it.getString("serviceName") == serviceName })
    }

    /** The product's services in the data file's order; only the chat carries its feature switches. */
    private fun config(channelName: String?): Triple<Int, String, ByteArray> {
        val names = data.getJSONObject("services").optJSONArray(channelName.orEmpty())
            ?: return Triple(404, "application/json", error("no config for $channelName"))
        val features = data.getJSONObject("chatFeatures")
        val services = (0 until names.length()).map { names.getString(it) }.map { name ->
            val auth = if (name == "chat") features.keys().asSequence().map { JSONObject().put("featureName", it).put("enabled", features.getBoolean(it)) }.toList() else emptyList()
            JSONObject().put("serviceName", name).put("groupWithFeatures", JSONObject().put("auth", JSONArray(auth)))
        }
        return Triple(200, "application/json", JSONObject().put("services", JSONArray(services)).toString().toByteArray())
    }

    private fun upload(contentType: String, body: ByteArray): Triple<Int, String, ByteArray> {
        val boundary = contentType.substringAfter("boundary=", "").trim('"')
        if (boundary.isEmpty()) return Triple(400, "application/json", error("multipart body expected"))
        val text = String(body, Charsets.ISO_8859_1)
        val part = text.split("--$boundary").firstOrNull { "filename=" in it } ?: return Triple(400, "application/json", error("no file part"))
        val name = Regex("filename=\"([^\"]*)\"").find(part)?.groupValues?.get(1) ?: "file"
        val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        if (content.size > data.getLong("maxFileSize")) return Triple(413, "application/json", error("file too large"))
        val id = UUID.randomUUID().toString()
        files[id] = name to content
        val info = JSONObject().put("originalFilename", name).put("downloadLink", "${url}api/files/$id").put("size", content.size.toLong())
        return Triple(200, "application/json", info.toString().toByteArray())
    }

    private fun conversation(token: String): MutableList<JSONObject> = conversations.getOrPut(token) {
        val h = data.getJSONObject("history")
        val client = h.getJSONArray("client")
        val operator = h.getJSONArray("operator")
        val start = dateFormat.parse(h.getString("start"))!!.time
        val step = h.getLong("stepMinutes") * 60_000
        CopyOnWriteArrayList((0 until h.getInt("count")).map { i ->
            val fromClient = i % 2 == 0
            val texts = if (fromClient) client else operator
            message("h$i", if (fromClient) "CLIENT" else "OPERATOR", texts.getString((i / 2) % texts.length()), "READ", start + i * step)
        })
    }

    private fun message(id: String, from: String, text: String, status: String, time: Long): JSONObject =
        JSONObject().put("id", id).put("from", from).put("type", "TEXT").put("text", text).put("status", status)
            .put("sendAt", dateFormat.format(time)).apply { if (from == "OPERATOR") put("agent", data.getJSONObject("agent")) }

    private fun reply(text: String): String {
        val replies = data.getJSONArray("replies")
        for (i in 0 until replies.length()) {
            val r = replies.getJSONObject(i)
            val keys = r.getJSONArray("keywords")
            if ((0 until keys.length()).any { text.contains(keys.getString(it), ignoreCase = true) }) return r.getString("text")
        }
        return data.getString("defaultReply").format(text)
    }

    private fun webSocket(input: InputStream, out: OutputStream, key: String) {
        val accept = Base64.getEncoder().encodeToString(
            MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()),
        )
        out.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
        out.flush()
        handshakes++
        var token: String? = null
        while (true) {
            val (opcode, payload) = readFrame(input) ?: return
            when (opcode) {
                0x8 -> { sendFrame(out, 0x8, payload.take(2).toByteArray()); return }
                0x9 -> sendFrame(out, 0xA, payload)
                0x1 -> {
                    val frame = JSONObject(String(payload, Charsets.UTF_8))
                    received += frame
                    if (frame.has("idToken")) {
                        token = frame.getString("idToken")
                        if (token in rejectedTokens) {
                            sendFrame(out, 0x8, byteArrayOf((4401 shr 8).toByte(), (4401 and 0xFF).toByte()) + "token rejected".toByteArray())
                            return
                        }
                    } else if (token != null) {
                        onClientFrame(out, token, frame)
                    }
                }
            }
        }
    }

    private fun onClientFrame(out: OutputStream, token: String, frame: JSONObject) {
        val history = conversation(token)
        when {
            frame.has("text") -> {
                val text = frame.optString("text")
                val own = message(frame.getString("id"), "CLIENT", text, "DELIVERED", System.currentTimeMillis())
                history += own
                sendEvent(out, "UPDATE", own)
                val answer = message(UUID.randomUUID().toString(), "OPERATOR", reply(text), "SENT", System.currentTimeMillis())
                history += answer
                sendEvent(out, "PUSH", JSONObject().put("id", UUID.randomUUID().toString()).put("from", "OPERATOR").put("type", "TYPING"))
                sendEvent(out, "PUSH", answer)
                own.put("status", "READ")
                sendEvent(out, "UPDATE", own)
            }
            frame.has("fileInfo") -> {
                val info = frame.getJSONObject("fileInfo")
                val own = JSONObject().put("id", frame.getString("id")).put("from", "CLIENT").put("type", "FILE")
                    .put("fileInfo", info).put("status", "DELIVERED").put("sendAt", dateFormat.format(System.currentTimeMillis()))
                history += own
                sendEvent(out, "UPDATE", own)
            }
            frame.has("from") -> history.firstOrNull { it.getString("id") == frame.getString("id") }?.put("status", "READ")
        }
    }

    private fun sendEvent(out: OutputStream, type: String, payload: JSONObject) =
        sendFrame(out, 0x1, JSONObject().put("eventType", type).put("payload", payload).toString().toByteArray())

    @Synchronized
    private fun sendFrame(out: OutputStream, opcode: Int, payload: ByteArray) {
        val head = ByteArrayOutputStream()
        head.write(0x80 or opcode)
        when {
            payload.size < 126 -> head.write(payload.size)
            payload.size < 65536 -> { head.write(126); head.write(payload.size shr 8); head.write(payload.size and 0xFF) }
            else -> { head.write(127); for (i in 7 downTo 0) head.write(((payload.size.toLong() shr (8 * i)) and 0xFF).toInt()) }
        }
        out.write(head.toByteArray())
        out.write(payload)
        out.flush()
    }

    /** Reads one (unfragmented or continued) client frame; null at the end of the stream. */
    private fun readFrame(input: InputStream): Pair<Int, ByteArray>? {
        val message = ByteArrayOutputStream()
        var opcode = -1
        while (true) {
            val b0 = input.read()
            if (b0 < 0) return null
            val b1 = input.read()
            if (b1 < 0) return null
            var length = (b1 and 0x7F).toLong()
            if (length == 126L) length = ((input.read() shl 8) or input.read()).toLong()
            else if (length == 127L) { length = 0; repeat(8) { length = (length shl 8) or input.read().toLong() } }
            // A frame without the mask bit is read as it stands. RFC 6455 requires a server to
            // close the connection when a client frame is not masked.
            val mask = if (b1 and 0x80 != 0) input.readNBytes(4) else null
            val payload = input.readNBytes(length.toInt())
            if (mask != null) for (i in payload.indices) payload[i] = (payload[i].toInt() xor mask[i % 4].toInt()).toByte()
            if (b0 and 0x0F != 0) opcode = b0 and 0x0F
            message.write(payload)
            if (b0 and 0x80 != 0) return opcode to message.toByteArray()
        }
    }

    private fun readHead(input: InputStream): String? {
        val buf = ByteArrayOutputStream()
        while (true) {
            val b = input.read()
            if (b < 0) return null
            buf.write(b)
            val s = buf.size()
            if (s >= 4 && buf.toByteArray().let { it[s - 4] == '\r'.code.toByte() && it[s - 3] == '\n'.code.toByte() && it[s - 2] == '\r'.code.toByte() && it[s - 1] == '\n'.code.toByte() }) {
                return buf.toString(Charsets.ISO_8859_1)
            }
        }
    }

    private fun readBody(input: InputStream, headers: Map<String, String>): ByteArray {
        headers["content-length"]?.toIntOrNull()?.let { return input.readNBytes(it) }
        if (!headers["transfer-encoding"].equals("chunked", true)) return ByteArray(0)
        val body = ByteArrayOutputStream()
        while (true) {
            val size = readLine(input).substringBefore(';').trim().toInt(16)
            // After the zero-size last chunk only one more line is read. HTTP/1.1 allows trailer
            // fields there, and any such fields stay unread on the socket.
            if (size == 0) { readLine(input); return body.toByteArray() }
            body.write(input.readNBytes(size))
            readLine(input)
        }
    }

    private fun readLine(input: InputStream): String {
        val line = StringBuilder()
        while (true) {
            val b = input.read()
            if (b < 0 || b == '\n'.code) return line.toString().trimEnd('\r')
            line.append(b.toChar())
        }
    }

    private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")
}
