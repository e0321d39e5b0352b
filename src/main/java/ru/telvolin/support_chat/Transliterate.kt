package ru.telvolin.support_chat

private val cyrillicToLatin: Map<Char, String> = mapOf(
    'а' to "a", 'б' to "b", 'в' to "v", 'г' to "g", 'д' to "d", 'е' to "e", 'ё' to "e",
    'ж' to "zh", 'з' to "z", 'и' to "i", 'й' to "y", 'к' to "k", 'л' to "l", 'м' to "m",
    'н' to "n", 'о' to "o", 'п' to "p", 'р' to "r", 'с' to "s", 'т' to "t", 'у' to "u",
    'ф' to "f", 'х' to "h", 'ц' to "ts", 'ч' to "ch", 'ш' to "sh", 'щ' to "sch", 'ъ' to "",
    'ы' to "y", 'ь' to "", 'э' to "e", 'ю' to "yu", 'я' to "ya",
)

/**
 * Latin spelling of a Cyrillic text for analytics values; lower-case letters are mapped, every
 * other symbol goes through [TransliterationIdentity].
 */
internal fun String.transliterate(): String = buildString {
    for (symbol in this@transliterate) {
        append(cyrillicToLatin[symbol] ?: TransliterationIdentity(symbol.toString()))
    }
}
