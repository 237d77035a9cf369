/*
 * Abstract binding for a drawer layout. It keeps the drawer, the navigation view and the toolbar's
 * binding, and exposes a StudentListViewModel variable whose setter a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import app.viewmodel.StudentListViewModel;

public abstract class MainDrawerBinding extends ViewDataBinding {
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    public StudentListViewModel navigationHandler;
    public final BaseProfileBinding toolbarBinding;

    public abstract void setNavigationHandler(StudentListViewModel navigationHandler);

    /**
     * The content frame and the title text are accepted but not stored in fields.
     */
    public MainDrawerBinding(Object _bindingComponent, View root, int _localFieldCount, FrameLayout contentFrame, DrawerLayout drawerLayout, BaseProfileBinding toolbarBinding, NavigationView navigationView, TextView titleText) {
        super(_bindingComponent, root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.toolbarBinding = toolbarBinding;
        this.navigationView = navigationView;
    }
}
