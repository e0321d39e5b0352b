/*
 * Rebuilds a FeedScreenType from its numeric id.
 */
package ru.telvolin.books.feed.entity

/**
 * Unknown ids, such as 0 or 11, fall back to All instead of failing.
 */
fun getByFeedScreenTypeById(id: Int): FeedScreenType = when (id) {
    1 -> FeedScreenType.All()
    2 -> FeedScreenType.Book()
    3 -> FeedScreenType.Audio()
    4 -> FeedScreenType.Press()
    5 -> FeedScreenType.Originals()
    6 -> FeedScreenType.Exclusive()
    7 -> FeedScreenType.Free()
    8 -> FeedScreenType.Comics()
    9 -> FeedScreenType.Podcast()
    10 -> FeedScreenType.Episode()
    else -> FeedScreenType.All()
}
