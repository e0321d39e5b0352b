/*
 * Holds the mutable state that BaseOctopusBuilder setters fill in. Every processor starts null,
 * and defaultHeaders starts with three preset entries that later header calls may overwrite.
 */
package ru.telvolin.books.octopus

/**
 * Logging starts off and pretty printing starts on until a setter changes them.
 */
class BaseOctopusBuilderData(
    var networkConfig: OctopusNetworkConfig? = null,
    var isLogEnable: Boolean = false,
    var prettyPrint: Boolean = true,
    var hostProcessor: (() -> String)? = null,
    var childAgeProcessor: (suspend () -> Int)? = null,
    var hostProcessorAsync: (suspend () -> String)? = null,
    var onSuccessResponse: ((ResponseInfoKmm) -> Unit)? = null,
    var isChildModeProcessor: (suspend () -> Boolean)? = null,
    var notificationPermissionDialogProcessor: (suspend () -> Boolean)? = null,
    var defaultHeaders: MutableMap<String, String> = mutableMapOf(
        "api-version" to "5.0",
        Header.SYSTEM_VERSION to Platform.systemVersion,
        Header.TIME_ZONE_OFFSET to formatTimeZoneOffset("ZZZZZ")
    )
)
