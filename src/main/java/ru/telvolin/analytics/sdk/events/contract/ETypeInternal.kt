/*
 * Each subclass fixes one string value for an event's type, and every instance carries the same
 * key, so any instance can supply a complete key/value pair.
 */
package ru.telvolin.analytics.sdk.events.contract

internal sealed class ETypeInternal(val value: String) {
    val key: String = "event_type"

    class Default : ETypeInternal("event")

    class Screen : ETypeInternal("screenview")

    class Error : ETypeInternal("error")

    class CustomError : ETypeInternal("custom_error")

    class InternalError : ETypeInternal("sdk_error")

    class Log : ETypeInternal("log")

    class Install : ETypeInternal("install")
}
