package ru.telvolin.paysdkcore.data.converters

import ru.telvolin.paysdkcore.data.model.nspk.SBPC2BBanksResponse
import ru.telvolin.paysdkcore.domain.model.nspk.SBPBankInfo

/**
 * Конвертация запроса на получение доступных банков при инициализации платежного процесса по СБП
 * */
internal class SBPC2BBanksConverter {

    /**
     * The banks list itself is required; only a missing image URL is replaced, by an empty string.
     */
    fun convertToDomain(response: SBPC2BBanksResponse) =
        response.run {
            banks.map { SBPBankInfo(it.name, it.schema, it.imageUrl.orEmpty()) }
        }

}
