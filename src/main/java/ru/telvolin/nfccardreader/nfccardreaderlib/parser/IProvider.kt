package ru.telvolin.nfccardreader.nfccardreaderlib.parser

import ru.telvolin.nfccardreader.nfccardreaderlib.exception.CommunicationException

/**
 * Sends an APDU command to the card and returns its answer, status word included.
 */
interface IProvider {

    @Throws(CommunicationException::class)
    fun transceive(pCommand: ByteArray?): ByteArray
}
