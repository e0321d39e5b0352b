package ru.telvolin.support_chat

/**
 * State of the chat's connection: the socket's lifecycle (CLOSED to OPENED, ERROR, DISPOSED, and the
 * id-token states), and the network states the screens compare against.
 */
enum class ConnectionState {
    INITIAL,
    CLOSED,
    OPENED,
    ERROR,
    DISPOSED,
    ID_TOKEN_REFRESHING,
    ID_TOKEN_ERROR,
    NO_INTERNET,
    ONLINE,
    CONNECTED,
    CELLULAR,
    WIFI,
}

/** State of the device's network as the network monitor reports it. */
enum class ConnectionState2 {
    INITIAL,
    AVAILABLE,
    UNAVAILABLE,
    CONNECTED,
    CELLULAR,
    NO_INTERNET,
}
