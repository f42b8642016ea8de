// Stand-in for the Net library (com.drake.net, not on Maven Central): request tags that make a call a download.
package com.drake.net.tag

import com.drake.net.interfaces.ProgressListener

class DownloadFileName(val value: String)

class DownloadDir(val value: String)

class DownloadListeners : ArrayList<ProgressListener>()
