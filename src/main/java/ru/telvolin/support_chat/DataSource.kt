package ru.telvolin.support_chat

/** Loads a value from the network; blocking, so callers run it off the main thread. */
internal interface DataSource<T> {
    fun load(): ApiCallResult<T>
}
