package ru.telvolin.sso.network

import ru.telvolin.sso.data.ValidatorResult

/**
 * Internal steps of one authorization: the redirect to the redirect URI was validated, or failed.
 */
interface AuthFormCallback {
    fun onSuccess(result: ValidatorResult.Success)
    fun onAuthError(e: Exception)

    /**
     * The request was cancelled before an answer came.
     */
    fun onCancel() {}

    /**
     * The authorize endpoint is being loaded, so the user has submitted the form.
     */
    fun onProcessing() {}
}
