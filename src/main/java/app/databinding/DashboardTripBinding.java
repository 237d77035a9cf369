/*
 * Binds the trip summary layout, which declares no variables. The constructor resolves sixteen
 * slots through viewIndexMap, hands fifteen of them to RideDetailBindingBase, registers itself on
 * the root view and then invalidates. executeBindings only clears dirtyFlags, since no view here
 * takes a value from the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.parent.ui.databinding.RideDetailBindingBase;

import com.oblavia.schooltrackingparent.R;

public class DashboardTripBinding extends RideDetailBindingBase {
    /**
     * Slot numbers index the array that mapBindings fills. Slot 0 is the root LinearLayout, so the
     * count 16 covers slots 0 to 15; every id here needs a matching view in the layout.
     */
    public static final SparseIntArray viewIndexMap=new SparseIntArray();
    /**
     * The -1 start leaves all bits dirty until invalidateAll narrows them to the single bit 1.
     */
    public long dirtyFlags=-1L;
    public final LinearLayout rootLayout;
    static {
        SparseIntArray sparseIntArray=viewIndexMap;
        sparseIntArray.put(R.id.tvLabel,1);
        sparseIntArray.put(R.id.rlDropOff,2);
        sparseIntArray.put(R.id.tvBoard,3);
        sparseIntArray.put(R.id.ivBoardedWrong,4);
        sparseIntArray.put(R.id.tvInLocation,5);
        sparseIntArray.put(R.id.tvInTime,6);
        sparseIntArray.put(R.id.tvReach,7);
        sparseIntArray.put(R.id.ivReachedWrong,8);
        sparseIntArray.put(R.id.tvOutLocation,9);
        sparseIntArray.put(R.id.tvOutTime,10);
        sparseIntArray.put(R.id.ivHome,11);
        sparseIntArray.put(R.id.ivDropOffDotLine,12);
        sparseIntArray.put(R.id.ivSchool,13);
        sparseIntArray.put(R.id.tvContact,14);
        sparseIntArray.put(R.id.tvMore,15);
    }
    public DashboardTripBinding(DataBindingComponent component,View root){
       this(component,root,mapBindings(component,root,16,null,viewIndexMap));
    }
    @Override
    public void invalidateAll(){
       synchronized (this){
           // One bit is enough because there is only one kind of change, the full invalidate.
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
    @Override
    public boolean setVariable(int variableId,Object variable){
       // This layout has no variables.
       return false;
    }
    private DashboardTripBinding(DataBindingComponent component,View root,Object[] bindings){
       // Slots go to the base in its parameter order, not in slot order: the images come from
       // slots 4, 12, 11, 8 and 13, then the drop-off layout from slot 2, then the text views. A
       // cast throws ClassCastException if a layout view has a different type.
       super(component,root,0,(ImageView)bindings[4],(ImageView)bindings[12],(ImageView)bindings[11],(ImageView)bindings[8],
               (ImageView)bindings[13],(RelativeLayout)bindings[2],(TextView)bindings[3],(TextView)bindings[14],
               (TextView)bindings[5],(TextView)bindings[6],(TextView)bindings[1],(TextView)bindings[15],
               (TextView)bindings[9],(TextView)bindings[10],(TextView)bindings[7]);
       // Slot 0 is always the root view that mapBindings received, kept here as rootLayout.
       LinearLayout linearLayout=(LinearLayout)bindings[0];
       this.rootLayout=linearLayout;
       linearLayout.setTag(null);
       // Storing the binding under R.id.dataBinding lets it be retrieved from the root view.
       root.setTag(R.id.dataBinding,this);
       // Runs last so that every final field is set before a rebind is requested.
       invalidateAll();
    }
}
