/*
 * Pairs the content of a ContentData.AudioData with a completeness flag given by the caller, as
 * content to flag.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.player.entity.ContentData

internal fun ContentData.AudioData.combineWithFlag(isContentComplete: Boolean): Pair<MediaContentWithAuthors, Boolean> {
    return content to isContentComplete
}
