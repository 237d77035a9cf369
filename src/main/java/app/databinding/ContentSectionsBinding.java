/*
 * Holds the five row layouts of a sections screen as final non-null fields, so callers can attach
 * click handlers without looking the views up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContentSectionsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout incidentsLayout;

  @NonNull
  public final LinearLayout leaveLayout;

  @NonNull
  public final LinearLayout newIdCardLayout;

  @NonNull
  public final LinearLayout notificationSettingLayout;

  @NonNull
  public final LinearLayout payNowLayout;

  /**
   * Forwards the binding component, root and local-field count to ViewDataBinding unchanged and
   * stores each layout as given, so the subclass must pass non-null views.
   */
  public ContentSectionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout incidentsLayout, LinearLayout leaveLayout,
      LinearLayout newIdCardLayout, LinearLayout notificationSettingLayout,
      LinearLayout payNowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incidentsLayout = incidentsLayout;
    this.leaveLayout = leaveLayout;
    this.newIdCardLayout = newIdCardLayout;
    this.notificationSettingLayout = notificationSettingLayout;
    this.payNowLayout = payNowLayout;
  }
}
