/*
 * Loads one school package for a purchased-asset screen and exposes loader, error,
 * content-visibility and content state as LiveData. Construction hides the content and starts a
 * load, onReload and onRefresh run the same load again, and onOpenSubject navigates through Clew
 * to a book list for this package and subject.
 */
package ru.telvolin.books.school.ui.purchased

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.launch
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.entity.pojo.school.CatalogPackageCollection
import ru.telvolin.books.entity.pojo.school.SchoolPackage
import ru.telvolin.books.entity.pojo.school.Subject
import ru.telvolin.books.entity.pojo.school.ToolbarParam
import ru.telvolin.books.school.SchoolScreens
import ru.telvolin.clew.modo.Clew
import ru.telvolin.clew.modo.forward

class SchoolPurchasedAssetViewModel(
    private val packageId: Int,
    private val clew: Clew,
    private val inputSchoolPurchasedAssetApi: InputSchoolPurchasedAssetApi
) : ViewModel() {

    interface Factory {
        fun create(id: Int): SchoolPurchasedAssetViewModel
    }

    /**
     * Each flow replays its last value to new collectors, and with no extra buffer plus
     * DROP_OLDEST, emit never suspends, so only the latest state is kept.
     */
    private val _loaderVisibilityObserver = MutableSharedFlow<Boolean>(1, 0, BufferOverflow.DROP_OLDEST)
    private val _errorVisibilityObserver = MutableSharedFlow<Error>(1, 0, BufferOverflow.DROP_OLDEST)
    private val _contentVisibilityObserver = MutableSharedFlow<Boolean>(1, 0, BufferOverflow.DROP_OLDEST)
    private val _contentObserver = MutableSharedFlow<SchoolPackage>(1, 0, BufferOverflow.DROP_OLDEST)

    /**
     * Each read wraps the flow in a new LiveData, and because the flow replays one value, that
     * observer first gets the last emitted value.
     */
    val loaderVisibilityObserver: LiveData<Boolean>
        get() = _loaderVisibilityObserver.asSharedFlow().asLiveData()
    val errorVisibilityObserver: LiveData<Error>
        get() = _errorVisibilityObserver.asSharedFlow().asLiveData()
    val contentVisibilityObserver: LiveData<Boolean>
        get() = _contentVisibilityObserver.asSharedFlow().asLiveData()
    val contentObserver: LiveData<SchoolPackage>
        get() = _contentObserver.asSharedFlow().asLiveData()

    init {
        viewModelScope.launch {
            _contentVisibilityObserver.emit(false)
            loadData()
        }
    }

    private suspend fun loadData() {
        _loaderVisibilityObserver.emit(true)
        val response = inputSchoolPurchasedAssetApi.getSchoolPackage(packageId)

        val response_data = response.data()
        val response_exception = response.error()

        // Missing data and a package with no subjects both count as failure. When the response
        // holds no exception, a NullPointerException is created so toErrorType has a throwable to
        // map.
        if (response_data == null || response_data.subjects.isEmpty()) {
            val e = response_exception ?: NullPointerException("Not found response data")
            _errorVisibilityObserver.emit(Error(true, e.toErrorType()))
            _loaderVisibilityObserver.emit(false)
            _contentVisibilityObserver.emit(false)
            return
        }
        // The content is emitted before it is made visible, and the error is hidden last.
        _contentObserver.emit(response_data)
        _loaderVisibilityObserver.emit(false)
        _contentVisibilityObserver.emit(true)
        _errorVisibilityObserver.emit(Error(false))
    }

    fun onOpenSubject(subject: Subject) {
        val toolbarParams = ToolbarParam("Предмет")
        // fromData tags the source; for example, a subject named Math gives purchased_asset_Math.
        val collectionParams = CatalogPackageCollection(
            toolbarData = toolbarParams,
            fromData = "purchased_asset_" + subject.name,
            packageId = packageId,
            subjectId = subject.id
        )
        clew.forward(SchoolScreens.SchoolBookList(collectionParams))
    }

    fun onReload() {
        viewModelScope.launch {
            loadData()
        }
    }

    /**
     * Neither this nor onReload cancels a load in progress, so overlapping calls each emit their
     * own results.
     */
    fun onRefresh() {
        viewModelScope.launch {
            loadData()
        }
    }
}
