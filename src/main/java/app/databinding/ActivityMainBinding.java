/*
 * Binds a drawer layout and shows a navigation handler in an included toolbar layout. It locates
 * the drawer, a container, a navigation view, a text view and that toolbar's binding, then pushes
 * the handler into the toolbar binding. Setters and invalidateAll record work as bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings later takes and clears
 * those bits and applies only what they mark. The toolbar binding shares this cycle, because
 * invalidation, pending checks, the lifecycle owner and execution are all forwarded to it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import app.viewmodel.StudentListViewModel;

import com.google.android.material.navigation.NavigationView;
import com.oblavia.schooltrackingparent.R;

public class ActivityMainBinding extends MainDrawerBinding  {

    /**
     * The included toolbar layout sits inside the view in slot 1, and its binding is placed in
     * slot 2.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[] {"new_toolbar"}, new int[] {2}, new int[] {R.layout.new_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.navigation_view, 4);
        sViewsWithIds.put(R.id.tvVersionName, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView1;

    // state field
    public long mDirtyFlags = -1L;

    public ActivityMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the toolbar binding at index 0, whose changes arrive in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[3], (DrawerLayout) bindings[0], (BaseProfileBinding) bindings[2],
                (NavigationView) bindings[4], (TextView) bindings[5]);
        this.drawerLayout.setTag(null);
        // Registers the toolbar as a binding contained in this one, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.toolbarBinding);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 marks a full rebind, 0x2 the navigation handler and 0x1 a toolbar change;
            // assigning 0x4 is enough because the mask in executeBindings already includes it.
            mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 24 is the navigation handler, the only variable of this layout.
        if (variableId == 24) {
            setNavigationHandler((StudentListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setNavigationHandler(@Nullable StudentListViewModel NavigationHandler) {
        this.navigationHandler = NavigationHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same lifecycle owner, so it observes on the same lifecycle
        // as this binding.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((BaseProfileBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(BaseProfileBinding Toolbar, int fieldId) {
        // Only field id 0 marks bit 0x1; other ids return false and request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under one lock, so a setter that runs meanwhile
            // leaves fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StudentListViewModel navigationHandler = this.navigationHandler;

        // Example: after invalidateAll the flags are 0x4, and 0x4 & 0x6 is nonzero, so the handler
        // is pushed; after only a toolbar change they are 0x1, the mask gives 0, and the handler
        // is not pushed again.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbarBinding.setViewModel(navigationHandler);
        }
        // The toolbar's own bindings run on every pass, whatever bits were set.
        executeBindingsOn(toolbarBinding);
    }
}
