package ru.telvolin.books.octopus.processor.state

/**
 * Этот exception выбрасывается, когда библиотека книг не может изменить состояние по текущим
 * параметрам
 */
public open class ModifiedDeniedException : Exception()
