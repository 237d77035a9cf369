/*
 * Abstract base for the change location requests layout. It holds the create button, the request
 * list and the title label, plus the adapter, student and view model variables, whose setters
 * ChangeLocationRequestsBinding implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.oblavia.schoolparent.modelClass.Student;

import app.parent.ui.adapter.ChangeLocationAdapter;
import app.services.changelocation.ChangeLocationViewModel;

public abstract class ChangeLocationRequestsBindingBase extends ViewDataBinding {
    public final FloatingActionButton createRequestButton;
    public final RecyclerView requestList;
    /**
     * These variables are plain public fields, and writing them directly sets no dirty bit; views
     * change only through the setters.
     */
    public ChangeLocationAdapter adapter;
    public Student student;
    public ChangeLocationViewModel viewModel;
    public final TextView titleLabel;

    public abstract void setAdapter(ChangeLocationAdapter adapter);

    public abstract void setStudent(Student student);

    public abstract void setViewModel(ChangeLocationViewModel viewModel);

    /**
     * Seven views are passed in, but only three are kept in fields.
     */
    public ChangeLocationRequestsBindingBase(Object _bindingComponent, View root, int _localFieldCount, FloatingActionButton createRequestButton, ImageView ivLeave, RecyclerView requestList, LinearLayout llLabels, LinearLayout llTop, TextView tvLeaveRequest, TextView titleLabel) {
        super(_bindingComponent, root, _localFieldCount);
        this.createRequestButton = createRequestButton;
        this.requestList = requestList;
        this.titleLabel = titleLabel;
    }
}
