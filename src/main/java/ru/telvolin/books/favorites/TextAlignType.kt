package ru.telvolin.books.favorites

/**
 * Выравнивание текста в html.
 * 
 */
enum class TextAlignType {
    
    /**
     * Выравнивание по левому краю.
     */
    LEFT,

    /**
     * Выравнивание по ширине.
     */
    BY_WIDTH
}
