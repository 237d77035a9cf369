package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.oblavia.schooltrackingparent.R;

/**
 * Binding for a layout with one speed text; it has no variables, so c() only clears the flags.
 */
public class SpeedBinding extends SingleTextBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Bit 0x2 is the only flag, and it marks a full rebind.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;
    static {
        viewIds.put(R.id.tvSpeed, 1);
    }

    public SpeedBinding(b.j.d_2 bindingComponent, View view) {
        // Two slots: the root layout at 0 and tvSpeed at 1.
        this(bindingComponent, view, ViewDataBinding.k(bindingComponent, view, 2, null, viewIds));
    }

    private SpeedBinding(b.j.d_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (TextView) bindings[1]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        h();
    }

    @Override
    public void c() {
        // Nothing to bind; clearing the flags is enough to make g() report that the binding is
        // clean.
        synchronized(this) {
            this.dirtyFlags = 0;
            return;
        }
    }

    @Override
    public boolean g() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void h() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        o();
    }

    @Override
    public boolean l(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
