package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.parent.ui.adapter.InvoiceAdapter;
import app.ui.listeners.ItemClickCallback;
import app.school.parent.ui.payment.PaymentViewModel;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schooltrackingparent.R;

import synthetic.outline.text.concat.StringUtils;

/**
 * Fee screen binding: shows the student name, two tabs driven by the view model's leftTabSelected
 * flag, and the fee list or the total label depending on whether the adapter has items.
 */
public class PaymentDetailsBinding extends StudentFeesBinding implements ItemClickCallback.Listener {
    public long mDirtyFlags = -1;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView tvStudentName;
    public final View.OnClickListener leftTabClickListener;
    public final TextView tvLeftTab;
    public final View.OnClickListener rightTabClickListener;
    public final TextView tvRightTab;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.rlTop, 6);
        viewIdMap.put(R.id.ivPayment, 7);
        viewIdMap.put(R.id.tvPayment, 8);
        viewIdMap.put(R.id.llLabels, 9);
        viewIdMap.put(R.id.btnPayNow, 10);
    }

    public PaymentDetailsBinding(b.j.d_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 11, null, viewIdMap));
    }

    // Receives the views collected from the layout so they can be handed to the superclass
    private PaymentDetailsBinding(b.j.d_2 bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 is the observed leftTabSelected live data.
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
        // Source ids 2 and 1 route clicks to the matching case in _internalCallbackOnItemClick.
        this.rightTabClickListener = new ItemClickCallback(this, 2);
        this.leftTabClickListener = new ItemClickCallback(this, 1);
        h();
    }

    @Override
    public void c() {
        Student student;
        InvoiceAdapter invoiceAdapterFeeAdapter;
        int rvFeesViewVISIBLEGONE;
        int tvTotalViewVISIBLEGONE;
        final boolean tabLeftBooleanViewModel;
        PaymentViewModel viewModel;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        student = this.mStudent;
        invoiceAdapterFeeAdapter = this.mFeeAdapter;
        viewModel = this.mViewModel;
        String studentInfoString = null;
        LiveData<Boolean> tabLeftBooleanViewModel2 = null;
        // Mask 18 is student (2) or invalidate all (16).
        if ((dirtyFlags & 18) != 0) {
            String studentInfoStringStudentNo = null;
            String studentInfoStringFirstName = null;
            if (student != null) {
                studentInfoStringStudentNo = student.getStudentNo();
                studentInfoStringFirstName = student.getFirstName();
            }
            // With a null student both parts are null, so the text depends on how the concat
            // helper handles null.
            String studentInfoStringFirstNameT = StringUtils.concat(studentInfoStringFirstName, " - ");
            studentInfoString = StringUtils.concat(studentInfoStringFirstNameT, studentInfoStringStudentNo);
        }
        // Mask 20 is adapter (4) or invalidate all (16). A null adapter counts as empty: list
        // hidden, total shown.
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
            rvFeesViewVISIBLEGONE = feeAdapterNotEmptyFeeAdapter ? View.VISIBLE : View.GONE;
            tvTotalViewVISIBLEGONE = feeAdapterNotEmptyFeeAdapter ? View.GONE : View.VISIBLE;
        } else {
            // Unused when bit 4 and bit 16 are clear, since the views are then not touched.
            rvFeesViewVISIBLEGONE = 0;
            tvTotalViewVISIBLEGONE = 0;
        }
        Drawable tvRightTabViewGGetDrawableTvRightTabContextTabLeftBooleanBackgroundRightColorEmptyTabLeftBooleanBackgroundLeftColorEmpty = null;
        int tvRightTabViewGGetDrawableTvRightTabContextTabLeftBooleanBackgroundRightColorEmpty = 0;
        Drawable tvLeftTabViewGGetDrawableTvLeftTabContextTabLeftBooleanBackgroundLeftColorEmpty = null;
        int tvLeftTabTextColor = 0;
        // Mask 25 is the live data value (1), view model (8) or invalidate all (16).
        if ((dirtyFlags & 25) != 0) {
            if (viewModel != null) {
                tabLeftBooleanViewModel2 = viewModel.leftTabSelected;
            }
            // Registers the live data in slot 0 so its changes set bit 1; this must run even when
            // the view model is null to drop the old observer.
            r(0, tabLeftBooleanViewModel2);
            // A null live data or null value reads as false, which styles the right tab as
            // selected.
            tabLeftBooleanViewModel = ViewDataBinding.p(tabLeftBooleanViewModel2 != null ? tabLeftBooleanViewModel2.d() : null);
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
            tvLeftTabViewGGetDrawableTvLeftTabContextTabLeftBooleanBackgroundLeftColorEmpty = b.b.d.a.a_2.b(this.tvLeftTab.getContext(), tabLeftBooleanViewModel ? R.drawable.bg_rectangle_white_solid_left_corner : R.drawable.bg_rectangle_gray_solid_left_corner);
            tvRightTabViewGGetDrawableTvRightTabContextTabLeftBooleanBackgroundRightColorEmptyTabLeftBooleanBackgroundLeftColorEmpty = b.b.d.a.a_2.b(this.tvRightTab.getContext(), tabLeftBooleanViewModel ? R.drawable.bg_rectangle_gray_solid_right_corner : R.drawable.bg_rectangle_white_solid_right_corner);
            // The selected tab gets the white background and black text; the other gets gray.
            tvLeftTabTextColor = tabLeftBooleanViewModel ? ViewDataBinding.f(tvLeftTab, R.color.black) : ViewDataBinding.f(tvLeftTab, R.color.gray_400);
            tvRightTabViewGGetDrawableTvRightTabContextTabLeftBooleanBackgroundRightColorEmpty = tabLeftBooleanViewModel ? ViewDataBinding.f(tvRightTab, R.color.gray_400) : ViewDataBinding.f(tvRightTab, R.color.black);
        }
        if ((dirtyFlags & 20) != 0) {
            this.rvFees.setAdapter(invoiceAdapterFeeAdapter);
            this.rvFees.setVisibility(rvFeesViewVISIBLEGONE);
            this.tvTotal.setVisibility(tvTotalViewVISIBLEGONE);
        }
        if ((dirtyFlags & 18) != 0) {
            b.g.b.f_2.a0(this.tvStudentName, studentInfoString);
        }
        if ((dirtyFlags & 25) != 0) {
            this.tvLeftTab.setBackground(tvLeftTabViewGGetDrawableTvLeftTabContextTabLeftBooleanBackgroundLeftColorEmpty);
            this.tvLeftTab.setTextColor(tvLeftTabTextColor);
            this.tvRightTab.setBackground(tvRightTabViewGGetDrawableTvRightTabContextTabLeftBooleanBackgroundRightColorEmptyTabLeftBooleanBackgroundLeftColorEmpty);
            this.tvRightTab.setTextColor(tvRightTabViewGGetDrawableTvRightTabContextTabLeftBooleanBackgroundRightColorEmpty);
        }
        // Listeners are fixed, so they are attached only on the full refresh.
        if ((dirtyFlags & 16) != 0) {
            this.tvLeftTab.setOnClickListener(this.leftTabClickListener);
            this.tvRightTab.setOnClickListener(this.rightTabClickListener);
        }
    }

    @Override
    public void h() {
        synchronized (this) {
            // Bit 16 marks everything dirty and also triggers listener attachment.
            this.mDirtyFlags = 16;
        }
        o();
    }

    @Override
    public boolean g() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean l(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTabLeft((b.p.p) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelTabLeft(b.p.p ViewModelTabLeft, int fieldId) {
        // Only field id 0, the whole value, marks the tab state dirty.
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
        this.mStudent = Student;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(19);
        o();
    }

    @Override
    public void setFeeAdapter(InvoiceAdapter FeeAdapter) {
        this.mFeeAdapter = FeeAdapter;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        o();
    }

    @Override
    public void setViewModel(PaymentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(24);
        o();
    }

    @Override
    public final void _internalCallbackOnItemClick(int sourceId, View callbackArg_0) {
        Student student;
        PaymentViewModel viewModel;
        switch (sourceId) {
            case 1:
                student = this.mStudent;
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.selectTab(student, false);
                    return;
                }
                return;
            case 2:
                student = this.mStudent;
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.selectTab(student, true);
                    return;
                }
                return;
        }
    }
}
