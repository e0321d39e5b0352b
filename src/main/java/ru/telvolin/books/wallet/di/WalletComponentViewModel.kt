package ru.telvolin.books.wallet.di

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * имеет доступ к зависимостям экрана кошелька
 * @param application – контекст приложения, реализующий [WalletDependenciesProvider]
 */
internal class WalletComponentViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Built once per view model instance, so recomposition reuses the same component.
     */
    val component: WalletComponent = DaggerWalletComponent.factory().create(application.getDependencies())
}
