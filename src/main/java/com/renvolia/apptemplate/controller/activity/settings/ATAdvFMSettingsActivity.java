/*
 * Binds to the application's FM service and shows the tuner's state. fm is set only once the
 * service connection delivers the binder and is cleared on disconnect. Tuning reads a MHz value
 * from the text field, switches the tuner on if needed, tunes, then refreshes the state text. The
 * binding made in onCreate is released in onDestroy.
 */
package com.renvolia.apptemplate.controller.activity.settings;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import androidx.databinding.DataBindingUtil;

import com.drarotor.fmradiomanager.IFMService;
import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.activity.ATActivity;
import com.renvolia.apptemplate.databinding.ActivityAtadvfmsettingsBinding;

/** Advanced FM settings: the tuner's state, and tuning it to a frequency typed in MHz. */
public class ATAdvFMSettingsActivity extends ATActivity {

    private ActivityAtadvfmsettingsBinding binding;
    /**
     * Null until onServiceConnected and again after onServiceDisconnected, and every use must
     * allow for that.
     */
    private IFMService fm;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            fm = (IFMService) service;
            // The state is shown only after connecting, because showState reads fm directly.
            showState();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            fm = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_atadvfmsettings);
        if (atApp.getLanguageStrings() != null) binding.toolbar.setTitle(atApp.getLanguageStrings().settings_menu_option_fm_adv_settings);
        // BIND_AUTO_CREATE creates the service if it is not running. The binder arrives later
        // through the connection, not from this call.
        bindService(new Intent(this, atApp.getFmServiceClass()), connection, BIND_AUTO_CREATE);
        binding.btnTune.setOnClickListener(v -> tune());
    }

    private void tune() {
        float mhz;
        try {
            // Text that is not a number, empty included, ends the tap silently. For example,
            // "98.5" gives 98.5f.
            mhz = Float.parseFloat(binding.edtTxtFreq.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        // Taps before the service connects do nothing.
        if (fm == null) return;
        // Short-circuit order: an FM already on tunes directly. Otherwise it is powered on and
        // tunes only when setFMPower reports success.
        if (fm.isFMOn() || fm.setFMPower(true, false)) fm.tune(mhz);
        // The state is refreshed even when power-on failed, so the text shows the tuner as it is.
        showState();
    }

    private void showState() {
        binding.txtVwDebug.setText("FM ready: " + fm.isReady() + "\nFM on: " + fm.isFMOn()
                + "\nFrequency: " + fm.getFrequency() + " MHz\nRSSI: " + fm.getRSSI());
    }

    @Override
    protected void onDestroy() {
        // Pairs with bindService in onCreate.
        unbindService(connection);
        super.onDestroy();
    }
}
