/*
 * Loads one school package by id and drives a screen through replayed streams for loader, error
 * and content visibility, plus the package itself. Construction hides content and starts a load,
 * and reload or refresh run that same load again. Each load shows the loader, fetches the package,
 * then either publishes it and reveals content or publishes an error and hides content. Opening a
 * subject navigates to a book list scoped to this package and subject.
 */
package ru.telvolin.books.childmode.screens.school.purchased

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import ru.telvolin.books.childmode.di.api.ChildSchoolApi
import ru.telvolin.books.childmode.screens.school.list.ChildSchoolBookListFragment
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.entity.pojo.school.CatalogPackageCollection
import ru.telvolin.books.entity.pojo.school.SchoolPackage
import ru.telvolin.books.entity.pojo.school.Subject
import ru.telvolin.books.entity.pojo.school.ToolbarParam
import ru.telvolin.clew.modo.Clew
import ru.telvolin.clew.modo.forward

class SchoolPurchasedAssetViewModel(
    private val packageId: Int,
    private val childSchoolApi: ChildSchoolApi,
    private val clew: Clew
) : ViewModel() {

    /**
     * replay = 1 with DROP_OLDEST keeps only the latest value, so emit never suspends and a new
     * observer gets the current state at once; the other three flows are built the same way.
     */
    private val loaderVisibilityFlow: MutableSharedFlow<Boolean> =
        MutableSharedFlow(
            replay = 1,
            extraBufferCapacity = 0,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    /**
     * A getter, so each read builds a new LiveData, which still starts from the replayed latest
     * value.
     */
    val loaderVisibilityObserver: LiveData<Boolean>
        get() = loaderVisibilityFlow.asSharedFlow().asLiveData()

    private val errorVisibilityFlow: MutableSharedFlow<Error> =
        MutableSharedFlow(
            replay = 1,
            extraBufferCapacity = 0,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    val errorVisibilityObserver: LiveData<Error>
        get() = errorVisibilityFlow.asSharedFlow().asLiveData()

    private val contentVisibilityFlow: MutableSharedFlow<Boolean> =
        MutableSharedFlow(
            replay = 1,
            extraBufferCapacity = 0,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    val contentVisibilityObserver: LiveData<Boolean>
        get() = contentVisibilityFlow.asSharedFlow().asLiveData()

    private val contentFlow: MutableSharedFlow<SchoolPackage> =
        MutableSharedFlow(
            replay = 1,
            extraBufferCapacity = 0,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    val contentObserver: LiveData<SchoolPackage>
        get() = contentFlow.asSharedFlow().asLiveData()

    init {
        viewModelScope.launch {
            // Content starts hidden until the first load decides what to show.
            contentVisibilityFlow.emit(false)
            loadData()
        }
    }

    /**
     * The subject name becomes the toolbar title and part of the source tag, so a subject named
     * Math gives fromData "purchased_asset_Math".
     */
    fun onOpenSubject(subject: Subject, subtitle: String) {
        clew.forward(
            ChildSchoolBookListFragment.Screen(
                CatalogPackageCollection(
                    toolbarData = ToolbarParam(
                        title = subject.name,
                        subtitle = subtitle
                    ),
                    fromData = "purchased_asset_${subject.name}",
                    packageId = packageId,
                    subjectId = subject.id,
                )
            )
        )
    }

    /**
     * onReload and onRefresh behave identically, each launching a fresh loadData.
     */
    fun onReload() {
        viewModelScope.launch { loadData() }
    }

    fun onRefresh() {
        viewModelScope.launch { loadData() }
    }

    private suspend fun loadData() {
        loaderVisibilityFlow.emit(true)
        val response = childSchoolApi.getSchoolPackage(packageId)
        val error = response.error()

        val schoolPackage = response.data()
        // Success is judged by subjects, not by the error: a null package or an empty subject list
        // is a failure, and a package with subjects is shown even if an error is present.
        if (schoolPackage?.subjects.isNullOrEmpty()) {
            if (error != null) {
                errorVisibilityFlow.emit(Error(true, error.toErrorType()))
                loaderVisibilityFlow.emit(false)
                contentVisibilityFlow.emit(false)
                return
            } else {
                // With no error to report, a synthetic NullPointerException is converted so the
                // error view still gets a type.
                val exception = NullPointerException("Not found response data")
                errorVisibilityFlow.emit(Error(true, exception.toErrorType()))
                loaderVisibilityFlow.emit(false)
                contentVisibilityFlow.emit(false)
                return
            }
        } else {
            // schoolPackage is non-null here because isNullOrEmpty returned false; the package is
            // emitted before content becomes visible, and Error(false) clears any earlier error.
            contentFlow.emit(schoolPackage)
            loaderVisibilityFlow.emit(false)
            contentVisibilityFlow.emit(true)
            errorVisibilityFlow.emit(Error(false))
        }
    }

    /**
     * Callers supply only the package id; the API and navigator come from the implementation.
     */
    interface Factory {
        fun create(
            packageId: Int
        ): SchoolPurchasedAssetViewModel
    }
}
