/*
 * Implements SharedViewModel by keeping SharedData in the process-wide share-data repository from
 * MTSPaySdkUI and routing back to the initial screen; both LiveData fields are SingleLiveEvent
 * instances.
 */
package ru.telvolin.paysdk

import ru.telvolin.paysdk.presentation.model.MTSPayInitOptions
import ru.telvolin.paysdk.presentation.model.internal.SharedData
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel
import ru.telvolin.paysdkuikit.ext.SingleLiveEvent

internal class SharedViewModelImpl : PaySdkBaseViewModel(), SharedViewModel {

    override val newRefillOptions: SingleLiveEvent<MTSPayInitOptions?> = SingleLiveEvent()
    override val isActiveVPN: SingleLiveEvent<Boolean> = SingleLiveEvent()
    private var isNeedShowVPNSnackbar: Boolean = true

    /**
     * Throws if MTSPaySdkUI.initShareDateRepository has not run, since getShareDateRepository uses
     * requireNotNull.
     */
    override fun addSharedData(sharedData: SharedData) {
        MTSPaySdkUI.getInstance().getShareDateRepository().addSharedData(sharedData)
    }

    override fun getSharedData(): SharedData = MTSPaySdkUI.getInstance().getShareDateRepository().getSharedData()

    override fun onNewPayCall() {
        MTSPaySdkUI.getInstance().getShareDateRepository().getInitOptions().refillOptions
        addSharedData(SharedData())
        MTSPaySdkUI.getInstance().getNavigationRouter().showSimpleInitFragment()
    }

    override fun onRepeatPayCall() {
        // Keeps only refillServiceOptions from the previous SharedData; every other field goes
        // back to its SharedData default before the initial screen is shown.
        val shareData = getSharedData()
        val refillInitOptions = shareData.refillServiceOptions
        addSharedData(SharedData(refillServiceOptions = refillInitOptions))
        MTSPaySdkUI.getInstance().getNavigationRouter().showSimpleInitFragment()
    }

    override fun openRefillAfterTopUpLewis() {
        MTSPaySdkUI.getInstance().getShareDateRepository().getInitOptions().lewisOptions
        addSharedData(SharedData())
        // SharedData is reset first, then null is emitted through the SingleLiveEvent.
        newRefillOptions.value = null
    }
}
