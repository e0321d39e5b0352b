package com.ru.stream.mtsquestionnaire.domain.entity

/**
 * Why a configuration or poll request failed; the managers choose how to retry by its kind.
 */
sealed class TnpsError {
    /** The server could not be reached; the request waits for the network to return. */
    class NotConnected : TnpsError()

    /** The server's host name could not be resolved. */
    class UnknownHost : TnpsError()

    /** The connection or the call timed out. */
    class Timeout : TnpsError()

    /** The response had no body, no expected key or JSON that could not be read. */
    class ParserError : TnpsError()

    /** A request was asked for before the app data was set. */
    class EmptyAppData : TnpsError()

    /** Any other failure. */
    class Unknown : TnpsError()
}
