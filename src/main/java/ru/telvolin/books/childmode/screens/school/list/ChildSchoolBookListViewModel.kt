/*
 * Loads one school collection's books and exposes loading, error and content state to the screen
 * as LiveData. A load runs once from init and again on each onRefresh. Each run shows the loader,
 * then sets the error flag and, on success, new content, then hides the loader. Each state lives
 * in a flow that keeps its latest value, so the screen redraws from current state after it
 * re-subscribes. Book taps navigate forward to that book's content card.
 */
package ru.telvolin.books.childmode.screens.school.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.telvolin.books.childmode.di.api.ChildSchoolApi
import ru.telvolin.books.childmode.screens.school.content.ChildSchoolContentCardFragment
import ru.telvolin.books.entity.pojo.school.SchoolCollection
import ru.telvolin.books.ui.utils.LoadBookImage
import ru.telvolin.clew.modo.Clew
import ru.telvolin.clew.modo.forward

class ChildSchoolBookListViewModel(
    private val collectionType: SchoolCollection,
    private val childSchoolApi: ChildSchoolApi,
    val loadImage: LoadBookImage,
    private val clew: Clew,
) : ViewModel() {

    /**
     * Replay of 1 with DROP_OLDEST means emit never suspends and each new collector first receives
     * the most recent value.
     */
    private val loaderFlow = MutableSharedFlow<Boolean>(1, 0, BufferOverflow.DROP_OLDEST)
    private val errorFlow = MutableSharedFlow<Boolean>(1, 0, BufferOverflow.DROP_OLDEST)
    private val contentFlow = MutableSharedFlow<ContentData>(1, 0, BufferOverflow.DROP_OLDEST)

    /**
     * The getter builds a new LiveData on every access, so the screen should read it once and keep
     * observing that instance.
     */
    val loaderVisibilityObserver: LiveData<Boolean>
        get() = loaderFlow.asSharedFlow().asLiveData()
    val errorVisibilityObserver: LiveData<Boolean>
        get() = errorFlow.asSharedFlow().asLiveData()
    val contentObserver: LiveData<ContentData>
        get() = contentFlow.asSharedFlow().asLiveData()

    init {
        loadData()
    }

    private fun loadData() {
        viewModelScope.launch {
            loaderFlow.emit(true)
            // On failure only the error flag is emitted and contentFlow keeps its replayed list,
            // so a failed refresh still leaves the previous books available.
            childSchoolApi.getSchoolCollection(collectionType).let {
                val data = it.data()
                val error = it.error()
                when {
                    data != null -> {
                        errorFlow.emit(false)
                        contentFlow.emit(
                            ContentData(
                                subtitle = it.data()?.name,
                                list = it.dataNotNull().books,
                            )
                        )
                    }
                    error != null -> {
                        errorFlow.emit(true)
                    }
                    else -> {
                        errorFlow.emit(true)
                    }
                }
            }
            // Runs after either branch, so the loader is hidden whether the load succeeded or
            // failed.
            loaderFlow.emit(false)
        }
    }

    fun onRefresh() {
        loadData()
    }

    fun onBookClick(id: Int) {
        clew.forward(ChildSchoolContentCardFragment.Screen(id))
    }

    /**
     * Takes only the collection type; the other constructor arguments are supplied by whatever
     * implements this.
     */
    interface Factory {
        fun create(collectionType: SchoolCollection): ChildSchoolBookListViewModel
    }
}
