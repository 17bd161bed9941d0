/*
 * Android service that creates one playback binder at bind time and routes notification and
 * media-button intents to it. onBind builds a simple, exo or triton binder from the bind intent's
 * extras or from the static audioLibrary setting. Each routing method checks binderSimple,
 * binderExo and binderTriton in that order and calls only the first non-null one. onStartCommand
 * ignores every intent while a Chromecast session is connected and always returns
 * START_NOT_STICKY, so the system does not restart the service with a null intent.
 */
package com.renvolia.framework.player;

import android.content.Intent;
import android.os.IBinder;

import com.renvolia.framework.chromecast.AimChromecast;
import com.renvolia.framework.player.triton.StreamingServiceBinderTriton;

/**
 * Main streaming service of framework. If not chromecasting with
 * {@link AimChromecast}, supports {@link #audioLibrary} for exo, tri and simple
 * audio streams
 */
public class StreamingService extends AudioService
{
	/**
	 * Process-wide default, only read in onBind when the bind intent has no EXO or TRI extra, so
	 * it must be set before binding.
	 */
	private static AudioLibrary audioLibrary = AudioLibrary.NATIVE;

	public static AudioLibrary getAudioLibrary()
	{
		return audioLibrary;
	}

	public static void setAudioLibrary(AudioLibrary audioLibrary)
	{
		StreamingService.audioLibrary = audioLibrary;
	}

	/**
	 * These stay null until onBind assigns one; routing prefers simple, then exo, then triton.
	 */
	protected StreamingServiceBinderSimple binderSimple = null;
	protected StreamingServiceBinderExo binderExo = null;
	protected StreamingServiceBinderTriton binderTriton = null;

	public StreamingService()
	{

	}

	@Override
	public void onCreate()
	{
		super.onCreate();
	}

	/**
	 * Act on intents if not cast to chromecast
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{

		// A null intent or an active cast session leaves playback untouched.
		if (intent == null || AimChromecast.getInstance().isConnected())
		{
			return START_NOT_STICKY;
		}

		final String action = intent.getAction();

		if (action != null)
		{

			// Actions are prefixed with the runtime class's package, for example
			// "com.renvolia.framework.player.action.PLAY", so a subclass in another package
			// expects its own prefix.
			if (action.equals(getClass().getPackage().getName() + ".action.PLAY"))
			{

				processPlayPauseRequest();

			}
			else if (action.equals(getClass().getPackage().getName() + ".action.STOP"))
			{

				processStopRequest();

			}
			else if (action.equals(getClass().getPackage().getName() + ".action.PAUSE_ONDEMAND"))
			{

				processPauseResumeRequest();

			}
			else if (action.equals(getClass().getPackage().getName() + ".action.NEXT"))
			{

				processNextRequest();

			}
			else if (action.equals(getClass().getPackage().getName() + ".action.PREVIOUS"))
			{

				processPreviousRequest();

			}
			else if (action.equals(getClass().getPackage().getName() + ".action.PLAY_PAUSE"))
			{

				processPlayPauseRequest();

			}
		}
		return START_NOT_STICKY;
	}

	private void processPauseResumeRequest()
	{
		if (binderSimple != null)
		{
			binderSimple.pauseResumeStreaming();
		}
		else if (binderExo != null)
		{
			binderExo.pauseResumeStreaming();
		}
		else if (binderTriton != null)
		{
			binderTriton.pauseResumeStreaming();
		}
	}

	/**
	 * Handle play updates, play/pause/resume depending on state
	 * 
	 */
	public void processPlayPauseRequest()
	{
		// A playing binder is stopped rather than paused; a paused one is resumed; otherwise
		// playback starts.
		if (isPlaying())
		{
			processStopRequest();
		}
		else
		{
			if (isPaused())
			{
				processPauseResumeRequest();
			}
			else
			{
				processPlayRequest();
			}
		}
	}

	/**
	 * @return Whether paused
	 */
	private boolean isPaused()
	{
		if (binderSimple != null)
		{
			return binderSimple.isPaused;
		}
		else if (binderExo != null)
		{
			return binderExo.isPaused;
		}
		else if (binderTriton != null)
		{
			return binderTriton.isPaused;
		}
		// With no binder bound, nothing counts as paused or playing.
		return false;
	}

