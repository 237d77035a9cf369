/*
 * Base for the incident request list binding. It keeps the history button, the create button, the
 * RecyclerView and the empty label from the views it receives, and it holds the three bound
 * variables as public fields. It also declares the setters a subclass must implement;
 * IncidentRequestBinding's implementations set dirty bits and request a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.oblavia.schoolparent.modelClass.Student;

import app.parent.ui.adapter.IncidentReportAdapter;
import app.incidents.IncidentsViewModel;

public abstract class RequestListBindingBase extends ViewDataBinding {

    /**
     * These three fields are written by the subclass setters and read back in
     * IncidentRequestBinding's executeBindings() and onItemClick().
     */
    public IncidentsViewModel viewModel;
    public Student student;
    public IncidentReportAdapter requestAdapter;
    public final Button btnHistory;
    public final FloatingActionButton fbCreateRequest;
    public final RecyclerView requestList;
    public final TextView requestLabel;

    /**
     * Views arrive by position, so the parameter order must match what subclasses pass. The image,
     * label layout, card, spinner and second TextView are accepted but not stored.
     */
    public RequestListBindingBase(Object bindingComponent, View root, int localFieldCount, Button btnHistory, FloatingActionButton fbCreateRequest, ImageView ivIncident, RecyclerView requestList, LinearLayout llLabels, CardView rlTop, Spinner spinner, TextView requestLabel, TextView tvRequestIncident) {
        super(bindingComponent, root, localFieldCount);
        this.btnHistory = btnHistory;
        this.fbCreateRequest = fbCreateRequest;
        this.requestList = requestList;
        this.requestLabel = requestLabel;
    }

    public abstract void setStudent(Student student);

    /**
     * The adapter's getItemCount() decides whether requestList or requestLabel is shown.
     */
    public abstract void setRequestAdapter(IncidentReportAdapter requestAdapter);

    /**
     * The view model supplies the tab LiveData and receives requestIncidents() calls from tab
     * clicks.
     */
    public abstract void setViewModel(IncidentsViewModel viewModel);

    /**
     * Rows arrived or went: shows the list or the empty labels again.
     */
    public abstract void setBusy(Boolean busy);

}
