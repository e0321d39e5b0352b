/*
 * Maps a ContentType onto BuyContentType through one when expression, and splits comics further by
 * sub type; JvmName names the Java facade class BuyContentTypeKt.
 */
@file:JvmName("BuyContentTypeKt")

package ru.telvolin.books.metrics.events.common.category.subscription.constants.public_

import ru.telvolin.books.entity.pojo.book.ComicsSubType
import ru.telvolin.books.entity.pojo.book.ContentType

fun ContentType.toBuyContentType(): BuyContentType = when (this) {
    is ContentType.BOOK -> BuyContentType.Book
    is ContentType.AUDIO -> BuyContentType.Audio
    is ContentType.PRESS -> BuyContentType.Press
    is ContentType.COMICS -> {
        // DEFAULT and COMICS both give Comics, so a DEFAULT comic never yields Manga or Webtoon.
        when (comicsSubType) {
            ComicsSubType.MANGA -> BuyContentType.Manga
            ComicsSubType.WEBTOON -> BuyContentType.Webtoon
            ComicsSubType.COMICS -> BuyContentType.Comics
            ComicsSubType.DEFAULT -> BuyContentType.Comics
        }
    }
    // With no else branch, a new ContentType stops compilation until it is mapped here.
    ContentType.PODCAST -> BuyContentType.Podcast
    ContentType.SUMMARY -> BuyContentType.Summary
    ContentType.PODCAST_EPISODE -> BuyContentType.VypuskPodkasta
}
