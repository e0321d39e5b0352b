package ru.telvolin.books.payment.di

import ru.telvolin.books.payment.di.api.PaymentDependencies

/**
 * The Application class must implement this, or getDependencies() throws IllegalStateException.
 */
interface PaymentDependenciesProvider {

    /**
     * Возвращает зависимости для фичи "Оплата и подписка"
     *
     * @return экземпляр, имплементирующий необходимые зависимости
     *
     * @see PaymentDependencies
     */
    val dependencies: PaymentDependencies

}
