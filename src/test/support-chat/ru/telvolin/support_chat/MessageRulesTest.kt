/*
 * Plain JUnit tests, without Robolectric, for pure mapping rules. They cover how MessageStatus and
 * MessageStatusDto convert in both directions, how file type names parse, and which FAQ address is
 * given for an unknown product.
 */
package ru.telvolin.support_chat

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.telvolin.support_chat.data.network.dto.MessageStatusDto
import ru.telvolin.support_chat.data.network.dto.isNotRead
import ru.telvolin.support_chat.data.network.dto.toChatMessageStatus
import ru.telvolin.support_chat.data.network.dto.toMessageStatusDto
import ru.telvolin.support_chat.publicapi.interfaces.DefaultFaqUrlProvider

class MessageRulesTest {

    @Test
    fun deliveredBecomesReadOnlyWhenAnAgentIsThere() {
        // DELIVERED is sent as READ when noAgentsAvailable is false. With no agents available it
        // stays DELIVERED.
        assertEquals(MessageStatusDto.READ, MessageStatus.DELIVERED.toMessageStatusDto(noAgentsAvailable = false))
        assertEquals(MessageStatusDto.DELIVERED, MessageStatus.DELIVERED.toMessageStatusDto(noAgentsAvailable = true))
        // RETRYING maps to SENT, checked here with the flag false.
        assertEquals(MessageStatusDto.SENT, MessageStatus.RETRYING.toMessageStatusDto(false))
        assertFalse(MessageStatusDto.READ.isNotRead())
        assertTrue(MessageStatusDto.NOT_DELIVERED.isNotRead())
        // From the server side, READ maps to DELIVERED and SENT maps to PENDING.
        assertEquals(MessageStatus.DELIVERED, MessageStatusDto.READ.toChatMessageStatus())
        assertEquals(MessageStatus.PENDING, MessageStatusDto.SENT.toChatMessageStatus())
    }

    @Test
    fun fileTypesParseIgnoringCase() {
        // Parsing ignores case, so "PDF" gives Pdf. An unknown extension such as "exe" gives null
        // rather than throwing.
        assertEquals(ChatItemType.Pdf, ChatItemType.parseEnumOrNull("PDF"))
        assertNull(ChatItemType.parseEnumOrNull("exe"))
        assertEquals(FileType.DOCX, FileTypeParser.parseEnumOrNull("docx"))
        // toString of a FileType yields its lower-case extension.
        assertEquals("xlsx", FileType.XLSX.toString())
    }

    @Test
    fun faqUrlOfAnUnknownProductIsTheFaqRoot() {
        // An id with no entry, here "unknown", falls back to the root FAQ address.
        assertEquals("https://m.support.example/", DefaultFaqUrlProvider.url("unknown"))
    }
}
