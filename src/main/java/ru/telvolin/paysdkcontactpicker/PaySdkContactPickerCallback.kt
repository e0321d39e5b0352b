package ru.telvolin.paysdkcontactpicker

/**
 * Stages of loading the phone's contacts.
 */
interface PaySdkContactPickerCallback {

    fun onStartLoad()

    fun onFailedLoad()

    fun onFinishLoad(result: List<PaySdkContactsPickerData>)
}
