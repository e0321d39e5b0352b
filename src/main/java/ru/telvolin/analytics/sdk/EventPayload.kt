package ru.telvolin.analytics.sdk

import org.json.JSONArray
import org.json.JSONObject

/**
 * Where an event comes from: the host application or the SDK itself.
 */
public enum class EventSource {
    APP,
    SDK,
}

/**
 * Client identity of an event: the install id and a per-install counter.
 */
public data class EventCid(
    val installId: String,
    var counter: Int,
)

public data class EventHeader(
    val cid: EventCid,
    val source: EventSource,
    val eventType: String,
    val flowId: String,
    val launchId: String,
    val sessionId: String,
    val sessionIndex: Int,
    val timestamp: Long,
)

/**
 * Event name and its parameters; values are strings, numbers, booleans, maps or lists.
 */
public data class EventMessage(
    val name: String,
    val payload: MutableMap<String, Any>,
)

/**
 * One event as it is stored and sent.
 */
public data class EventPayload(
    val header: EventHeader,
    val msg: EventMessage,
) {
    public fun toJson(): String = JSONObject().apply {
        put("installId", header.cid.installId)
        put("counter", header.cid.counter)
        put("source", header.source.name)
        put("eventType", header.eventType)
        put("flowId", header.flowId)
        put("launchId", header.launchId)
        put("sessionId", header.sessionId)
        put("sessionIndex", header.sessionIndex)
        put("timestamp", header.timestamp)
        put("name", msg.name)
        put("payload", JSONObject(msg.payload.toMap()))
    }.toString()

    public companion object {
        @JvmStatic
        public fun fromJson(json: String): EventPayload {
            val o = JSONObject(json)
            return EventPayload(
                header = EventHeader(
                    cid = EventCid(o.getString("installId"), o.getInt("counter")),
                    source = EventSource.valueOf(o.getString("source")),
                    eventType = o.getString("eventType"),
                    flowId = o.getString("flowId"),
                    launchId = o.getString("launchId"),
                    sessionId = o.getString("sessionId"),
                    sessionIndex = o.getInt("sessionIndex"),
                    timestamp = o.getLong("timestamp"),
                ),
                msg = EventMessage(o.getString("name"), o.getJSONObject("payload").toMap()),
            )
        }

        private fun JSONObject.toMap(): MutableMap<String, Any> {
            val result = LinkedHashMap<String, Any>()
            keys().forEach { key -> result[key] = unwrap(get(key)) }
            return result
        }

        private fun unwrap(value: Any): Any = when (value) {
            is JSONObject -> value.toMap()
            is JSONArray -> List(value.length()) { unwrap(value.get(it)) }
            else -> value
        }
    }
}

/**
 * An SDK error waiting to be sent; [status] is 0 while waiting and 1 while being sent.
 */
public data class ErrorEvent(
    val id: Long,
    val event: EventPayload,
    val timestamp: Long,
    val status: Int = 0,
)
