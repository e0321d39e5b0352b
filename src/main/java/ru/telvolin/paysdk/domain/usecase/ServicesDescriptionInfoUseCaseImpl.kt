/*
 * Picks the contents of a service info tile by matching the service identifier against the payer
 * profile held in shared data. A match on the master phone uses the profile, and a match on a
 * slave's bill or phone uses that slave. Anything else falls back to the name in the service
 * params, with the identifier as subtitle. The balance always comes from serviceParams, whatever
 * the branch.
 */
package ru.telvolin.paysdk.domain.usecase

import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.presentation.pay.model.RefillServiceDescriptionInfo
import ru.telvolin.paysdkcore.domain.model.simple.sevices.SimpleServiceParams
import ru.telvolin.paysdkuikit.ext.extPaySdkSetImageByServiceName

internal class ServicesDescriptionInfoUseCaseImpl(
    private val shareDataRepository: ShareDataRepository
) : ServicesDescriptionInfoUseCase {

    override fun getServiceDescriptionInfo(
        service: String,
        serviceParams: SimpleServiceParams
    ): RefillServiceDescriptionInfo {

        //возвращает информацию для заполнение плитки с информацией о сервисе от виртуальной кнопки
        val payerData = shareDataRepository.getSharedData().simpleRefillInit?.payerData

        // service is non-null, so this is false whenever payer data, profile or phone is missing,
        // and control moves on to the slave search.
        if (payerData?.profile?.phone == service) {
            //если главный аккаунт
            val profile = payerData?.profile

            return RefillServiceDescriptionInfo(
                title = profile?.title ?: "",
                subTitle = profile?.subTitle ?: "",
                imageUrl = profile?.image,
                imageUrlResId = R.drawable.pay_sdk_mts_pay_avatar,
                balance = serviceParams.balance?.amount
            )

        } else {

            // The earliest slave in list order that matches service on either bill or phone wins.
            val slave = payerData?.profile?.slaves?.firstOrNull {
                (it.bill == service) || (it.phone == service)
            }
            if (slave != null) {
                //если второстепенный аккоунт
                return RefillServiceDescriptionInfo(
                    title = slave.title,
                    subTitle = slave.subTitle,
                    imageUrl = slave.image,
                    imageUrlResId = R.drawable.pay_sdk_mts_pay_avatar,
                    balance = serviceParams.balance?.amount
                )
            } else {
                //значит пополнялись по телефону или номеру счета,
                shareDataRepository.getSharedData().refillServiceOptions
                // This branch sets no avatar URL; the image is a resource chosen from the service
                // name.
                return RefillServiceDescriptionInfo(
                    title = serviceParams.name,
                    subTitle = service,
                    imageUrlResId = extPaySdkSetImageByServiceName(serviceParams.name),
                    balance = serviceParams.balance?.amount
                )
            }

        }
    }
}
