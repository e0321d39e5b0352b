/*
 * Maps DecoratePhoneNumberUseCase to its implementation through a binding instead of a factory
 * method.
 */
package ru.telvolin.push.di

import androidx.annotation.Keep

import dagger.Binds
import dagger.Module

import ru.telvolin.push.repository.contacts.DecoratePhoneNumberUseCase
import ru.telvolin.push.repository.contacts.DecoratePhoneNumberUseCaseImpl

@Module
@Keep
internal abstract class SdkUseCaseModule {

    @Binds
    internal abstract fun bindDecoratePhoneNumberUseCase(
        useCase: DecoratePhoneNumberUseCaseImpl,
    ): DecoratePhoneNumberUseCase
}
