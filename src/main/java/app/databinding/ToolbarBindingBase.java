/*
 * Base for a toolbar binding that passes the root to ViewDataBinding and keeps only the
 * MaterialToolbar; the logo and title views are accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarBindingBase extends ViewDataBinding {

    public final MaterialToolbar toolbar;

    public ToolbarBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView ivLogo, MaterialToolbar toolbar, TextView toolbarTitle) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }

}
