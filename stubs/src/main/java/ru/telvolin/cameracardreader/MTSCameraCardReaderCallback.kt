package ru.telvolin.cameracardreader

/**
 * Stand-in for the camera card recognition library (absent vendor SDK): results of recognition.
 */
interface MTSCameraCardReaderCallback {

    fun onCardRecognized(cardNumber: String, expireDate: String?) {}

    fun onRecognitionError(throwable: Throwable) {}
}
