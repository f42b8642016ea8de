// Stand-in for the Unity scar adapter's error codes (not served).
package com.unity3d.scar.adapter.common

enum class b_2 { AD_NOT_LOADED_ERROR, QUERY_NOT_FOUND_ERROR }
