package ru.telvolin.support_chat

/** Returns the transliterated symbol unchanged. */
internal object TransliterationIdentity : (String) -> String {
    /**
     * Output always equals input, so no symbol is ever altered.
     */
    override fun invoke(transliteratedSymbol: String): String = transliteratedSymbol
}
