package ru.telvolin.nfccardreader.nfccardreaderlib.exception

import java.io.IOException

/**
 * The card did not answer a command.
 */
class CommunicationException(message: String?) : IOException(message)
