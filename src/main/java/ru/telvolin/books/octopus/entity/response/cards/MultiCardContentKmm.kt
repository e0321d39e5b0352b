package ru.telvolin.books.octopus.entity.response.cards

import ru.telvolin.books.octopus.entity.response.cards.multiCard.AudioBookModelKmm
import ru.telvolin.books.octopus.entity.response.cards.multiCard.ComicsModelKmm
import ru.telvolin.books.octopus.entity.response.cards.multiCard.PressaBookModelKmm
import ru.telvolin.books.octopus.entity.response.cards.multiCard.SummaryBookModelKmm
import ru.telvolin.books.octopus.entity.response.cards.multiCard.TextBookModelKmm

/**
 * Содержимое многокарты (текстовая книга, комикс, аудиокнига, пресса, саммери)
 */
class MultiCardContentKmm(
    /**
     * Контентные данные текстовой книги
     */
    val textBook: TextBookModelKmm? = null,
    /**
     * Контентные данные комикса
     */
    val comics: ComicsModelKmm? = null,
    /**
     * Контентные данные аудиокниги
     */
    val audioBook: AudioBookModelKmm? = null,
    /**
     * Контентные данные прессы
     */
    val pressa: PressaBookModelKmm? = null,
    /**
     * Контентные данные саммери
     */
    val summary: SummaryBookModelKmm? = null,
)
