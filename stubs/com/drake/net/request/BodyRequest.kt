// Stand-in for the Net library (com.drake.net, not on Maven Central): a request that sends a form body.
package com.drake.net.request

import okhttp3.FormBody

class BodyRequest : UrlRequest() {
    val formBody = FormBody.Builder()
    override fun body() = formBody.build()
}
