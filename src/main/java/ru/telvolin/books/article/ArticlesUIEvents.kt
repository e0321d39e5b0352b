package ru.telvolin.books.article

/**
 * FullArticleUIEvents inherits this, together with the collection callbacks.
 */
interface ArticlesUIEvents {

    /**
     *  Обработчки клика в блоке 'Статьи'
     */
    fun onArticlesItemClick(id: Int, name: String, collectionTitle: String)
}