	/**
	 * @return Whether playing
	 */
	private boolean isPlaying()
	{
		if (binderSimple != null)
		{
			return binderSimple.isPlaying();
		}
		else if (binderExo != null)
		{
			return binderExo.isPlaying();
		}
		else if (binderTriton != null)
		{
			return binderTriton.isPlaying();
		}
		return false;
	}

	/**
	 * Update notification
	 */
	private void updateNotification()
	{
		if (binderSimple != null)
		{
			binderSimple.updateNotification();
		}
		else if (binderExo != null)
		{
			binderExo.updateNotification();
		}
		else if (binderTriton != null)
		{
			binderTriton.updateNotification();
		}
	}

	/**
	 * Remove notification from screen
	 */
	private void closeNotification()
	{
		if (binderSimple != null)
		{
			binderSimple.hideNotification();
		}
		else if (binderExo != null)
		{
			binderExo.hideNotification();
		}
		else if (binderTriton != null)
		{
			binderTriton.hideNotification();
		}
	}

	/**
	 * Previous station
	 */
	public void processPreviousRequest()
	{
		if (binderSimple != null)
			binderSimple.previousStation();
		else if (binderExo != null)
			binderExo.previousStation();
		else if (binderTriton != null)
			binderTriton.previousStation();
	}

	/**
	 * Next station
	 */
	public void processNextRequest()
	{
		if (binderSimple != null)
			binderSimple.nextStation();
		else if (binderExo != null)
			binderExo.nextStation();
		else if (binderTriton != null)
			binderTriton.nextStation();
	}

	@Override
	public void onDestroy()
	{
		// Each binder is checked separately, not with else-if, so every binder created by earlier
		// binds gets cleaned.
		if (binderSimple != null)
			binderSimple.clean();
		if (binderExo != null)
			binderExo.clean();
		if (binderTriton != null)
			binderTriton.clean();

		super.onDestroy();
	}

	@Override
	public boolean onUnbind(Intent intent)
	{
		return super.onUnbind(intent);
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		// binder chosen by the "EXO"/"TRI" extras if present, otherwise by audioLibrary
		if (intent.getExtras() != null && (intent.getExtras().containsKey("EXO") || intent.getExtras().containsKey("TRI")))
		{
			// EXO true wins over TRI; when the keys are present but both are false, the simple
			// binder is used.
			if (intent.getExtras().getBoolean("EXO"))
			{
				binderExo = new StreamingServiceBinderExo(this);
				binderExo.onCreate(this);
				return binderExo;
			}
			else if (intent.getExtras().getBoolean("TRI"))
			{
				// The triton binder takes no constructor argument and receives the service only
				// through onCreate.
				binderTriton = new StreamingServiceBinderTriton();
				binderTriton.onCreate(this);
				return binderTriton;
			}
			else
			{
				binderSimple = new StreamingServiceBinderSimple();
				binderSimple.onCreate(this);
				return binderSimple;
			}
		}
		else
		{
			if (audioLibrary == AudioLibrary.EXO)
			{
				binderExo = new StreamingServiceBinderExo(this);
				binderExo.onCreate(this);
				return binderExo;
			}
			else if (audioLibrary == AudioLibrary.TRI)
			{
				binderTriton = new StreamingServiceBinderTriton();
				binderTriton.onCreate(this);
				return binderTriton;
			}
			else
			{
				binderSimple = new StreamingServiceBinderSimple();
				binderSimple.onCreate(this);
				return binderSimple;
			}
		}
	}

	public void processPlayRequest()
	{
		if (binderSimple != null)
		{
			binderSimple.startStreaming();
		}
		else if (binderExo != null)
		{
			binderExo.startStreaming();
		}
		else if (binderTriton != null)
		{
			binderTriton.startStreaming();
		}
	}

	public void processStopRequest()
	{
		if (binderSimple != null)
		{
			binderSimple.stopStreaming();
		}
		else if (binderExo != null)
		{
			binderExo.stopStreaming();
		}
		else if (binderTriton != null)
		{
			binderTriton.stopStreaming();
		}
	}

	@Override
	public void onTaskRemoved(Intent rootIntent)
	{
		// Removing the app's task stops playback and hides the notification of the first binder
		// found.
		if (binderSimple != null)
		{
			binderSimple.stopStreaming();
			binderSimple.hideNotification();
		}
		else if (binderExo != null)
		{
			binderExo.stopStreaming();
			binderExo.hideNotification();
		}
		else if (binderTriton != null)
		{
			binderTriton.stopStreaming();
			binderTriton.hideNotification();
		}
	}

}
