/*
 * Loads the user's school packages through mainSchoolInputApi and hands the screen the package
 * list, a loading flag and trial-cancel results as LiveData. A reload starts on each
 * client-package emission and, while the screen is marked active, whenever the active flag or the
 * login status changes. loadSchoolClientPackages is the only place that fills the list, and it
 * turns the loader off on every outcome. Cancelling a trial reloads the list only when the cancel
 * succeeds. Clicks go out through Clew or the output API.
 */
package ru.telvolin.books.school.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.entity.pojo.school.ClientPackage
import ru.telvolin.books.entity.pojo.school.SchoolBuyPackageResponse
import ru.telvolin.books.school.SchoolScreens
import ru.telvolin.books.school.di.api.AnalyticSchoolApi
import ru.telvolin.books.school.di.api.OutputSchoolApi
import ru.telvolin.books.school.ui.main.component.PackageData
import ru.telvolin.books.school.ui.purchased.SchoolPurchasedAssetSubtitle
import ru.telvolin.clew.modo.Clew
import ru.telvolin.clew.modo.forward

class MainSchoolViewModel(
    private val mainSchoolInputApi: MainSchoolInputApi,
    private val outputSchoolApi: OutputSchoolApi,
    private val analyticSchoolApi: AnalyticSchoolApi,
    private val clew: Clew

) : ViewModel() {

    /**
     * With replay 1 and DROP_OLDEST, only the latest list is kept, so an observer that attaches
     * later still gets it, and emit never suspends.
     */
    private val schoolPackageObserver =
        MutableSharedFlow<List<PackageData>>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    /**
     * Each read of this getter builds a new LiveData from the flow.
     */
    val schoolSubjectsObserver: LiveData<List<PackageData>> get() = schoolPackageObserver.asLiveData()

    private val loaderFlow: MutableSharedFlow<Boolean> = MutableSharedFlow<Boolean>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    ).apply {
        onStart {
            emit(true)
        }
    }
    val loaderObserver: LiveData<Boolean>
        get() = loaderFlow.asLiveData()

    /**
     * Replay 0 means a result emitted while nobody observes is not given to later observers. The
     * one extra buffer slot lets emit continue without waiting for the collector.
     */
    private val trialCancelFlow = MutableSharedFlow<CancelPackage>(
        replay = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
        extraBufferCapacity = 1
    )

    val trialCancelNotificationObserver: LiveData<CancelPackage>
        get() = trialCancelFlow.asLiveData()

    /**
     * Each read calls observeLoginStatus again. It is read only once, in init.
     */
    private val authObserver: Flow<Boolean>
        get() = mainSchoolInputApi.observeLoginStatus()
    /**
     * Starting at true lets the combine below load as soon as the login status gives its first
     * value.
     */
    private val isScreenIsActiveState = MutableStateFlow(true)

    init {
        viewModelScope.launch {
            // The emitted value is ignored. Any emission triggers a full reload.
            mainSchoolInputApi.observeClientPackage().collect {
                loadSchoolClientPackages()
            }
        }

        //При авторизации пытаемся подгрузить школьные пакеты пользователя
        viewModelScope.launch {
            // combine fires only once both flows have a value, then again when either changes. For
            // example, going inactive and then active again reloads using the latest login value.
            // The login value itself is not used.
            isScreenIsActiveState.combine(authObserver) { isScreenIsActive, _ ->
                if (isScreenIsActive) {
                    loadSchoolClientPackages()
                }
            }.collect()
        }
    }

    private suspend fun loadSchoolClientPackages() {
        val response = mainSchoolInputApi.getSchoolClientPackages()
        val clientPackages = response.data()
        val responseError = response.error()

        // On either null case only the loader turns off, so the replayed list from the last good
        // load stays on screen.
        when {
            clientPackages == null && responseError != null -> {
                loaderFlow.emit(false)
            }

            clientPackages == null && responseError == null -> {
                loaderFlow.emit(false)
            }

            else -> {
                // The two branches above cover every null case, so clientPackages is non-null
                // here.
                schoolPackageObserver.emit(toPackageData(clientPackages!!))
                loaderFlow.emit(false)
            }
        }
    }

    fun onFeedbackClick() {
        outputSchoolApi.navigateToFeedback()
    }

    fun onTrialCancelDialogClick(packageId: Int) {
        viewModelScope.launch {
            val response = mainSchoolInputApi.cancelSchoolClientPackage(packageId)
            val buyPackageResponse = response.data()
            val responseError = response.error()

            when {
                // An error from the API is turned into the screen's error type.
                buyPackageResponse == null && responseError != null -> {
                    trialCancelFlow.emit(
                        CancelPackageError(responseError.toErrorType())
                    )
                }

                // If there is neither data nor an error, it is reported as an error built from an
                // exception.
                buyPackageResponse == null && responseError == null -> {
                    trialCancelFlow.emit(
                        CancelPackageError(NullPointerException("Not found response data").toErrorType())
                    )
                }

                // Both null cases are handled above, so the !! never sees null here. A refused
                // cancel is still sent as CancelPackageSuccess with isSuccess false and the server
                // message, and no reload happens.
                !buyPackageResponse!!.isSuccess -> {
                    trialCancelFlow.emit(
                        CancelPackageSuccess(
                            isSuccess = buyPackageResponse.isSuccess,
                            message = buyPackageResponse.message
                        )
                    )
                }

                else -> {
                    // The reload finishes before the result is emitted, so the list is already
                    // current when the notification arrives.
                    loadSchoolClientPackages()
                    trialCancelFlow.emit(
                        CancelPackageSuccess(
                            isSuccess = buyPackageResponse.isSuccess,
                            message = buyPackageResponse.message
                        )
                    )
                }
            }
        }
    }

    fun onPackageClick(packageData: PackageData) {
        // Both package kinds open the same screen. Only the subtitle differs: an end date for a
        // paid package or the number of trial days for a trial.
        clew.forward(when (packageData) {
            is PackageData.Package -> SchoolScreens.SchoolPurchasedAsset(
                packageId = packageData.id,
                subtitle = SchoolPurchasedAssetSubtitle.Date(packageData.endData)
            )

            is PackageData.TrialPackage -> SchoolScreens.SchoolPurchasedAsset(
                packageId = packageData.id,
                subtitle = SchoolPurchasedAssetSubtitle.Trial(packageData.trialDays)
            )
        })
    }

    /**
     * An active trial becomes TrialPackage. Anything else becomes Package with its end date. Input
     * order is kept.
     */
    private fun toPackageData(clientPackages: List<ClientPackage>): List<PackageData> {
        return clientPackages.map { clientPackage ->
            when {
                clientPackage.isTrialActive -> PackageData.TrialPackage(
                    id = clientPackage.id,
                    name = clientPackage.name,
                    trialDays = clientPackage.trialDays
                )

                else -> PackageData.Package(
                    id = clientPackage.id,
                    name = clientPackage.name,
                    endData = clientPackage.endDateTime
                )
            }
        }
    }

    fun setIsScreenIsActive(isScreenIsActive: Boolean) {
        // A StateFlow ignores a value equal to its current one, so setting true while already true
        // does not trigger a reload.
        isScreenIsActiveState.value = isScreenIsActive
    }
}
