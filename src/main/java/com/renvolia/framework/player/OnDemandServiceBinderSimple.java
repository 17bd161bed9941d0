/*
 * Plays an on-demand playlist through android.media.MediaPlayer, building a fresh player for each
 * item and driving it asynchronously. startStreaming takes the item at playlistIdx, picks its
 * high- or low-quality URL by network type and calls prepareAsync. The listeners set in
 * createMediaPlayer then start playback, report buffering and progress, and on completion either
 * advance to the next index or tear everything down. The mediaPlayer, prepared and paused fields
 * are shared between the public calls and those callbacks, and each state change is mirrored to
 * the listener, currentState and fireAudioEvent. Wake and Wi-Fi locks are held from prepareAsync
 * until stop, error or playlist end.
 */
package com.renvolia.framework.player;

import android.media.MediaPlayer;
import android.os.Bundle;

import com.renvolia.framework.R;
import com.renvolia.framework.player.StreamingApplication.PlayerState;
import com.renvolia.framework.utils.Log;
import com.renvolia.framework.utils.Utils;

public class OnDemandServiceBinderSimple extends OnDemandServiceBinder
{
	/**
	 * Last percentage from the buffering listener, sent with each progress event.
	 */
	protected int bufferedPercent=0;
	
	/**
	 * Null whenever nothing is loaded; replaced on each startStreaming and nulled on error, stop
	 * and end of playlist.
	 */
	protected MediaPlayer mediaPlayer;
	
	public OnDemandServiceBinderSimple()
	{
	}
	
	@Override
	public void startStreaming()
	{
		// With a null playlist or an index out of range, nothing happens and no state event is
		// fired.
		if (playlist != null && playlistIdx >= 0 && playlistIdx < playlist.size())
		{
					
			OnDemandItem currentItem = playlist.get(playlistIdx);
			
			updateRemoteControlClientCompat(currentItem.title, currentItem.description, mDummyAlbumArt);
			
			
			// stop any existing streaming/media player
			super.startStreaming();
			paused=false;
			if(mediaPlayer!=null)
			{
				mediaPlayer.release();
			}
			if(minimalNotifications==false)
			{
				if(notify!=null)
				{
					String toDisplay=appContext.getString(R.string.notification_buffering);
					// Id 12345678 is shared with the cancel calls in clean, onError and
					// onCompletion, so it must stay the same everywhere.
					notify.createNotification(12345678, notificationSmallImageId, notificationLargeImage, toDisplay, currentItem.title, currentItem.description, isPlaying(), paused);
				}
			}
			mediaPlayer = createMediaPlayer();
			
			try{
				if (onDemandServiceListener != null)
				{
					onDemandServiceListener.setState(PlayerState.BUFFERING);
					onDemandServiceListener.setPlaylistIdx(playlistIdx);
					currentState = PlayerState.BUFFERING;
				}
				fireAudioEvent(PlayerState.BUFFERING);
				if (preRollUrl != null)
				{
					startPreRoll();
					// On this early return the new player has no data source and is never
					// prepared, so the reported state stays BUFFERING.
					if(stopStreamDuringPreRoll)
					{
						return;
					}
				}
				String url=currentItem.hqUrl;
				// Off Wi-Fi or LAN, for example on mobile data, the item's lqUrl is streamed
				// instead of hqUrl.
				if(Utils.isNetworkWiFiOrLan(onDemandService)==false){
					url=currentItem.lqUrl;
				}
				
				mediaPlayer.setDataSource(url);
				// prepareAsync returns at once; playback only begins in the OnPreparedListener,
				// which reads paused to decide whether to start.
				mediaPlayer.prepareAsync();
				lock(true);
	        }
	        catch(Exception e){
				e.printStackTrace();
				// Releasing and nulling the player makes isPlaying report false; listeners then
				// see ERROR followed by STOPPED.
				mediaPlayer.release();
				mediaPlayer = null;
				if (onDemandServiceListener != null)
				{
					onDemandServiceListener.setError("");
					onDemandServiceListener.setState(PlayerState.ERROR);
					onDemandServiceListener.setState(PlayerState.STOPPED);
					currentState = PlayerState.STOPPED;
				}
				fireAudioEvent(PlayerState.ERROR);
				fireAudioEvent(PlayerState.STOPPED);
	        }
	        
		}
	}
	
