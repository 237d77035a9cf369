package app.voicesettings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.base.LocaleHelper;
import app.databinding.SettingsBindingBase;

import com.oblavia.schoolparent.helper.SchoolParentBaseActivity;
import com.oblavia.schoolparent.main.MainActivity;
import com.oblavia.schooltrackingparent.R;

/**
 * The settings screen: voice announcements, two-way alerts, the app language and a row that opens
 * the notification settings. Language and notification settings go back to the main screen
 * through its "isLanguageChanged" and "isNotificationSetting" extras.
 */
public class SettingsActivity extends SchoolParentBaseActivity implements CompoundButton.OnCheckedChangeListener,
        AdapterView.OnItemSelectedListener, View.OnClickListener {

    public SettingsBindingBase binding;
    public VoiceSettingsViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        viewModel = new ViewModelProvider(this).get(VoiceSettingsViewModel.class);
        binding.setViewModel(viewModel);
        // The switches show the stored values before their listeners are set, so showing them
        // writes nothing.
        binding.executePendingBindings();
        binding.switchVoice.setOnCheckedChangeListener(this);
        binding.switchNotification.setOnCheckedChangeListener(this);

        // The list's order must match getLanguagePosition() and onItemSelected: English at 0,
        // Arabic at 1.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, getLanguages());
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        binding.spinnerLanguage.setAdapter(adapter);
        // The selection is restored without animation and before the listener is attached.
        binding.spinnerLanguage.setSelection(getLanguagePosition(), false);
        binding.spinnerLanguage.setOnItemSelectedListener(this);
        binding.rlNotification.setOnClickListener(this);
    }

    /**
     * Position of the saved language in getLanguages(): 1 for Arabic, 0 for English and any other.
     */
    public int getLanguagePosition() {
        return LocaleHelper.getSavedLanguage(this).contains("ar") ? 1 : 0;
    }

    /**
     * Stores the voice switch under "Voice"/"voiceEnabled" and the two-way switch under
     * "TwoWay"/"isEnable", the values VoiceSettingsViewModel reads back.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Any switch other than switchVoice is taken to be the two-way switch; only these two
        // switches are registered.
        if (buttonView == binding.switchVoice)
            getSharedPreferences("Voice", Context.MODE_PRIVATE).edit().putBoolean("voiceEnabled", isChecked).apply();
        else
            getSharedPreferences("TwoWay", Context.MODE_PRIVATE).edit().putBoolean("isEnable", isChecked).apply();
    }

    /**
     * Choosing the other language saves it and sends the main screen to restart in it.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A selection equal to the saved language, such as the one restored in onCreate, changes
        // nothing.
        if (position == getLanguagePosition())
            return;
        // Position 1 saves "ar"; every other position saves "en".
        LocaleHelper.setLocaleWithResources(this, position == 1 ? "ar" : "en", getResources());
        openMainActivity("isLanguageChanged");
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rlNotification)
            openMainActivity("isNotificationSetting");
    }

    /**
     * Returns to the main screen below this one with the given flag extra set.
     */
    public void openMainActivity(String extra) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(extra, true);
        // CLEAR_TOP closes the screens above an existing main screen, and SINGLE_TOP hands it this
        // intent instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // This screen is closed too, so Back from the main screen does not return to settings.
        finish();
    }

    @Override
    public View getSnackbarAnchor() {
        return binding.getRoot();
    }
}
