/*
 * Abstract base for the ID card request binding. It holds the create-request button, the request
 * list and the empty-state text, plus student and view model fields that the subclass setters fill
 * and its executeBindings reads.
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

import app.idcard.IdCardViewModel;

/**
 * Abstract holder for the ID card request list; only the button, list and empty text are stored
 * from the views passed in.
 */
public abstract class IdCardRequestsBindingBase extends ViewDataBinding {
    /**
     * IdCardRequestsBinding passes slot 8 as nameLayout, slot 10 as contentLayout, slot 7 as
     * labelsLayout and slot 9 as nameText.
     */
    public IdCardRequestsBindingBase(Object component, View root, int localFieldCount, FloatingActionButton createRequestButton, ImageView nameLayout, LinearLayout contentLayout, RecyclerView requestList, CardView labelsLayout, TextView emptyText, TextView nameText) {
        super(component, root, localFieldCount);
        this.createRequestButton=createRequestButton;
        this.requestList=requestList;
        this.emptyText=emptyText;
    }
    /**
     * The shown implementation stores the student, sets dirty bit 4 and requests a rebind that
     * rewrites the name text.
     */
    public abstract void setStudent(Student student);
    public abstract void setViewModel(IdCardViewModel viewModel);
    public final FloatingActionButton createRequestButton;
    public final RecyclerView requestList;
    public final TextView emptyText;
    /**
     * executeBindings treats a null student or a null view model as missing data and does not fail
     * on it.
     */
    public Student student;
    public IdCardViewModel viewModel;
}
