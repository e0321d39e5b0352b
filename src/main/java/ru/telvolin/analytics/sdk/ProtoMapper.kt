/*
 * Converts event payloads into the protobuf ListMessageRequest that the emitter sends, with one
 * MapField per event holding the header fields and the nested payload.
 */
package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.proto.ListMapsField
import ru.telvolin.analytics.sdk.proto.ListMessageRequest
import ru.telvolin.analytics.sdk.proto.MapField
import ru.telvolin.analytics.sdk.proto.NullValue
import ru.telvolin.analytics.sdk.proto.Value

internal fun List<EventPayload>.toListMessageRequest(): ListMessageRequest =
    ListMessageRequest.newBuilder().addAllMessages(map { it.toMapField() }).build()

internal fun EventPayload.toMapField(): MapField = mapOf(
    "event_name" to msg.name,
    "event_type" to header.eventType,
    "source" to header.source.name,
    "install_id" to header.cid.installId,
    "counter" to header.cid.counter,
    "flow_id" to header.flowId,
    "launch_id" to header.launchId,
    "session_id" to header.sessionId,
    "session_index" to header.sessionIndex,
    "timestamp" to header.timestamp,
    "payload" to msg.payload,
).toMapField()

private fun Map<*, *>.toMapField(): MapField = MapField.newBuilder().apply {
    // Keys are stringified, so a non-string map key keeps only its toString form.
    forEach { (key, value) -> putValues(key.toString(), value.toValue()) }
}.build()

private fun Any?.toValue(): Value = Value.newBuilder().apply {
    when (val v = this@toValue) {
        null -> setNullValue(NullValue.NULL_VALUE)
        is String -> setStringValue(v)
        is Boolean -> setBoolValue(v)
        is Int, is Long, is Short, is Byte -> setLongValue((v as Number).toLong())
        is Number -> setDoubleValue(v.toDouble())
        is Map<*, *> -> setMapOfValues(v.toMapField())
        is Iterable<*> -> setMapOfValuesList(
            ListMapsField.newBuilder().addAllMaps(
                v.map { item -> (item as? Map<*, *>) ?: mapOf(LIST_ITEM_KEY to item) }.map { it.toMapField() }
            ).build()
        )
        else -> setStringValue(v.toString())
    }
}.build()

private const val LIST_ITEM_KEY = "value"
