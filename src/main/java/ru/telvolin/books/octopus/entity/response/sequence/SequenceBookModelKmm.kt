package ru.telvolin.books.octopus.entity.response.sequence

import ru.telvolin.books.octopus.entity.kmm.content.ContentKmm
import ru.telvolin.books.octopus.entity.response.access.ContentAccessModelKmm
import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.common.book.BaseBadgeModelKmm
import ru.telvolin.books.octopus.entity.response.common.book.BaseRelationModelKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentSubTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.FileTypeKmm
import ru.telvolin.books.octopus.entity.response.person.BasePersonModelKmm

/**
 * A book as listed inside a series. Besides the ContentKmm members it carries order, imageUrl,
 * parentId and numberInParent. Only authors, badges, relations and stars have defaults, so a
 * caller may omit them and get empty lists and a rating of 0. Order, parentId, numberInParent,
 * subType and canSell are nullable but must still be passed explicitly.
 */
public data class SequenceBookModelKmm(

    /** Идентификатор */
    override val id: Int,

    /** Наименование */
    override val title: String,

    /** Тип контента */
    override val contentType: ContentTypeKmm,

    /** Подтип контента */
    override val subType: ContentSubTypeKmm?,

    /** Тип файла */
    override val fileType: FileTypeKmm,

    /**
     * Id главной категории, к которой относится контент
     */
    override val catalogId: Int,

    /**
     * Авторы книги
     */
    override val authors: List<BasePersonModelKmm> = emptyList(),

    /**
     * Бейджи, атрибуты книги
     */
    override val badges: List<BaseBadgeModelKmm> = emptyList(),

    /**
     * Коллекция связанных контентов эл. книги
     */
    override val relations: List<BaseRelationModelKmm> = emptyList(),

    /** Порядковый номер в серии */
    val order: Int?,

    /**
     * Рейтинг книги
     */
    override val stars: Float = 0f,

    /** Обложка книги */
    val imageUrl: ImageUrlModelKmm,

    /**
     * Права на контент
     */
    override val access: ContentAccessModelKmm,

    /**
     * Идентификатор родителя
     */
    val parentId: Int?,

    /** Номер в родителе */
    val numberInParent: Int?,

    /* Флаг определяет разрешено ли продавать контент. */
    override val canSell: Boolean?

) : ContentKmm
