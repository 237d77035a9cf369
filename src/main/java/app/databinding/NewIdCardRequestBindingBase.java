/*
 * Abstract binding for the ID card request form that keeps the container, the save button and the
 * text input, along with the Student and IdCardViewModel variables; the concrete binding
 * implements both setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.idcard.IdCardViewModel;

import com.oblavia.schoolparent.modelClass.Student;

public abstract class NewIdCardRequestBindingBase extends ViewDataBinding {
    /**
     * Model read by the click and text callbacks at event time; while it is null, those callbacks
     * do nothing.
     */
    @Nullable
    public IdCardViewModel viewModel;
    @Nullable
    public Student student;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final EditText nameInput;

    /**
     * The three views are stored as passed; the student name view is not part of this base and is
     * kept by the subclass.
     */
    public NewIdCardRequestBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout containerLayout, Button saveButton, EditText nameInput) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.saveButton = saveButton;
        this.nameInput = nameInput;
    }

    public abstract void setStudent(@Nullable Student student);
    public abstract void setViewModel(@Nullable IdCardViewModel viewModel);
}
