package ru.telvolin.paysdkuikit.mask

/**
 * Mask of a Russian phone number without the +7 prefix, growing as the digits are typed.
 */
public enum class PhoneMaskTypeHelper(private val mask: String) {
    START("(###"),
    MIDL("(###) ###"),
    END("(###) ###-##-##");

    public fun getMask(): String = mask

    public companion object {
        public fun getPhoneMaskType(phone: String): PhoneMaskTypeHelper =
            when {
                phone.length <= 3 -> START
                phone.length <= 6 -> MIDL
                else -> END
            }
    }
}
