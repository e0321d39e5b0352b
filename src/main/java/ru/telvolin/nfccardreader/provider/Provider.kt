/*
 * Adapts a connected IsoDep tag to the parser's IProvider interface by sending each command to the
 * card and returning the card's response bytes.
 */
package ru.telvolin.nfccardreader.provider

import android.nfc.tech.IsoDep
import java.io.IOException
import ru.telvolin.nfccardreader.nfccardreaderlib.exception.CommunicationException
import ru.telvolin.nfccardreader.nfccardreaderlib.parser.IProvider

internal class Provider(
    private val isoDepTag: IsoDep
) : IProvider {

    @Throws(CommunicationException::class)
    override fun transceive(pCommand: ByteArray?): ByteArray {
        try {
            return isoDepTag.transceive(pCommand)
        } catch (e: IOException) {
            throw CommunicationException(e.message)
        }
    }
}
