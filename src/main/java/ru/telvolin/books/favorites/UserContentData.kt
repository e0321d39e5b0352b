package ru.telvolin.books.favorites

/**
 * Класс, в котором хранятся данные о контенте, которые мы извлекаем в контентном экстракторе [UserContentExtractor].
 * 
 *
 */
data class UserContentData(

    /**
     * Заголовок контента
     */
    var title: String = "",

    /**
     * Автор
     */
    var author: String = "",

    /**
     * Путь к файлу обложки
     */
    var coverPath: String = "",

)
