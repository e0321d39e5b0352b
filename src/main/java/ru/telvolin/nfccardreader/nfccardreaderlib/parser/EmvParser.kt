/*
 * Talks to the card only through provider.transceive, and a CommunicationException from it leaves
 * readEmvCard at once. readEmvCard drives the search, readApplication runs the processing-options
 * and record steps for one selected application, and parseTrack with expiry turn a found value
 * into a number and a date. findAll and walk are the TLV search used by each step, and apdu builds
 * every command.
 */
package ru.telvolin.nfccardreader.nfccardreaderlib.parser

import java.io.ByteArrayOutputStream
import java.util.Calendar
import java.util.Date
import ru.telvolin.nfccardreader.nfccardreaderlib.enums.EmvCardScheme
import ru.telvolin.nfccardreader.nfccardreaderlib.exception.CommunicationException
import ru.telvolin.nfccardreader.nfccardreaderlib.model.EmvCard

/**
 * Reads the card number and expiry date of an EMV card: selects the payment directory (PPSE for
 * contactless, PSE otherwise), then each application it lists, asks for the processing options
 * and reads the records they point at, looking for Track 2 (tag 57) or PAN (5A) and expiry (5F24).
 */
class EmvParser(private val provider: IProvider, private val contactLess: Boolean) {

    @Throws(CommunicationException::class)
    fun readEmvCard(): EmvCard {
        val directory = if (contactLess) PPSE else PSE
        val dirAnswer = provider.transceive(select(directory.toByteArray()))
        val aids = if (isSuccess(dirAnswer)) findAll(dirAnswer, TAG_AID) else emptyList()
        // locked starts true only if the directory listed applications, and stays true when every
        // listed one refuses selection; a failed directory select followed by failing fallbacks
        // gives false.
        var locked = aids.isNotEmpty()
        // With no listed applications the fixed KNOWN_AIDS are tried in order instead.
        for (aid in aids.ifEmpty { KNOWN_AIDS.map { hexToBytes(it) } }) {
            val selectAnswer = provider.transceive(select(aid))
            if (!isSuccess(selectAnswer)) continue
            locked = false
            val card = readApplication(selectAnswer)
            if (card != null) {
                // The scheme comes from the AID prefix: the fallback A0000000031010 maps to VISA.
                return EmvCard(card.first, card.second, EmvCardScheme.getCardTypeByAid(bytesToHex(aid)))
            }
        }
        return EmvCard(isNfcLocked = locked)
    }

    private fun readApplication(selectAnswer: ByteArray): Pair<String, Date?>? {
        val pdol = findFirst(selectAnswer, TAG_PDOL)
        val pdolLength = pdol?.let { dolLength(it) } ?: 0
        // GPO data is tag 83, the PDOL total length and that many zero bytes; with no PDOL it is
        // just 83 00.
        val gpoData = byteArrayOf(0x83.toByte(), pdolLength.toByte()) + ByteArray(pdolLength)
        val gpo = provider.transceive(apdu(0x80, 0xA8, 0x00, 0x00, gpoData))
        if (!isSuccess(gpo)) return null
        parseTrack(gpo)?.let { return it }
        // Format 2 answers carry the AFL under tag 94; format 1 answers put it after the first two
        // bytes of tag 80.
        val afl = findFirst(gpo, TAG_AFL)
            ?: findFirst(gpo, TAG_GPO_FORMAT1)?.let { if (it.size > 2) it.copyOfRange(2, it.size) else null }
            ?: return null
        var i = 0
        // Each AFL entry is four bytes: SFI byte, first record, last record and a byte not read
        // here; a trailing partial entry is skipped.
        while (i + 3 < afl.size) {
            val sfi = (afl[i].toInt() and 0xFF) shr 3
            for (record in (afl[i + 1].toInt() and 0xFF)..(afl[i + 2].toInt() and 0xFF)) {
                // P2 is the SFI shifted left three bits with 4 set: an AFL byte 0x08 gives SFI 1
                // and P2 0x0C.
                val answer = provider.transceive(apdu(0x00, 0xB2, record, (sfi shl 3) or 4, null))
                if (isSuccess(answer)) parseTrack(answer)?.let { return it }
            }
            i += 4
        }
        return null
    }

    private fun parseTrack(data: ByteArray): Pair<String, Date?>? {
        findFirst(data, TAG_TRACK2)?.let { track ->
            val hex = bytesToHex(track)
            // Track 2 in hex is the PAN, a D, then YYMM; if no D follows a non-empty number with
            // four digits after it, the PAN tag is tried instead.
            val separator = hex.indexOf('D')
            if (separator > 0 && hex.length >= separator + 5) {
                return hex.substring(0, separator) to expiry(hex.substring(separator + 1, separator + 5))
            }
        }
        val pan = findFirst(data, TAG_PAN) ?: return null
        val expiry = findFirst(data, TAG_EXPIRY)?.let { expiry(bytesToHex(it).take(4)) }
        return bytesToHex(pan).trimEnd('F') to expiry
    }

