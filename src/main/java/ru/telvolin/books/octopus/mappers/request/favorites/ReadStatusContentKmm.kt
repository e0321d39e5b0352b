package ru.telvolin.books.octopus.mappers.request.favorites

import ru.telvolin.books.octopus.entity.kmm.wish.IdHolder
import ru.telvolin.books.octopus.entity.kmm.wish.ReadStatusKmm
import ru.telvolin.books.octopus.mappers.kmm.wish.ReadStatusModificationKmm

/**
 * Entity, которая используется для общения клиента с нашим
 * бэкендом (отправка и получение данных). Хранит в себе обобщённые поля запроса и ответа
 */
data class ReadStatusContentKmm(
    override val id: Int,
    override var updateTime: Long,
    override var readStatus: ReadStatusKmm,
) : ReadStatusModificationKmm, IdHolder
