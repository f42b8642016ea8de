// Stand-in for the Net library (com.drake.net, not on Maven Central): turns a response into the asked type with Gson.
package com.drake.net.convert

import com.drake.net.exception.ResponseException
import com.drake.net.tag.DownloadDir
import com.drake.net.tag.DownloadFileName
import com.drake.net.tag.DownloadListeners
import com.google.gson.Gson
import okhttp3.Response
import java.io.File
import java.lang.reflect.Type

object GsonConverter {
    private val gson = Gson()

    fun onConvert(type: Type, response: Response): Any? = response.use {
        if (!it.isSuccessful) throw ResponseException(it, "HTTP ${it.code} ${it.request.url}")
        when (type) {
            File::class.java -> download(it)
            String::class.java -> it.body!!.string()
            else -> gson.fromJson(it.body!!.charStream(), type)
        }
    }

    /** Writes the body to the tagged folder and file name, telling the tagged listeners the bytes done so far. */
    private fun download(response: Response): File {
        val request = response.request
        val file = File(request.tag(DownloadDir::class.java)!!.value, request.tag(DownloadFileName::class.java)!!.value)
        val body = response.body!!
        body.byteStream().use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(8192)
                var done = 0L
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    output.write(buffer, 0, read)
                    done += read
                    request.tag(DownloadListeners::class.java)?.forEach { l -> l.onProgress(done, body.contentLength()) }
                }
            }
        }
        return file
    }
}
