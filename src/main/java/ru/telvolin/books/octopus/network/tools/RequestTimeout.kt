/*
 * Collects request, connect and socket timeouts in seconds through Builder, whose defaults are 10,
 * 7 and 30, and copies them into a Ktor HttpTimeout configuration as milliseconds. Builder setters
 * return the same builder, so calls chain before build().
 */
package ru.telvolin.books.octopus.network.tools

import io.ktor.client.plugins.HttpTimeout

public class RequestTimeout private constructor(
    private val requestTimeoutSec: Long?,
    private val connectTimeoutSec: Long?,
    private val socketTimeoutSec: Long?
) {

    /**
     * Each value is multiplied by 1000, so 7 becomes 7000 ms; a null value stays null and is not
     * converted.
     */
    public fun setTimeoutForConfiguration(configuration: HttpTimeout.HttpTimeoutCapabilityConfiguration) {
        configuration.connectTimeoutMillis = connectTimeoutSec?.times(1000)
        configuration.requestTimeoutMillis = requestTimeoutSec?.times(1000)
        configuration.socketTimeoutMillis = socketTimeoutSec?.times(1000)
    }

    public class Builder {
        private var requestTimeoutSec: Long? = 10L
        private var connectTimeoutSec: Long? = 7L
        private var socketTimeoutSec: Long? = 30L

        public fun setConnectionTimeout(secs: Long?): Builder {
            connectTimeoutSec = secs
            return this
        }

        public fun setRequestTimeout(secs: Long?): Builder {
            requestTimeoutSec = secs
            return this
        }

        public fun setSocketTimeout(secs: Long?): Builder {
            socketTimeoutSec = secs
            return this
        }

        public fun build(): RequestTimeout = RequestTimeout(requestTimeoutSec, connectTimeoutSec, socketTimeoutSec)
    }
}
