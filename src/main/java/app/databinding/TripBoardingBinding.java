/*
 * Binds a boarding row with two icons and four labels, none of which depend on variables or
 * observed data. Each pass that sees bit 1 or the full-rebind bit 2 sets the home and school
 * drawables and tints both icons gray_400. It also clears the text of all four labels and colours
 * them gray_400. invalidateAll in the constructor makes the first pass do this; unless
 * invalidateAll runs again, later passes find no bits and change nothing.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblavia.schooltrackingparent.R;

public class TripBoardingBinding extends TripBoardingBindingBase {

    /**
     * Slots 7 and 8 are the views with ids tvDropOffBoardLabel and tvPickupBoardLabel; slots 0 to
     * 6 are tagged views.
     */
    public static final SparseIntArray viewIndexes;
    /**
     * The initial -1 sets every bit; invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout boardingContainer;
    public final TextView titleLabel2;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.tvDropOffBoardLabel, 7);
        viewIndexes.put(R.id.tvPickupBoardLabel, 8);
    }

    public TripBoardingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIndexes));
    }

    private TripBoardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[4], (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[8]);
        this.primaryIcon.setTag((Object) null);
        this.secondaryIcon.setTag((Object) null);
        // Only slots 0 and 5 are kept in this class; the other views are passed to the base.
        this.boardingContainer = (LinearLayout) bindings[0];
        this.boardingContainer.setTag((Object) null);
        this.titleLabel2 = (TextView) bindings[5];
        this.titleLabel2.setTag((Object) null);
        this.titleLabel.setTag((Object) null);
        this.subtitleLabel.setTag((Object) null);
        this.detailLabel.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Mask 3 is the initial bit 1 plus the invalidateAll bit 2, and every value below is
        // computed only under it.
        long refreshAll = dirty & 3L;
        int primaryTint = 0;
        int detailColor;
        int titleLabel2Color;
        int titleColor;
        int subtitleColor;
        Drawable homeDrawable;
        Drawable schoolDrawable;
        if (refreshAll != 0L) {
            if (refreshAll != 0L) {
                dirty |= 0x20L;
            }
            if ((dirty & 3L) != 0L) {
                dirty = dirty | 0x100L | 0x10000L | 0x100000L;
            }
            if ((dirty & 3L) != 0L) {
                dirty |= 0x800L;
            }
            if ((dirty & 3L) != 0L) {
                dirty = dirty | 0x40L | 0x4000L | 0x4000000L;
            }
            if ((dirty & 3L) != 0L) {
                dirty |= 0x80000L;
            }
            if ((dirty & 3L) != 0L) {
                dirty |= 0x20000000L;
            }
            // Each colour is resolved through that view's own context.
            detailColor = getColorFromResource(this.detailLabel, R.color.gray_400);
            titleLabel2Color = getColorFromResource(this.titleLabel2, R.color.gray_400);
            titleColor = getColorFromResource(this.titleLabel, R.color.gray_400);
            subtitleColor = getColorFromResource(this.subtitleLabel, R.color.gray_400);
            if ((dirty & 3L) != 0L) {
                dirty = dirty | 4L | 0x400000L;
            }
            if ((dirty & 0x8000L) != 0L) {
                dirty |= 0x1000000L;
            }
            homeDrawable = AppCompatResources.getDrawable(this.primaryIcon.getContext(), R.drawable.ic_outline_home_24px);
            schoolDrawable = AppCompatResources.getDrawable(this.secondaryIcon.getContext(), R.drawable.ic_outline_school_24px);
        } else {
            detailColor = 0;
            homeDrawable = null;
            titleLabel2Color = 0;
            titleColor = 0;
            subtitleColor = 0;
            schoolDrawable = null;
        }
        // The highlight colour lookups below have no effect on the views.
        long secondaryHighlight = 0x200000L & dirty;
        if (secondaryHighlight != 0L) {
            if (secondaryHighlight != 0L) {
                dirty |= 0x1000L;
            }
            getColorFromResource(this.secondaryIcon, R.color.toolbar_blue);
        }
        if ((dirty & 0x8000L) != 0L) {
            getColorFromResource(this.primaryIcon, R.color.toolbar_blue);
        }
        // refreshTint is the same mask as refreshAll, so the tints are fetched in the same passes
        // as the drawables and the text colours.
        long refreshTint = dirty & 3L;
        int secondaryTint;
        if (refreshTint != 0L) {
            primaryTint = getColorFromResource(this.primaryIcon, R.color.gray_400);
            secondaryTint = getColorFromResource(this.secondaryIcon, R.color.gray_400);
        } else {
            secondaryTint = 0;
        }
        if (refreshTint != 0L) {
            this.primaryIcon.setImageDrawable(homeDrawable);
            this.secondaryIcon.setImageDrawable(schoolDrawable);
            // Null text clears each label; no label text is bound from data in this layout.
            TextViewBindingAdapter.setText(this.titleLabel2, (CharSequence) null);
            this.titleLabel2.setTextColor(titleLabel2Color);
            TextViewBindingAdapter.setText(this.titleLabel, (CharSequence) null);
            this.titleLabel.setTextColor(titleColor);
            this.subtitleLabel.setTextColor(subtitleColor);
            TextViewBindingAdapter.setText(this.subtitleLabel, (CharSequence) null);
            this.detailLabel.setTextColor(detailColor);
            TextViewBindingAdapter.setText(this.detailLabel, (CharSequence) null);
            // setImageTintList exists only from API 21, so older devices keep the untinted
            // drawables.
            if (Build.VERSION.SDK_INT >= 21) {
                this.primaryIcon.setImageTintList(ColorStateList.valueOf(primaryTint));
                this.secondaryIcon.setImageTintList(ColorStateList.valueOf(secondaryTint));
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is inside mask 3, so the next pass resets all icons and labels.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from invalidateAll until executeBindings clears the flags.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change needs a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }
}
