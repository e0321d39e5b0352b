/*
 * Helpers to re-notify a LiveData's observers by re-assigning its value, and a digits-only check
 * that rejects the empty string.
 */
package ru.telvolin.paysdkuikit.ext

import androidx.lifecycle.MutableLiveData

internal fun <T> MutableLiveData<T>.extPaySdkNotifyObserver() {
    this.value = this.value
}

internal fun String.isDigits(): Boolean =
    if (isEmpty()) {
        false
    } else {
        matches("\\d*".toRegex())
    }
