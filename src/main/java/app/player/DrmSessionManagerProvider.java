/*
 * Supplies ExoPlayer with a Widevine DRM session manager built around one license callback. The
 * callback is fixed at construction and reused for every media item, and the item itself is never
 * consulted when the manager is built.
 */
package app.player;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.MediaDrmCallback;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

import app.internal.Checks;

import java.util.HashMap;
import java.util.UUID;

public final class DrmSessionManagerProvider implements com.google.android.exoplayer2.drm.DrmSessionManagerProvider {
    public final MediaDrmCallback drmCallback;

    public DrmSessionManagerProvider(HttpMediaDrmCallback callback) {
        super();
        this.drmCallback = callback;
    }

    @Override
    public final DrmSessionManager get(MediaItem mediaEntry) {
        MediaDrmCallback cb = this.drmCallback;
        Checks.checkParameter(cb, "$drmCallback");
        // No extra key request parameters are sent, but the empty map is still handed to the
        // builder.
        HashMap optionalKeyRequestParameters = new HashMap<String, String>();
        UUID defaultUuid = C.WIDEVINE_UUID;
        ExoMediaDrm.Provider mediaDrmProvider = FrameworkMediaDrm.DEFAULT_PROVIDER;

        DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
        // An empty track-type array means that no clear content is routed through DRM sessions.
        int[] params = new int[0];
        UUID uuid = C.WIDEVINE_UUID;
        uuid.getClass();
        // Multi-session lets several keys be active at once, and clear samples may play before
        // keys arrive. Released sessions are kept alive for 300000 ms, five minutes, so that they
        // can be reused.
        return new DefaultDrmSessionManager.Builder().setUuidAndExoMediaDrmProvider(uuid, mediaDrmProvider)
                .setKeyRequestParameters(optionalKeyRequestParameters).setMultiSession(true)
                .setUseDrmSessionsForClearContent(params).setPlayClearSamplesWithoutKeys(true)
                .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).setSessionKeepaliveMs(300000L).build(cb);
    }
}
