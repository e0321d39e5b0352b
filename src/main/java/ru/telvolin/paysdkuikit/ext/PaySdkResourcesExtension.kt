/*
 * Maps a service display name to a drawable resource id by exact string match.
 */
package ru.telvolin.paysdkuikit.ext

import ru.telvolin.paysdkuikit.R

/*
 * Выбираем иконки по имени сервиса
 */
internal fun extPaySdkSetImageByServiceName(name: String): Int {
    // Matching is case-sensitive and whitespace-sensitive. Two names share the home_moscow icon,
    // and any unmatched name falls back to the service_tv icon.
    return when (name) {
        "МТС" -> {
            R.drawable.pay_sdk_uikit_ic_service_sim
        }
        "МГТС" -> {
            R.drawable.pay_sdk_uikit_ic_service_home_moscow
        }
        "МТС Home" -> {
            R.drawable.pay_sdk_uikit_ic_service_home
        }
        "МТС Home (Москва)" -> {
            R.drawable.pay_sdk_uikit_ic_service_home_moscow
        }
        "Интерактивное спутниковое ТВ МТС" -> {
            R.drawable.pay_sdk_uikit_ic_service_tv
        }
        "Спутниковое ТВ МТС" -> {
            R.drawable.pay_sdk_uikit_ic_service_satillite
        }
        else -> {
            R.drawable.pay_sdk_uikit_ic_service_tv
        }
    }
}
