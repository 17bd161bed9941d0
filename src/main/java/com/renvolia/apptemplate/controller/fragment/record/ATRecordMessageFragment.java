/*
 * Holds a recorder that exists only while recording is in progress, so the record button reads its
 * null-ness: null asks the host for permission, and non-null stops. permissionGranted starts the
 * recording. Each recording overwrites one fixed file in the app's files directory. play and send
 * both read that same file, send sharing it through a FileProvider URI. onDestroyView ends any
 * recording and frees the player.
 */
package com.renvolia.apptemplate.controller.fragment.record;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.fragment.ATFragment;
import com.renvolia.apptemplate.databinding.FragmentAtrecordMessageBinding;
import com.renvolia.apptemplate.model.languages.ATLanguages;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.utils.ATCheckPermissionCallback;
import com.renvolia.apptemplate.utils.ATViewUtils;
import com.renvolia.apptemplate.utils.recorder.ApiHelper;
import com.renvolia.framework.utils.Log;

import java.io.File;
import java.io.IOException;


/**
 * Records a message from the microphone into a file once the host has the record-audio
 * permission (the record button starts and stops), plays the last recording back and sends it
 * by mail, attached, to the station's record-audio addresses.
 */
public class ATRecordMessageFragment extends ATFragment implements ATCheckPermissionCallback {

    /**
     * The fragment passes itself to checkPermissionsRecordAudio. Its permission callbacks below
     * turn the answer into a recording, or into the host's rationale or denial handling.
     */
    public interface RecordMessageFragmentListener {
        void checkPermissionsRecordAudio(ATCheckPermissionCallback atCheckPermissionCallback);

        void handleShowRationale(String message);

        void handlePermissionDenied(String message);
    }

    /**
     * The name is fixed, so a new recording replaces the last one, and the file is still there
     * when the view is recreated.
     */
    private static final String RECORDING_FILE_NAME = "record_message.m4a";

    private FragmentAtrecordMessageBinding binding;
    private RecordMessageFragmentListener listener;
    /**
     * Non-null exactly while recording: set in startRecording, and set back to null when start
     * fails or when stopRecording runs.
     */
    private MediaRecorder recorder;
    /**
     * Kept so the previous player can be released before a new one, and again when the view is
     * destroyed.
     */
    private MediaPlayer player;

    public static ATRecordMessageFragment newInstance() {
        return new ATRecordMessageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_atrecord_message, container, false);
        rootView = binding.getRoot();
        super.onCreateView(inflater, container, savedInstanceState);

        binding.btnRecord.setImageResource(android.R.drawable.ic_btn_speak_now);
        binding.btnPlayback.setImageResource(android.R.drawable.ic_media_play);
        binding.btnRecord.setOnClickListener(v -> {
            // A live recorder means a tap stops it. Otherwise recording waits for permission
            // through the host.
            if (recorder != null) stopRecording();
            else if (listener != null) listener.checkPermissionsRecordAudio(this);
        });
        binding.btnPlayback.setOnClickListener(v -> play());
        Button send = rootView.findViewById(R.id.btnSend);
        ATLanguages.Language.Strings strings = atApp.getLanguageStrings();
        // Falls back to the platform's OK text when there are no language strings or no
        // record_send string.
        send.setText(strings != null && strings.record_send != null ? strings.record_send : getString(android.R.string.ok));
        send.setOnClickListener(v -> send());
        // The playback row appears only if an earlier recording exists on disk.
        binding.lytPlaybackWrapper.setVisibility(getRecordingFile().exists() ? View.VISIBLE : View.GONE);
        return rootView;
    }

    public File getRecordingFile() {
        // requireContext throws IllegalStateException if the fragment is not attached.
        return new File(requireContext().getFilesDir(), RECORDING_FILE_NAME);
    }

    private void startRecording() {
        recorder = new MediaRecorder();
        // MediaRecorder needs this order: audio source, output format, encoder, output file, then
        // prepare and start.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(ApiHelper.DEFAULT_AUDIO_ENCODER);
        recorder.setOutputFile(getRecordingFile().getAbsolutePath());
        try {
            recorder.prepare();
            recorder.start();
            binding.btnRecord.setImageResource(android.R.drawable.ic_media_pause);
        } catch (IOException | IllegalStateException ex) {
            Log.e("ATRecordMessageFragment", ex);
            recorder.release();
            recorder = null;
        }
    }

    private void stopRecording() {
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid data was recorded, for
            // example when stopped right after start. It is caught so the release and the button
            // reset below still run.
            recorder.stop();
        } catch (RuntimeException ex) {
            Log.e("ATRecordMessageFragment", ex);
        }
        recorder.release();
        recorder = null;
        binding.btnRecord.setImageResource(android.R.drawable.ic_btn_speak_now);
        // Playback is shown even when stop failed.
        binding.lytPlaybackWrapper.setVisibility(View.VISIBLE);
    }

    private void play() {
        // Releasing first means repeated taps do not leave earlier players holding resources. A
        // finished player stays until the next play or onDestroyView.
        if (player != null) player.release();
        player = new MediaPlayer();
        try {
            player.setDataSource(getRecordingFile().getAbsolutePath());
            player.prepare();
            player.start();
        } catch (IOException | IllegalStateException ex) {
            Log.e("ATRecordMessageFragment", ex);
        }
    }

    /** Mails the recording to the current station's record-audio addresses, the file attached. */
    private void send() {
        // audio/mp4 matches the MPEG_4 output format. The addresses come from the current
        // station's index.
        Intent mail = new Intent(Intent.ACTION_SEND).setType("audio/mp4")
                .putExtra(Intent.EXTRA_EMAIL, atApp.getRecordAudioEmails(atApp.getCurrentStationIdx()))
                .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".fileprovider", getRecordingFile()))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(mail, null));
    }

    @Override
    public void permissionGranted(String permissions) {
        startRecording();
    }

    @Override
    public void permissionDenied(String permissions) {
        ATLanguages.Language.Strings strings = atApp.getLanguageStrings();
        // The message is null when no language strings are loaded.
        if (listener != null) listener.handlePermissionDenied(strings != null ? strings.android_permissions_record_audio_denied : null);
    }

    @Override
    public void showRationale(String permissions) {
        // The host gets the raw permission string, not a localized message.
        if (listener != null) listener.handleShowRationale(permissions);
    }

    @Override
    public void applyStyles(ATStyles.Style style) {
        binding.lytFragBackground.setBackgroundColor(ATViewUtils.parseColor(style.primaryBackgroundColor));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time if the host does not implement the listener.
        if (!(context instanceof RecordMessageFragmentListener))
            throw new ClassCastException(context.toString() + " must implement RecordMessageFragmentListener");
        listener = (RecordMessageFragmentListener) context;
    }

    @Override
    public void onDestroyView() {
        // Stopping here ends the file and frees the microphone. It runs before super, while the
        // binding that stopRecording updates is still there.
        if (recorder != null) stopRecording();
        if (player != null) player.release();
        player = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }
}
