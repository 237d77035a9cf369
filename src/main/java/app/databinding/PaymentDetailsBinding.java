/*
 * Binds the fee screen to a student, an invoice adapter and a payment view model, and turns tab
 * clicks into invoice loads. Each setter records one dirty bit and asks for a rebind. The observed
 * LiveData adds bit 1 through onFieldChange, and invalidateAll sets bit 16, which stands for
 * everything. executeBindings snapshots and clears those bits, works out the text, visibilities,
 * backgrounds and colors for the parts whose bits are set, then writes them to the views. The tab
 * listeners call back into onItemClick, which uses the current student and view model fields.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.parent.ui.adapter.InvoiceAdapter;
import app.ui.listeners.ClickListener;
import app.parent.payment.PaymentViewModel;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schooltrackingparent.BR;
import com.oblavia.schooltrackingparent.R;

/**
 * Fee screen binding: shows the student name, two tabs driven by the view model's
 * buttonEnabledLiveData flag, and the fee list or the total label depending on whether the adapter
 * has items.
 */
public class PaymentDetailsBinding extends StudentFeesBinding implements ClickListener.ItemClickCallback {
    /**
     * Bits: 1 means the LiveData value changed, 2 the student, 4 the adapter, 8 the view model,
     * and 16 a full invalidation. The start value -1 makes every section run on the first pass.
     */
    public long mDirtyFlags = -1;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView tvStudentName;
    public final View.OnClickListener leftTabClickListener;
    public final TextView tvLeftTab;
    public final View.OnClickListener rightTabClickListener;
    public final TextView tvRightTab;
    /**
     * Slots 6 to 10 of the 11-entry array are views found by id. Slots 0 to 5 are the views bound
     * by expressions, whose tags the constructor clears.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.rlTop, 6);
        viewIdMap.put(R.id.ivPayment, 7);
        viewIdMap.put(R.id.tvPayment, 8);
        viewIdMap.put(R.id.llLabels, 9);
        viewIdMap.put(R.id.btnPayNow, 10);
    }

    public PaymentDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }

    // Receives the views collected from the layout so they can be handed to the superclass
    private PaymentDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 is the observed buttonEnabledLiveData (true on the left tab).
        super(bindingComponent, root, 1, (Button) bindings[10], (ImageView) bindings[7], (RecyclerView) bindings[4], (LinearLayout) bindings[9], (CardView) bindings[6], (TextView) bindings[5], (TextView) bindings[8]);
        this.rvFees.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.tvStudentName = (TextView) bindings[1];
        this.tvStudentName.setTag(null);
        this.tvLeftTab = (TextView) bindings[2];
        this.tvLeftTab.setTag(null);
        this.tvRightTab = (TextView) bindings[3];
        this.tvRightTab.setTag(null);
        this.tvTotal.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source ids 2 and 1 route clicks to the matching case in onItemClick.
        this.rightTabClickListener = new ClickListener(this, 2);
        this.leftTabClickListener = new ClickListener(this, 1);
        // Sets bit 16 so the first pass also attaches the click listeners, which are set nowhere
        // else.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        Student student;
        InvoiceAdapter invoiceAdapterFeeAdapter;
        int rvFeesViewVISIBLEGONE;
        int tvTotalViewVISIBLEGONE;
        final boolean tabLeftBooleanViewModel;
        PaymentViewModel viewModel;
        long dirtyFlags;
        // Snapshot and clear under the lock. Bits set by a setter or a LiveData change during this
        // pass remain for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        student = this.mStudent;
        invoiceAdapterFeeAdapter = this.mFeeAdapter;
        viewModel = this.mViewModel;
        String studentInfoString = null;
        LiveData<Boolean> tabLeftBooleanViewModel2 = null;
        // Mask 18 is the student bit (2) or a full pass (16). For example, first name X and number
        // 7 give the text "X - 7".
        if ((dirtyFlags & 18) != 0) {
            String studentInfoStringStudentNo = null;
            String studentInfoStringFirstName = null;
            if (student != null) {
                studentInfoStringStudentNo = student.getStudentNo();
                studentInfoStringFirstName = student.getFirstName();
            }
            // With a null student both parts are null, and each shows as "null".
            String studentInfoStringFirstNameT = studentInfoStringFirstName + " - ";
            studentInfoString = studentInfoStringFirstNameT + studentInfoStringStudentNo;
        }
        // Mask 20 is the adapter bit (4) or a full pass (16). A null adapter counts as zero items.
        if ((dirtyFlags & 20) != 0) {
            boolean feeAdapterNotEmptyFeeAdapter = (invoiceAdapterFeeAdapter != null ? invoiceAdapterFeeAdapter.getItemCount() : 0) != 0;
            if ((dirtyFlags & 20) != 0) {
                if (feeAdapterNotEmptyFeeAdapter) {
                    dirtyFlags |= 4096;
                    dirtyFlags |= 65536;
                } else {
                    dirtyFlags |= 2048;
                    dirtyFlags |= 32768;
                }
            }
            // With items, the list is shown and the total label is gone. With none, for example an
            // empty or null adapter, it is the other way round.
            rvFeesViewVISIBLEGONE = feeAdapterNotEmptyFeeAdapter ? View.VISIBLE : View.GONE;
            tvTotalViewVISIBLEGONE = feeAdapterNotEmptyFeeAdapter ? View.GONE : View.VISIBLE;
        } else {
            // These zeros are never applied, because the views are only touched when mask 20
            // matches.
            rvFeesViewVISIBLEGONE = 0;
            tvTotalViewVISIBLEGONE = 0;
        }
        Drawable tvRightTabViewGGetDrawableTvRightTabContextTabLeftBooleanBackgroundRightColorEmptyTabLeftBooleanBackgroundLeftColorEmpty = null;
        int tvRightTabViewGGetDrawableTvRightTabContextTabLeftBooleanBackgroundRightColorEmpty = 0;
        Drawable tvLeftTabViewGGetDrawableTvLeftTabContextTabLeftBooleanBackgroundLeftColorEmpty = null;
        int tvLeftTabTextColor = 0;
        // Mask 25 is a LiveData change (1), the view model bit (8) or a full pass (16), so a new
        // view model makes its LiveData be read and observed again.
        if ((dirtyFlags & 25) != 0) {
            if (viewModel != null) {
                tabLeftBooleanViewModel2 = viewModel.buttonEnabledLiveData;
            }
            // Moves the slot-0 observer onto the current LiveData, or drops it when that is null.
            // Later value changes then arrive in onFieldChange with local id 0.
            updateLiveDataRegistration(0, tabLeftBooleanViewModel2);
            // A null view model, a null LiveData or a null value all unbox to false and select the
            // right-tab styling.
            tabLeftBooleanViewModel = ViewDataBinding.safeUnbox(tabLeftBooleanViewModel2 != null ? tabLeftBooleanViewModel2.getValue() : null);
            if ((dirtyFlags & 25) != 0) {
                if (tabLeftBooleanViewModel) {
                    dirtyFlags |= 64;
                    dirtyFlags |= 256;
                    dirtyFlags |= 1024;
                    dirtyFlags |= 16384;
                } else {
                    dirtyFlags |= 32;
                    dirtyFlags |= 128;
                    dirtyFlags |= 512;
                    dirtyFlags |= 8192;
                }
            }
            // True gives the left tab a white background with black text and the right tab a gray
            // background with gray_400 text. False swaps them.
            tvLeftTabViewGGetDrawableTvLeftTabContextTabLeftBooleanBackgroundLeftColorEmpty = AppCompatResources.getDrawable(this.tvLeftTab.getContext(), tabLeftBooleanViewModel ? R.drawable.bg_rectangle_white_solid_left_corner : R.drawable.bg_rectangle_gray_solid_left_corner);
            tvRightTabViewGGetDrawableTvRightTabContextTabLeftBooleanBackgroundRightColorEmptyTabLeftBooleanBackgroundLeftColorEmpty = AppCompatResources.getDrawable(this.tvRightTab.getContext(), tabLeftBooleanViewModel ? R.drawable.bg_rectangle_gray_solid_right_corner : R.drawable.bg_rectangle_white_solid_right_corner);
            tvLeftTabTextColor = tabLeftBooleanViewModel ? ViewDataBinding.getColorFromResource(tvLeftTab, R.color.black) : ViewDataBinding.getColorFromResource(tvLeftTab, R.color.gray_400);
            tvRightTabViewGGetDrawableTvRightTabContextTabLeftBooleanBackgroundRightColorEmpty = tabLeftBooleanViewModel ? ViewDataBinding.getColorFromResource(tvRightTab, R.color.gray_400) : ViewDataBinding.getColorFromResource(tvRightTab, R.color.black);
        }
        if ((dirtyFlags & 20) != 0) {
            this.rvFees.setAdapter(invoiceAdapterFeeAdapter);
            this.rvFees.setVisibility(rvFeesViewVISIBLEGONE);
            this.tvTotal.setVisibility(tvTotalViewVISIBLEGONE);
        }
        if ((dirtyFlags & 18) != 0) {
            TextViewBindingAdapter.setText(this.tvStudentName, studentInfoString);
        }
        if ((dirtyFlags & 25) != 0) {
            this.tvLeftTab.setBackground(tvLeftTabViewGGetDrawableTvLeftTabContextTabLeftBooleanBackgroundLeftColorEmpty);
            this.tvLeftTab.setTextColor(tvLeftTabTextColor);
            this.tvRightTab.setBackground(tvRightTabViewGGetDrawableTvRightTabContextTabLeftBooleanBackgroundRightColorEmptyTabLeftBooleanBackgroundLeftColorEmpty);
            this.tvRightTab.setTextColor(tvRightTabViewGGetDrawableTvRightTabContextTabLeftBooleanBackgroundRightColorEmpty);
        }
        // Only a full invalidation (16) attaches the listeners again. They are final, so the one
        // attachment from the constructor's pass is enough.
        if ((dirtyFlags & 16) != 0) {
            this.tvLeftTab.setOnClickListener(this.leftTabClickListener);
            this.tvRightTab.setOnClickListener(this.rightTabClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone is enough, because every section's mask includes it.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the buttonEnabledLiveData registered in executeBindings. No other id is
        // observed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTabLeft((MutableLiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelTabLeft(MutableLiveData<Boolean> ViewModelTabLeft, int fieldId) {
        // Field id 0 is a change of the whole LiveData value. Setting bit 1 and returning true
        // lets the base class schedule a rebind, which restyles the tabs through mask 25.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setStudent(Student Student) {
        // Bit 2 alone matches only the student-name mask 18, so a new student updates just the
        // name text. The click handlers read mStudent at the time of the click.
        this.mStudent = Student;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void setFeeAdapter(InvoiceAdapter FeeAdapter) {
        // Bit 4 reruns only the adapter and visibility section. The item count is read at that
        // moment, so later changes inside the adapter do not change visibility until another
        // rebind.
        this.mFeeAdapter = FeeAdapter;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setViewModel(PaymentViewModel ViewModel) {
        // Bit 8 reruns only the tab section, which also moves the LiveData observer to the new
        // view model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        Student student;
        PaymentViewModel viewModel;
        // The left tab (1) requests invoices with false and the right tab (2) with true, passing
        // the current student even when it is null. Without a view model the click does nothing.
        switch (sourceId) {
            case 1:
                student = this.mStudent;
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.loadInvoices(student, false);
                    return;
                }
                return;
            case 2:
                student = this.mStudent;
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.loadInvoices(student, true);
                    return;
                }
                return;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for the three known ids and false for any other, which leaves the binding
        // unchanged.
        if (BR.student == variableId) {
            setStudent((Student) variable);
        } else if (BR.adapter == variableId) {
            setFeeAdapter((InvoiceAdapter) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((PaymentViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
