/*
 * Binds one incident report and a note string to a card layout. Each setter stores its variable,
 * raises a dirty bit and requests a rebind. executeBindings later takes and clears the bits under
 * the lock, derives text, colors and visibilities from the report, and writes them to the views.
 * Bit 0 marks the note, bit 1 the report and bit 2 a full rebind. Higher bits are set only inside
 * executeBindings to record which branch was chosen, so later steps fetch extra report fields only
 * when those branches need them.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblavia.schoolparent.modelClass.ParentIncidentReport;
import com.oblavia.schooltrackingparent.R;

import app.session.AppUtils;

public class IncidentReportBindingImpl extends IncidentReportBinding {
    /**
     * Starts with every bit set; the constructor sets it again, and its invalidateAll call then
     * narrows it to bit 2 alone.
     */
    public long dirtyFlags = -1;
    public final CardView mboundView0;
    public final View mboundView1;
    /**
     * Maps the layout ids of views that carry no binding expression to slots 13 to 17. Slots 0 to
     * 12 hold the views the constructor untags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvIncidentOnL, 13);
        sViewsWithIds.put(R.id.llDates, 14);
        sViewsWithIds.put(R.id.tvRespondBy, 15);
        sViewsWithIds.put(R.id.tvSubjectL, 16);
        sViewsWithIds.put(R.id.tvDescriptionL, 17);
    }

    public IncidentReportBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills an 18-slot array, one slot per referenced
        // view, which the private constructor casts and hands on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private IncidentReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, so each index here must match
        // the slot given in the layout or in sViewsWithIds; a swapped index binds the wrong view
        // or fails the cast.
        super(bindingComponent, root, 0, (LinearLayout) bindings[14], (TextView) bindings[11], (TextView) bindings[17], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[13], (TextView) bindings[12], (TextView) bindings[5], (TextView) bindings[15], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[10], (TextView) bindings[16], (TextView) bindings[9]);
        this.dirtyFlags = -1;
        CardView cardView = (CardView) bindings[0];
        this.mboundView0 = cardView;
        // Each bound view's layout tag is cleared once mapBindings has located it.
        cardView.setTag((Object) null);
        View view = (View) bindings[1];
        this.mboundView1 = view;
        view.setTag((Object) null);
        this.incidentDescriptionLabel.setTag((Object) null);
        this.incidentCodeLabel.setTag((Object) null);
        this.incidentDateLabel.setTag((Object) null);
        this.schoolRemarkLabel.setTag((Object) null);
        this.reportDateLabel.setTag((Object) null);
        this.respondedOnLabel.setTag((Object) null);
        this.respondedOnCaption.setTag((Object) null);
        this.incidentStatusLabel.setTag((Object) null);
        this.studentNameLabel.setTag((Object) null);
        this.subjectLabel.setTag((Object) null);
        this.tripTypeLabel.setTag((Object) null);
        // Storing the binding on the root lets a later lookup on the same view return this
        // instance instead of creating another.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first full bind; the views stay unfilled until it runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including the initial full-rebind bit, means executeBindings
            // still has work to do.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone makes both the report branch and the note branch run, because masks 6
            // and 7 both include it.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification can dirty this binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 18 is the highlighted record id, id 8 the report.
        if (variableId == 18) {
            // Returns true only for the two recognised ids; the cast throws if the value has the
            // wrong type.
            setReportNote((String) variable);
        } else if (variableId == 8) {
            setReport((ParentIncidentReport) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setReportNote(String ReportNote) {
        // Only bit 0 is raised, yet executeBindings re-checks the note on any of bits 0 to 2.
        this.reportNote = ReportNote;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void setReport(ParentIncidentReport Report) {
        // Bit 1 refreshes all report-derived views and also the note marker, because the marker
        // compares the note with the report's id.
        this.report = Report;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass raises fresh bits for the next pass instead of losing them.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String localReportNote = this.reportNote;
        ParentIncidentReport localReport = this.report;
        // bit 0: note changed, bit 1: report changed, bit 2: full rebind
        long noteDirty = dirty & 7;
        boolean noteIsNull;
        if (noteDirty != 0) {
            noteIsNull = safeUnbox(localReportNote == null);
            if (noteDirty != 0) {
                // Of these two bits only 0x20000 (note not null) is tested later, to decide
                // whether the note must be searched for the report id.
                if (noteIsNull) {
                    dirty |= 0x40000;
                } else {
                    dirty |= 0x20000;
                }
            }
        } else {
            noteIsNull = false;
        }
        // Report fields are re-read only for bit 1 or bit 2; a note-only change skips this block
        // and leaves the report views untouched.
        long reportDirty = dirty & 6;
        String respondedOnValue = null;
        String description;
        boolean pending;
        boolean descriptionIsNull;
        boolean hasRespondedOn;
        String incidentDateText;
        boolean hasCode;
        int statusColor;
        int pendingVisibility;
        String statusText;
        int remarkVisibility;
        String code;
        String respondedOn;
        String schoolRemark;
        String tripTypeText;
        String subject;
        String student;
        if (reportDirty != 0) {
            int incidentReportStatus;
            String incidentDate;
            int tripType;
            if (localReport != null) {
                incidentReportStatus = localReport.getIncidentReportStatus();
                subject = localReport.getSubject();
                description = localReport.getDescription();
                respondedOn = localReport.getRespondedOn();
                schoolRemark = localReport.getSchoolRemarkForParent();
                student = localReport.getStudent();
                incidentDate = localReport.getIncidentDate();
                tripType = localReport.getTripType();
                code = localReport.getCode();
            } else {
                code = null;
                incidentDate = null;
                subject = null;
                description = null;
                respondedOn = null;
                schoolRemark = null;
                student = null;
                tripType = 0;
                incidentReportStatus = 0;
            }
            // Status 0 counts as pending; every other value counts as resolved.
            pending = incidentReportStatus == 0;
            descriptionIsNull = description == null;
            hasRespondedOn = respondedOn != null;
            boolean hasRemark = schoolRemark != null;
            // A missing incident date gives the label null instead of a formatted value.
            incidentDateText = incidentDate != null ? AppUtils.formatIsoDate(incidentDate, "dd MMM yyyy") : null;
            boolean pickUp = tripType == 1;
            hasCode = code != null;
            if (reportDirty != 0) {
                if (pending) {
                    // Of these branch bits only 0x400000 is read later, to fetch reportOn for a
                    // pending report.
                    dirty = dirty | 0x40 | 0x1000 | 0x4000 | 0x400000;
                } else {
                    dirty = dirty | 0x20 | 0x800 | 0x2000 | 0x200000;
                }
            }
            // Each step below records its choice in a bit; of these, only 0x100 (responded-on
            // present) and 0x800000 (no code) are read later.
            if ((dirty & 6) != 0) {
                dirty |= descriptionIsNull ? 1024 : 512;
            }
            if ((dirty & 6) != 0) {
                if (hasRespondedOn) {
                    dirty |= 0x100;
                } else {
                    dirty |= 0x80;
                }
            }
            if ((dirty & 6) != 0) {
                dirty |= hasRemark ? 1048576 : 524288;
            }
            if ((dirty & 6) != 0) {
                dirty |= pickUp ? 65536 : 32768;
            }
            if ((dirty & 6) != 0) {
                if (hasCode) {
                    dirty |= 0x1000000;
                } else {
                    dirty |= 0x800000;
                }
            }
            // A pending report shows in orange, any other status in green, both read from color
            // resources through the status label.
            statusColor = pending ? getColorFromResource(this.incidentStatusLabel, R.color.toolbar_orange) : getColorFromResource(this.incidentStatusLabel, R.color.green);
            // The responded-on value and its caption hide while the report is pending.
            pendingVisibility = pending ? View.GONE : View.VISIBLE;
            statusText = this.incidentStatusLabel.getResources().getString(pending ? R.string.pending : R.string.resolved);
            remarkVisibility = hasRemark ? View.VISIBLE : View.GONE;
            Resources resources;
            int tripTypeRes;
            // Trip type 1 means pick-up; 0 and every other value fall to drop-off.
            if (pickUp) {
                resources = this.tripTypeLabel.getResources();
                tripTypeRes = R.string.pick_up;
            } else {
                resources = this.tripTypeLabel.getResources();
                tripTypeRes = R.string.drop_off;
            }
            tripTypeText = resources.getString(tripTypeRes);
        } else {
            // These placeholders never reach a view, because every report view setter below is
            // guarded by the same mask 6.
            statusText = null;
            student = null;
            schoolRemark = null;
            subject = null;
            respondedOn = null;
            incidentDateText = null;
            code = null;
            tripTypeText = null;
            description = null;
            remarkVisibility = 0;
            hasCode = false;
            statusColor = 0;
            pendingVisibility = 0;
            pending = false;
            descriptionIsNull = false;
            hasRespondedOn = false;
        }
        String descriptionText;
        if ((dirty & 6) != 0) {
            // A missing description shows as "-" instead of an empty label.
            descriptionText = descriptionIsNull ? "-" : description;
        } else {
            descriptionText = null;
        }
        String respondedOnText;
        // The responded-on time is formatted with a 12-hour clock only when bit 0x100 marked it as
        // present.
        if ((dirty & 0x100) != 0) {
            respondedOnText = AppUtils.formatIsoDate(respondedOn, "dd MMM yy hh:mm a");
        } else {
            respondedOnText = null;
        }
        String reportOn;
        int noteVisibility;
        int incidentNo;
        // Runs only when at least one of three branch bits is set: a non-null note, a pending
        // report, or a report without a code.
        if ((dirty & 0xc20000) != 0) {
            // reportOn is fetched only for a pending report, because a resolved report shows its
            // responded-on date instead.
            reportOn = (dirty & 0x400000) != 0 && localReport != null ? localReport.getReportOn() : null;
            long noteNotNullDirty = dirty & 0x20000;
            if (noteNotNullDirty != 0) {
                String id;
                if (localReport != null) {
                    id = localReport.getId();
                } else {
                    id = null;
                }
                // The marker is visible only when the note text contains the report id. For
                // example, note "12,15" with id "15" gives VISIBLE, and id "7" gives GONE.
                boolean noteMissing = safeUnbox(!(localReportNote != null ? localReportNote.contains(id) : false));
                if (noteNotNullDirty != 0) {
                    dirty |= noteMissing ? 16 : 8;
                }
                if (noteMissing) {
                    noteVisibility = View.GONE;
                } else {
                    noteVisibility = View.VISIBLE;
                }
            } else {
                noteVisibility = 0;
            }
            // The incident number is needed only as the fallback for a report without a code.
            if ((dirty & 0x800000) != 0 && localReport != null) {
                incidentNo = localReport.getIncidentNo();
            } else {
                incidentNo = 0;
            }
        } else {
            reportOn = null;
            noteVisibility = 0;
            incidentNo = 0;
        }
        long reportBindDirty = dirty & 6;
        String reportDateText;
        String codeText;
        if (reportBindDirty != 0) {
            // Without a responded-on time the value reads "-".
            respondedOnValue = hasRespondedOn ? respondedOnText : "-";
            // A pending report shows when it was reported and a resolved one when it was responded
            // to, both as dd MMM yyyy.
            String reportDate = pending ? reportOn : respondedOn;
            // For example, a null code with incident number 42 gives the text "42"; a non-null
            // code is shown as it is.
            Object codeOrNumber = !hasCode ? Integer.valueOf(incidentNo) : code;
            reportDateText = reportDate != null ? AppUtils.formatIsoDate(reportDate, "dd MMM yyyy") : null;
            codeText = String.valueOf(codeOrNumber);
        } else {
            reportDateText = null;
            codeText = null;
        }
        long noteBindDirty = dirty & 7;
        if (noteBindDirty != 0) {
            // A null note always hides the marker, overriding the 0 (VISIBLE) left by the skipped
            // contains check.
            if (noteIsNull) {
                noteVisibility = View.GONE;
            }
        } else {
            noteVisibility = 0;
        }
        if (noteBindDirty != 0) {
            // The marker is refreshed on every pass that has any of bits 0 to 2.
            this.mboundView1.setVisibility(noteVisibility);
        }
        // All report views are written together; a note-only pass skips them.
        if (reportBindDirty != 0) {
            TextViewBindingAdapter.setText(this.incidentDescriptionLabel, descriptionText);
            TextViewBindingAdapter.setText(this.incidentCodeLabel, codeText);
            TextViewBindingAdapter.setText(this.incidentDateLabel, incidentDateText);
            TextViewBindingAdapter.setText(this.schoolRemarkLabel, schoolRemark);
            this.schoolRemarkLabel.setVisibility(remarkVisibility);
            TextViewBindingAdapter.setText(this.reportDateLabel, reportDateText);
            TextViewBindingAdapter.setText(this.respondedOnLabel, respondedOnValue);
            this.respondedOnLabel.setVisibility(pendingVisibility);
            this.respondedOnCaption.setVisibility(pendingVisibility);
            TextViewBindingAdapter.setText(this.incidentStatusLabel, statusText);
            this.incidentStatusLabel.setTextColor(statusColor);
            TextViewBindingAdapter.setText(this.studentNameLabel, student);
            TextViewBindingAdapter.setText(this.subjectLabel, subject);
            TextViewBindingAdapter.setText(this.tripTypeLabel, tripTypeText);
        }
    }
}
