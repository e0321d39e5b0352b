package ru.telvolin.books.entity.pojo.feed

import ru.telvolin.books.entity.pojo.feed.skins.SchoolBannerSkinsModel

/**
 * @property id идентификатор баннера
 * @property title заголовок баннера
 * @property description описание
 * @property trialText текст пробного периода
 * @property skins скины
 */
data class SchoolBannerModel(
    val id: Int,
    val title: String,
    val description: String,
    val trialText: String,
    val skins: SchoolBannerSkinsModel?
)
