package ru.telvolin.books.pdf.utils

import java.io.IOException

/**
 * Отсутствует достаточное количество свободной памяти
 */
class NoSuchMemoryException(
    val requireSpace: Long,
    val freeSpace: Long
) : IOException()
