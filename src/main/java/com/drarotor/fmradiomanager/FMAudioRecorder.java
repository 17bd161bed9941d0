package com.drarotor.fmradiomanager;

import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.Log;

import com.mediatek.FMRadio.FMRadioUtils;

import java.io.File;
import java.io.IOException;

/**
 * Wraps a MediaRecorder that writes one AAC file per recording session and reports state changes
 * and errors to a single optional listener.
 */
public class FMAudioRecorder implements MediaRecorder.OnErrorListener{
    private static final String TAG = "FMAudioRecorder";
    public static final int STATE_INVALID = -1;
    public static final int STATE_IDLE = 5;
    public static final int STATE_RECORDING = 6;
    public static final int STATE_PLAYBACK = 7;
    public static final int STATE_STOP_COMPLETE = 8;
    
    private MediaRecorder mv_rMediaRecorder;
    private File mRecordFile;
    private boolean mv_bIsRecording = false;
    private boolean mv_bIsRecordingFileSaved = false;
    private long mRecordStartTime = 0L;
    private int mAudioSource;
    
    /**
     * Holds either the STATE_* or RECORDER_STATE_* values; the two sets share numbers, so 6 means
     * recording in both.
     */
    public int mInternalState = STATE_IDLE;
    
    public static interface OnRecorderStateChangedListener{
        public void onRecorderStateChanged(int state);
        public void onRecorderError(int error);
    }
    
    private OnRecorderStateChangedListener mStateListener = null;
    
    /**
     * Reports that there is no external storage present on the device.
     */
    public static final int ERROR_SDCARD_NOT_PRESENT = 0;
    
    /**
     * Reports that there is insufficient space on the SD card.
     */
    public static final int ERROR_SDCARD_INSUFFICIENT_SPACE = 1;
    
    /**
     * Reports that an I/O error occurred while creating or writing to the
     * recording file.
     */
    public static final int ERROR_SDCARD_WRITE_FAILED = 2;
    
    /**
     * Reports that an internal software or hardware error occurred that
     * prevented a recording FSM change.
     */
    public static final int ERROR_RECORDER_INTERNAL = 3;
    
    /**
     * Describes or tracks the current state of the recording FSM.
     */
    public static final int RECORDER_STATE_NOT_RECORDING = 5;
    public static final int RECORDER_STATE_RECORDING = 6;
    
    public boolean isRecording(){
        return mv_bIsRecording;
    }
    
    public FMAudioRecorder(int audioSource)
    {
        mAudioSource = audioSource;
    }
    
    /**
     * Stops, resets and releases the recorder, then drops the reference. If stop() throws, the
     * error is reported and the recorder is still reset and released.
     */
    private void cleanupRecorder(){
        if (mv_rMediaRecorder != null){
            try {
                mv_rMediaRecorder.stop();
            } catch (RuntimeException e){
                Log.e(TAG, "record -- RuntimeException ocurr" + e.getMessage(), e);
                setError(ERROR_RECORDER_INTERNAL);
            } catch (Exception ex){
            	ex.printStackTrace();
            } finally {
                mv_rMediaRecorder.reset();
                mv_rMediaRecorder.release();
                mv_rMediaRecorder = null;
            }
        }
    }
    
    private void releaseRecorder(){
        if (mv_rMediaRecorder != null){
            mv_rMediaRecorder.release();
            mv_rMediaRecorder = null;
        }
    }
    
