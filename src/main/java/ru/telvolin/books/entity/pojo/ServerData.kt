/*
 * Payload of type T with optional server info; mapData transforms only the payload and passes info
 * through unchanged.
 */
package ru.telvolin.books.entity.pojo

data class ServerData<out T>(
    val data: T,
    val info: ServerInformation? = null
) {
    fun <R> mapData(transform: (T) -> R): ServerData<R> {
        return ServerData(data = transform(data), info = info)
    }
}
