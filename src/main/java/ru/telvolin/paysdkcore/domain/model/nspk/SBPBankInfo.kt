package ru.telvolin.paysdkcore.domain.model.nspk

import java.io.Serializable

/**
 * Класс отражает информацию о банке
 *
 * @property name имя банка
 * @property schema id банка
 * @property imageUrl ссылка на изображение банка
 */
class SBPBankInfo(
    val name: String?,
    val schema: String?,
    val imageUrl: String,
) : Serializable
