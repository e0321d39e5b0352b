package ru.telvolin.paysdk.presentation.pay

import ru.telvolin.paysdkcore.domain.exception.PaySdkException

/**
 * При ошибке запроса информации по БИН ничего не делаем.
 */
internal object PayFragmentCardInfoErrorIgnore : (PaySdkException?) -> Unit {

    /**
     * A failed BIN lookup, or a null exception, is dropped without throwing.
     */
    override fun invoke(exception: PaySdkException?) {
        // всегда заглушка и она не кидает исключение
    }
}
