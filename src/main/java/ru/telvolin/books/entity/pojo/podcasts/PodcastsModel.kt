package ru.telvolin.books.entity.pojo.podcasts

import ru.telvolin.books.entity.pojo.BaseLanguageModel
import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.book.BaseBadgeModel
import ru.telvolin.books.entity.pojo.book.BaseGenreModel
import ru.telvolin.books.entity.pojo.book.BasePublisherModel
import ru.telvolin.books.entity.pojo.book.BaseRelationModel
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.book.access.ContentAccessModel
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.common.SerialContent

/**
 * Подкасты
 *
 * @property id                ИД контента
 * @property age               рекомендуемый возраст
 * @property originalTitle     Оригинальное название
 * @property language          Язык
 * @property publishers        Издатели
 * @property hosts             Ведущие передачи
 * @property genres            Жанры
 * @property episodesCount     количество эпизодов
 * @property title             Name - название
 * @property contentType       ContentType - тип контента
 * @property stars             Rating - рейтинг по звездам
 * @property authors           Автор
 * @property badges            бейджи
 * @property annotation        описание сюжета
 * @property imageUrl          ссылка на основную обложку
 * @property parentId          id родительского контента
 * @property isAdult           18+
 * @property liveImageUrl      ссылка на живую обложку
 * @property numberInParent    Номер в родительском контенте
 * @property fileType          формат файла
 * @property access            доступность контента
 * @property canSell           флаг - возможно ли продать контент
 */
class PodcastsModel(
    override val id: Int,

    /**
     * Описание сюжета
     */
    val annotation: String,

    /**
     * Возраст
     */
    val age: Int?,

    /**
     * Оригинальное название
     */
    val originalTitle: String,

    /**
     * Язык
     */
    val language: BaseLanguageModel?,

    /**
     * Издатели
     */
    val publishers: List<BasePublisherModel>,

    /**
     * Ведущие передачи
     */
    val hosts: List<BasePersonModel>,

    /**
     * Жанры
     */
    val genres: List<BaseGenreModel>,

    /**
     * количество эпизодов
     */
    val episodesCount: Int,
    override val title: String,
    override val contentType: ContentType,

    /**
     * Рейтинг по звездам
     */
    override val stars: Float,
    override val imageUrl: ImageUrlModel,
    override val authors: List<BasePersonModel>,
    override val badges: List<BaseBadgeModel>,
    override val relations: List<BaseRelationModel>,
    override val access: ContentAccessModel,
    override val parentId: Int,
    val isAdult: Boolean,
    override val liveImageUrl: ImageUrlModel?,
    override val numberInParent: Int,
    override val catalogId: Int,
    override val fileType: FileType,
    override val canSell: Boolean
) : SerialContent, MediaContentWithAuthors {

    /**
     * Identity is the id alone. Two models with the same id but different titles, access or
     * episode counts are equal, so sets, maps and list diffing treat a refreshed copy as the same
     * podcast. The is-check means null or any other MediaContent type never matches.
     */
    override fun equals(other: Any?): Boolean {
        return other is PodcastsModel && other.id == id
    }

    /**
     * Must stay in step with equals. Hashing only the id keeps equal models in the same hash
     * bucket.
     */
    override fun hashCode(): Int = id.hashCode()

    /**
     * Written out by hand because this is not a data class. Every constructor property is listed,
     * so a newly added property must be added here too to appear in logs.
     */
    override fun toString(): String {
        return "PodcastsModel(id=$id, annotation=$annotation, age=$age, originalTitle=$originalTitle, " +
                "language=$language, publishers=$publishers, hosts=$hosts, genres=$genres, episodesCount=$episodesCount, " +
                "title=$title, contentType=$contentType, stars=$stars, imageUrl=$imageUrl, authors=$authors, " +
                "badges=$badges, relations=$relations, access=$access, parentId=$parentId, isAdult=$isAdult, " +
                "liveImageUrl=$liveImageUrl, numberInParent=$numberInParent, catalogId=$catalogId, fileType=$fileType, " +
                "canSell=$canSell)"
    }
}
