/*
 * Pins worked inputs and outputs of the app/ext formatting helpers in three groups: numbers and
 * file sizes, phone numbers and hashes, and image URLs and dates. Each assertion fixes one case,
 * so a change to a helper's rounding, null handling or pattern shows up as a failing line here.
 */
package app.ext

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The number, price, text and date rules of app/ext that the screens show their values with. */
class FormatRulesTest {

    @Test
    fun numbersAndPrices() {
        // By default trailing zeros are dropped; given a pattern, the value is rounded to its
        // places, so 12.345 gives 12.35.
        assertEquals("2.5", 2.50.formatNumber())
        assertEquals("0", (null as Double?).formatNumber())
        assertEquals("12.35", 12.345.formatNumber("0.00"))
        assertEquals("3", formatDecimal(3.0))
        assertEquals("3.46", formatDecimal(3.456))
        // A null gives an empty text from formatDecimal but 0 from formatNumber.
        assertEquals("", formatDecimal(null))
        assertEquals("0.50", formatFixed(0.5, 2))
        // File sizes change unit at each 1024: 512 stays in bytes with one decimal, 1536 is 1.50KB
        // and 2 MiB is 2.00MB.
        assertEquals("0", formatFileSize(0.0))
        assertEquals("512.0Byte", formatFileSize(512.0))
        assertEquals("1.50KB", formatFileSize(1536.0))
        assertEquals("2.00MB", formatFileSize(2.0 * 1024 * 1024))
    }

    @Test
    fun phoneNumbersAndCodes() {
        // The middle four digits of an 11-digit number are masked, and a shorter text comes back
        // as it is.
        assertEquals("138****5678", "13812345678".hidePhone())
        assertEquals("12345", "12345".hidePhone())
        assertTrue("13812345678".isPhoneNumber())
        // A number starting with 12 fails isPhoneNumber, and so does null.
        assertFalse("12812345678".isPhoneNumber())
        assertFalse((null as String?).isPhoneNumber())
        assertTrue("1234".isDigitsOfLength())
        assertFalse("12a4".isDigitsOfLength())
        assertEquals("900150983cd24fb0d6963f7d28e17f72", "abc".md5())
        assertEquals("", (null as String?).md5())
    }

    @Test
    fun imageUrlsAndDates() {
        val oss = "https://b.oss-cn-hangzhou.aliyuncs.com/a.jpg"
        val resized = oss.ossResizeUrl(200, 100)
        // The first size argument becomes h_ and the second w_.
        assertEquals("$oss?x-oss-process=image/resize,h_200,w_100,m_lfit", resized)
        // An already resized URL is left as it is, and so are other hosts.
        assertEquals(resized, resized.ossResizeUrl(200, 100))
        assertEquals("https://img.example/a.jpg", "https://img.example/a.jpg".ossResizeUrl(200, 100))
        assertNull((null as String?).ossResizeUrl(1, 1))
        // Text with a date and time parses, and text that is not a date gives null.
        assertEquals("2024-03-05", "2024-03-05 08:09:10".parseDate()?.toString("yyyy-MM-dd"))
        assertNull("yesterday".parseDate())
    }
}
