/*
 * Collects the settings for building an Octopus through chainable setters. Each setter writes one
 * field of the shared data object and returns the builder via apply. Implementers supply data and
 * build, and callers chain setters before calling build, which reads whatever the setters stored.
 */
package ru.telvolin.books.octopus

interface BaseOctopusBuilder {
    val data: BaseOctopusBuilderData

    fun build(): Octopus

    fun addHostProcessorAsync(hostProcessor: suspend () -> String) = apply {
        data.hostProcessorAsync = hostProcessor
    }

    /**
     * This writes the same field as both host overloads, so whichever of the three is called last
     * wins. The suspend variant is kept separately in hostProcessorAsync.
     */
    fun addHostProcessor(hostProcessor: () -> String) = apply {
        data.hostProcessor = hostProcessor
    }

    fun addChildAgeProcessor(childAgeProcessor: suspend () -> Int) = apply {
        data.childAgeProcessor = childAgeProcessor
    }

    fun addIsChildProcessor(isChildProcessor: suspend () -> Boolean) = apply {
        data.isChildModeProcessor = isChildProcessor
    }

    fun host(host: Host) = apply {
        data.hostProcessor = { host.url }
    }

    fun host(host: String) = apply {
        data.hostProcessor = { host }
    }

    fun setLogEnable(isLogEnable: Boolean) = apply {
        data.isLogEnable = isLogEnable
    }

    fun setPrettyPrintEnable(isPrettyPrint: Boolean) = apply {
        data.prettyPrint = isPrettyPrint
    }

    fun setNetworkConfig(networkConfig: OctopusNetworkConfig) = apply {
        data.networkConfig = networkConfig
    }

    /**
     * putAll replaces any existing value under the same key, including the preset api-version and
     * system headers.
     */
    fun addOctopusHeader(octopusHeaders: OctopusHeaders) = apply {
        data.defaultHeaders.putAll(octopusHeaders.map)
    }

    fun addDefaultHeader(item: Pair<String, String>) = apply {
        data.defaultHeaders[item.first] = item.second
    }

    fun addDefaultHeaders(from: Map<String, String>) = apply {
        data.defaultHeaders.putAll(from)
    }

    fun addIsNotificationPermissionDialogsAllowed(isNotificationDialogAllowed: suspend () -> Boolean) = apply {
        data.notificationPermissionDialogProcessor = isNotificationDialogAllowed
    }

    fun addOnSuccessResponse(onSuccessResponse: (ResponseInfoKmm) -> Unit) = apply {
        data.onSuccessResponse = onSuccessResponse
    }
}
