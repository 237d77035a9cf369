/*
 * Abstract binding base that keeps only the bottom navigation view in a field. The content frame
 * and relative layout passed to the constructor are accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class BottomNavBinding extends ViewDataBinding {
  public final BottomNavigationView bottomNavigation;

  public BottomNavBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout content, BottomNavigationView bottomNavigation, RelativeLayout rl) {
    super(bindingComponent, root, localFieldCount);
    this.bottomNavigation = bottomNavigation;
  }
}
