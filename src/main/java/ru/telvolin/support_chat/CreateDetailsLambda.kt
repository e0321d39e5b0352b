package ru.telvolin.support_chat

/**
 * Лямбда-выражение для создания экземпляра [AppealInfoFragment] и передачи аргумента [String]
 *
 * @property details детали
 */
class CreateDetailsLambda(private val details: String) : Function0<AppealInfoFragment> {
    override fun invoke(): AppealInfoFragment {
        // Passes details under the "details" key, which the fragment must read back.
        return AppealInfoFragment().withArguments(*arrayOf("details" to details))
    }
}
