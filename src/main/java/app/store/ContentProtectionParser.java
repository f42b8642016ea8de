/*
 * Reads one DASH ContentProtection element for ExoPlayer and returns its scheme type paired with
 * DRM scheme data, or with null when no DRM system is identified. The schemeIdUri attribute picks
 * the system first. For the mp4protection scheme, key IDs from default_KID, or from the
 * constructor's fallback, become a common PSSH box. A loop over the child elements up to the
 * closing tag then adds a license URL and any missing init data, and uuid, data and
 * licenseServerUrl are combined only at the end.
 */
package app.store;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.drm.DrmInitData.SchemeData;
import com.google.android.exoplayer2.extractor.mp4.PsshAtomUtil;
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser;
import com.google.android.exoplayer2.util.XmlPullParserUtil;
import com.google.common.base.Ascii;

import java.io.IOException;
import java.util.UUID;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ContentProtectionParser extends DashManifestParser {
    /**
     * Used only when the mp4protection element has no default_KID attribute, or an empty one.
     */
    public final String defaultKid;

    public ContentProtectionParser(String defaultKid) {
        this.defaultKid = defaultKid;
    }

    @Override
    public final Pair<String, SchemeData> parseContentProtection(XmlPullParser parser)
            throws IOException, XmlPullParserException {
        String uuidString;
        String licenseServerUrl = null;
        String schemeType = null;
        UUID uuid = null;
        byte[] data = null;
        uuidString = parser.getAttributeValue(null, "schemeIdUri");
        if (uuidString != null) {
            // Lower-casing lets mixed-case URIs match, so an upper-case Widevine URN still selects
            // Widevine; unknown URIs leave uuid null.
            switch (Ascii.toLowerCase(uuidString)) {
                case "urn:uuid:9a04f079-9840-4286-ab92-e65be0885f95":
                    uuid = C.PLAYREADY_UUID;
                    break;
                case "urn:uuid:edef8ba9-79d6-4ace-a3c8-27dcd51d21ed":
                    uuid = C.WIDEVINE_UUID;
                    break;
                case "urn:uuid:e2719d58-a985-b3c9-781a-b030af78d30e":
                    uuid = C.CLEARKEY_UUID;
                    break;
                case "urn:mpeg:dash:mp4protection:2011":
                    String schemeTypeValue = parser.getAttributeValue(null, "value");
                    String defaultKid = null;
                    int attrCount = parser.getAttributeCount();
                    for (int i = 0; i < attrCount; i++) {
                        String attrName = parser.getAttributeName(i);
                        // The namespace prefix is dropped, so "cenc:default_KID" and a bare
                        // "default_KID" both match; the first match ends the search.
                        int colonIndex = attrName.indexOf(':');
                        if (colonIndex != -1) {
                            attrName = attrName.substring(colonIndex + 1);
                        }
                        if (attrName.equals("default_KID")) {
                            defaultKid = parser.getAttributeValue(i);
                            break;
                        }
                    }
                    if (TextUtils.isEmpty(defaultKid)) {
                        String fallbackKid = this.defaultKid;
                        if (!TextUtils.isEmpty(fallbackKid)) {
                            defaultKid = fallbackKid;
                        }
                    }
                    if (!TextUtils.isEmpty(defaultKid) && !"00000000-0000-0000-0000-000000000000".equals(defaultKid)) {
                        // Several key IDs may be listed, separated by whitespace, so "id1 id2"
                        // yields a PSSH box with two key IDs; UUID.fromString throws
                        // IllegalArgumentException for any piece that is not a UUID.
                        String[] uuidStrings = defaultKid.split("\\s+");
                        UUID[] uuids = new UUID[uuidStrings.length];
                        for (int i = 0; i < uuidStrings.length; i++) {
                            uuids[i] = UUID.fromString(uuidStrings[i]);
                        }
                        uuid = C.COMMON_PSSH_UUID;
                        data = PsshAtomUtil.buildPsshAtom(uuid, uuids, null);
                        schemeType = schemeTypeValue;
                        break;
                    }
                    // Without a usable key ID the scheme type is still returned, but SchemeData
                    // exists only if a pssh child sets uuid later.
                    uuid = null;
                    schemeType = schemeTypeValue;
                    break;
            }
        }
        do {
            parser.next();
            if (XmlPullParserUtil.isStartTag(parser, "clearkey:Laurl") && parser.next() == XmlPullParser.TEXT) {
                licenseServerUrl = parser.getText();
            } else if (XmlPullParserUtil.isStartTag(parser, "ms:laurl")) {
                licenseServerUrl = parser.getAttributeValue(null, "licenseUrl");
            } else {
                // Only the first well-formed pssh child is used, and none is read once default_KID
                // has produced data.
                if (data == null && XmlPullParserUtil.isStartTag(parser)) {
                    String tagName = parser.getName();
                    int colonIndex = tagName.indexOf(':');
                    if (colonIndex != -1) {
                        tagName = tagName.substring(colonIndex + 1);
                    }
                    if ("pssh".equals(tagName) && parser.next() == XmlPullParser.TEXT) {
                        data = Base64.decode(parser.getText(), Base64.DEFAULT);
                        uuid = PsshAtomUtil.parseUuid(data);
                        if (uuid == null) {
                            Log.w("shedaPlayer", "Skipping malformed cenc:pssh data");
                            data = null;
                        }
                        // continue jumps straight to the end-tag check and skips maybeSkipTag,
                        // because the parser already sits on the text node rather than a start
                        // tag.
                        continue;
                    }
                }
                // A PlayReady header is wrapped into a PSSH box only when the scheme URI chose
                // PlayReady and no pssh child supplied data.
                if (data == null && C.PLAYREADY_UUID.equals(uuid) && XmlPullParserUtil.isStartTag(parser, "mspr:pro") && parser.next() == XmlPullParser.TEXT) {
                    data = PsshAtomUtil.buildPsshAtom(C.PLAYREADY_UUID, null, Base64.decode(parser.getText(), Base64.DEFAULT));
                    continue;
                }
                // Any other start tag is skipped together with its descendants, so the loop only
                // inspects direct children.
                maybeSkipTag(parser);
            }
        } while (!XmlPullParserUtil.isEndTag(parser, "ContentProtection"));
        // A null uuid, for example from an unrecognized scheme URI with no pssh child, yields no
        // SchemeData; the mime type is always video/mp4.
        return Pair.create(schemeType, uuid != null ? new SchemeData(uuid, licenseServerUrl, "video/mp4", data) : null);
    }
}
