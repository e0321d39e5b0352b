package ru.telvolin.paysdkcore.domain.model

import java.io.Serializable

/**
 * Доменная сущность платежного средства
 *
 * @property cardType тип платежного средства
 * @property id идентификатор платежного средства
 * @property title наименование платежного средства
 * @property subTitle описание платежного средства
 * @property isSelected признак, что инструмент выбран
 * @property card карта
 * @property sbp данные СБП
 * @property eWalletBinding данные привязанного электронного кошелька
 * @property imageUrl ссылка на иконку платежного средства
 * @property balance остаток на счете
 * @property isNeedSaveCardCheckboxIsShowed показывать checkbox сохранения карты
 * @property isNeedSaveCardCheckboxIsSelected состояние checkbox сохранения карты
 * @property isLoyaltyAvailable признак доступности лояльности для использования
 * @property isAutoPaymentAvailable признак доступности авто оплаты
 * @property order порядок отображения платежного средства
 * @property complexType Тип подключенного продукта к кошельку
 * @property complexTypeStr наименование подключенного продукта к кошельку
 * @property paymentMandatoryInfo информация об ограничениях по платежному средству
 * @property isFiscalDeliveryAvailable признак доступности отправки чека
 * @property toolTipText текст подсказки
 * @property isToolTipShowed признак, что подсказка показана
 */
class PaymentMethodTool(
    val cardType: PaymentMethodType = PaymentMethodType.UNKNOWN,
    val id: String? = null,
    private var title: String? = null,
    val subTitle: String? = null,
    var isSelected: Boolean = false,
    var card: CardDomainModel? = null,
    val sbp: SBPPayMethodDomainModel? = null,
    val eWalletBinding: EWalletBinding? = null,
    val imageUrl: String? = null,
    val balance: PaymentToolBalance? = null,
    private val isNeedSaveCardCheckboxIsShowed: Boolean? = null,
    private val isNeedSaveCardCheckboxIsSelected: Boolean? = null,
    val isLoyaltyAvailable: Boolean,
    val isAutoPaymentAvailable: Boolean,
    val order: Int = 0,
    val complexType: PaymentToolComplexType,
    val complexTypeStr: String,
    val paymentMandatoryInfo: PaymentMandatoryInfo? = null,
    val isFiscalDeliveryAvailable: Boolean,
    val toolTipText: String?,
    var isToolTipShowed: Boolean = false,
) : Serializable {

    /**
     * Наименование платежного средства для отображения.
     */
    val paymentToolTitle: String? get() = when (cardType) {
        // SBP always shows this fixed label, and any title stored for it is ignored here.
        PaymentMethodType.SBP -> "СБП"
        // For a new card a stored title wins. Only a null title gives the default label.
        PaymentMethodType.NEW_CARD -> title ?: "новую карту"
        else -> title
    }

    /**
     * The title takes part in equals and hashCode. Changing it on an instance already held in a
     * hash set or used as a map key breaks lookup of that instance.
     */
    fun setPaymentToolTitle(title: String) {
        this.title = title
    }

    /**
     * Equality covers every field, including UI state such as isSelected and isToolTipShowed.
     * Selecting a tool therefore makes it unequal to its unselected copy.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentMethodTool) return false

        if (cardType != other.cardType) return false
        if (id != other.id) return false
        // This compares the stored title, not paymentToolTitle. Two SBP tools that show the same
        // label can still differ here.
        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (isSelected != other.isSelected) return false
        if (card != other.card) return false
        if (sbp != other.sbp) return false
        if (eWalletBinding != other.eWalletBinding) return false
        if (imageUrl != other.imageUrl) return false
        if (balance != other.balance) return false
        if (isNeedSaveCardCheckboxIsShowed != other.isNeedSaveCardCheckboxIsShowed) return false
        if (isNeedSaveCardCheckboxIsSelected != other.isNeedSaveCardCheckboxIsSelected) return false
        if (isLoyaltyAvailable != other.isLoyaltyAvailable) return false
        if (isAutoPaymentAvailable != other.isAutoPaymentAvailable) return false
        if (order != other.order) return false
        if (complexType != other.complexType) return false
        if (complexTypeStr != other.complexTypeStr) return false
        if (paymentMandatoryInfo != other.paymentMandatoryInfo) return false
        if (isFiscalDeliveryAvailable != other.isFiscalDeliveryAvailable) return false
        if (toolTipText != other.toolTipText) return false
        if (isToolTipShowed != other.isToolTipShowed) return false

        return true
    }

    /**
     * This must combine exactly the fields compared in equals, so a field added to one goes into
     * the other. Null fields contribute 0. Mutable fields make the hash change after selection or
     * tooltip display.
     */
    override fun hashCode(): Int {
        var result = cardType.hashCode()
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + (card?.hashCode() ?: 0)
        result = 31 * result + (sbp?.hashCode() ?: 0)
        result = 31 * result + (eWalletBinding?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (balance?.hashCode() ?: 0)
        result = 31 * result + (isNeedSaveCardCheckboxIsShowed?.hashCode() ?: 0)
        result = 31 * result + (isNeedSaveCardCheckboxIsSelected?.hashCode() ?: 0)
        result = 31 * result + isLoyaltyAvailable.hashCode()
        result = 31 * result + isAutoPaymentAvailable.hashCode()
        result = 31 * result + order.hashCode()
        result = 31 * result + complexType.hashCode()
        result = 31 * result + complexTypeStr.hashCode()
        result = 31 * result + (paymentMandatoryInfo?.hashCode() ?: 0)
        result = 31 * result + isFiscalDeliveryAvailable.hashCode()
        result = 31 * result + (toolTipText?.hashCode() ?: 0)
        result = 31 * result + isToolTipShowed.hashCode()
        return result
    }

    /**
     * The output lists every field, including the private title and the card and balance data.
     */
    override fun toString(): String {
        return "PaymentMethodTool(cardType=$cardType, id=$id, title=$title, subTitle=$subTitle, isSelected=$isSelected, card=$card, sbp=$sbp, eWalletBinding=$eWalletBinding, imageUrl=$imageUrl, balance=$balance, isNeedSaveCardCheckboxIsShowed=$isNeedSaveCardCheckboxIsShowed, isNeedSaveCardCheckboxIsSelected=$isNeedSaveCardCheckboxIsSelected, isLoyaltyAvailable=$isLoyaltyAvailable, isAutoPaymentAvailable=$isAutoPaymentAvailable, order=$order, complexType=$complexType, complexTypeStr=$complexTypeStr, paymentMandatoryInfo=$paymentMandatoryInfo, isFiscalDeliveryAvailable=$isFiscalDeliveryAvailable, toolTipText=$toolTipText, isToolTipShowed=$isToolTipShowed)"
    }

}
