/*
 * Abstract binding for a leave list screen. It keeps the add button, the item list and the
 * empty-state text, and declares setters for a leave adapter, a list view model, a selection flag
 * and a student. Those values live in the public fields below for a subclass's bind to read.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.oblavia.schoolparent.modelClass.Student;

import app.parent.ui.adapter.StudentLeaveAdapter;
import app.leaves.StudentLeavesViewModel;

public abstract class LeaveListBindingBase extends ViewDataBinding {
    /**
     * Of the seven views passed in, the filter image, name layout, school card and name text are
     * not stored.
     */
    public LeaveListBindingBase(Object component, View view, int localFieldCount, FloatingActionButton addButton, ImageView filterButton, RecyclerView itemList, LinearLayout nameLayout, CardView schoolLayout, TextView nameText, TextView emptyText) {
        super(component, view, localFieldCount);
        this.addButton=addButton;
        this.itemList=itemList;
        this.emptyText=emptyText;
    }
    public abstract void setLeaveAdapter(StudentLeaveAdapter adapter);
    public abstract void setListViewModel(StudentLeavesViewModel viewModel);
    public abstract void setSelected(Boolean selected);
    public abstract void setStudent(Student student);
    public final FloatingActionButton addButton;
    public final RecyclerView itemList;
    public final TextView emptyText;
    /**
     * No code here assigns these variable fields, so they start null.
     */
    public StudentLeaveAdapter leaveAdapter;
    public StudentLeavesViewModel listViewModel;
    /**
     * A boxed Boolean, so its value can be null as well as true or false.
     */
    public Boolean selected;
    public Student student;
}
