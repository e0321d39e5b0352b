package stubs.server.content

import com.google.gson.JsonObject
import stubs.server.content.ContentCatalog.Companion.obj
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.util.zip.ZipInputStream
import javax.imageio.ImageIO
import kotlin.math.abs

/**
 * Plain stand-in for the text recognition (OCR) service behind api/text/recognize, which no package served here
 * gives: it can't read the photo. It answers, as words with full confidence, the opening words of the text of the
 * EPUB it is handed (the book the client last fetched), so that the scanner's own search then finds that place in
 * the book; a picture of one colour, or no EPUB text to give, answers `errorStatus` SCAN_ERROR.
 */
internal object TextRecognition {

    private const val WORDS = 12
    private const val SCAN_ERROR = 0

    /** Largest difference of a colour channel still counted as the same colour (JPEG shifts flat colours a little). */
    private const val SAME_COLOUR = 16

    /** The `data` of api/text/recognize for the multipart [body] of [contentType]; [epub] is the book's file. */
    fun answer(contentType: String?, body: ByteArray, epub: ByteArray?): JsonObject {
        val image = picture(contentType, body)?.let { ImageIO.read(ByteArrayInputStream(it)) }
        val words = epub?.let(::openingWords).orEmpty()
        if (image == null || oneColour(image) || words.isEmpty()) return obj("errorStatus" to SCAN_ERROR)
        return obj("words" to words.map { obj("text" to it, "confidence" to 1.0) })
    }

    /** The first part of a multipart/form-data [body]. */
    private fun picture(contentType: String?, body: ByteArray): ByteArray? {
        val boundary = contentType?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() } ?: return null
        val text = String(body, Charsets.ISO_8859_1)
        val part = text.indexOf("--$boundary").takeIf { it >= 0 } ?: return null
        val start = text.indexOf("\r\n\r\n", part).takeIf { it >= 0 }?.plus(4) ?: return null
        val end = text.indexOf("\r\n--$boundary", start).takeIf { it >= 0 } ?: return null
        return body.copyOfRange(start, end)
    }

    private fun oneColour(image: BufferedImage): Boolean {
        val first = image.getRGB(0, 0)
        return (0 until image.height).all { y ->
            (0 until image.width).all { x ->
                val rgb = image.getRGB(x, y)
                (0..16 step 8).all { shift -> abs((rgb shr shift and 0xFF) - (first shr shift and 0xFF)) <= SAME_COLOUR }
            }
        }
    }

    /** The first words of the body of the EPUB's first spine document, tags left out. */
    private fun openingWords(epub: ByteArray): List<String> {
        val entries = ZipInputStream(ByteArrayInputStream(epub)).use { zip ->
            generateSequence { zip.nextEntry }.associate { it.name to zip.readBytes().toString(Charsets.UTF_8) }
        }
        fun attribute(tag: String, name: String) = Regex("\\b$name=\"([^\"]+)\"").find(tag)?.groupValues?.get(1)
        val opfPath = entries["META-INF/container.xml"]?.let { attribute(it, "full-path") } ?: return emptyList()
        val opf = entries[opfPath] ?: return emptyList()
        val first = Regex("<itemref\\b[^>]*>").find(opf)?.value?.let { attribute(it, "idref") } ?: return emptyList()
        val href = Regex("<item\\b[^>]*>").findAll(opf).map { it.value }.firstOrNull { attribute(it, "id") == first }
            ?.let { attribute(it, "href") } ?: return emptyList()
        val folder = opfPath.substringBeforeLast('/', "")
        val document = entries[if (folder.isEmpty()) href else "$folder/$href"] ?: return emptyList()
        val body = document.substringAfter("<body").substringAfter('>').substringBefore("</body>")
        return body.replace(Regex("<[^>]+>"), " ").split(Regex("\\s+")).filter { it.isNotBlank() }.take(WORDS)
    }
}
