/*
 * Keeps the payment component in a ViewModel so it survives configuration changes.
 */
package ru.telvolin.books.payment.di

import android.app.Application
import androidx.lifecycle.AndroidViewModel

internal class PaymentComponentViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Throws IllegalStateException if the Application lacks PaymentDependenciesProvider.
     */
    val component = DaggerPaymentComponent.factory().create(application.getDependencies())

}
