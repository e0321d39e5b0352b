package ru.telvolin.books.favorites

import ru.telvolin.books.epubreader.core.xmlParser.EventType
import ru.telvolin.books.epubreader.core.xmlParser.MiniXmlPullParser

/**
 *  Класс извлечения информации о контенте из папки, куда мы распаковали epub файл.
 * Получаем информацию из контент.opf
 * 
 */
object UserContentExtractor {

    /**
     * Берет контент.opf и папку, в которой он лежит, и возвращает информацию о книге из контент.opf
     * @return данные о книге пользователя: [UserContentData]
     */
    suspend fun getData(directoryPath: String): UserContentData {
        // The opf text and its folder are read separately because manifest hrefs are resolved
        // against the folder, not the unpacked root.
        val opf = EpubFileUtils.getContentOpf(directoryPath)
        val contentOpfFolder = EpubFileUtils.getContentOpfFolderPath(directoryPath)
        return getData(opf, contentOpfFolder)
    }

    /**
     * Получаем информацию о книге из контент.opf с помощью [MiniXmlPullParser]
     * @param opf string контент.opf
     * @param opfFolder папка, в которой лежит контент.opf
     * @return данные о книге пользователя: [UserContentData]
     */
    internal fun getData(opf: String, opfFolder: String): UserContentData {
        val result = UserContentData()
        // Empty opf text skips parsing, so every field keeps its empty-string default.
        if (opf.isNotEmpty())
            try {
                val parser = MiniXmlPullParser(opf.iterator())
                // After this call the parser stands on the event just past the opening metadata
                // tag, or at the end of the document.
                goIntoTag(parser, "metadata")
                var eventType = parser.eventType
                var imageId: String? = null
                var imagePath: String? = null
                while ((eventType != EventType.END_DOCUMENT) && (eventType != EventType.END_TAG || parser.getName() != "metadata")) {
                    // Names are matched with contains, so prefixed or longer names also match; a
                    // repeated title or creator overwrites the earlier one.
                    if (parser.getName().contains("dc:title"))
                        result.title = parser.nextText()
                    if (parser.getName().contains("dc:creator"))
                        result.author = parser.nextText()
                    if (parser.getName().contains("meta")) {
                        val attributeId = findAttribute(parser, "name")
                        // A cover is declared as meta name="cover" whose content holds the
                        // manifest item id.
                        if (attributeId != null && parser.getAttributeValue(attributeId) == "cover") {
                            val imageNumber = findAttribute(parser, "content")
                            if (imageNumber != null) {
                                imageId = parser.getAttributeValue(imageNumber)
                            }
                        }
                    }
                    eventType = parser.next()
                }

                // The manifest is searched only when a cover id was found; otherwise coverPath
                // stays empty.
                if (imageId != null) {
                    goIntoTag(parser, "manifest")
                    while ((eventType != EventType.END_DOCUMENT) && (eventType != EventType.END_TAG || parser.getName() != "manifest")) {
                        val attributeId = findAttribute(parser, "id")
                        if (attributeId != null && parser.getAttributeValue(attributeId) == imageId) {
                            val imagePathAttributeID = findAttribute(parser, "href")
                            if (imagePathAttributeID != null) {
                                // For example, folder "/b/OEBPS" and href "img/c.jpg" give
                                // "/b/OEBPS/img/c.jpg".
                                imagePath = "$opfFolder/${parser.getAttributeValue(imagePathAttributeID)}"
                            }
                        }
                        eventType = parser.next()
                    }
                    result.coverPath = imagePath ?: ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        return result
    }

    /**
     * Метод ищет нужный атрибут в теге.
     * @param opf парсер тега
     * @param attrName название атрибута  типа: [String] который надо найти
     * @return айди найденного атрибута в теге вариант: [Int]. Возвращает null, если не найден.
     */
    private fun findAttribute(opf: MiniXmlPullParser, attrName: String): Int? {
        val countAttribute: Int = opf.getAttributeCount()
        for (count in 0 until countAttribute) {
            if (opf.getAttributeName(count) == attrName)
                return count
        }
        return null
    }

    /**
     * Метод перемещает парсер внутрь тега с указанным именем.
     * @param opf парсер
     * @param tagName имя тега типа: [String], внутрь которого надо перейти
     */
    private fun goIntoTag(opf: MiniXmlPullParser, tagName: String) {
        var eventType = opf.next()
        while ((eventType != EventType.END_DOCUMENT) && (eventType != EventType.START_TAG || opf.getName() != tagName)) {
            eventType = opf.next()
        }
        opf.next()
    }
}
