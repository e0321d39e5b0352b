/*
 * Declares the callbacks the child feed screen reports taps through: item and menu taps pass the
 * tapped Content, collection taps add the collection title or id, and banner, section and see-all
 * taps pass nothing.
 */
package ru.telvolin.books.childmode.screens.feed

import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.entity.pojo.kids.ChildCompilationModel

interface ChildFeedUiEvents {
    fun onReadAndListenItemClick(content: Content)
    fun onReadAndListenMenuClick(content: Content)
    fun onSchoolBannerClick()
    fun onCompilationClick(compilation: ChildCompilationModel)
    fun onReadAndListenAllClick()
    fun onSectionWishClick()
    fun onSectionOfflineClick()
    fun onCollectionItemClick(collectionTitle: String, content: Content)

    @Suppress("unused")
    fun onCollectionWishClick(isWished: Boolean, content: Content, feedCollectionTitle: String)

    fun onSectionDoneClick()
    fun onCollectionAllClick(collectionId: Int, title: String)
}
