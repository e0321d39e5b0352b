/*
 * Marker interface with no members, implemented by UserAuthInfoUseCaseImpl.
 */
package ru.telvolin.paysdk.presentation.init.usecase

internal interface UserAuthInfoUseCase
