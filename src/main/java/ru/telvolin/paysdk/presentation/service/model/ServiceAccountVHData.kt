package ru.telvolin.paysdk.presentation.service.model

/**
 * Вью данные создания ViewHolder
 * [title] - заголовок
 * [subTitle] - подзаголовок
 * [balance] - баланс в строковом выражении
 * [image] - ссылка на изображение
 * [type] - тип аккаунта
 */
internal class ServiceAccountVHData(
    val title: String? = null,
    val subTitle: String? = null,
    private val balance: String? = null,
    val image: String? = null,
    val type: AccountVHType,
    val isMaster: Boolean = false,
    val phone: String? = null,
    val bill: String? = null,
)
