package ru.telvolin.nfccardreader

/**
 * Receives the states of NFC scanning and the card that was read.
 */
interface NfcCardReaderListener {

    fun onReceivedData(data: NfcCardReaderData)
}
