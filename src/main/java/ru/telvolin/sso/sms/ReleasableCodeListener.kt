/*
 * Wraps each code as a script call, so 1234 becomes setOtpCode("1234"); after release, codes are
 * dropped.
 */
package ru.telvolin.sso.sms

class ReleasableCodeListener(
    onSms: (String) -> Unit
) : SmsCodeRetriever.SmsCodeCallback {

    private var callback: ((String) -> Unit)? = onSms

    override fun onCodeReceived(code: String) {
        callback?.invoke("setOtpCode(\"$code\")")
    }

    override fun release() {
        callback = null
    }
}
