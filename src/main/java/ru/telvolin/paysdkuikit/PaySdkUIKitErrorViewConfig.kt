package ru.telvolin.paysdkuikit

import androidx.annotation.DrawableRes

/**
 * Модель для конфигурации кастомного наложения с ошибкой
 * @param textTitle - Заголовок, обязательное поле
 * @param textDescription - Текст под заголовком, необязательно
 * @param buttonTextTop - Текст верхней кнопки, обязательное поле
 * @param buttonTextBottom - Текст нижней кнопки, необязательно
 * @param imageResId - идентификатор изображения, по умолчанию R.drawable.pay_sdk_uikit_ic_pay_error
 */
public class PaySdkUIKitErrorViewConfig(
    public val textTitle: String,
    public val textDescription: String? = null,
    public val buttonTextTop: String,
    public val buttonTextBottom: String? = null,
    @DrawableRes public val imageResId : Int =  R.drawable.pay_sdk_uikit_ic_pay_error
)
