package com.renvolia.framework.imageutils

import com.renvolia.framework.base.image.AIMImageRequestFactory

/**
 * Each request made by this factory comes from a new Provider.
 */
class RequestFactory : AIMImageRequestFactory{

    // overriding all factory methods so that glide be used when creating images

    override fun newInstance(): Provider = Provider()
}
