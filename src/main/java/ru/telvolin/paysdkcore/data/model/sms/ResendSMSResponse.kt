/*
 * Gson model of a resend answer with every value kept as text.
 */
package ru.telvolin.paysdkcore.data.model.sms

import com.google.gson.annotations.SerializedName

/**
 * Answer to an SMS code resend.
 */
internal class ResendSMSResponse {
    /**
     * This is text, not a Boolean, and defaults to "false".
     */
    @SerializedName("isSuccess")
    var isSuccess: String = "false"
        private set

    /**
     * Seconds left as text; defaults to "0".
     */
    @SerializedName("leftUntilResendAttempt")
    var leftUntilResendAttempt: String = "0"
        private set
}
