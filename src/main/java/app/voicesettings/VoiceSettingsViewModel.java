/*
 * Reports whether a voice-related switch is on, reading app-private shared preferences. The
 * switchVoice view reads "voiceEnabled" from the "Voice" file, and any other view reads "isEnable"
 * from "TwoWay". Both default to false when unset.
 */
package app.voicesettings;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;

import com.oblavia.schooltrackingparent.R;

public class VoiceSettingsViewModel extends AndroidViewModel {
    public Context context;

    public VoiceSettingsViewModel(Application application) {
        super(application);
        context = application;
    }

    public boolean isEnabled(final View view) {
        if (view.getId() == R.id.switchVoice)
            return context.getSharedPreferences("Voice", Context.MODE_PRIVATE).getBoolean("voiceEnabled", false);
        else
            return context.getSharedPreferences("TwoWay", Context.MODE_PRIVATE).getBoolean("isEnable", false);
    }
}
