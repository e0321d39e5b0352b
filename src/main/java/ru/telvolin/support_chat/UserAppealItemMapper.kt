package ru.telvolin.support_chat

import ru.telvolin.support_chat.data.network.dto.AppealDto
import ru.telvolin.support_chat.data.network.dto.AppealStatusDto

/**
 * Maps the appeals API's answer to screen items, keeping the server's order. The API sends no
 * estimation date, so it stays empty; dates stay the server's strings.
 */
internal class UserAppealItemMapper(private val allProductsStyleEnable: Boolean = false) {
    fun map(appeals: List<AppealDto>): List<AppealItem> = appeals.map { dto ->
        AppealItem(
            id = dto.id,
            number = dto.number,
            theme = dto.theme,
            createDate = dto.createDate,
            estimationDate = "",
            status = when (dto.status) {
                AppealStatusDto.IN_PROGRESS -> AppealStatus.IN_PROGRESS
                AppealStatusDto.NEED_CHECK -> AppealStatus.NEED_CHECK
                AppealStatusDto.RESOLVED -> AppealStatus.RESOLVED
            },
            serviceName = dto.serviceName,
            closeDate = dto.closeDate,
            terminationReasonCode = dto.terminationReasonCode,
            allProductsStyleEnable = allProductsStyleEnable,
        )
    }
}
