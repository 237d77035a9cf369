package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout of five section containers. It holds no variables, so nothing here triggers
 * a rebind.
 */
public abstract class ContentSectionsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout firstSectionLayout;

  @NonNull
  public final LinearLayout secondSectionLayout;

  @NonNull
  public final LinearLayout thirdSectionLayout;

  @NonNull
  public final LinearLayout fourthSectionLayout;

  @NonNull
  public final LinearLayout fifthSectionLayout;

  /**
   * The five layouts are stored in the order given. Swapping arguments swaps sections.
   */
  public ContentSectionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstSectionLayout, LinearLayout secondSectionLayout,
      LinearLayout thirdSectionLayout, LinearLayout fourthSectionLayout,
      LinearLayout fifthSectionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstSectionLayout = firstSectionLayout;
    this.secondSectionLayout = secondSectionLayout;
    this.thirdSectionLayout = thirdSectionLayout;
    this.fourthSectionLayout = fourthSectionLayout;
    this.fifthSectionLayout = fifthSectionLayout;
  }
}
