package ru.telvolin.books.player.service.ppc.controllers.audio

import ru.telvolin.books.entity.pojo.Link
import ru.telvolin.books.player.entity.ContentData

/**
 * Функция, преобразовывающая аргументы в пару.
 * Используется для реализации Transform, который combine-ит данные для аудиоглав.
 */
internal class AudioChaptersTransform : suspend (
    ContentData.Audio,
    List<Link>?
) -> Pair<ContentData.Audio, List<Link>?> {
    /**
     * A null link list passes through unchanged; it means the links for this audio are still being
     * requested.
     */
    override suspend fun invoke(
        audio: ContentData.Audio,
        linkList: List<Link>?
    ): Pair<ContentData.Audio, List<Link>?> {
        return audio to linkList
    }
}
