/*
 * Holds one contact as a name, a phone and an optional image URI.
 */
package ru.telvolin.paysdkcontactpicker

class PaySdkContactsPickerData(val name: String, val phone: String, val imageUri: String?)
