/*
 * Caches one UserEpubComponent per ViewModel so the own-book reader graph outlives configuration
 * changes; the first getComponent call builds it from its arguments and the application's
 * EpubDependencies.
 */
package ru.telvolin.books.epub.di

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import ru.telvolin.books.entity.pojo.OrientationScreen
import ru.telvolin.books.entity.pojo.book.UserBook

class UserEpubComponentViewModel(private val app: Application) : AndroidViewModel(app) {

    private var component: UserEpubComponent? = null

    fun getComponent(userBook: UserBook, orientationScreen: OrientationScreen): UserEpubComponent {
        // Later calls return the cached component, whatever book or orientation they pass.
        return component ?: run {
            val createdComponent = DaggerUserEpubComponent.factory()
                .create(
                    userBook,
                    orientationScreen,
                    app.getDependencies(),
                )
            component = createdComponent
            createdComponent
        }
    }

}
