@file:JvmName("PaymentComponentKt")

package ru.telvolin.books.payment.di

import android.content.Context
import ru.telvolin.books.payment.di.api.PaymentDependencies

/**
 * Возвращает зависимости для экрана оплаты и настроек оплаты
 *
 * @return экземпляр, имплементирующий необходимые зависимости
 *
 * @throws IllegalStateException контекст приложения
 * не имплементирует `PaymentDependenciesProvider`
 */
internal fun Context.getDependencies(): PaymentDependencies {
    // Only the application context is checked, so any Context from the app resolves the same
    // provider. Any other application class ends in IllegalStateException.
    return if (applicationContext is PaymentDependenciesProvider) {
        (applicationContext as PaymentDependenciesProvider).dependencies
    } else {
        throw IllegalStateException(
            "The application context you have passed does not implement DependenciesProvider"
        )
    }
}
