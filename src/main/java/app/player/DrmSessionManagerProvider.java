package app.player;

import com.tv.netstream.activities.PlayerActivity;

import app.drm.DefaultDrmManager;
import app.drm.DrmCallback;
import app.drm.DrmManager;
import app.drm.DrmManagerSupplier;
import app.drm.HttpDrmCallback;
import app.drm.PlatformDrm;
import app.internal.Checks;
import app.media.MediaConstants;
import app.media.MediaEntry;
import app.mediadrm.MediaDrmProvider;
import app.reflect.PropertyRef;
import app.upstream.LoadErrorPolicy;

import java.util.HashMap;
import java.util.UUID;

/**
 * The media entry passed to get is not read; every manager uses the callback given at
 * construction.
 */
public final class DrmSessionManagerProvider implements DrmManagerSupplier {
    public final DrmCallback drmCallback;

    public DrmSessionManagerProvider(HttpDrmCallback callback) {
        super();
        this.drmCallback = callback;
    }

    @Override
    public final DrmManager get(MediaEntry mediaEntry) {
        PropertyRef[] properties = PlayerActivity.propertyRefs;
        DrmCallback cb = this.drmCallback;
        // The callback must be non-null before a manager is built from it.
        Checks.checkParameter(cb, "$drmCallback");
        // Each call builds a new, empty parameter map and a new error policy, so managers share
        // only the callback.
        HashMap optionalKeyRequestParameters = new HashMap<String, String>();
        UUID defaultUuid = MediaConstants.DEFAULT_UUID;
        MediaDrmProvider mediaDrmProvider = PlatformDrm.DEFAULT_PROVIDER;

        LoadErrorPolicy loadErrorHandlingPolicy = new LoadErrorPolicy();
        int[] params = new int[0];
        UUID uuid = MediaConstants.SCHEME_UUID;
        // Calling getClass fails with NullPointerException if the scheme UUID is null.
        uuid.getClass();
        return new DefaultDrmManager(uuid, mediaDrmProvider, cb, optionalKeyRequestParameters,
                true, params, true,
                loadErrorHandlingPolicy,
                300000L);
    }
}
