/*
 * Caches one Dagger component per view model instance, so screens sharing this view model reuse
 * the same graph until it is cleared.
 */
package ru.telvolin.books.parallel.reading.di

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import ru.telvolin.books.entity.pojo.OrientationScreen
import ru.telvolin.books.parallel.reading.utils.ReaderOrientationState

class ParallelReadingComponentViewModel(
    private val app: Application
) :
    AndroidViewModel(app) {

    private var component: ParallelReadingComponent? = null

    /**
     * The arguments matter only on the first call; later calls return the cached component even if
     * the orientation values differ.
     */
    fun getComponent(readerState: ReaderOrientationState, orientation: OrientationScreen): ParallelReadingComponent {
        return component ?: DaggerParallelReadingComponent
            .factory()
            .create(
                readerState,
                orientation,
                app.getDependencies()
            )
            .also { component = it }
    }

    override fun onCleared() {
        // Releases the cached graph when the view model's scope ends.
        component = null
    }

}
