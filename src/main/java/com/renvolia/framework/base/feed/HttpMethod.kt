/*
 * The request methods a feed provider config can name.
 */
package com.renvolia.framework.base.feed

enum class HttpMethod { GET, POST, PUT, DELETE, HEAD, PATCH }