	@Override
	public void pauseResumeStreaming(){
		
		if(playlist==null)
		{
			return;
		}
			
		// A negative playlistIdx fails this check, so playlist.get below is not reached with it.
		if (playlist.size()>0 && playlistIdx >= 0 && playlistIdx < playlist.size())
		{
			// With no player, playback is untouched but the notification below is still refreshed.
			if (mediaPlayer !=null)
			{
				// Before preparation finishes, only the paused flag flips; onPrepared then honours
				// it, leaving the player idle or starting it.
				if (paused==false)
				{
					giveUpAudioFocus();
					if(prepared){
						mediaPlayer.pause();
					}
					if (onDemandServiceListener != null)
					{
						onDemandServiceListener.setState(PlayerState.PAUSED);		
					}
					currentState = PlayerState.PAUSED;
					fireAudioEvent(PlayerState.PAUSED);
					paused=true;
					if(remoteControlRefreshEnabled){
						updateRemoteControlPlayerState(PlayerState.PAUSED);
					}
				}else{
					
					tryToGetAudioFocus();
					if(prepared){
						mediaPlayer.start();
					}
					// start seek bar progress tracker
					primarySeekBarProgressUpdater();
					if (onDemandServiceListener != null)
					{
						onDemandServiceListener.setState(PlayerState.PLAYING);		
					}
					currentState = PlayerState.PLAYING;
					fireAudioEvent(PlayerState.PLAYING);
					paused=false;
					if(remoteControlRefreshEnabled){
						updateRemoteControlPlayerState(PlayerState.PLAYING);
					}
				}
			}
			
		
			if(minimalNotifications==false)
			{
				if(notify!=null)
				{
					OnDemandItem currentItem=playlist.get(playlistIdx);
					notify.createNotification(12345678, notificationSmallImageId, notificationLargeImage, appContext.getString(R.string.notification_buffering), currentItem.title, currentItem.description, isPlaying(), paused);
				}
			}
		}
	}
	
	
	@Override
	public void stopStreaming(){
		
		try{
			// Context.unregisterReceiver throws IllegalArgumentException for a receiver that is
			// not registered, so the call is wrapped.
			appContext.unregisterReceiver(noisyAudioStreamReceiver);
        } catch (Exception e) {
        	
        }
		
		giveUpAudioFocus();
		
		if(remoteControlRefreshEnabled){
			updateRemoteControlPlayerState(PlayerState.STOPPED);
		}
		
		// release wake and wifi locks
		lock(false);
		
		paused=false;
		// Clearing prepared makes getDuration and getPosition return 0 until the next item is
		// prepared.
		prepared=false;
		if (mediaPlayer != null){
			try{
				if (onDemandServiceListener != null)
				{
					onDemandServiceListener.setState(PlayerState.STOPPED);	
					currentState = PlayerState.STOPPED;
				}
				fireAudioEvent(PlayerState.STOPPED);
				
				// stop is only called while playing; if the player is in a bad state, the
				// IllegalStateException branch still releases it.
				if(mediaPlayer.isPlaying()){
					mediaPlayer.stop();
				}
				mediaPlayer.release();
			} catch ( IllegalStateException e ) {
				mediaPlayer.release();
			} catch ( Exception e ) {
				
			}
			mediaPlayer = null;
		}
	}
	
	@Override
	public boolean isPlaying()
	{
		// True whenever a player exists, which includes buffering, preparing and paused.
		if (mediaPlayer != null)
		{
			
			return true;
		}
		else
		{
			return false;
		}
	}
	
	
	@Override
	public int getDuration(){
		
		// MediaPlayer cannot report duration before preparation, so 0 is returned until onPrepared
		// sets prepared.
		if(prepared==true){
		
			if(mediaPlayer!=null){
				return mediaPlayer.getDuration();
			}
		}
		
		return 0;
	}
	
	@Override
	public int getPosition(){
		
		if(prepared==true){
			if(mediaPlayer!=null){
				return mediaPlayer.getCurrentPosition();
			}
		}
		return 0;
	}

