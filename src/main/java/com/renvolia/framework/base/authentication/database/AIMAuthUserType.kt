/*
 * Describes a user's profile fields together with observer registration. It also extends
 * AIMAuthUserValueEventListener, so a user can be passed wherever such a listener is expected.
 */
package com.renvolia.framework.base.authentication.database

import android.net.Uri

interface AIMAuthUserType : AIMAuthUserValueEventListener {

    /**
     * createDate is the only non-null Long here, unlike the nullable String fields.
     */
    var createDate: Long
    var dob: String?
    var email: String?
    var gender: String?
    /**
     * Nullable so the marketing choice can be left unset.
     */
    var isMarketing: Boolean?
    var isSignUpComplete: Boolean
    var name: String?
    var password: String?
    var photoUrl: String?
    var postcode: String?
    var provider: String?
    var uid: String?

    fun addObserver(observer: AIMAuthUserValueEventListener)
    fun deleteObservers()
    fun initFromUser(user: AIMAuthUserType)
    fun isEmailVerificationSent(): Boolean
    fun removeObserver(observer: AIMAuthUserValueEventListener)
    fun setEmailVerificationRequestSent(sent: Boolean)
    /**
     * Takes a Uri, which may be null, rather than the String form held in photoUrl.
     */
    fun setPhotoUrlFromUri(photoUrl: Uri?)

}
