/*
 * Abstract base for the settings layout. It holds the voice settings view model and five of the
 * fifteen views passed to its constructor: the notification icon and row, the language spinner and
 * the two switches. The other ten views are accepted but not stored. Subclasses implement
 * setViewModel, which SettingsBinding uses to store the model and refresh both switches.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.voicesettings.VoiceSettingsViewModel;

public abstract class SettingsBindingBase extends ViewDataBinding {
  public VoiceSettingsViewModel viewModel;

  public final ImageView ivNotification;

  public final RelativeLayout rlNotification;

  public final Spinner spinnerLanguage;

  public final Switch switchNotification;

  public final Switch switchVoice;

  public SettingsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLanguage, ImageView ivNotification, ImageView ivNotificationLeft,
      ImageView ivShield, ImageView ivVoice, RelativeLayout linearAutoSync,
      RelativeLayout rlLanguage, RelativeLayout rlNotification, RelativeLayout rlVoice,
      Spinner spinnerLanguage, Switch switchNotification, Switch switchVoice,
      TextView tvNotification, TextView tvTwoWay, TextView tvVoice) {
    // The local field count tells ViewDataBinding how many observable fields the subclass tracks;
    // SettingsBinding passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNotification = ivNotification;
    this.rlNotification = rlNotification;
    this.spinnerLanguage = spinnerLanguage;
    this.switchNotification = switchNotification;
    this.switchVoice = switchVoice;
  }

  public abstract void setViewModel(VoiceSettingsViewModel viewModel);
}
