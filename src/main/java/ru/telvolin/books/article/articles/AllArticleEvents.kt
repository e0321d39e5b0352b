/*
 * Declares the callbacks the all-articles list sends back: retry, back, paging and errors.
 */
package ru.telvolin.books.article.articles

interface AllArticleEvents {
    fun onRepeatClick()
    fun onBackPressed()
    fun loadMore()
    fun onError(e: Throwable)
}
