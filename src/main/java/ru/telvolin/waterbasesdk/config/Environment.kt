package ru.telvolin.waterbasesdk.config

/**
 * Remote config stand that the SDK talks to.
 */
enum class Environment {
    Production,
    Staging,
}
