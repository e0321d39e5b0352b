/*
 * Drives the screen listing a child's school subscription packages, turning ClientPackage entries
 * into PackageData items and publishing loader, error and content visibility plus the item list as
 * LiveData. The first load shows the packages passed in at creation, while onRefresh and onReload
 * fetch them again through ChildSchoolApi. Every load goes through loadData, and a tap is routed
 * to the purchased asset screen.
 */
package ru.telvolin.books.childmode.screens.school.subscribed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import ru.telvolin.books.childmode.di.api.ChildSchoolApi
import ru.telvolin.books.childmode.screens.school.purchased.SchoolPurchasedAssetFragment
import ru.telvolin.books.childmode.screens.school.purchased.SchoolPurchasedAssetSubtitle
import ru.telvolin.books.entity.pojo.school.ClientPackage
import ru.telvolin.books.response.Response
import ru.telvolin.clew.modo.Clew
import ru.telvolin.clew.modo.forward

class SchoolSubscriptionViewModel(
    private val childSchoolApi: ChildSchoolApi,
    private val clew: Clew,
    private val packages: List<ClientPackage>
) : ViewModel() {

    /**
     * Each state flow keeps only its latest value (replay 1, drop oldest), so emit never suspends
     * and a newly attached observer gets the current state at once.
     */
    private val loaderVisibilityFlow = MutableSharedFlow<Boolean>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    private val errorVisibilityFlow = MutableSharedFlow<Boolean>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    private val contentVisibilityFlow = MutableSharedFlow<Boolean>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    private val contentFlow = MutableSharedFlow<List<PackageData>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Content is hidden first, then the constructor's packages are shown without a network
     * request.
     */
    init {
        viewModelScope.launch {
            contentVisibilityFlow.emit(false)
            loadData(false)
        }
    }

    private suspend fun loadData(
        isNeedLoadPackages: Boolean = true
    ) {
        errorVisibilityFlow.emit(false)
        loaderVisibilityFlow.emit(true)
        // false wraps the already known packages in Success; true asks the API.
        val response = if (isNeedLoadPackages.not()) {
            Response.Success(packages)
        } else {
            childSchoolApi.getSchoolClientPackages()
        }
        val data = response.data()
        val error = response.error()
        // Any response without data, with or without an error, ends in the error state; content
        // visibility is left as it was.
        if (data != null) {
            contentFlow.emit(data.toPackageData())
            loaderVisibilityFlow.emit(false)
            contentVisibilityFlow.emit(true)
        } else if (error != null) {
            loaderVisibilityFlow.emit(false)
            errorVisibilityFlow.emit(true)
        } else {
            loaderVisibilityFlow.emit(false)
            errorVisibilityFlow.emit(true)
        }
    }

    /**
     * Each read builds a new LiveData; the replayed value gives it the current state as soon as it
     * is observed.
     */
    val loaderVisibilityObserver: LiveData<Boolean>
        get() = loaderVisibilityFlow
            .asSharedFlow()
            .asLiveData()

    val errorVisibilityObserver: LiveData<Boolean>
        get() = errorVisibilityFlow
            .asSharedFlow()
            .asLiveData()

    val contentVisibilityObserver: LiveData<Boolean>
        get() = contentVisibilityFlow
            .asSharedFlow()
            .asLiveData()

    val contentObserver: LiveData<List<PackageData>>
        get() = contentFlow
            .asSharedFlow()
            .asLiveData()

    fun navigateToSubjectList(packageData: PackageData) {
        // A regular package gets its end date as subtitle, a trial its number of trial days; any
        // other PackageData subtype does nothing.
        when (packageData) {
            is PackageData.Package ->
                clew.forward(
                    SchoolPurchasedAssetFragment.Screen(
                        packageData.id,
                        SchoolPurchasedAssetSubtitle.Date(packageData.endData)
                    )
                )

            is PackageData.TrialPackage -> {
                clew.forward(
                    SchoolPurchasedAssetFragment.Screen(
                        packageData.id,
                        SchoolPurchasedAssetSubtitle.Trial(packageData.trialDays)
                    )
                )
            }

            else -> {

            }
        }
    }

    /**
     * Refetches from the API while the current content stays visible, unlike onReload.
     */
    fun onRefresh() {
        viewModelScope.launch {
            loadData()
        }
    }

    /**
     * An active trial takes precedence: such a package becomes TrialPackage and its end date is
     * not used.
     */
    private fun List<ClientPackage>.toPackageData(): List<PackageData> =
        map {
            if (it.isTrialActive)
                PackageData.TrialPackage(it.id, it.name, it.trialDays)
            else PackageData.Package(it.id, it.name, it.endDateTime)
        }

    fun onReload() {
        viewModelScope.launch {
            contentVisibilityFlow.emit(false)
            loadData()
        }
    }

    /**
     * Only the package list is supplied per screen; it becomes the first content without a network
     * call.
     */
    interface Factory {
        fun create(
            packages: List<ClientPackage>
        ): SchoolSubscriptionViewModel
    }
}
