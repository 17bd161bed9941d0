/*
 * The message is held until send builds one multi-attachment send intent and shows a chooser for
 * it.
 */
package com.renvolia.framework.utils.share

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * An e-mail with attachments, sent through the user's chosen mail app.
 */
class Email(
    private val recipients: Array<String>,
    private val subject: String,
    private val body: String,
    private val attachments: ArrayList<Uri>
) {
    fun send(context: Context) {
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            // This is the MIME type of an e-mail message, so the chooser offers the apps that
            // handle that type.
            type = "message/rfc822"
            putExtra(Intent.EXTRA_EMAIL, recipients)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachments)
            // Lets the chosen app read the content URIs in the attachment list.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // NEW_TASK lets a non-Activity context start the chooser; the subject becomes the
        // chooser's title.
        context.startActivity(Intent.createChooser(intent, subject).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
