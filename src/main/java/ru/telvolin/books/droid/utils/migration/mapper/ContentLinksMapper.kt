package ru.telvolin.books.droid.utils.migration.mapper

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ru.telvolin.books.entity.pojo.ContentLink
import ru.telvolin.books.entity.pojo.Link
import ru.telvolin.books.octopus.entity.response.files.ContentFileListModelKmm
import ru.telvolin.books.octopus.entity.response.files.ContentFileModelKmm
import ru.telvolin.books.octopus.entity.response.files.OfflineContentFileListKmm
import ru.telvolin.books.room.entities.offline.app.AudioContentLinksEntity

/**
 * Each entity yields exactly one entry keyed by its contentId; a links parse failure aborts the
 * whole list.
 */
fun List<AudioContentLinksEntity>.toKmm(): List<OfflineContentFileListKmm> {
    return this.map {
        OfflineContentFileListKmm(
            it.contentId,
            mapToContentLink(it.links)
                .toKmm()
        )
    }
}

/**
 * Преобразование строковых данных из БД в модель ссылок на контент.
 *
 * @param links Сериализованная ссылка на файл с контентом.
 *
 * @return Модель списка с информацией о ссылках на файлы контента.
 */
fun mapToContentLink(links: String): ContentLink {
    val listType = object : TypeToken<ContentLink>() {}.type
    // Malformed JSON makes Gson throw JsonSyntaxException, which propagates to the caller.
    return Gson().fromJson(links, listType)
}

/**
 * The trial link is mapped apart from urlList, whose order is kept.
 */
fun ContentLink.toKmm(): ContentFileListModelKmm {
    return ContentFileListModelKmm(
        this.urlTrial.toKmm(),
        this.urlList.map { it.toKmm() }
    )
}

/**
 * Маппинг модели файла с информацией об online-контенте.
 *
 * @return модель файла с информацией об online-контенте.
 */
fun Link.toKmm(): ContentFileModelKmm {
    return ContentFileModelKmm(
        this.sequenceId,
        this.fileId,
        this.seconds,
        this.fileSize
    )
}
