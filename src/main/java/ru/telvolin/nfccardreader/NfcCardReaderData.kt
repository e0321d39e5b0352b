/*
 * Closed set of events passed to onReceivedData. Only NfcScanComplete carries data, the scanned
 * card. The others are singleton objects.
 */
package ru.telvolin.nfccardreader

sealed class NfcCardReaderData {
    object NfcScanNfcCardLocked : NfcCardReaderData()
    object NfcOn : NfcCardReaderData()
    object NfcOff : NfcCardReaderData()
    object NfcReadyToScan : NfcCardReaderData()
    class NfcScanComplete(val card: NfcEmvCard) : NfcCardReaderData()
    object NfcStartParse : NfcCardReaderData()
    object NfcScanError : NfcCardReaderData()
    object NfcStopScan : NfcCardReaderData()
}
