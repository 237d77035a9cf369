/*
 * Binds a layout that declares no variables. The constructor resolves views by slot through
 * viewIndexMap, passes them to the base class and registers itself on the root view. Dirty
 * tracking only records that a bind is pending, and executeBindings just clears that flag because
 * nothing here is bound from data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.schooltrackingparent.R;

public class BroadcastListBinding extends BroadcastListBindingBase {
    /**
     * Maps view ids to slots in the array mapBindings fills. Slot 0 is the root, so the count 4
     * passed below covers slots 0 through 3.
     */
    public static final SparseIntArray viewIndexMap=new SparseIntArray();
    /**
     * Starting at -1 marks every bit dirty until the constructor's invalidateAll narrows it.
     */
    public long dirtyFlags=-1L;
    public final CoordinatorLayout rootLayout;
    static {
        SparseIntArray sparseIntArray=viewIndexMap;
        sparseIntArray.put(R.id.rvBroadcasts,1);
        sparseIntArray.put(R.id.llNoMsg,2);
        sparseIntArray.put(R.id.tvNoBroadcasts,3);
    }
    public BroadcastListBinding(DataBindingComponent component,View root){
       this(component,root,mapBindings(component,root,4,null,viewIndexMap));
    }
    @Override
    public void invalidateAll(){
       synchronized (this){
           dirtyFlags=4L;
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
    @Override
    public boolean setVariable(int variableId,Object variable){
       // This layout has no variables.
       return false;
    }
    private BroadcastListBinding(DataBindingComponent component,View root,Object[] bindings){
       // The base takes arguments in its own order rather than slot order: the LinearLayout from
       // slot 2 comes before the RecyclerView from slot 1.
       super(component,root,0,(LinearLayout)bindings[2],(RecyclerView)bindings[1],(TextView)bindings[3]);
       CoordinatorLayout coordinatorLayout=(CoordinatorLayout)bindings[0];
       this.rootLayout=coordinatorLayout;
       coordinatorLayout.setTag(null);
       // Tagging the root with R.id.dataBinding lets this binding be looked up from the root view
       // later.
       root.setTag(R.id.dataBinding,this);
       // Called after the fields are assigned, so any rebind it schedules sees a fully built
       // binding.
       invalidateAll();
    }
}
