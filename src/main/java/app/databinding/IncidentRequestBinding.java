/*
 * Binds the incident request screen. The header shows the student's first name and number, and the
 * RecyclerView or the empty labels show depending on the adapter's row count. The two tab labels
 * take their backgrounds and text colors from a Boolean LiveData on the view model. Setters and
 * the LiveData callback OR bits into dirtyFlags and request a rebind. executeBindings() takes the
 * bits under the lock, computes values only for groups whose bits are set, then applies them.
 * Clicks on the tabs return through onItemClick() with source 1 or 2 and ask the view model to
 * load incidents of one kind.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schooltrackingparent.R;

import app.parent.ui.adapter.IncidentReportAdapter;
import app.incidents.IncidentsViewModel;
import app.ui.listeners.ClickListener;

public class IncidentRequestBinding extends RequestListBindingBase implements ClickListener.ItemClickCallback {

    /**
     * Slots 0 to 6 are absent from this map. Slots 0–3 and 5 are kept by this class, and slots 4
     * and 6, the list and the empty label, are handed to the base class.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.rlTop, 7);
        viewIdMap.put(R.id.ivIncident, 8);
        viewIdMap.put(R.id.tvRequestIncident, 9);
        viewIdMap.put(R.id.spinner, 10);
        viewIdMap.put(R.id.llLabels, 11);
        viewIdMap.put(R.id.btnHistory, 12);
        viewIdMap.put(R.id.fbCreateRequest, 13);
    }

    /**
     * Bit 0x1 means the tab LiveData changed, 0x2 the student, 0x8 the adapter or busy state, 0x10
     * the view model and 0x20 a full rebind. The constructor's invalidateAll() replaces the
     * initial value.
     */
    public long dirtyFlags = -1L;
    // views
    public final CoordinatorLayout rootLayout;
    public final TextView headerLabel;
    public final TextView pendingTab;
    public final TextView resolvedTab;
    public final LinearLayout labelsLayout;
    // listeners
    public final View.OnClickListener historyClickListener;
    public final View.OnClickListener pendingClickListener;

    public IncidentRequestBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots, indices 0 to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIdMap));
    }

    // Takes the views mapped once by the public constructor
    private IncidentRequestBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Local field count 1 reserves observed slot 0, which executeBindings() fills with the
        // view model's LiveData.
        super(bindingComponent, root, 1,
                (Button) views[12],
                (FloatingActionButton) views[13],
                (ImageView) views[8],
                (RecyclerView) views[4],
                (LinearLayout) views[11],
                (CardView) views[7],
                (Spinner) views[10],
                (TextView) views[6],
                (TextView) views[9]
        );
        // requestList and requestLabel are assigned by the base constructor, so their tags can
        // only be cleared after super returns.
        this.requestList.setTag(null);
        this.rootLayout = (CoordinatorLayout) views[0];
        this.rootLayout.setTag(null);
        this.headerLabel = (TextView) views[1];
        this.headerLabel.setTag(null);
        this.pendingTab = (TextView) views[2];
        this.pendingTab.setTag(null);
        this.resolvedTab = (TextView) views[3];
        this.resolvedTab.setTag(null);
        this.labelsLayout = (LinearLayout) views[5];
        this.labelsLayout.setTag(null);
        this.requestLabel.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be looked up from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        historyClickListener = new ClickListener(this, 2);
        // The source ids 1 and 2 are what onItemClick() switches on. On a full rebind,
        // pendingClickListener goes on pendingTab and historyClickListener on resolvedTab.
        pendingClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the only bit that attaches the click listeners, and every group mask (0x22,
            // 0x28, 0x31) contains it, so a full rebind recomputes every value.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 19 is the student, id 1 the adapter, id 24 the view model.
        if (variableId == 19) {
            // A value of the wrong type throws ClassCastException in any of these casts.
            setStudent((Student) variable);
        } else if (variableId == 1) {
            setRequestAdapter((IncidentReportAdapter) variable);
        } else if (variableId == 24) {
            setViewModel((IncidentsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setStudent(Student student) {
        this.student = student;
        synchronized (this) {
            // Bit 0x2 selects the header group, mask 0x22.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void setRequestAdapter(IncidentReportAdapter requestAdapter) {
        this.requestAdapter = requestAdapter;
        synchronized (this) {
            // Bit 0x8 selects the adapter group, mask 0x28, which also recomputes the list and
            // empty-label visibility.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setViewModel(IncidentsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 selects the tab group, mask 0x31, because a new view model may hold a
            // different LiveData that has to be registered.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }
    
    @Override
    public void setBusy(Boolean busy) {
        synchronized (this) {
            // Bit 0x8 reapplies the list or empty-label visibility from the adapter's rows.
            dirtyFlags |= 0x8L;
        }
        // The rebind rereads getItemCount(), so a list whose rows changed after
        // setRequestAdapter() is shown or hidden again.
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot and holds the view model's LiveData.
                return onChangeCurrentTab((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrentTab(MutableLiveData currentTab, int fieldId) {
        // fieldId 0 means the LiveData value changed. Setting 0x1 puts the tab group into the next
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        Student student = this.student;
        IncidentReportAdapter requestAdapter = this.requestAdapter;
        IncidentsViewModel viewModel = this.viewModel;
        // These are defaults for groups that are not dirty. The apply steps below test the same
        // masks, so a default is never written to a view.
        Drawable pendingBackground = null;
        String header;
        if ((dirtyFlags & 0x22L) != 0) {
            String studentNo;
            String firstName;
            if (student != null) {
                studentNo = student.getStudentNo();
                firstName = student.getFirstName();
            } else {
                firstName = null;
                studentNo = null;
            }
            // With no student, both parts are null and string concatenation produces "null -
            // null".
            header = firstName + " - " + studentNo;
        } else {
            header = null;
        }
        long adapterDirty = dirtyFlags & 0x28L;
        int pendingColor = 0;
        int emptyVisibility;
        int listVisibility;
        if (adapterDirty != 0) {
            // A null adapter counts as zero rows, so the empty labels show.
            boolean hasItems = ViewDataBinding.safeUnbox((requestAdapter != null ? requestAdapter.getItemCount() : 0) != 0);
            if (adapterDirty != 0) {
                if (hasItems) {
                    // These bits are added only to the local copy of the flags, and none of the
                    // later masks includes them.
                    dirtyFlags = dirtyFlags | 0x80L | 0x8000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40L | 0x4000L;
                }
            }
            // The two visibilities are always opposite. For example, getItemCount() of 3 gives the
            // list VISIBLE and the labels GONE, while 0 gives the list GONE and the labels
            // VISIBLE.
            emptyVisibility = View.GONE;
            listVisibility = hasItems ? View.VISIBLE : View.GONE;
            if (!hasItems) {
                emptyVisibility = View.VISIBLE;
            }
        } else {
            emptyVisibility = 0;
            listVisibility = 0;
        }
        long tabDirty = dirtyFlags & 0x31L;
        Drawable resolvedBackground;
        int resolvedColor;
        if (tabDirty != 0) {
            LiveData currentTab;
            if (viewModel != null) {
                // The tab state is read from the view model's loading LiveData.
                currentTab = viewModel.loading;
            } else {
                currentTab = null;
            }
            // Registers the tab LiveData in slot 0 so later changes call onFieldChange() and
            // rebind; null unregisters it.
            updateLiveDataRegistration(0, currentTab);
            // A null LiveData or a null value unboxes to false, which selects the second look for
            // both tabs.
            boolean current = ViewDataBinding.safeUnbox(currentTab != null ? (Boolean) currentTab.getValue() : null);
            if (tabDirty != 0) {
                if (current) {
                    dirtyFlags = dirtyFlags | 0x200L | 0x800L | 0x2000L | 0x20000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100L | 0x400L | 0x1000L | 0x10000L;
                }
            }
            // When current is true, the pending tab is white with black text and the resolved tab
            // gray with gray_400 text. False swaps both backgrounds and both colors.
            pendingBackground = AppCompatResources.getDrawable(this.pendingTab.getContext(),
                    current ? R.drawable.bg_rectangle_white_solid_left_corner
                    : R.drawable.bg_rectangle_gray_solid_left_corner);
            resolvedBackground = AppCompatResources.getDrawable(this.resolvedTab.getContext(),
                    current ? R.drawable.bg_rectangle_gray_solid_right_corner
                    : R.drawable.bg_rectangle_white_solid_right_corner);
            TextView pending = this.pendingTab;
            pendingColor = current ? ViewDataBinding.getColorFromResource(pending, R.color.black) : ViewDataBinding.getColorFromResource(pending, R.color.gray_400);
            TextView resolved = this.resolvedTab;
            resolvedColor = current ? ViewDataBinding.getColorFromResource(resolved, R.color.gray_400) : ViewDataBinding.getColorFromResource(resolved, R.color.black);
        } else {
            resolvedColor = 0;
            resolvedBackground = null;
        }
        // Each apply step reuses the mask of its compute step, so a view is written only with a
        // value computed in this pass.
        if ((dirtyFlags & 0x28L) != 0) {
            this.requestList.setAdapter(requestAdapter);
            this.requestList.setVisibility(listVisibility);
            this.labelsLayout.setVisibility(emptyVisibility);
            this.requestLabel.setVisibility(emptyVisibility);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.headerLabel, header);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.pendingTab.setBackground(pendingBackground);
            this.pendingTab.setTextColor(pendingColor);
            this.resolvedTab.setBackground(resolvedBackground);
            this.resolvedTab.setTextColor(resolvedColor);
        }
        // The listeners are final, so attaching them once per full rebind is enough.
        if ((dirtyFlags & 0x20L) != 0) {
            this.pendingTab.setOnClickListener(pendingClickListener);
            this.resolvedTab.setOnClickListener(historyClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, View view) {
        Student student;
        IncidentsViewModel viewModel;
        String requestType;
        // Source 1, the pending tab, requests "GetByParent", and source 2, the resolved tab,
        // requests "GetByParentHistory". Any other source id is ignored.
        if (sourceId != 1) {
            if (sourceId != 2) {
                return;
            }
            student = this.student;
            viewModel = this.viewModel;
            // Without a view model the click is dropped. The student may still be null and is
            // passed on as it is.
            if (viewModel == null) {
                return;
            }
            requestType = "GetByParentHistory";
        } else {
            student = this.student;
            viewModel = this.viewModel;
            if (viewModel == null) {
                return;
            }
            requestType = "GetByParent";
        }
        viewModel.requestIncidents(student, requestType);
    }
}
