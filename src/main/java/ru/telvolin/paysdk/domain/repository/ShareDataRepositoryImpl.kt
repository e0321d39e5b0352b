/*
 * Keeps shared data, init options and the last error in three mutable fields of one instance, so
 * every holder of that instance sees the latest write. The session and payer getters resolve their
 * values from these fields with fallbacks.
 */
package ru.telvolin.paysdk.domain.repository

import ru.telvolin.paysdk.presentation.model.MTSPayInitOptions
import ru.telvolin.paysdk.presentation.model.MTSPayRefillServiceOptions
import ru.telvolin.paysdk.presentation.model.internal.SharedData
import ru.telvolin.paysdkcore.domain.model.ErrorDomainModel
import ru.telvolin.paysdkcore.domain.model.profile.PayerData

internal class ShareDataRepositoryImpl : ShareDataRepository {

    /**
     * Starts as an empty SharedData so getters never deal with a null container; addSharedData
     * replaces it as a whole.
     */
    private var sharedDataValue: SharedData = SharedData()
    private var initOptionsValue: MTSPayInitOptions = MTSPayInitOptions()

    private var errorDomainModel: ErrorDomainModel? = null

    override fun addSharedData(sharedData: SharedData) {
        this.sharedDataValue = sharedData
        if (sharedData.refillServiceOptions != null) {
            // The refill options are read here but not used
            initOptionsValue.refillOptions
        }
    }

    /**
     * Init options take precedence over shared data: with sessionOptions.sessionId set, the refill
     * init's id is ignored, and with neither set the result is an empty string.
     */
    override fun getSessionId(): String =
        initOptionsValue.sessionOptions?.sessionId
            ?: sharedDataValue.simpleRefillInit?.sessionId
            ?: ""

    /**
     * The payment info's payer comes first, then the simple refill init's payer, otherwise null.
     */
    override fun getPayerData(): PayerData? =
        sharedDataValue.paymentInfo?.payerData
            ?: sharedDataValue.simpleRefillInit?.payerData

    override fun setRefillServiceOptions(refillServiceOptions: MTSPayRefillServiceOptions) {
        // Writes into the current SharedData object, so a later addSharedData call replaces it and
        // drops this value unless the new object carries its own.
        this.sharedDataValue.refillServiceOptions = refillServiceOptions
        // The refill options are read here but not used
        initOptionsValue.refillOptions
    }

    override fun addInitOptions(initOptions: MTSPayInitOptions) {
        this.initOptionsValue = initOptions
    }

    override fun setError(errorDomainModel: ErrorDomainModel) {
        this.errorDomainModel = errorDomainModel
    }

    override fun getError(): ErrorDomainModel? {
        return errorDomainModel
    }

    override fun cleanError() {
        errorDomainModel = null
    }

    override fun getInitOptions(): MTSPayInitOptions {
        return initOptionsValue
    }

    override fun getSharedData(): SharedData {
        return sharedDataValue
    }
}
