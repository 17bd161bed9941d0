/*
 * Connects a wearable channel to the player in both directions. Incoming request ids are mapped to
 * player commands or answered with JSON snapshots posted on the response. Outgoing playback state
 * and metadata are pushed as the same JSON payloads through the manager. Registration happens in
 * the constructor, so the listener is active as soon as the object exists.
 */
package com.renvolia.framework.player.wearable

import com.renvolia.framework.base.player.AIMAudioEvent
import com.renvolia.framework.base.player.AIMPlayerNotificationDetail
import com.renvolia.framework.base.player.AIMPlayerType
import com.renvolia.framework.base.player.AIMSourceType
import com.renvolia.framework.base.player.AIMWearableControllerType
import com.renvolia.framework.base.wearable.AIMMessageMessageIdType
import com.renvolia.framework.base.wearable.AIMWearableListener
import com.renvolia.framework.base.wearable.AIMWearableManagerType
import com.renvolia.framework.base.wearable.AIMWearableMessageResponse
import com.renvolia.framework.base.wearable.AIMWearableMessageType
import com.renvolia.framework.utils.logging.d

import org.json.JSONObject

class WearableController(private val wearableManager: AIMWearableManagerType,
						 private val player: AIMPlayerType) : AIMWearableControllerType,
		AIMWearableListener {

	/**
	 * JSON keys shared by the now-playing and playback-state payloads.
	 */
	companion object {
		const val MEDIA_TITLE = "title"
		const val MEDIA_SUBTITLE = "subTitle"
		const val MEDIA_IMAGE_URL = "imageUrl"
		const val MEDIA_PLAYBACK_STATE = "playbackState"
		const val MEDIA_PLAYBACK_POSITION = "positionMs"
		const val MEDIA_PLAYBACK_SPEED = "playbackSpeed"
		const val MEDIA_PLAYBACK_HAS_NEXT = "hasNext"
		const val MEDIA_PLAYBACK_HAS_PREVIOUS = "hasPrevious"
		const val MEDIA_PLAYBACK_CAN_PAUSE = "canPause"
	}

	/**
	 * Numeric ids carried in wearable messages. Requests and responses share this one id space.
	 */
	enum class MessageIds : AIMMessageMessageIdType {
		PLAY {
			override val id: Int get() = 2
		},

		STOP {
			override val id: Int get() = 3
		},

		PAUSE {
			override val id: Int get() = 4
		},

		NEXT {
			override val id: Int get() = 5
		},

		PREVIOUS {
			override val id: Int get() = 6
		},

		REWIND {
			override val id: Int get() = 7
		},

		FORWARD {
			override val id: Int get() = 8
		},

		NOW_PLAYING_REQ {
			override val id: Int get() = 9
		},

		NOW_PLAYING_RESPONSE {
			override val id: Int get() = 10
		},

		PLAYBACK_STATE_REQ {
			override val id: Int get() = 11
		},

		PLAYBACK_STATE_RESPONSE {
			override val id: Int get() = 12
		};

		companion object {
			/**
			 * first throws NoSuchElementException when no id matches, and a null id never matches.
			 */
			fun typeFor(value: Int?): MessageIds = values().first { it.id == value }
		}
	}

	init {
		// Registers for every id, including the two response ids.
		wearableManager.registerForRequests(this, *MessageIds.values())
	}

	override fun onSent(message: AIMWearableMessageType) {
		d(this, "Message sent successfully : requestId ${message.messageId} : data ${message.data}")
	}

	override fun onError(message: AIMWearableMessageType) {
		d(this, "Error sending message : requestId ${message.messageId} : data ${message.data}")
	}

	/**
	 * Returns whether the request was handled.
	 */
	override fun onReceive(response: AIMWearableMessageResponse): Boolean {
		val message = response.message
		d(this, "On message received : requestId ${message?.messageId} : data ${message?.data}")
		var handled = true
		// Unknown ids throw inside typeFor, so the else branch only receives NOW_PLAYING_RESPONSE
		// and PLAYBACK_STATE_RESPONSE.
		when (MessageIds.typeFor(message?.messageId)) {
			MessageIds.PLAY -> player.play()
			MessageIds.STOP -> player.stop()
			MessageIds.PAUSE -> player.pause()
			MessageIds.NEXT -> player.skipForward()
			MessageIds.PREVIOUS -> player.skipBackward()
			MessageIds.REWIND -> player.seekBackward()
			MessageIds.FORWARD -> player.seekForward()
			MessageIds.NOW_PLAYING_REQ -> {
				// With no notification detail, nothing is posted and the request is reported as
				// unhandled.
				if (player.getNotificationDetail() != null) {
					response.post(wearableManager.newMessage(MessageIds.NOW_PLAYING_RESPONSE, player.getNotificationDetail()?.getNowPlayingDataFrom() ?: ""))
				} else {
					handled = false
				}
			}
			MessageIds.PLAYBACK_STATE_REQ -> {
				// With no current source, nothing is posted, yet handled stays true.
				player.getCurrentSource()?.let { source ->
					response.post(wearableManager.newMessage(MessageIds.PLAYBACK_STATE_RESPONSE,
							player.getPlaybackState().getPlaybackStateDataFrom(player.getPositionMs(),
									player.getPlaybackSpeed(), player.hasNext(), player.hasPrevious(), source.canPause())))
				}
			}
			else -> handled = false
		}
		return handled
	}

	/**
	 * Pushes state unprompted, using the same id and payload as the reply to PLAYBACK_STATE_REQ.
	 */
	override fun setPlaybackState(playbackState: AIMAudioEvent.PlaybackState,
								  positionMs: Long,
								  playbackSpeed: Float,
								  hasNext: Boolean,
								  hasPrevious: Boolean,
								  source: AIMSourceType) {
		wearableManager.sendMessage(MessageIds.PLAYBACK_STATE_RESPONSE,
				playbackState.getPlaybackStateDataFrom(positionMs, playbackSpeed, hasNext,
						hasPrevious, source.canPause()))
	}

	override fun setMetaData(detail: AIMPlayerNotificationDetail) {
		wearableManager.sendMessage(MessageIds.NOW_PLAYING_RESPONSE, detail.getNowPlayingDataFrom())
	}

	/**
	 * Null fields become empty strings, so all three keys are always present; for example, a null
	 * image URL gives "imageUrl":"".
	 */
	private fun AIMPlayerNotificationDetail.getNowPlayingDataFrom() = JSONObject().apply {
		put(MEDIA_TITLE, messageTitle ?: "")
		put(MEDIA_SUBTITLE, messageText ?: "")
		put(MEDIA_IMAGE_URL, largeImageUrl ?: "")
	}.toString()

	/**
	 * For example, position 15000, hasNext true, hasPrevious false and canPause true produce
	 * "positionMs":15000,"hasNext":true,"hasPrevious":false,"canPause":true, alongside the state
	 * and speed keys.
	 */
	private fun AIMAudioEvent.PlaybackState.getPlaybackStateDataFrom(positionMs: Long,
																	 playbackSpeed: Float,
																	 hasNext: Boolean,
																	 hasPrevious: Boolean,
																	 canPause: Boolean) =
			JSONObject().apply {
				put(MEDIA_PLAYBACK_STATE, state)
				put(MEDIA_PLAYBACK_POSITION, positionMs)
				put(MEDIA_PLAYBACK_SPEED, playbackSpeed)
				put(MEDIA_PLAYBACK_HAS_NEXT, hasNext)
				put(MEDIA_PLAYBACK_HAS_PREVIOUS, hasPrevious)
				put(MEDIA_PLAYBACK_CAN_PAUSE, canPause)
			}.toString()

}
