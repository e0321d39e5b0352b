/*
 * Maps the optional payer block of a response to domain payer data: fiscal contacts, the profile
 * with its slaves, and phone and email recipients for fiscal receipts. Nested nullable parts are
 * converted only when present and otherwise stay null.
 */
package ru.telvolin.paysdkcore.data.converters

import ru.telvolin.paysdkcore.data.model.profile.FiscalToolsRecipientDataResponse
import ru.telvolin.paysdkcore.data.model.profile.PayerDataResponse
import ru.telvolin.paysdkcore.data.model.profile.SlaveDataResponse
import ru.telvolin.paysdkcore.domain.model.profile.Fiscal
import ru.telvolin.paysdkcore.domain.model.profile.FiscalTools
import ru.telvolin.paysdkcore.domain.model.profile.FiscalToolsRecipient
import ru.telvolin.paysdkcore.domain.model.profile.PayerData
import ru.telvolin.paysdkcore.domain.model.profile.Profile
import ru.telvolin.paysdkcore.domain.model.profile.Slave

/**
 * Конвертация информации о плательщике
 * */
internal class ProfileConverter {

    /**
     * Null input returns null; the result is assigned inside run because the builder uses the
     * response as its receiver.
     */
    fun convertToDomain(payerData: PayerDataResponse?): PayerData? {
        var payerDataDomain: PayerData? = null
        payerData?.run {
            payerDataDomain = PayerData(
                isAuthUser = isAuthUser,
                fiscal = fiscal?.run {
                    // Here phone and email resolve against the innermost run receiver, the fiscal
                    // block.
                    Fiscal(phone, email)
                },
                profile = profile?.run {
                    // Profile fields are copied one to one, except slaves, which go through
                    // convertSlavesToDomain.
                    Profile(
                        phone,
                        title,
                        subTitle,
                        type,
                        isPremiumActive,
                        image,
                        balance,
                        slaves = convertSlavesToDomain(slaves)
                    )
                },
                fiscalTools = FiscalTools(
                    phone = convertFiscalRecipientToDomain(payerData.fiscalTools.phone),
                    email = convertFiscalRecipientToDomain(payerData.fiscalTools.email),
                )
            )
        }
        return payerDataDomain
    }

    /**
     * isSelected is parsed with toBoolean(), so only "true" in any letter case gives true.
     */
    private fun convertFiscalRecipientToDomain(data: FiscalToolsRecipientDataResponse?): FiscalToolsRecipient? {
        return data?.let { toolsData ->
            FiscalToolsRecipient(
                value = toolsData.value,
                isSelected = toolsData.isSelected.toBoolean()
            )
        }
    }

    /**
     * A null list stays null rather than becoming empty; each entry's six fields are copied in
     * order.
     */
    private fun convertSlavesToDomain(slaves: List<SlaveDataResponse>?): List<Slave>? {
        return slaves?.map {
            Slave(
                it.phone,
                it.bill,
                it.title,
                it.subTitle,
                it.type,
                it.image
            )
        }
    }

}
