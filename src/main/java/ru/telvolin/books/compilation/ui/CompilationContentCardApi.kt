/*
 * Callbacks a compilation card view raises for scrolling, opening content, collection and
 * wish-list toggles, back and share.
 */
package ru.telvolin.books.compilation.ui

interface CompilationContentCardApi {

    fun onPageScrolled()

    fun onContentClick(bookId: Int)

    fun onBookCollectionStateClick(isInCollection: Boolean)

    fun onBookWishStateClick(bookId: Int, isInWishList: Boolean)

    fun onBackClick()

    fun onClickShare()
}