    /**
     * Returns 0 once the recorder has started, or -1 after reporting an error through setError.
     * The directory and the empty file may remain on disk after a failure.
     */
    private int startRecordingToFileAAC(){
        Log.d(TAG, "record -- >> startRecording");
        
        String externalStoragePath = FMRadioUtils.getExternalStoragePath();
        File externalStorage = new File(externalStoragePath);
                
        /*
         * The save location for .aac recordings is hard-coded to a directory
         * on the external storage card.
         * 
         * The directory will be created automatically upon the first save.
         */
        Log.d(TAG, "record -- external storage dir = "
                + externalStorage.getAbsolutePath());

        // Create a new directory inside the external storage space.
        File fmRadioRecordingsDirectory = new File(externalStorage,
                "fm_eval_recordings");

        // In case there is a file with the same name, bail and report an error.
        if (fmRadioRecordingsDirectory.exists()) {
            // A plain file already occupying the directory name blocks recording, because mkdirs
            // cannot replace it.
            if (!fmRadioRecordingsDirectory.isDirectory()) {
                Log.e(TAG,
                        "record -- A directory with name "
                                + "\"fm_eval_recordings\" already exists!");
                setError(ERROR_SDCARD_WRITE_FAILED);
                return -1;
            }
        }

        // If the directory doesn't exist yet, create it now.
        if (!fmRadioRecordingsDirectory.exists()) {
            if (!fmRadioRecordingsDirectory.mkdirs()) {
                setError(ERROR_SDCARD_WRITE_FAILED);
                return -1;
            }
        }

        // The name depends only on the timestamp, so two starts with the same timestamp resolve to
        // the same file; createNewFile then returns false and the existing file is reused.
        String filename = "audio_sample_" + Util.getTimestamp() + ".aac";
        mRecordFile = new File(fmRadioRecordingsDirectory, filename);
        
        boolean fileCreated = false;
        try {
        	fileCreated = mRecordFile.createNewFile();
            // A false result is not treated as an error; MediaRecorder opens the path anyway.
            if(fileCreated){
                Log.i(TAG, "record -- createNewFile success; file is " + filename);
            }
        } catch (IOException e) {
            Log.e(TAG, "record -- IOException while creating file: "
                    + filename, e);
            e.printStackTrace();
            setError(ERROR_SDCARD_WRITE_FAILED);
            return -1;
        }
        
        try { // various Android framework calls can throw exceptions:
            // Any recorder left from an earlier session is stopped and released before a new one
            // is created.
            cleanupRecorder();
            mv_rMediaRecorder = new MediaRecorder();
            
            // The OnErrorListener is set before any other call on the recorder.
            mv_rMediaRecorder.setOnErrorListener(this);
            mv_rMediaRecorder.setAudioSource(mAudioSource);
            mv_rMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mv_rMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // The return value is discarded; this call has no effect on the recorder settings.
            RadioResolver.getRadioType();
            // Settings give 44.1 kHz stereo AAC at 128 kbit/s, about 16 KB of output per second.
            mv_rMediaRecorder.setAudioSamplingRate(44100);
            mv_rMediaRecorder.setAudioEncodingBitRate(128000);
            mv_rMediaRecorder.setAudioChannels(2);
            mv_rMediaRecorder.setOutputFile(mRecordFile.getAbsolutePath());
            
            // prepare() must come after every setter and before start(); calling them out of order
            // throws IllegalStateException.
            mv_rMediaRecorder.prepare();
            // The start time is taken just before start() so it marks the beginning of the
            // recorded audio.
            mRecordStartTime = SystemClock.elapsedRealtime();
            mv_rMediaRecorder.start();
            mv_bIsRecordingFileSaved = false;
            
            Log.d(TAG, "record -- startRecording: start");
        } catch (IllegalStateException e) {
            Log.e(TAG,
                    "record -- IllegalStateException while starting recording!",
                    e);
            releaseRecorder();
            setError(ERROR_RECORDER_INTERNAL);
            return -1;
        } catch (IOException e) {
            Log.e(TAG,
                    "record -- IOException while starting recording!", e);
            releaseRecorder();
            setError(ERROR_RECORDER_INTERNAL);
            return -1;
        }catch (RuntimeException e) {
            Log.e(TAG, "record -- RuntimeException while start recording", e);
            releaseRecorder();
            setError(ERROR_RECORDER_INTERNAL);
            return -1;
        }
        
        // change Fsm to 'Recording'
        Log.d(TAG, "record -- about to set recording FSM to state "
                + RECORDER_STATE_RECORDING);
        setState(RECORDER_STATE_RECORDING);
        Log.d(TAG, "record -- << startRecording");
        
        return 0;
    }
    
    /**
     * Returns -1 without touching the recorder when it was never started, has already been
     * released, or the state is not recording.
     */
    private synchronized int stopRecordingToFile(){
        
        /*
         * The mediaRecorder may have become null if there was an error. In that
         * case, we don't want to try and stop it a second time se we just bail.
         */
        if(mv_rMediaRecorder == null){
            Log.w(TAG, "stopRecordingToFile called when mv_rMediaRecorder is null!");
            return -1;
        }
        
        /*
         * We don't change our Fsm unless we're being stopped while recording.
         */
        if(RECORDER_STATE_RECORDING == mInternalState){
            // The recorder is released before the state changes, so listeners that see
            // STATE_STOP_COMPLETE can already read the finished file.
            stopMediaRecorder();
            setState(STATE_STOP_COMPLETE);
            mv_bIsRecording = false;
        } else{
            Log.w(TAG, "record -- stopRecording() called in wrong state!");
            return -1;
        }
        return 0;
    }
    
    private synchronized void stopMediaRecorder(){
        cleanupRecorder();
    }
    
    private void setError(int error){
        Log.e(TAG, "record -- setError: " + error);
        if (mStateListener != null){
            mStateListener.onRecorderError(error);
        }
    }

    /**
     * Sets the internal state of the Fsm and notifies the registered listener.
     * 
     * @param state
     *            The state that we want to Fsm to change to.
     */
    private void setState(int state){
        mInternalState = state;
        if(mStateListener != null){
            mStateListener.onRecorderStateChanged(state);
        }
    }
    
    /**
     * Called by MediaRecorder on an asynchronous failure. The recorder is released, and the state
     * falls back to not-recording only if it was recording. mv_bIsRecording is left unchanged
     * here.
     */
    @Override
    public void onError(MediaRecorder mr, int what, int extra) {
        Log.e(TAG, "record -- MediaRecorder.onError: what=" + what
                + ", extra=" + extra);
        stopMediaRecorder();
        setError(ERROR_RECORDER_INTERNAL);
        if(RECORDER_STATE_RECORDING == mInternalState){
            setState(RECORDER_STATE_NOT_RECORDING);
        }

    }
    
    /**
     * Rejects a second start while one is active. The flag is set only after a successful start,
     * so a failed attempt can be retried.
     */
    public synchronized int startFileBasedRecording()
    {
        Log.d(TAG, "startRecord");
        if(mv_bIsRecording)
            return -1;

        int res = startRecordingToFileAAC();
        if(res == 0)
            mv_bIsRecording = true;
        else
            mv_bIsRecording = false;
        return res;
    }
    
    public synchronized int stopFileBasedRecording(){
        Log.d(TAG, "stopFileBasedRecording");
        
        // The flag is cleared even if stopping fails, so a new start is allowed afterwards.
        mv_bIsRecording = false;
        
        return stopRecordingToFile();
    }
    
    public int getRecState(){
        return mInternalState;
    }
    
    public void registerRecorderStateListener(OnRecorderStateChangedListener listener){
        mStateListener  = listener;
    }
    
    public void unregisterRecorderStateListener(){
        mStateListener = null;
    }
}
