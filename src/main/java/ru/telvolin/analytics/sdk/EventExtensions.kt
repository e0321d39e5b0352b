package ru.telvolin.analytics.sdk

/**
 * Extension for set event counter from timestamp
 *
 * @return event
 */
internal fun ErrorEvent.setCounterFromTimestamp(): ErrorEvent {
    event.header.cid.counter = timestamp.toInt()
    return this
}

/**
 * Extension for helper method to put custom keys and values on the event.
 *
 * @param key the name of the value to be put
 * @param value parameter value
 * @return event
 */
fun ErrorEvent.putParam(key: String, value: Any): ErrorEvent {
    // An existing value under the same key is overwritten.
    event.msg.payload[key] = value
    return this
}
