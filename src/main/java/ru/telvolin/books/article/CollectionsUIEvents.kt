package ru.telvolin.books.article

import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.common.Content

/**
 * Shared by the 'Collections' and 'On topic' blocks; FullArticleUIEvents inherits these callbacks.
 */
interface CollectionsUIEvents {

    /**
     *  Обработчки клика в блоке 'Коллекции' или 'По теме'
     */
    fun onCollectionItemClick(content: Content, collectionTitle: TextModel)

    /**
     *  Обработчок лайка в блоке 'Коллекции' или 'По теме'
     */
    fun onCollectionWishClick(isWished: Boolean, content: Content)
}
