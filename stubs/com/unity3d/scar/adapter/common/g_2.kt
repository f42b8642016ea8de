// Stand-in for the Unity scar adapter's error base (not served): a code, its text and the
// arguments reported with it.
package com.unity3d.scar.adapter.common

abstract class g_2(val code: Enum<*>, val description: String, val errorArguments: Array<Any>) {
    abstract fun getDomain(): String
}
