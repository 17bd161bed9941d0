/*
 * Both calls share one engine and a ready flag. init shuts down any earlier engine, starts a new
 * one on the application context, and its callback sets ready and the language. When the engine is
 * ready, speak talks at once. Otherwise speak queues itself, starts the engine, and replays the
 * queue once the engine answers.
 */
package com.renvolia.framework.utils.tts

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import java.util.Locale
import java.util.UUID

/**
 * One shared TextToSpeech engine: init prepares it, speak says a message (starting the engine
 * first when it is not ready) and reports progress to the listener.
 */
object TextToSpeechManager {

    interface TextToSpeechManagerInitListener {
        fun onInit(status: Int)
    }

    interface TextToSpeechManagerProgressListener {
        fun onStart(utteranceId: String)
        fun onDone(utteranceId: String)
        fun onError(utteranceId: String)
    }

    private var tts: TextToSpeech? = null
    private var ready = false
    private val pendingSpeaks = mutableListOf<(Boolean) -> Unit>()

    /**
     * Lets Java call TextToSpeechManager.getInstance() statically; it returns this same object.
     */
    @JvmStatic
    fun getInstance() = this

    fun init(context: Context, listener: TextToSpeechManagerInitListener?, locale: Locale) {
        // Shut down first so an earlier engine is not left running beside the new one.
        tts?.shutdown()
        ready = false
        tts = TextToSpeech(context.applicationContext) { status ->
            ready = status == TextToSpeech.SUCCESS
            // The language is set only after a successful start.
            if (ready) tts?.language = locale
            listener?.onInit(status)
        }
    }

    fun speak(context: Context, message: String, listener: TextToSpeechManagerProgressListener?, locale: Locale) {
        if (!ready) {
            // When the engine's start is reported, each waiting speak gets ready. True replays the
            // speak; false sends onError with an empty id.
            pendingSpeaks.add { ok -> if (ok) speak(context, message, listener, locale) else listener?.onError("") }
            // Only the first queued speak starts the engine; later ones wait for that same start.
            if (pendingSpeaks.size == 1) init(context, object : TextToSpeechManagerInitListener {
                override fun onInit(status: Int) {
                    // The list is copied and cleared before the replay, so a replayed speak that
                    // queues again adds to a fresh list, not the one being looped over.
                    val waiting = pendingSpeaks.toList()
                    pendingSpeaks.clear()
                    waiting.forEach { it(ready) }
                }
            }, locale)
            return
        }
        val engine = tts ?: return
        engine.language = locale
        // Replaced on every call, so only the latest speak's listener hears progress. QUEUE_FLUSH
        // also drops anything still queued in the engine.
        engine.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String) { listener?.onStart(utteranceId) }
            override fun onDone(utteranceId: String) { listener?.onDone(utteranceId) }
            @Suppress("OVERRIDE_DEPRECATION")
            override fun onError(utteranceId: String) { listener?.onError(utteranceId) }
        })
        val id = UUID.randomUUID().toString()
        // speak returns ERROR when it cannot queue the text; the listener then gets onError with
        // this call's id.
        if (engine.speak(message, TextToSpeech.QUEUE_FLUSH, null, id) != TextToSpeech.SUCCESS) listener?.onError(id)
    }
}
