package ru.telvolin.books.octopus.entity.response.base.baseButton

/**
 * Colours of a button for one theme, kept as the raw strings the server sends.
 */
class BaseButtonColorKmm(
    val backgroundColor: String,
    val textColor: String
)
