// Stand-in for the Unity scar adapter's ad metadata (not served).
package gb

class AdMetadata(@JvmField val placementId: String, @JvmField val queryId: String)
