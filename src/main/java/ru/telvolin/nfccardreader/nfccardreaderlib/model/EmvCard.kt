package ru.telvolin.nfccardreader.nfccardreaderlib.model

import java.util.Date
import ru.telvolin.nfccardreader.nfccardreaderlib.enums.EmvCardScheme

/**
 * What was read from a contactless card. isNfcLocked is set when the card refused every
 * application.
 */
class EmvCard(
    val cardNumber: String = "",
    val expireDate: Date? = null,
    val type: EmvCardScheme? = null,
    val isNfcLocked: Boolean = false,
)
