package ru.telvolin.paysdkcore.data.model.confirm

import com.google.gson.annotations.SerializedName

/**
 * Confirm request wrapping the input of one confirmation type.
 */
public class PaymentConfirmInputRequest(
    @SerializedName("confirmInput") private val confirmInput: PaymentConfirmInputTypeRequest
)
