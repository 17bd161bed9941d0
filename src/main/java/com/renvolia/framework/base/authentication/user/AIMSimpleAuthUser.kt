/*
 * An inert user object: every property getter returns a fixed empty value (null, -1 or false), and
 * every setter, observer and event method does nothing. Assigned values are discarded, and no
 * listener is ever stored or notified. It can be passed wherever AIMAuthUserType is required
 * without holding any data.
 */
package com.renvolia.framework.base.authentication.user

import android.net.Uri
import com.renvolia.framework.base.authentication.database.AIMAuthUserType
import com.renvolia.framework.base.authentication.database.AIMAuthUserValueEventListener

class AIMSimpleAuthUser : AIMAuthUserType {
    /**
     * The observer is dropped here, so removeObserver and deleteObservers have nothing to clear.
     */
    override fun addObserver(observer: AIMAuthUserValueEventListener) {
    }

    override fun deleteObservers() {
    }

    /**
     * Always reads as -1 whatever is assigned, so code that compares it against epoch-millisecond
     * times sees a value below all of them.
     */
    override var createDate: Long
        get() = -1
        set(value) {}

    override var dob: String?
        get() = null
        set(value) {}
    override var email: String?
        get() = null
        set(value) {}

    override var gender: String?
        get() = null
        set(value) {}

    override var name: String?
        get() = null
        set(value) {}

    override var password: String?
        get() = null
        set(value) {}

    override var photoUrl: String?
        get() = null
        set(value) {}

    override fun setPhotoUrlFromUri(photoUrl: Uri?) {
    }

    override var postcode: String?
        get() = null
        set(value) {}

    override var provider: String?
        get() = null
        set(value) {}

    override var uid: String?
        get() = null
        set(value) {}

    /**
     * Copies nothing from the given user, so its values are lost.
     */
    override fun initFromUser(user: AIMAuthUserType) {
    }

    /**
     * Always false, and setEmailVerificationRequestSent below does not change it.
     */
    override fun isEmailVerificationSent(): Boolean {
        return false
    }

    /**
     * Reads as null rather than false, so callers must treat the flag as unset.
     */
    override var isMarketing: Boolean?
        get() = null
        set(value) {}

    override var isSignUpComplete: Boolean
        get() = false
        set(value) {}

    override fun onCancelled() {}

    override fun onDataChange(user: AIMAuthUserType?) {}

    override fun removeObserver(observer: AIMAuthUserValueEventListener) {}

    override fun setEmailVerificationRequestSent(sent: Boolean) {}
}
