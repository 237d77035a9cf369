/*
 * Abstract base for the incident report layout binding. It holds the text views that show a
 * report's fields, plus two bound values, report and reportNote, which a concrete subclass sets
 * through setReport and setReportNote.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.oblavia.schoolparent.modelClass.ParentIncidentReport;

public abstract class IncidentReportBinding extends ViewDataBinding {

    public final TextView incidentDescriptionLabel;
    public final TextView incidentCodeLabel;
    public final TextView incidentDateLabel;

    public final TextView schoolRemarkLabel;
    public final TextView reportDateLabel;
    /**
     * Public and not final, unlike the view fields, so the value can be replaced after
     * construction. It is null until a value is assigned.
     */
    public ParentIncidentReport report;
    public String reportNote;
    public final TextView respondedOnLabel;
    public final TextView respondedOnCaption;
    public final TextView incidentStatusLabel;
    public final TextView studentNameLabel;
    public final TextView subjectLabel;
    public final TextView tripTypeLabel;

    /**
     * Views are matched to fields by argument position, not by type. The caller must pass them in
     * exactly this order, or a label would show another field's text without any error.
     */
    public IncidentReportBinding(Object obj, View view,
                                 int i,
                                 LinearLayout layout,
                                 TextView tripTypeLabel,
                                 TextView textView1,
                                 TextView studentNameLabel,
                                 TextView incidentCodeLabel,
                                 TextView textView2,
                                 TextView respondedOnCaption,
                                 TextView respondedOnLabel,
                                 TextView textView3,
                                 TextView reportDateLabel,
                                 TextView subjectLabel,
                                 TextView schoolRemarkLabel,
                                 TextView incidentDescriptionLabel,
                                 TextView incidentStatusLabel,
                                 TextView textView4,
                                 TextView incidentDateLabel) {
        // obj is the DataBindingComponent and i is the count of observed fields, and both go
        // unchanged to ViewDataBinding.
        super(obj, view, i);
        this.tripTypeLabel = tripTypeLabel;
        this.studentNameLabel = studentNameLabel;
        this.incidentCodeLabel = incidentCodeLabel;
        this.respondedOnCaption = respondedOnCaption;
        this.respondedOnLabel = respondedOnLabel;
        this.reportDateLabel = reportDateLabel;
        this.subjectLabel = subjectLabel;
        this.schoolRemarkLabel = schoolRemarkLabel;
        this.incidentDescriptionLabel = incidentDescriptionLabel;
        this.incidentStatusLabel = incidentStatusLabel;
        this.incidentDateLabel = incidentDateLabel;
    }

    public abstract void setReport(ParentIncidentReport report);

    public abstract void setReportNote(String reportNote);
}
