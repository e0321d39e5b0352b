/*
 * Builds the rows of an accounts list from the payer profile held in shared data, and reads the
 * master account's phone from the same place. A present profile yields one master row, followed by
 * one row per slave. Two button rows, PHONE then BILL, always close the list. Both methods read
 * shared data on each call, so they reflect whatever the repository holds at that moment.
 */
package ru.telvolin.paysdk.domain.usecase

import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.presentation.service.model.AccountVHType
import ru.telvolin.paysdk.presentation.service.model.ServiceAccountVHData
import ru.telvolin.paysdkcore.domain.model.profile.Profile

internal class ServiceAccountUseCaseImpl(
    private val shareDataRepository: ShareDataRepository,
) : ServiceAccountUseCase {

    override fun getAccounts(): List<ServiceAccountVHData> {
        val accounts = mutableListOf<ServiceAccountVHData>()

        // A missing link anywhere in this chain (no init data, payer data or profile) gives null,
        // and then only the two button rows are returned.
        val serviceProfile: Profile? = shareDataRepository
            .getSharedData()
            .simpleRefillInit
            ?.payerData
            ?.profile
        //главный аккаунт
        serviceProfile?.let {
            accounts.add(
                ServiceAccountVHData(
                    title = it.title,
                    subTitle = it.subTitle,
                    balance = it.balance,
                    image = it.image,
                    type = AccountVHType.ACCOUNT,
                    isMaster = true,
                    phone = it.phone,
                )
            )
            //второстепенные аккаунты
            serviceProfile.slaves?.map { slave ->
                accounts.add(
                    ServiceAccountVHData(
                        title = slave.title,
                        subTitle = slave.subTitle,
                        balance = null,
                        image = slave.image,
                        type = AccountVHType.ACCOUNT,
                        isMaster = false,
                        phone = slave.phone,
                        bill = slave.bill
                    )
                )
            }
        }
        //кнопка по телефону
        accounts.add(
            ServiceAccountVHData(
                type = AccountVHType.PHONE
            )
        )
        //кнопка по лицевому счету
        accounts.add(
            ServiceAccountVHData(
                type = AccountVHType.BILL
            )
        )

        return accounts
    }

    override fun getMasterAccountPhone(): String {
        return shareDataRepository
            .getSharedData()
            .simpleRefillInit
            ?.payerData
            ?.profile
            ?.phone
            ?: ""
    }
}
