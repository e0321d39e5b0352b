package ru.telvolin.waterbasesdk.storage

/**
 * A stored config value could not be read as the requested type.
 */
class CastParameterException : IllegalStateException("Config parameter can't be cast to the requested type")
