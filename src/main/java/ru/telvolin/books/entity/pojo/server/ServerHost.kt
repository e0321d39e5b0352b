/*
 * Pairs a server URL with the environment type it belongs to.
 */
package ru.telvolin.books.entity.pojo.server

data class ServerHost(
    val url: String,
    val type: Type
) {
    /**
     * Derived from the enum order, e.g. STAGE gives 2, so reordering Type changes the ids.
     */
    val id: Int = type.ordinal

    enum class Type {
        PRODUCTION,
        PRE_PROD,
        STAGE,
        DEVELOP,
        TEST,
        EMULATOR,
        LOCAL
    }
}
