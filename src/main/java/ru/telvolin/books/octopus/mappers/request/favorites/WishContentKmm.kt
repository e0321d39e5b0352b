package ru.telvolin.books.octopus.mappers.request.favorites

import ru.telvolin.books.octopus.entity.kmm.wish.IdHolder
import ru.telvolin.books.octopus.entity.request.enum_.ModificationStateKmm
import ru.telvolin.books.octopus.mappers.kmm.wish.WishStateModificationKmm

/**
 * Entity, которая используется для общения клиента с нашим
 * бэкендом (отправка и получение данных). Хранит в себе обобщённые поля запроса и ответа
 */
class WishContentKmm(
    override val id: Int,
    override var updateTime: Long,
    override var modificationState: ModificationStateKmm,
) : WishStateModificationKmm, IdHolder
