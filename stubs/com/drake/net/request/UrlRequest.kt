// Stand-in for the Net library (com.drake.net, not on Maven Central): a request against AppContext's base URL and client.
package com.drake.net.request

import com.drake.net.convert.GsonConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.google.gson.reflect.TypeToken
import app.net.NetConfig
import network.AppContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.RequestBody
import java.lang.reflect.Type
import java.util.concurrent.CancellationException

open class UrlRequest {
    var method = Method.GET
    val okHttpRequest = Request.Builder()
    private var path = ""

    /** A relative path is resolved against AppContext.baseUrl; an absolute URL is kept. */
    fun setPath(path: String) { this.path = path }
    fun setGroup(group: Any?) { okHttpRequest.tag(Group::class.java, Group(group)) }
    fun setTag(tag: Any?) { okHttpRequest.tag(tag) }

    open fun body(): RequestBody? = null

    fun buildRequest(): Request = okHttpRequest.url(AppContext.baseUrl.toHttpUrl().resolve(path)!!).method(method.name, body()).build()

    /** Runs the call and converts the body to [R] (a File when download tags are set). */
    inline fun <reified R> execute(): R = execute(object : TypeToken<R>() {}.type) as R

    fun execute(type: Type): Any? {
        val call = AppContext.client.newCall(buildRequest())
        val response = call.execute()
        try {
            return GsonConverter.onConvert(type, response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        } finally {
            NetConfig.runningCalls.removeIf { it.get() === call }
        }
    }

    class Group(val value: Any?)
}
