/*
 * Loads one school package by its id as soon as the view model is created, and publishes loader,
 * error, content and trial state to the screen as LiveData built from shared flows. Picking a
 * billing type stores it and starts a purchase. The purchase either opens wallet registration, or
 * reports the result to analytics and shows a message. When the payment subscription later reports
 * success through the postal manager, the purchase is run again with the stored billing type.
 * Analytics are sent only after the package has loaded, because they read the cached package.
 */
package ru.telvolin.books.school.ui.catalog.confirm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import ru.telvolin.books.core.manager.PostalManagerCoroutine
import ru.telvolin.books.core.utils.NetworkErrorType
import ru.telvolin.books.core.utils.toErrorType
import ru.telvolin.books.entity.pojo.school.SchoolBillingType
import ru.telvolin.books.entity.pojo.school.SchoolPackage
import ru.telvolin.books.entity.pojo.school.isTrialVisible
import ru.telvolin.books.entity.pojo.subscriptions.BillingTypeEnum
import ru.telvolin.books.school.SchoolScreens
import ru.telvolin.books.school.di.api.AnalyticSchoolApi
import ru.telvolin.books.school.di.api.InputSchoolApi
import ru.telvolin.books.school.di.api.OutputSchoolApi
import ru.telvolin.books.school.ui.purchased.Error
import ru.telvolin.clew.modo.Clew
import ru.telvolin.clew.modo.back
import ru.telvolin.clew.modo.backTo
import ru.telvolin.clew.modo.forward

