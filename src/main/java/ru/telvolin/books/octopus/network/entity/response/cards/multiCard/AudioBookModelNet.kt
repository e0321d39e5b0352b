/*
 * Holds the network form of an audiobook card that kotlinx.serialization decodes from a response
 * object. Every property is nullable with a null default, so a key missing from the payload gives
 * null instead of a decoding error, and callers must null-check each field before use. Scalar
 * fields such as audioSeconds, writtenYear, age and stars sit beside nested network models. These
 * include plain lists of persons, genres, publishers, tags and sequences, plus
 * SearchOutputModelNet wrappers for quotations, collections and authorAudioBooks. Three enum-typed
 * fields are read from id keys through their own serializers. The class has no behavior and only
 * carries decoded data to whatever code consumes it next.
 */
package ru.telvolin.books.octopus.network.entity.response.cards.multiCard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.access.ContentAccessModelNet
import ru.telvolin.books.octopus.network.entity.response.base.ImageUrlModelNet
import ru.telvolin.books.octopus.network.entity.response.book.BaseBadgeModelNet
import ru.telvolin.books.octopus.network.entity.response.book.BaseRelationModelNet
import ru.telvolin.books.octopus.network.entity.response.cards.common.BaseBookModelNet
import ru.telvolin.books.octopus.network.entity.response.cards.common.BaseGenreModelNet
import ru.telvolin.books.octopus.network.entity.response.cards.common.BaseLanguageModelNet
import ru.telvolin.books.octopus.network.entity.response.cards.common.BasePublisherModelNet
import ru.telvolin.books.octopus.network.entity.response.cards.common.BaseQuotationModelNet
import ru.telvolin.books.octopus.network.entity.response.cards.common.BaseTagModelNet
import ru.telvolin.books.octopus.network.entity.response.cards.common.OrderSequenceModelNet
import ru.telvolin.books.octopus.network.entity.response.enums.ContentSubTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.ContentTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.ContentTypeNetSerializer
import ru.telvolin.books.octopus.network.entity.response.enums.FileTypeNet
import ru.telvolin.books.octopus.network.entity.response.enums.FileTypeNetSerializer
import ru.telvolin.books.octopus.network.entity.response.enums.SubTypeNetSerializer
import ru.telvolin.books.octopus.network.entity.response.feed.GeneralPileModelNet
import ru.telvolin.books.octopus.network.entity.response.person.BasePersonModelNet
import ru.telvolin.books.octopus.network.entity.response.search.SearchOutputModelNet

@Serializable
public class AudioBookModelNet(

    val audioSeconds: Int? = null,

    val writtenYear: Int? = null,

    val annotation: String? = null,

    val extraAnnotation: String? = null,

    /** Название на языке оригинала */
    val originalTitle: String? = null,

    val isbn: String? = null,

    /**
     * Метка релиза
     * */
    val releaseLabel: String? = null,

    /**
     * Возрастное ограничение
     * */
    val age: Int? = null,

    /**
     * Характеризует последовательность контента в серии/сборнике
     * */
    val sequences: List<OrderSequenceModelNet>? = null,

    val genres: List<BaseGenreModelNet>? = null,

    val publishers: List<BasePublisherModelNet>? = null,

    val tags: List<BaseTagModelNet>? = null,

    val quotations: SearchOutputModelNet<BaseQuotationModelNet>? = null,

    val collections: SearchOutputModelNet<GeneralPileModelNet>? = null,

    val translators: List<BasePersonModelNet>? = null,

    val readers: List<BasePersonModelNet>? = null,

    val language: BaseLanguageModelNet? = null,

    /**
     * Аудиокниги автора
     * */
    val authorAudioBooks: SearchOutputModelNet<BaseBookModelNet>? = null,
    /**
     * Идентификатор
     * */
    val id: Int? = null,
    /**
     * Название
     * */
    val title: String? = null,
    /**
     * Тип контента
     */
    @SerialName("contentTypeId")
    @Serializable(with = ContentTypeNetSerializer::class) val contentType: ContentTypeNet? = null,
    /**
     * Подтип контента
     */
    @SerialName("contentSubTypeId")
    @Serializable(with = SubTypeNetSerializer::class) val subType: ContentSubTypeNet? = null,
    /**
     * Тип файла
     */
    @SerialName("fileTypeId")
    @Serializable(with = FileTypeNetSerializer::class) val fileType: FileTypeNet? = null,
    /**
     * Идентификатор каталога
     * */
    val catalogId: Int? = null,
    /**
     * Рейтинг контента
     * */
    val stars: Float? = null,

    /**
     * Авторы
     * */
    val authors: List<BasePersonModelNet>? = null,
    /**
     * Бейджи
     */
    val badges: List<BaseBadgeModelNet>? = null,
    /**
     * Связи
     */
    val relations: List<BaseRelationModelNet>? = null,
    /**
     * Ссылка на изображение
     * */
    val imageUrl: ImageUrlModelNet? = null,
    /**
     * Модель доступа к ресурсу
     */
    val access: ContentAccessModelNet? = null,
    /**
     * Идентификатор родительского контента
     */
    val parentId: Int? = null,
    /**
     * Порядковый номер контента в родительском контенте
     */
    val numberInParent: Int? = null,

    /**
     * Ссылка на живое изображение
     * */
    val liveImageUrl: ImageUrlModelNet? = null,

    /**
     * Флаг возможности продажи контента
     * */
    val canSell: Boolean? = null
)
