/*
 * Fills an invoice card from two variables, an Invoices object and a paid flag, and switches
 * several views between an unpaid and a paid presentation. setInvoice and setPaid each set a dirty
 * bit under the object lock and request a rebind. executeBindings then takes and clears the bits,
 * derives extra bits that say which branch each view needs, and writes only the views whose inputs
 * changed. Plain invoice fields refresh on bit 2, the caption on bit 1, and the due-or-reference,
 * description-or-note and payment method views on either bit. Bit 4, set by invalidateAll, is in
 * every mask, so a full bind refreshes all views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.session.AppUtils;

import com.oblavia.schoolparent.modelClass.Invoices;
import com.oblavia.schooltrackingparent.R;

import java.util.HashMap;

public class InvoiceDetailBinding extends InvoiceBinding {

    /**
     * Maps the ids of four label views and the pay button, none of which executeBindings writes,
     * to slots 12 to 16 of the 17-entry bindings array, after the bound views in slots 0 to 11.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvStartOnL, 12);
        sViewsWithIds.put(R.id.tvEndOnL, 13);
        sViewsWithIds.put(R.id.tvAmtL, 14);
        sViewsWithIds.put(R.id.tvNoteL, 15);
        sViewsWithIds.put(R.id.btnPayNow, 16);
    }

    @NonNull
    public final CardView cardView;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll narrows it to bit 4
     * before the first bind.
     */
    public long mDirtyFlags = -1L;

    public InvoiceDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and returns an array of 17 views indexed by slot,
        // which the private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private InvoiceDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must fit the parameter at that position of InvoiceBinding's constructor; slot
        // 16 is the pay button and slot 0, the card itself, is kept below.
        super(bindingComponent, root, 0, (Button) bindings[16], (TextView) bindings[10], (TextView) bindings[14], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[13], (TextView) bindings[11], (TextView) bindings[15], (TextView) bindings[9], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[12], (TextView) bindings[2]);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.invoiceAmountView.setTag(null);
        this.dueOnOrRefView.setTag(null);
        this.dueOnOrRefCaption.setTag(null);
        this.endOnView.setTag(null);
        this.descriptionOrNoteView.setTag(null);
        this.paymentMethodView.setTag(null);
        this.invoiceNumberView.setTag(null);
        this.invoiceOnView.setTag(null);
        this.schoolNameView.setTag(null);
        this.startOnView.setTag(null);
        this.studentInfoView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be looked up from the
        // view; invalidateAll then queues the first full bind.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while executeBindings has not yet consumed bits set by a setter or by
            // invalidateAll.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigning bit 4 instead of OR-ing is enough because every mask in executeBindings
            // contains 4, so the next pass refreshes all views.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding registers no observable fields (local field count 0), so changes inside an
        // Invoices object never trigger a rebind; only the setters do.
        return false;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 9 is the invoice, id 10 the paid flag.
        if (variableId == 9) {
            // A value of the wrong type fails the cast with ClassCastException; a null value
            // passes through.
            setInvoice((Invoices) variable);
        } else if (variableId == 10) {
            setPaid((Boolean) variable);
        } else {
            // Unknown ids return false, so the caller can tell that the variable does not belong
            // to this layout.
            return false;
        }
        return true;
    }

    @Override
    public void setInvoice(@Nullable Invoices invoice) {
        this.invoice = invoice;
        synchronized (this) {
            // The bit is set under the lock before requestRebind, so the scheduled executeBindings
            // sees it; bit 2 refreshes the invoice fields and the three branch-dependent views.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void setPaid(@Nullable Boolean paid) {
        this.paid = paid;
        synchronized (this) {
            // Bit 1 refreshes the caption and the branch-dependent views, but not the plain
            // invoice fields.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        // Flags are read and cleared in one synchronized step, so a setter called during binding
        // sets bits for a new pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean bool = this.paid;
        Invoices invoices = this.invoice;
        long j3 = j & 7L;
        boolean dueOrRefMissing = false;
        boolean isPaid;
        boolean isUnpaid;
        String dueLabel;
        if (j3 != 0L) {
            // safeUnbox turns a null paid flag into false, so an invoice with no paid value is
            // shown as unpaid.
            isPaid = ViewDataBinding.safeUnbox(bool);
            if (j3 != 0L) {
                if (isPaid) {
                    // Bits 0x1000 and 0x800 mean paid and not paid; later steps test them to
                    // decide whether the note or the description is fetched.
                    j |= 0x1000L;
                } else {
                    j |= 0x800L;
                }
            }
            isUnpaid = ViewDataBinding.safeUnbox(!isPaid);
            // 0x87 always shares bits with j here because j3 is non-zero, so exactly one of bit
            // 0x10 (unpaid, read the due date) and bit 8 (paid, read the payment reference) is
            // set.
            if ((j & 0x87L) != 0L) {
                if (isUnpaid) {
                    j |= 0x10L;
                } else {
                    j |= 8L;
                }
            }
            if ((j & 5L) != 0L) {
                j |= isUnpaid ? 64L : 32L;
            }
            // Bit 0x200 (paid) later enables building the payment method text, while 0x400 marks
            // the unpaid case in which that text is blanked.
            if ((j & 7L) != 0L) {
                if (isUnpaid) {
                    j |= 0x400L;
                } else {
                    j |= 0x200L;
                }
            }
            if ((j & 5L) != 0L) {
                // The caption uses the due_on string for unpaid invoices and the refrenceNo string
                // for paid ones, and it is rebuilt only when bit 1 or 4 is set.
                dueLabel = this.dueOnOrRefCaption.getResources().getString(isUnpaid ? R.string.due_on : R.string.refrenceNo);
            } else {
                dueLabel = null;
            }
        } else {
            isPaid = false;
            isUnpaid = false;
            dueLabel = null;
        }
        String schoolName;
        String amountText;
        String endOnText;
        String invoiceNoText;
        String invoiceOnText;
        String studentText;
        String startOnText;
        // Invoice fields are re-read only when the invoice changed or everything was invalidated;
        // a null invoice gives an amount of 0 and null for each other field.
        if ((j & 6L) != 0L) {
            String startOn;
            int invoiceAmt;
            String endOn;
            String invoiceNo;
            String invoiceOn;
            String studentName;
            String studentNo;
            if (invoices != null) {
                startOn = invoices.getStartOn();
                invoiceAmt = invoices.getInvoiceAmt();
                endOn = invoices.getEndOn();
                invoiceNo = invoices.getInvoiceNo();
                schoolName = invoices.getSchoolName();
                invoiceOn = invoices.getInvoiceOn();
                studentName = invoices.getStudentName();
                studentNo = invoices.getStudentNo();
            } else {
                invoiceAmt = 0;
                startOn = null;
                endOn = null;
                studentNo = null;
                invoiceNo = null;
                schoolName = null;
                invoiceOn = null;
                studentName = null;
            }
            // Each date goes through AppUtils.formatIsoDate with the pattern dd MMM yyyy; a null
            // date stays null and clears its view.
            startOnText = startOn != null ? AppUtils.formatIsoDate(startOn, "dd MMM yyyy") : null;
            // String.valueOf gives "0" for a missing invoice's amount, and the text "null" for a
            // null invoice number on the next line.
            amountText = String.valueOf(invoiceAmt);
            endOnText = endOn != null ? AppUtils.formatIsoDate(endOn, "dd MMM yyyy") : null;
            invoiceNoText = String.valueOf(invoiceNo);
            invoiceOnText = invoiceOn != null ? AppUtils.formatIsoDate(invoiceOn, "dd MMM yyyy") : null;
            // Joins name and number with " - "; with no invoice the concatenation yields "null -
            // null".
            studentText = studentName + " - " + studentNo;
        } else {
            startOnText = null;
            amountText = null;
            endOnText = null;
            studentText = null;
            invoiceNoText = null;
            invoiceOnText = null;
            schoolName = null;
        }
        String paymentMethodText;
        String descriptionText;
        String note;
        String paymentRef;
        String dueOrRefText;
        // 0x1a18 combines the derived bits 0x1000, 0x800, 0x200, 0x10 and 8; one of 0x1000 and
        // 0x800 is set whenever any input changed, so this block runs on every non-empty pass.
        if ((0x1a18L & j) != 0L) {
            if ((j & 0x1000L) != 0L && invoices != null) {
                note = invoices.getNote();
            } else {
                note = null;
            }
            if ((j & 0x10L) != 0L) {
                String dueOn;
                if (invoices != null) {
                    dueOn = invoices.getDueOn();
                } else {
                    dueOn = null;
                }
                dueOrRefText = dueOn != null ? AppUtils.formatIsoDate(dueOn, "dd MMM yyyy") : null;
            } else {
                dueOrRefText = null;
            }
            if ((j & 8L) != 0L && invoices != null) {
                paymentRef = invoices.getPaymentRef();
            } else {
                paymentRef = null;
            }
            if ((j & 0x200L) != 0L) {
                int paymentMethod = invoices != null ? invoices.getPaymentMethod() : 0;
                View view = this.paymentMethodView;
                // The shared static AppUtils.paymentMethods map is replaced on each paid bind with
                // localized names for codes 0 to 3. A code outside that range finds no entry, and
                // the text becomes " / null". Example: code 1 gives " / " followed by the cash
                // string.
                AppUtils.paymentMethods = new HashMap<>();
                AppUtils.paymentMethods.put(0, view.getContext().getString(R.string.none));
                AppUtils.paymentMethods.put(1, view.getContext().getString(R.string.cash));
                AppUtils.paymentMethods.put(2, view.getContext().getString(R.string.credit_card));
                AppUtils.paymentMethods.put(3, view.getContext().getString(R.string.online));
                paymentMethodText = " / " + AppUtils.paymentMethods.get(paymentMethod);
            } else {
                paymentMethodText = null;
            }
            // The description is read only in the not-paid case; for paid invoices, the note read
            // above replaces it below.
            descriptionText = (j & 0x800L) != 0L && invoices != null ? invoices.getDescription() : null;
        } else {
            paymentMethodText = null;
            descriptionText = null;
            note = null;
            paymentRef = null;
            dueOrRefText = null;
        }
        long j6 = j & 7L;
        // Example: an unpaid invoice with a due date yields that formatted date, an empty payment
        // method and the description. A paid invoice with reference R1 and method 2 yields R1, " /
        // " plus the credit_card string, and the note.
        if (j6 != 0L) {
            // Unpaid invoices show the due date, paid ones the payment reference
            if (!isUnpaid) {
                dueOrRefText = paymentRef;
            }
            if (isUnpaid) {
                paymentMethodText = "";
            }
            if (isPaid) {
                descriptionText = note;
            }
            // A null due date or reference, including the null-invoice case, ends up as null here
            // and is shown as "-" below; bits 256 and 128 record which case applied.
            if (dueOrRefText == null) {
                dueOrRefMissing = true;
            }
            if (j6 != 0L) {
                j |= dueOrRefMissing ? 256L : 128L;
            }
        } else {
            paymentMethodText = null;
            descriptionText = null;
            dueOrRefText = null;
        }
        long j8 = 7L & j;
        if (j8 != 0L) {
            if (dueOrRefMissing) {
                dueOrRefText = "-";
            }
        } else {
            dueOrRefText = null;
        }
        // Views are written only for the sections whose inputs changed: invoice data on mask 6,
        // branch views on mask 7, and the caption on mask 5.
        if ((j & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.invoiceAmountView, amountText);
            TextViewBindingAdapter.setText(this.endOnView, endOnText);
            TextViewBindingAdapter.setText(this.invoiceNumberView, invoiceNoText);
            TextViewBindingAdapter.setText(this.invoiceOnView, invoiceOnText);
            TextViewBindingAdapter.setText(this.schoolNameView, schoolName);
            TextViewBindingAdapter.setText(this.startOnView, startOnText);
            TextViewBindingAdapter.setText(this.studentInfoView, studentText);
        }
        if (j8 != 0L) {
            TextViewBindingAdapter.setText(this.dueOnOrRefView, dueOrRefText);
            TextViewBindingAdapter.setText(this.descriptionOrNoteView, descriptionText);
            TextViewBindingAdapter.setText(this.paymentMethodView, paymentMethodText);
        }
        if ((j & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.dueOnOrRefCaption, dueLabel);
        }
    }
}
