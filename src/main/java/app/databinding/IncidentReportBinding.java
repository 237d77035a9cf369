package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.oblavia.schoolparent.modelClass.ParentIncidentReport;

/**
 * Holds the incident report views and the two bound variables; the layout and the unnamed text
 * views are not stored.
 */
public abstract class IncidentReportBinding extends ViewDataBinding {

    public final TextView actionView;
    public final TextView categoryView;
    public final TextView closedView;

    public final TextView dateView;
    public final TextView descriptionView;
    public ParentIncidentReport report;
    public String reportNote;
    public final TextView remarkView;
    public final TextView requestedView;
    public final TextView responseView;
    public final TextView statusView;
    public final TextView studentView;
    public final TextView titleView;

    /**
     * Argument order must match the generated subclass's bindings array casts.
     */
    public IncidentReportBinding(Object obj, View view,
                                 int i,
                                 LinearLayout layout,
                                 TextView titleView,
                                 TextView textView1,
                                 TextView statusView,
                                 TextView categoryView,
                                 TextView textView2,
                                 TextView requestedView,
                                 TextView remarkView,
                                 TextView textView3,
                                 TextView descriptionView,
                                 TextView studentView,
                                 TextView dateView,
                                 TextView actionView,
                                 TextView responseView,
                                 TextView textView4,
                                 TextView closedView) {
        super(obj, view, i);
        this.titleView = titleView;
        this.statusView = statusView;
        this.categoryView = categoryView;
        this.requestedView = requestedView;
        this.remarkView = remarkView;
        this.descriptionView = descriptionView;
        this.studentView = studentView;
        this.dateView = dateView;
        this.actionView = actionView;
        this.responseView = responseView;
        this.closedView = closedView;
    }

    public abstract void setReport(ParentIncidentReport report);

    public abstract void setReportNote(String reportNote);
}
