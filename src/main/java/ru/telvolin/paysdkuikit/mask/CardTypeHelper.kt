/*
 * Picks a card brand for a card number by testing each entry's regex against the whole string. It
 * returns that brand's input mask, allowed length range and small icon drawable. Entries are tried
 * in declaration order and the first match wins. UNKNOWN is the fallback, with no icon (resId 0)
 * and a 16 to 19 digit mask.
 */
package ru.telvolin.paysdkuikit.mask

import androidx.annotation.DrawableRes
import ru.telvolin.paysdkuikit.R

/**
 * Проверка номера банковской карты на тип и получение его маски и диапазона для ввода номера карты.
 */
public enum class CardTypeHelper(
    public val cardPattern: Regex,
    public val mask: String,
    public val cardMinLength: Int,
    public val cardMaxLength: Int,
    @DrawableRes public val resId: Int
) {
    /**
     * This pattern and the VISA and MIR ones end in ".*", so a partial number already matches:
     * "51" or "4" is enough to pick the brand while typing.
     */
    MASTERCARD(
        cardPattern = Regex(pattern = "^5[1-5][0-9].*\$"),
        mask = "#### #### #### ####",
        cardMinLength = 16,
        cardMaxLength = 16,
        resId = R.drawable.pay_sdk_uikit_ic_card_mastercard_small
    ),
    VISA(
        cardPattern = Regex(pattern = "^4[0-9].*\$"),
        mask = "#### #### #### ####",
        cardMinLength = 16,
        cardMaxLength = 16,
        resId = R.drawable.pay_sdk_uikit_ic_card_visa_small
    ),
    MIR(
        cardPattern = Regex(pattern = "^220[0-4].*\$"),
        mask = "#### #### #### #### ###",
        cardMinLength = 16,
        cardMaxLength = 19,
        resId = R.drawable.pay_sdk_uikit_ic_card_mir_small
    ),
    /**
     * From here on, patterns fix the digit count and match only once enough digits are in. Here
     * that means "5018" followed by 8 to 15 digits, 12 to 19 in total.
     */
    MAESTRO(
        cardPattern = Regex(pattern = "^(5018|5020|5038|5893|6304|6759|6761|6762|6763)[0-9]{8,15}$"),
        mask = "#### #### #### #### ###",
        cardMinLength = 16,
        cardMaxLength = 19,
        resId = R.drawable.pay_sdk_uikit_ic_card_maestro_small
    ),
    AMEX(
        cardPattern = Regex(pattern = "^3[47][0-9]{13}\$"),
        mask = "#### #### #### #### ###",
        cardMinLength = 15,
        cardMaxLength = 19,
        resId = R.drawable.pay_sdk_uikit_ic_card_american_small
    ),
    DISCOVER(
        cardPattern = Regex(pattern = "^65[4-9][0-9]{13}|64[4-9][0-9]{13}|6011[0-9]{12}|(622(?:12[6-9]|1[3-9][0-9]|[2-8][0-9][0-9]|9[01][0-9]|92[0-5])[0-9]{10})"),
        mask = "#### #### #### #### ###",
        cardMinLength = 16,
        cardMaxLength = 19,
        resId = R.drawable.pay_sdk_uikit_ic_card_unknown_small
    ),
    JCB(
        cardPattern = Regex(pattern = "^(?:2131|1800|35\\d{3})\\d{11}\$"),
        mask = "#### #### #### ####",
        cardMinLength = 16,
        cardMaxLength = 16,
        resId = R.drawable.pay_sdk_uikit_ic_card_jcb_small
    ),
    UNION(
        cardPattern = Regex(pattern = "^(62[0-9]{14,17})\$"),
        mask = "#### #### #### #### ###",
        cardMinLength = 16,
        cardMaxLength = 19,
        resId = R.drawable.pay_sdk_uikit_ic_card_union_pay
    ),
    /**
     * An empty pattern matches only the empty string.
     */
    UNKNOWN(
        cardPattern = Regex(pattern = ""),
        mask = "#### #### #### #### ###",
        cardMinLength = 16,
        cardMaxLength = 19,
        resId = 0
    );

    public companion object {
        public fun getCardType(cardNumber: String): CardTypeHelper {
           // matches needs the whole input to fit the pattern. When no branded entry fits,
           // including for an empty number, UNKNOWN is returned.
           return values().firstOrNull { it.cardPattern.matches(cardNumber) } ?: UNKNOWN
        }
    }
}
