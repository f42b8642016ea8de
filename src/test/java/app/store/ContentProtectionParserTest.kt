/*
 * Feeds a single ContentProtection element into ContentProtectionParser and checks the pair it
 * returns: the scheme's value attribute first and the DRM scheme data second. Robolectric supplies
 * android.util.Base64 for building the element text.
 */
package app.store

import android.util.Base64
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.extractor.mp4.PsshAtomUtil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.xmlpull.v1.XmlPullParserFactory
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class ContentProtectionParserTest {
    private val kid = "10000000-1000-1000-1000-100000000000"

    /**
     * nextTag moves the pull parser onto the ContentProtection start tag, which the parser expects
     * as its current position.
     */
    private fun parse(xml: String, defaultKid: String? = null) = XmlPullParserFactory.newInstance().newPullParser().run {
        setInput(xml.reader())
        nextTag()
        ContentProtectionParser(defaultKid).parseContentProtection(this)
    }

    @Test
    fun widevinePssh() {
        val pssh = PsshAtomUtil.buildPsshAtom(C.WIDEVINE_UUID, byteArrayOf(1, 2, 3))
        val pair = parse("""<ContentProtection schemeIdUri="urn:uuid:EDEF8BA9-79D6-4ACE-A3C8-27DCD51D21ED">
            <cenc:pssh>${Base64.encodeToString(pssh, Base64.NO_WRAP)}</cenc:pssh></ContentProtection>""")
        // With no value attribute, first is null, and the Widevine pssh box is decoded and kept
        // byte for byte.
        val data = pair.second!!
        assertNull(pair.first)
        assertEquals(C.WIDEVINE_UUID, data.uuid)
        assertArrayEquals(pssh, data.data)
    }

    @Test
    fun playReadyProAndLicenseUrl() {
        val pro = byteArrayOf(9, 8, 7)
        val data = parse("""<ContentProtection schemeIdUri="urn:uuid:9a04f079-9840-4286-ab92-e65be0885f95">
            <ms:laurl licenseUrl="http://127.0.0.1/pr"/><mspr:pro>${Base64.encodeToString(pro, Base64.NO_WRAP)}</mspr:pro>
            </ContentProtection>""").second!!
        assertEquals(C.PLAYREADY_UUID, data.uuid)
        // The licenseUrl attribute of ms:laurl becomes the license server URL.
        assertEquals("http://127.0.0.1/pr", data.licenseServerUrl)
        // The PlayReady object is wrapped into a pssh box with no key ids.
        assertArrayEquals(PsshAtomUtil.buildPsshAtom(C.PLAYREADY_UUID, null, pro), data.data)
    }

    @Test
    fun mp4ProtectionWithAndWithoutDefaultKid() {
        val withKid = parse("""<ContentProtection schemeIdUri="urn:mpeg:dash:mp4protection:2011" value="cenc" cenc:default_KID="$kid"/>""")
        assertEquals("cenc", withKid.first)
        // An mp4protection element maps to the common pssh system id.
        assertEquals(C.COMMON_PSSH_UUID, withKid.second!!.uuid)
        val pssh = PsshAtomUtil.buildPsshAtom(C.COMMON_PSSH_UUID, arrayOf(UUID.fromString(kid)), null)
        // The default KID becomes the box's single key id.
        assertArrayEquals(pssh, withKid.second!!.data)

        val bare = """<ContentProtection schemeIdUri="urn:mpeg:dash:mp4protection:2011" value="cbcs"/>"""
        // Without the attribute, the KID given to the constructor is used instead, which produces
        // the same box.
        val fallback = parse(bare, kid)
        assertEquals("cbcs", fallback.first)
        assertArrayEquals(pssh, fallback.second!!.data)
        val none = parse(bare)
        assertEquals("cbcs", none.first)
        // With neither an attribute nor a constructor KID, there is no scheme data, while the
        // value is still returned.
        assertNull(none.second)
    }
}
