package ru.telvolin.books.octopus.constants

/**
 * Константы для pageSize
 */
object PageItemCountConstants {
    /**
     * Количество элементов в горизонтальных подборках
     */
    const val HORIZONTAL_COLLECTION_SIZE = 30

    /**
     * Количество элементов в вертикальных подборках
     */
    const val VERTICAL_COLLECTION_SIZE = 200
}