    /**
     * Two-digit years map to 2000 to 2099 and the day is the month's last, at midnight in the
     * default time zone, so month 02 of a leap year gives day 29; a non-numeric part or a month
     * outside 1..12 gives null.
     */
    private fun expiry(yymm: String): Date? {
        val year = yymm.take(2).toIntOrNull() ?: return null
        val month = yymm.drop(2).take(2).toIntOrNull() ?: return null
        if (month !in 1..12) return null
        return Calendar.getInstance().apply {
            clear()
            set(2000 + year, month - 1, 1)
            set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
        }.time
    }

    private fun dolLength(dol: ByteArray): Int {
        var i = 0
        var total = 0
        while (i < dol.size) {
            // A DOL lists tag and length pairs without values, and a first tag byte with its low
            // five bits set means a two-byte tag; for 9F66 04 9F02 06 the total is 4 + 6 = 10.
            i += if ((dol[i].toInt() and 0x1F) == 0x1F) 2 else 1
            if (i >= dol.size) break
            total += dol[i].toInt() and 0xFF
            i++
        }
        return total
    }

    private fun findFirst(data: ByteArray, tag: Int): ByteArray? = findAll(data, tag).firstOrNull()

    /**
     * Walks the BER-TLV structure, descending into constructed tags, and collects the values of
     * [tag]. The trailing status word is not part of it.
     */
    private fun findAll(data: ByteArray, tag: Int): List<ByteArray> {
        val result = mutableListOf<ByteArray>()
        // The last two bytes are dropped only when they are 90 00.
        walk(data, 0, if (isSuccess(data)) data.size - 2 else data.size, tag, result)
        return result
    }

    private fun walk(data: ByteArray, from: Int, to: Int, tag: Int, result: MutableList<ByteArray>) {
        var i = from
        while (i < to) {
            val first = data[i].toInt() and 0xFF
            if (first == 0x00 || first == 0xFF) {
                i++
                continue
            }
            var currentTag = first
            val constructed = (first and 0x20) != 0
            i++
            if ((first and 0x1F) == 0x1F) {
                while (i < to) {
                    val next = data[i].toInt() and 0xFF
                    currentTag = (currentTag shl 8) or next
                    i++
                    if ((next and 0x80) == 0) break
                }
            }
            if (i >= to) return
            var length = data[i].toInt() and 0xFF
            i++
            if (length > 0x80) {
                val count = length and 0x7F
                length = 0
                repeat(count) {
                    if (i < to) length = (length shl 8) or (data[i].toInt() and 0xFF)
                    i++
                }
            }
            val end = minOf(i + length, to)
            if (currentTag == tag) result.add(data.copyOfRange(i, end))
            // Searching inside constructed values finds tags nested at any depth, such as 4F
            // inside the directory's templates.
            if (constructed) walk(data, i, end, tag, result)
            i = end
        }
    }

    private fun select(name: ByteArray): ByteArray = apdu(0x00, 0xA4, 0x04, 0x00, name)

    /**
     * Builds CLA INS P1 P2, then Lc and the data when present, and always ends with Le 00.
     */
    private fun apdu(cla: Int, ins: Int, p1: Int, p2: Int, data: ByteArray?): ByteArray {
        val out = ByteArrayOutputStream()
        out.write(cla)
        out.write(ins)
        out.write(p1)
        out.write(p2)
        if (data != null) {
            out.write(data.size)
            out.write(data)
        }
        out.write(0)
        return out.toByteArray()
    }

    private fun isSuccess(answer: ByteArray): Boolean =
        answer.size >= 2 && answer[answer.size - 2] == 0x90.toByte() && answer[answer.size - 1] == 0x00.toByte()

    private fun bytesToHex(bytes: ByteArray): String = bytes.joinToString("") { "%02X".format(it) }

    private fun hexToBytes(hex: String): ByteArray = ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }

    private companion object {
        const val PPSE = "2PAY.SYS.DDF01"
        const val PSE = "1PAY.SYS.DDF01"
        const val TAG_AID = 0x4F
        const val TAG_PDOL = 0x9F38
        const val TAG_AFL = 0x94
        const val TAG_GPO_FORMAT1 = 0x80
        const val TAG_TRACK2 = 0x57
        const val TAG_PAN = 0x5A
        const val TAG_EXPIRY = 0x5F24
        val KNOWN_AIDS = listOf("A0000000031010", "A0000000041010", "A0000006581010")
    }
}
