/*
 * Binds the school search form, which declares no variables. Seven views are mapped into slots and
 * passed to SearchFormBinding, and the binding is registered on the root view. dirtyFlags only
 * marks a pending bind, and executeBindings clears it without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.oblavia.schooltrackingparent.R;

public class SchoolSearchBinding extends SearchFormBinding {

    /**
     * Slot 0 is the root RelativeLayout, so these seven ids fill slots 1 to 7 of the eight that
     * are mapped.
     */
    public static final SparseIntArray viewIndexMap=new SparseIntArray();
    /**
     * The -1 start marks every bit dirty until invalidateAll narrows it to bit 1.
     */
    public long dirtyFlags=-1L;
    public final RelativeLayout rootLayout;
    static {
        SparseIntArray sparseIntArray=viewIndexMap;
        sparseIntArray.put(R.id.ivBack,1);
        sparseIntArray.put(R.id.school_bus_tracking,2);
        sparseIntArray.put(R.id.etSchoolCode,3);
        sparseIntArray.put(R.id.txtInputSchoolName,4);
        sparseIntArray.put(R.id.etSchoolName,5);
        sparseIntArray.put(R.id.btnSearch,6);
        sparseIntArray.put(R.id.school_bus,7);
    }
   public SchoolSearchBinding(DataBindingComponent component,View root){
       this(component,root,mapBindings(component,root,8,null,viewIndexMap));
    }

    @Override
    public void invalidateAll(){
       synchronized (this){
           // A single bit suffices, because the full invalidate is the only change this binding
           // tracks.
           dirtyFlags=1L;
       }
       requestRebind();
    }

    @Override
    public boolean hasPendingBindings(){
       synchronized (this){
           if(dirtyFlags !=0L){
               return true;
           }
           return false;
       }
    }

    @Override
    public void executeBindings(){
       synchronized (this){
           dirtyFlags=0L;
       }
    }
    @Override
   public boolean onFieldChange(int localFieldId,Object callback,int fieldId){
       return false;
    }
    private SchoolSearchBinding(DataBindingComponent component,View root,Object[] bindings){
       // Slots go to the base in its parameter order: button 6, code input 3, name input 5, back
       // image 1, bus image 7, tracking text 2 and input layout 4. A mismatched view type fails
       // the cast at construction.
       super(component,root,0,(Button)bindings[6],(TextInputEditText)bindings[3],(TextInputEditText)bindings[5],
               (ImageView)bindings[1],(ImageView)bindings[7],(TextView)bindings[2],(TextInputLayout)bindings[4]);
       RelativeLayout relativeLayout=(RelativeLayout)bindings[0];
       this.rootLayout=relativeLayout;
       relativeLayout.setTag(null);
       // Tagging the root with R.id.dataBinding lets the binding be retrieved from the root view.
       root.setTag(R.id.dataBinding,this);
       // Runs last so that rootLayout is set before a rebind is requested.
       invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }
}
