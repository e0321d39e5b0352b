package ru.telvolin.books.octopus.entity.response.subscriptions

// Кнопки справа от заголовков в списке условий.
data class TermsKmm (
    val text: String,
    val type: OptionTypeKmm,
    val iconsCount: Int
)
