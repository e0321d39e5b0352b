package ru.telvolin.books.metrics.utils

private val cyrillicToLatin: Map<Char, String> = mapOf(
    'а' to "a", 'б' to "b", 'в' to "v", 'г' to "g", 'д' to "d", 'е' to "e", 'ё' to "e",
    'ж' to "zh", 'з' to "z", 'и' to "i", 'й' to "i", 'к' to "k", 'л' to "l", 'м' to "m",
    'н' to "n", 'о' to "o", 'п' to "p", 'р' to "r", 'с' to "s", 'т' to "t", 'у' to "u",
    'ф' to "f", 'х' to "h", 'ц' to "c", 'ч' to "ch", 'ш' to "sh", 'щ' to "sch", 'ъ' to "",
    'ы' to "y", 'ь' to "", 'э' to "e", 'ю' to "yu", 'я' to "ya",
)

/**
 * The analytics form of a text: lower case, Cyrillic letters written in Latin ones, runs of
 * spaces as one "_", and only letters, digits, "_", "-" and "/" kept ("Детский режим!" gives
 * "detskii_rezhim"). Punctuation such as "." and "," is dropped, which is why values that need it
 * go through addWithPunctuations or addUri.
 */
fun String.toTransliteration(): String {
    val result = StringBuilder(length)
    var pendingSpace = false
    for (char in trim().lowercase()) {
        when {
            char.isWhitespace() -> pendingSpace = true
            else -> {
                val latin = cyrillicToLatin[char]
                    ?: char.takeIf { (it in 'a'..'z') || it.isDigit() || it in "_-/" }?.toString()
                    ?: continue
                if (pendingSpace && result.isNotEmpty()) result.append('_')
                pendingSpace = false
                result.append(latin)
            }
        }
    }
    return result.toString()
}