class ConfirmPurchaseViewModel @AssistedInject constructor(
    @Assisted private val packageId: Int,
    private val inputSchoolApi: InputSchoolApi,
    private val outputSchoolApi: OutputSchoolApi,
    private val analyticSchoolApi: AnalyticSchoolApi,
    private val clew: Clew,
    private val postalManagerCoroutine: PostalManagerCoroutine,
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(packageId: Int): ConfirmPurchaseViewModel
    }

    /**
     * Null until onBillingTypeClick runs, so payment-success messages that arrive before any pick
     * trigger nothing.
     */
    private var currentBillingType: BillingTypeEnum? = null
    /**
     * Assigned only by a load whose package has both subjects and a grade; price and analytics
     * read it.
     */
    private var schoolPackage: SchoolPackage? = null

    /**
     * Flows with replay = 1 hold state that a newly attached observer, for example after a
     * configuration change, gets again. Flows with only extraBufferCapacity carry one-shot events
     * that late collectors never see. DROP_OLDEST keeps emit from suspending in both kinds.
     */
    private val schoolSubjectsPerClassObserver = MutableSharedFlow<SchoolPackage>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val loaderVisibilityObserver = MutableSharedFlow<Boolean>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val errorVisibilityObserver = MutableSharedFlow<Error>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val errorNotificationObserver = MutableSharedFlow<NetworkErrorType>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val doneNotificationObserver = MutableSharedFlow<String>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val contentVisibilityObserver = MutableSharedFlow<Boolean>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val billingTypeDialogObserver =
        MutableSharedFlow<List<SchoolBillingType>>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    /**
     * Fed only from the mapping in getSchoolSubjectsPerClassObserver, so it updates only while
     * that LiveData is observed.
     */
    private val trialObserver = MutableSharedFlow<Boolean>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    init {
        viewModelScope.launch {
            // Hides the content before the first load, so the screen starts without content until
            // data arrives.
            contentVisibilityObserver.emit(false)
            loadSchoolSubjectsPerGrade(packageId)
        }
        // Retry the purchase once the payment subscription has been completed
        viewModelScope.launch {
            // This collection lives as long as viewModelScope, so every success message retries
            // the purchase.
            postalManagerCoroutine.getMessage(inputSchoolApi.paymentSubscriptionSuccessKey)
                .collect {
                    currentBillingType?.let { billingType ->
                        schoolPackageBuy(packageId, billingType)
                    }
                }
        }
    }

    private suspend fun loadSchoolSubjectsPerGrade(packageId: Int) {
        loaderVisibilityObserver.emit(true)
        val response = inputSchoolApi.getSchoolPackage(packageId)
        val packageList = response.data()
        val error = response.error()
        // A response counts as a failure when it has no subjects or no grade, even if data came
        // back. For example, a package with a grade but an empty subject list shows the error
        // state.
        if (packageList?.subjects.isNullOrEmpty() || packageList?.grade == null) {
            if (error != null) {
                errorVisibilityObserver.emit(Error(true, error.toErrorType()))
                contentVisibilityObserver.emit(false)
            } else {
                // With no server error to report, a synthetic exception supplies the error type
                // shown to the user.
                val exception = NullPointerException("Not found response data")
                errorVisibilityObserver.emit(Error(true, exception.toErrorType()))
                contentVisibilityObserver.emit(false)
            }
        } else {
            errorVisibilityObserver.emit(Error(false))
            contentVisibilityObserver.emit(true)
            schoolSubjectsPerClassObserver.emit(packageList)
            schoolPackage = packageList
        }
        // Reached on every branch, so the loader is always hidden once the request returns.
        loaderVisibilityObserver.emit(false)
    }

    private suspend fun schoolPackageBuy(packageId: Int, billingType: BillingTypeEnum) {
        loaderVisibilityObserver.emit(true)
        val responseData = inputSchoolApi.schoolPackageBuy(packageId, billingType.id)
        val buySubscriptionResponse = responseData.data()
        val error = responseData.error()
        if (buySubscriptionResponse == null) {
            if (error != null) {
                eventOnErrorSubscription(billingType)
                errorNotificationObserver.emit(error.toErrorType())
            } else {
                val exception = NullPointerException("Not found response data")
                eventOnErrorSubscription(billingType)
                errorNotificationObserver.emit(exception.toErrorType())
            }
        } else {
            // Wallet registration takes priority over isSuccess. The payment screen's later
            // success message brings control back through the collector in init.
            if (buySubscriptionResponse.isWalletRegistrationRequired) {
                clew.forward(SchoolScreens.PaymentSubscription)
            } else if (buySubscriptionResponse.isSuccess && buySubscriptionResponse.message.isNotEmpty()) {
                eventOnSuccessSubscription(billingType)
                doneNotificationObserver.emit(buySubscriptionResponse.message)
                // On success, navigation returns to the main school screen rather than just one
                // step back.
                clew.backTo(SchoolScreens.MainSchool.id)
            } else if (!buySubscriptionResponse.isSuccess && buySubscriptionResponse.message.isNotEmpty()) {
                eventOnErrorSubscription(billingType)
                errorNotificationObserver.emit(NetworkErrorType.UNKNOWN(buySubscriptionResponse.message))
            }
        }
        loaderVisibilityObserver.emit(false)
    }

    /**
     * Each call builds a new LiveData. The mapping pushes the trial flag as a side effect before
     * passing the package on, and it never filters anything out because it always returns its
     * input.
     */
    fun getSchoolSubjectsPerClassObserver(): LiveData<SchoolPackage> =
        schoolSubjectsPerClassObserver.mapNotNull {
            trialObserver.emit(it.isTrialVisible())
            it
        }.asLiveData()

    /**
     * Unlike onRefresh, this hides the content first, so the reload starts from an empty screen.
     */
    fun onReload() {
        viewModelScope.launch {
            contentVisibilityObserver.emit(false)
            loadSchoolSubjectsPerGrade(packageId)
        }
    }

    /**
     * Keeps the current content visible while reloading.
     */
    fun onRefresh() {
        viewModelScope.launch { loadSchoolSubjectsPerGrade(packageId) }
    }

    fun onExitCatalog() {
        clew.back()
    }

    fun onBillingTypeClick(billingType: BillingTypeEnum) {
        viewModelScope.launch {
            // Stored before buying so that the retry in init uses the same billing type.
            currentBillingType = billingType
            schoolPackageBuy(packageId, billingType)
        }
    }

    /**
     * Returns 0 while no package has loaded successfully.
     */
    fun getCurrentPrice(): Int = schoolPackage?.price ?: 0

    fun getLoaderVisibilityObserver(): LiveData<Boolean> = loaderVisibilityObserver.asLiveData()

    fun getErrorVisibilityObserver(): LiveData<Error> = errorVisibilityObserver.asLiveData()

    fun getContentVisibilityObserver(): LiveData<Boolean> = contentVisibilityObserver.asLiveData()

    fun getErrorNotificationObserver(): LiveData<NetworkErrorType> = errorNotificationObserver.asLiveData()

    fun getDoneNotificationObserver(): LiveData<String> = doneNotificationObserver.asLiveData()

    fun getBillingTypeDialogObserver(): LiveData<List<SchoolBillingType>> = billingTypeDialogObserver.asLiveData()

    fun getTrialObserver(): LiveData<Boolean> = trialObserver.asLiveData()

    /**
     * Does nothing if the package never loaded. On success it also passes the price, as text, and
     * the name to inputSchoolApi.
     */
    private fun eventOnSuccessSubscription(billingType: BillingTypeEnum) {
        schoolPackage?.apply {
            analyticSchoolApi.onBuySubscriptionResult(
                true,
                name,
                price,
                id,
                billingType
            )
            inputSchoolApi.onSchoolSubscribe(price.toString(), name)
        }
    }

    /**
     * Failure only reaches analytics; onSchoolSubscribe is not called here.
     */
    private fun eventOnErrorSubscription(billingType: BillingTypeEnum) {
        schoolPackage?.apply {
            analyticSchoolApi.onBuySubscriptionResult(
                false,
                name,
                price,
                id,
                billingType
            )
        }
    }

}
