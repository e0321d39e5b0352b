package ru.telvolin.books.player.service.ppc.controllers.audio

import androidx.media3.common.MediaItem
import ru.telvolin.books.entity.pojo.Link
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors

/**
 * Компонент для получения медиа плейлиста аудиокниги.
 * */
interface AudioMediaItemsProvider {

    /**
     * Получить плейлист.
     * @param content - медиа контент в типизованной обертке
     * @param linksWithUrl - список всех глав в паре с url
     * */
    fun getMediaItems(
        linksWithUrl: List<Pair<Link, String>>,
        content: MediaContentWithAuthors,
    ): List<MediaItem>
}
