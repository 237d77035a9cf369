/*
 * Binds the new-location layout, which declares no variables. It maps the location input and done
 * button into slots, passes them to LocationEditBinding and registers itself on the root view. The
 * dirty flag only marks that a bind is pending, and executeBindings clears it without touching any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.oblavia.schooltrackingparent.R;

public class NewLocationBinding extends LocationEditBinding {
    public static final SparseIntArray viewIndexMap=new SparseIntArray();
    public long dirtyFlags=-1L;
    public final RelativeLayout rootLayout;
    static {
        SparseIntArray sparseIntArray=viewIndexMap;
        // Slot 0 is the root RelativeLayout, so these two ids fill slots 1 and 2 of the three that
        // are mapped.
        sparseIntArray.put(R.id.etNewLocation,1);
        sparseIntArray.put(R.id.btnDone,2);
    }
    public NewLocationBinding(DataBindingComponent component,View root){
       this(component,root,mapBindings(component,root,3,null,viewIndexMap));
    }
    @Override
    public void invalidateAll(){
       synchronized (this){
           // A single bit is enough, since a full invalidate is the only kind of change.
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
    private NewLocationBinding(DataBindingComponent component,View root,Object[] bindings){
       // The button from slot 2 comes before the edit text from slot 1, matching the parameter
       // order of LocationEditBinding.
       super(component,root,0,(Button)bindings[2],(EditText)bindings[1]);
       RelativeLayout relativeLayout=(RelativeLayout)bindings[0];
       this.rootLayout=relativeLayout;
       relativeLayout.setTag(null);
       // Storing the binding under R.id.dataBinding lets it be looked up again from the root view.
       root.setTag(R.id.dataBinding,this);
       // Runs after rootLayout is assigned, so the scheduled rebind sees complete fields.
       invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }
}
