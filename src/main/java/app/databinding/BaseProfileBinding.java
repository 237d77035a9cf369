/*
 * Abstract data binding for a profile header that holds a rounded profile image, a toolbar, and
 * title and subtitle text views, together with the StudentListViewModel bound to them; concrete
 * bindings implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.StudentListViewModel;

import com.oblavia.schoolparent.custom.RoundedImageView;

public abstract class BaseProfileBinding extends ViewDataBinding {
    /**
     * Model last given through setViewModel; null until then.
     */
    @Nullable
    public StudentListViewModel viewModel;
    @NonNull
    public final RoundedImageView profileImage;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * bindingComponent, root and localFieldCount go straight to ViewDataBinding, and the four
     * views are stored in the order they are passed.
     */
    public BaseProfileBinding(Object bindingComponent, View root, int localFieldCount, RoundedImageView profileImage, Toolbar toolbar, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.profileImage = profileImage;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(@Nullable StudentListViewModel viewModel);
}
