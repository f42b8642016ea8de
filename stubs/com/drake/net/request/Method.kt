// Stand-in for the Net library (com.drake.net, not on Maven Central): the HTTP methods of a request.
package com.drake.net.request

enum class Method { GET, POST }