	@Override
	public void seekTo(int location){
		super.seekTo(location);
		if(mediaPlayer!=null){
			mediaPlayer.seekTo(location);
		}
		
	}
	
/**
 * clean streaming service, use on stopping service
 */
	@Override
	public void clean(){
		stopStreaming();
		if(mediaPlayer!=null){
			mediaPlayer.release();
		}
		
		lock(false);
        // notification
    	if (notify != null)
    	{
	        notify.cancel(12345678);
    	}
    	
    	// ensure we are stopped
        if (onDemandService != null)
        {
        	// Stops the hosting service once the player, locks and notification are gone.
        	onDemandService.stopSelf();
        }
	}

	@Override
	protected void lock(boolean lock) {
		// Checking isHeld first keeps repeated calls from acquiring a lock twice or releasing one
		// that is not held.
		if (lock && !wakeLock.isHeld()){
			wakeLock.acquire();
		}else if (!lock && wakeLock.isHeld()){
			wakeLock.release();
		}
		
		if (lock && !wifiLock.isHeld()){
			wifiLock.acquire();
		} else if (!lock && wifiLock.isHeld()){
			wifiLock.release();
		}
	}
	
	protected MediaPlayer createMediaPlayer()
	{
		MediaPlayer mp = new MediaPlayer();
		
		mp.setOnErrorListener(new MediaPlayer.OnErrorListener()
		{
			
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra)
			{
				Log.e("onError [" + what + "] with extra [" + extra + "]");
				// Clears prepared, removes the notification, releases the player and locks, then
				// reports ERROR followed by STOPPED.
				prepared=false;
				
				if (notify != null)
				{
					notify.cancel(12345678);	
				}

				mp.release();
				mediaPlayer = null;

				lock(false);
				

				if (onDemandServiceListener != null)
				{
					onDemandServiceListener.setError("");
					onDemandServiceListener.setState(PlayerState.ERROR);
					onDemandServiceListener.setState(PlayerState.STOPPED);
					currentState = PlayerState.STOPPED;
				}

				fireAudioEvent(PlayerState.ERROR);
				fireAudioEvent(PlayerState.STOPPED);
				
				return false;
			}
		});
		
		mp.setOnInfoListener(new MediaPlayer.OnInfoListener()
		{
			
			@Override
			public boolean onInfo(MediaPlayer mp, int what, int extra)
			{
				
				// Stalls mid-stream map to BUFFERING, and their end back to PLAYING.
				if(what==MediaPlayer.MEDIA_INFO_BUFFERING_START){
					if (onDemandServiceListener != null)
					{
						onDemandServiceListener.setState(PlayerState.BUFFERING);
						currentState = PlayerState.BUFFERING;
					}
					fireAudioEvent(PlayerState.BUFFERING);
				} else if(what==MediaPlayer.MEDIA_INFO_BUFFERING_END){
					if (onDemandServiceListener != null)
					{
						onDemandServiceListener.setState(PlayerState.PLAYING);
						currentState = PlayerState.PLAYING;
					}
					fireAudioEvent(PlayerState.PLAYING);
				}
				
				return false;
			}
		});
		
		mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener()
		{
			
			@Override
			public void onBufferingUpdate(MediaPlayer mp, int percent)
			{
				if (onDemandServiceListener != null)
				{
					onDemandServiceListener.setBufferPercent(percent);
				}
				bufferedPercent=percent;
				
			}
		});
		
		mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
		{
			
			@Override
			public void onPrepared(MediaPlayer mp)
			{
				prepared=true;
				if(!paused){
					mp.start();
				}
				
				// -1 means no start position is pending; the value is used once and then reset.
				if(seekAtStartPosition!=-1){
					mp.seekTo(seekAtStartPosition);
					seekAtStartPosition=-1;
				}
				

				if (onDemandServiceListener != null)
				{
					onDemandServiceListener.setState(paused ? PlayerState.PAUSED : PlayerState.PLAYING);
					currentState = paused ? PlayerState.PAUSED : PlayerState.PLAYING;
				}
				
				fireAudioEvent(paused ? PlayerState.PAUSED : PlayerState.PLAYING);
				
				// start seek bar progress tracker
				primarySeekBarProgressUpdater();
				
				// notification bar
				if(notify!=null && playlist!=null && playlistIdx<playlist.size()){
					OnDemandItem currentItem=playlist.get(playlistIdx);
					if(currentItem!=null){
						if(minimalNotifications){
							notify.createNotification(12345678, notificationSmallImageId, notificationLargeImage, appContext.getString(R.string.notification_playing).replace("#STREAM#", currentItem.title), currentItem.title, currentItem.description, isPlaying(), paused);
						}else{
							notify.updateNotification(12345678, notificationSmallImageId, notificationLargeImage, appContext.getString(R.string.notification_playing).replace("#STREAM#", currentItem.title), currentItem.title, currentItem.description, isPlaying(), paused);
						}
					}
				}
			}
		});
		
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
		{
			
			@Override
			public void onCompletion(MediaPlayer mp)
			{
				prepared=false;
				// Any index above -1 moves to that item: NEXT and STOPPED are fired, then
				// startStreaming replaces the player; -1 ends the playlist.
				int n=getOnDemandNextPlaylistIdx();
				if(n>-1){
					// a new playlist item is available
					playlistIdx=n;
					fireAudioEvent(PlayerState.NEXT);
					fireAudioEvent(PlayerState.STOPPED);
					startStreaming();
				}else{
					// end of playlist reached
					if (notify != null)
					{
						notify.cancel(12345678);	
					}
					if (onDemandServiceListener != null)
					{
						onDemandServiceListener.setState(PlayerState.STOPPED);
						currentState = PlayerState.STOPPED;
					}
					fireAudioEvent(PlayerState.STOPPED);
					giveUpAudioFocus();
					lock(false);
					mp.release();
					mediaPlayer = null;
				}
			}
		});
		
		return mp;
		
	}
	
	// get current progress and duration of audio
		@Override
		protected void primarySeekBarProgressUpdater()
		{
			try
			{
				if(mediaPlayer!=null && mediaPlayer.isPlaying()){
					if (playlist != null && playlist.size()>0)
					{
						int totalDurationMs = mediaPlayer.getDuration();
						int currentProgressMs = mediaPlayer.getCurrentPosition();
						// Example: 30000 ms played of 120000 ms gives 0.25 * 100 = 25. A zero
						// duration yields a float NaN or infinity, which the cast turns into 0 or
						// Integer.MAX_VALUE.
						int totalDurationPercent = (int) (((float) currentProgressMs / (float) totalDurationMs) * 100.0f);
						
						
					
						Bundle extras=new Bundle();
						extras.putInt("bufferedPercent", bufferedPercent);
						extras.putInt("progressPercent", totalDurationPercent);
						extras.putInt("progressMs", mediaPlayer.getCurrentPosition());
						extras.putInt("durationMs", totalDurationMs);
						fireAudioEvent(PlayerState.PROGRESS, extras);
						
						if(onDemandServiceListener!=null){
							onDemandServiceListener.setProgressPercent(totalDurationPercent);
						}

						final Runnable notification = new Runnable()
						{
							public void run()
							{
								primarySeekBarProgressUpdater();
							}
						};
						// Reschedules itself every 1000 ms; the loop ends once the player is null
						// or not playing, since the check at the top then fails.
						handler.postDelayed(notification,1000);
						
						if(infoManager!=null){
							OnDemandItem currentItem=playlist.get(playlistIdx);
							// Saves the position under the item's id, or under its hqUrl when the
							// id is null.
							infoManager.updateOnDemandInfo((currentItem.id!=null ? currentItem.id : currentItem.hqUrl), mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration());
						}
					}
				}
			}
			catch (Exception e)
			{
				// An exception thrown before postDelayed also ends the loop until it is restarted.
				Log.e("Exception: " + e.getMessage());
			}
		}

		@Override
		public void unMute() {
			
			if(mediaPlayer!=null){
				mediaPlayer.setVolume(1.0f, 1.0f);
			}
			
		}
		@Override
		public void mute() {
			
			if(mediaPlayer!=null){
				mediaPlayer.setVolume(0, 0);
			}
			
		}
}
