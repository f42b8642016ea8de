/*
 * Builds error objects for an ad described by AdMetadata, each with an error code, a message
 * formatted from the placement ID and an argument array, and reports its domain as "GMA".
 */
package com.unity3d.scar.adapter.common;

import gb.AdMetadata;

public final class a_2 extends g_2 {
    public static a_2 a(AdMetadata adError) {
        String message =
                String.format(
                        "Cannot show ad that is not loaded for placement %s",
                        adError.placementId);

        // The argument array holds the placement ID, the query ID and the message, in that order;
        // the factory below keeps the same layout.
        return new a_2(
                b_2.AD_NOT_LOADED_ERROR,
                message,
                new Object[]{adError.placementId, adError.queryId, message});
    }

    public static a_2 b(AdMetadata adError) {
        String message =
                String.format(
                        "Missing queryInfoMetadata for ad %s",
                        adError.placementId);

        return new a_2(
                b_2.QUERY_NOT_FOUND_ERROR,
                message,
                new Object[]{adError.placementId, adError.queryId, message});
    }

    @Override
    public final String getDomain() {
        return "GMA";
    }

    public a_2(Enum errorCode, String errorMessage, Object[] args) {
        super(errorCode, errorMessage, args);
    }
}
