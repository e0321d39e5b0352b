package ru.telvolin.support_chat

/**
 * Лямбда-выражение для создания экземпляра [ChatDetailsFragment] и передачи аргумента [String]
 *
 * @property details детали
 */
class CreateDetailsLambda(private val details: String) : Function0<ChatDetailsFragment> {
    override fun invoke(): ChatDetailsFragment {
        // Passes details under the "details" key, which the fragment must read back.
        return ChatDetailsFragment().withArguments(*arrayOf("details" to details))
    }
}
