package com.renvolia.framework.player.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.RemoteViews
import com.renvolia.framework.base.image.AIMImageTarget
import com.renvolia.framework.base.player.AIMAudioEvent
import com.renvolia.framework.base.player.AIMAudioEventListener
import com.renvolia.framework.base.player.AIMServiceChangeListener
import com.renvolia.framework.base.player.AIMServiceType
import com.renvolia.framework.base.player.AIMSourceType
import com.renvolia.framework.base.player.shouldShowPauseAction
import com.renvolia.framework.base.player.shouldShowStopAction
import com.renvolia.framework.player.Player
import com.renvolia.framework.player.R
import com.renvolia.framework.utils.image.loadImage
import com.renvolia.framework.widgets.Widgets
import com.renvolia.framework.widgets.provider.Widget

abstract class PlayerWidget4x2 : Widget() {

    /**
     * Get layout
     *
     * @return layout resource id
     */
    val layoutRes: Int
        get() = R.layout.player_widget_4_2

    /**
     * On update
     *
     * @param context the context
     * @param appWidgetManager the app widget manager
     * @param appWidgetIds int array of app widgets ids to be updated
     */
    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        // The pending action is only replayed once the app reports it is initialised. Otherwise it
        // stays stored for a later update.
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Handle any action that was stored while the app was not initialised
        if (appStateMonitor.isAppInitialised() == true) {
            WidgetActionReceiver.handlePendingPlaybackAction()
        }
    }

    /**
     * Get loading view
     *
     * @param appWidgetId the app widget id
     * @return loading view
     */
    override fun getLoadingView(appWidgetId: Int): RemoteViews? {
        // The loading view hides the content and shows only the progress indicator. getView
        // reverses both.
        val view = inflateLayout(layoutRes)
        view?.setViewVisibility(R.id.lytContent, View.GONE)
        view?.setViewVisibility(R.id.progress, View.VISIBLE)
        return view
    }

    /**
     * Get view
     *
     * @param context the context
     * @param appWidgetId the app widget id
     * @return view
     */
    override fun getView(context: Context, appWidgetId: Int): RemoteViews? {
        // Registration happens on every render. Adding the class is a no-op when it is already
        // present. The listener objects are companion singletons, so the same instance is passed
        // each time.
        addWidgetClass(javaClass)
        Player.addAudioEventListener(audioEventListener)
        Player.addServiceChangeListener(serviceChangeListener)

        val view = inflateLayout(layoutRes)
        view?.setViewVisibility(R.id.lytContent, View.VISIBLE)
        view?.setViewVisibility(R.id.progress, View.INVISIBLE)

        // With no current service, the last known one is used, else the default. Only in that
        // fallback case is the player initialised with a one-item list at index 0, so rendering
        // the widget can itself set up the player.
        val service = Player.currentService ?: (Player.lastKnownService ?: defaultService).also { Player.init(listOf(it), 0) }

        service.apply {
            // Lazy load image and update view once available
            Player.config.imageRequestFactory?.let { factory ->
                imageUrl?.loadImage(factory)?.setMaxHeight(WIDGET_IMAGE_SIZE)?.setMaxWidth(WIDGET_IMAGE_SIZE)?.load(context, object : AIMImageTarget {
                    // This runs later, after getView has returned, and pushes the art through
                    // requestLayout with the same RemoteViews instance. The cast assumes the
                    // loader delivers a BitmapDrawable; any other drawable type throws here.
                    override fun onResourceReady(drawable: Drawable): Boolean {
                        if (view != null) {
                            view.setImageViewBitmap(R.id.imgVwArt, (drawable as BitmapDrawable).bitmap)
                            requestLayout(appWidgetId, view)
                        }
                        return true
                    }

                    // Returning false leaves the artwork unchanged. The text and buttons set below
                    // still apply.
                    override fun onException(e: Exception): Boolean {
                        return false
                    }
                })
            }

            val source = Player.currentSource

            if (source != null) {

                // Set the play / stop / pause button according to current playback state and source capability
                val playbackState = Player.playbackState
                // Order matters: stop is checked before pause. If a state satisfies both helpers,
                // the stop button wins.
                when {
                    playbackState.shouldShowStopAction(source.canPause()) -> {
                        view?.apply {
                            setImageViewResource(R.id.btnPlayerPlayStop, R.drawable.stop_button)
                            setOnClickPendingIntent(R.id.btnPlayerPlayStop, getPendingIntent(context, ".action.STOP"))
                        }
                    }

                    playbackState.shouldShowPauseAction(source.canPause()) -> {
                        view?.apply {
                            setImageViewResource(R.id.btnPlayerPlayStop, R.drawable.pause_button)
                            setOnClickPendingIntent(R.id.btnPlayerPlayStop, getPendingIntent(context, ".action.PAUSE"))
                        }
                    }

                    else -> {
                        view?.apply {
                            setImageViewResource(R.id.btnPlayerPlayStop, R.drawable.play_button)
                            setOnClickPendingIntent(R.id.btnPlayerPlayStop, getPendingIntent(context, ".action.PLAY"))
                        }
                    }
                }

                // Show buffering views when relevant
                view?.setViewVisibility(R.id.bufferProgress, if (playbackState == AIMAudioEvent.PlaybackState.BUFFERING) View.VISIBLE else View.INVISIBLE)

                // Rewind / fast forward buttons are only enabled if the playback source is seekable
                val canSeek = source.canSeek()

                view?.setBoolean(R.id.btnFastForward, "setEnabled", canSeek)
                // Disabled buttons are dimmed to roughly half opacity (125 of 255) rather than
                // hidden, so the layout keeps its shape.
                view?.setInt(R.id.btnFastForward, "setImageAlpha", if (canSeek) 255 else 125)
                // The click intent is only attached when seeking is allowed. When disabled, the
                // view relies on setEnabled(false) and does not replace any earlier intent.
                if (canSeek) {
                    view?.setOnClickPendingIntent(R.id.btnFastForward, getPendingIntent(context, ".action.FORWARD"))
                }

                view?.setBoolean(R.id.btnRewind, "setEnabled", canSeek)
                view?.setInt(R.id.btnRewind, "setImageAlpha", if (canSeek) 255 else 125)
                if (canSeek) {
                    view?.setOnClickPendingIntent(R.id.btnRewind, getPendingIntent(context, ".action.REWIND"))
                }
            } else {

                // No source so just show play button
                view?.setViewVisibility(R.id.bufferProgress, View.INVISIBLE)
                // With no source, the seek buttons are left as the layout inflates them. Only the
                // play button and buffer indicator are set.
                view?.setImageViewResource(R.id.btnPlayerPlayStop, R.drawable.play_button)
                view?.setOnClickPendingIntent(R.id.btnPlayerPlayStop, getPendingIntent(context, ".action.PLAY"))
            }

            val hasNext = Player.hasNext()
            val hasPrevious = Player.hasPrevious()

            // Next and previous come from the player queue, not from the source, so they are set
            // even when there is no current source.
            view?.setBoolean(R.id.btnPlayerNext, "setEnabled", hasNext)
            view?.setInt(R.id.btnPlayerNext, "setImageAlpha", if (hasNext) 255 else 125)
            if (hasNext) {
                view?.setOnClickPendingIntent(R.id.btnPlayerNext, getPendingIntent(context, ".action.NEXT"))
            }

            view?.setBoolean(R.id.btnPlayerPrevious, "setEnabled", hasPrevious)
            view?.setInt(R.id.btnPlayerPrevious, "setImageAlpha", if (hasPrevious) 255 else 125)
            if (hasPrevious) {
                view?.setOnClickPendingIntent(R.id.btnPlayerPrevious, getPendingIntent(context, ".action.PREVIOUS"))
            }

            // Set player text
            view?.setTextViewText(R.id.txtVwTitle, title)
            view?.setTextViewText(R.id.txtVwText, description)
        }

        return view
    }

    // **************** pending intent

    /**
     * Get pending intent
     *
     * @param context the context
     * @param action the action
     * @return pending intent
     */
    private fun getPendingIntent(context: Context, action: String): PendingIntent {
        // Every button shares request code 123 and flags 0, so the intents differ only by action
        // string. That difference keeps PLAY, STOP, NEXT and the rest as separate PendingIntents.
        // An action could not share a string with another without reusing its PendingIntent.
        return PendingIntent.getBroadcast(context, 123, Intent(WidgetActionReceiver::class.java.name + action, null, context, WidgetActionReceiver::class.java), PendingIntent.FLAG_IMMUTABLE)
    }

    // **************** abstract methods to implement

    /**
     * The default service for the player widget
     *
     * @return default service
     */
    abstract val defaultService: AIMServiceType

    // **************** companion object

    companion object {

        // **************** audio event listener

        /**
         * Audio event listener for detecting changes to playback state
         */
        val audioEventListener = object : AIMAudioEventListener {
            override fun audioEventReceived(evt: AIMAudioEvent) {
                // Only PLAYBACK events cause a refresh. Other audio events are ignored to avoid
                // redrawing every widget.
                if (evt.event == AIMAudioEvent.PlayerEvent.PLAYBACK) {
                    triggerUpdateForClasses()
                }
            }
        }

        // **************** service change listener

        /**
         * Service change listener for detecting changes to the current playback service
         */
        val serviceChangeListener = object : AIMServiceChangeListener {
            override fun onServiceChanged(to: AIMServiceType?) {
                triggerUpdateForClasses()
            }

            // Source changes do not trigger a refresh here. They are presumably accompanied by
            // playback events, which are handled above.
            override fun onSourceChanged(to: AIMSourceType?) {}
        }

        // **************** widget class list for triggering update

        private val widgetClassList = ArrayList<Class<*>>()

        /**
         * Add widget class
         *
         * @param clazz the class to add for triggering update
         */
        private fun addWidgetClass(clazz: Class<*>) {
            // Prevents duplicates, because getView calls this on every render and each entry
            // triggers one update per event.
            if (widgetClassList.contains(clazz) == true) return
            widgetClassList.add(clazz)
        }

        @Suppress("unused")
        /**
         * Remove widget class
         *
         * @param clazz the class to remove from triggering update
         */
        private fun removeWidgetClass(clazz: Class<*>) {
            widgetClassList.remove(clazz)
        }

        /**
         * Trigger update for all widget classes
         */
        private fun triggerUpdateForClasses() {
            // Every registered widget class is updated, not just this one. Subclasses sharing the
            // companion therefore refresh together.
            for (i in 0 until widgetClassList.size) {
                Widgets.triggerUpdate(widgetClassList[i])
            }
        }

        // **************** constants

        /** image size in pixels applied to widget artwork */
        const val WIDGET_IMAGE_SIZE = 512
    }
}
