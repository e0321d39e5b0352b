package ru.telvolin.books.octopus.entity.response.base.baseButton

/**
 * Button colours for the light and the dark theme; both are required.
 */
class BaseButtonStyleKmm(
    val light: BaseButtonColorKmm,
    val dark: BaseButtonColorKmm
)
