package ru.telvolin.nfccardreader.nfccardreaderlib.enums

/**
 * Payment system of a card, known by the registered application id prefix.
 */
enum class EmvCardScheme(val aidPrefix: String) {
    VISA("A000000003"),
    MASTER_CARD("A000000004"),
    AMERICAN_EXPRESS("A000000025"),
    MIR("A000000658"),
    JCB("A000000065"),
    UNION_PAY("A000000333");

    companion object {
        @JvmStatic
        fun getCardTypeByAid(aid: String): EmvCardScheme? =
            values().firstOrNull { aid.uppercase().startsWith(it.aidPrefix) }
    }
}
