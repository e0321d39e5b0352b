/*
 * Implements the memberless UserAuthInfoUseCase and keeps the PaySdkCoreRepository it receives at
 * construction in a private field.
 */
package ru.telvolin.paysdk.presentation.init.usecase

import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository

internal class UserAuthInfoUseCaseImpl(
    private val paySdkCoreRepository: PaySdkCoreRepository,
) : UserAuthInfoUseCase
