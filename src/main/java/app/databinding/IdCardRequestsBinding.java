/*
 * Binds the ID card request screen to a Student and an IdCardViewModel. Setters and LiveData
 * callbacks set bits in dirtyFlags; executeBindings copies and clears those bits, then recomputes
 * only the views that each bit affects. Two LiveData slots are watched: the view model's history
 * value, which picks how the two tabs are styled, and its adapter holder, whose item count drives
 * the list and empty-state visibility. Tab clicks come back through ClickListener into
 * onItemClick, which asks the view model to refresh with a request name chosen by tab. The
 * constructor calls invalidateAll last so that the first bind covers every view.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schooltrackingparent.BR;
import com.oblavia.schooltrackingparent.R;

import app.parent.ui.adapter.IdCardRequestAdapter;
import app.ui.listeners.ClickListener;
import app.idcard.IdCardViewModel;

public class IdCardRequestsBinding extends IdCardRequestsBindingBase implements ClickListener.ItemClickCallback {
    /**
     * Untagged views fill slots 7 to 11. Slot 0 is the root and slots 1 to 6 are the tagged views,
     * which is why twelve slots are mapped.
     */
    public static final SparseIntArray viewIndexMap=new SparseIntArray();
    /**
     * Bit 1 is the history LiveData, 2 the adapter LiveData, 4 the student, 8 the view model and
     * 16 the full invalidate. The initial -1 marks everything dirty.
     */
    public long dirtyFlags=-1L;
    public final CoordinatorLayout rootLayout;
    public final TextView nameText;
    public final TextView allTab;
    public final TextView historyTab;
    public final LinearLayout contentLayout;
    public final View.OnClickListener allTabClick;
    public final View.OnClickListener historyTabClick;
    static {
        SparseIntArray sparseIntArray=viewIndexMap;
        sparseIntArray.put(R.id.rlTop,7);
        sparseIntArray.put(R.id.ivNewIdCard,8);
        sparseIntArray.put(R.id.tvNewIdCard,9);
        sparseIntArray.put(R.id.llLabels,10);
        sparseIntArray.put(R.id.fbCreateRequest,11);
    }
    public IdCardRequestsBinding(DataBindingComponent component,View root){
       this(component,root,mapBindings(component,root,12,null,viewIndexMap));
    }
    private IdCardRequestsBinding(DataBindingComponent component,View root,Object[] bindings){
       // Local field count 2: slot 0 is the history LiveData and slot 1 the adapter LiveData.
       super(component,root,2,(FloatingActionButton)bindings[11],(ImageView)bindings[8],(LinearLayout)bindings[10],
               (RecyclerView)bindings[4],(CardView)bindings[7],(TextView)bindings[6],(TextView)bindings[9]);
       this.rootLayout=(CoordinatorLayout)bindings[0];
       this.rootLayout.setTag(null);
       this.nameText=(TextView)bindings[1];
       this.nameText.setTag(null);
       this.allTab=(TextView)bindings[2];
       this.allTab.setTag(null);
       this.historyTab=(TextView)bindings[3];
       this.historyTab.setTag(null);
       this.requestList.setTag(null);
       this.contentLayout=(LinearLayout)bindings[5];
       this.contentLayout.setTag(null);
       this.emptyText.setTag(null);
       // Registers this binding on the root view so it can be found from that view.
       setRootTag(root);
       // Source ids 1 and 2 are the cases of onItemClick.
       this.allTabClick=new ClickListener(this,1);
       this.historyTabClick=new ClickListener(this,2);
       invalidateAll();
    }
    @Override
    public void invalidateAll(){
       synchronized (this){
           // Only bit 16 is set, but every mask in executeBindings includes it, so a full
           // invalidate reruns every block and also attaches the click listeners.
           dirtyFlags=16L;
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
       long dirty;
       // Copying and then clearing under the lock means a change that arrives during the bind sets
       // fresh bits for the next pass instead of being lost.
       synchronized (this){
           dirty=dirtyFlags;
           dirtyFlags=0L;
       }
       Student student=this.student;
       IdCardViewModel viewModel=this.viewModel;
       String nameWithNumber;
       // Mask 0x14 is student (4) or full invalidate (16). A null student still yields the text
       // "null - null", because Java string concatenation prints null references that way.
       if((dirty&0x14L)!=0L){
           String studentNo;
           String firstName;
           if(student !=null){
               studentNo=student.getStudentNo();
               firstName=student.getFirstName();
           }else{
               firstName=null;
               studentNo=null;
           }
           nameWithNumber=firstName+" - "+studentNo;
       }else{
           nameWithNumber=null;
       }
       int allTabColor;
       int historyTabColor;
       IdCardRequestAdapter adapter;
       int emptyTextVisibility;
       int contentVisibility;
       Drawable leftDrawable;
       int listVisibility;
       Drawable rightDrawable;
       // Mask 0x1b is the union of the tab mask 0x19 (history, view model, full) and the adapter
       // mask 0x1a (adapter, view model, full). A student-only change (dirty 4) skips this whole
       // block.
       if((dirty&0x1bL)!=0L){
           long selectionChanged=dirty&0x19L;
           if(selectionChanged!=0L){
               LiveData historyLiveData=viewModel!=null?viewModel.historyLiveData:null;
               // Re-registers slot 0 against the current history LiveData, so a later value change
               // reaches onFieldChange as local field 0.
               updateLiveDataRegistration(0,historyLiveData);
               // safeUnbox turns a null value into false. A missing view model or an unset
               // LiveData therefore styles the tabs as if the value were false.
               boolean allSelected=ViewDataBinding.safeUnbox(historyLiveData!=null?(Boolean)historyLiveData.getValue():null);
               if(selectionChanged!=0L){
                   // These bits are or-ed only into the local copy and leave dirtyFlags unchanged.
                   if(allSelected)
                   {
                       dirty |= 256L;
                       dirty |= 1024L;
                       dirty |= 4096L;
                       dirty |= 65536L;
                   }else{
                       dirty |= 128L;
                       dirty |= 512L;
                       dirty |= 2048L;
                       dirty |= 32768L;
                   }
               }
               // When the value is true, the all tab gets the white left drawable and black text
               // and the history tab gets gray; when it is false the two tabs swap styles.
               leftDrawable=AppCompatResources.getDrawable(this.allTab.getContext(),allSelected?R.drawable.bg_rectangle_white_solid_left_corner:R.drawable.bg_rectangle_gray_solid_left_corner);
               rightDrawable=AppCompatResources.getDrawable(this.historyTab.getContext(),allSelected?R.drawable.bg_rectangle_gray_solid_right_corner : R.drawable.bg_rectangle_white_solid_right_corner);
               allTabColor=allSelected ? ViewDataBinding.getColorFromResource(this.allTab,R.color.black):ViewDataBinding.getColorFromResource(this.allTab,R.color.gray_400);
               historyTabColor=allSelected ? ViewDataBinding.getColorFromResource(this.historyTab,R.color.gray_400):ViewDataBinding.getColorFromResource(this.historyTab,R.color.black);
           }else{
               allTabColor=0;
               historyTabColor=0;
               leftDrawable=null;
               rightDrawable=null;
           }
           long adapterChanged=dirty&0x1aL;
           if(adapterChanged!=0L){
               LiveData adapterLiveData;
               if(viewModel!=null){
                   // the adapter holder is created on first use
                   if(viewModel.adapterLiveData==null){
                       viewModel.adapterLiveData=new MutableLiveData<>();
                   }
                   adapterLiveData=viewModel.adapterLiveData;
               }else{
                   adapterLiveData=null;
               }
               // Slot 1 watches the adapter holder, whose changes arrive in onFieldChange as local
               // field 1.
               updateLiveDataRegistration(1,adapterLiveData);
               adapter=adapterLiveData!=null?(IdCardRequestAdapter)adapterLiveData.getValue():null;
               // A null adapter counts as zero items. With 3 items, the empty text and content
               // layout become GONE (8) and the list VISIBLE (0); with 0 items each of these
               // flips.
               int itemCount=adapter!=null?adapter.getItemCount():0;
               boolean hasItems=itemCount != 0;
               boolean isEmpty=itemCount == 0;
               if(adapterChanged!=0L){
                   dirty |= (hasItems ? 16384L : 8192L);
               }
               if((dirty&0x1aL)!=0L){
                   dirty |= (isEmpty ? 64L : 32L);
               }
               boolean hasItemsUnboxed=ViewDataBinding.safeUnbox(hasItems);
               emptyTextVisibility=hasItems?8:0;
               listVisibility=isEmpty?8:0;
               if((dirty&0x1aL)!=0L){
                   dirty |= (hasItemsUnboxed ? 262144L : 131072L);
               }
               contentVisibility=hasItemsUnboxed?8:0;
           }else{
               contentVisibility=0;
               adapter=null;
               emptyTextVisibility=0;
               listVisibility=0;
           }
       }else{
           contentVisibility=0;
           allTabColor=0;
           historyTabColor=0;
           adapter=null;
           rightDrawable=null;
           leftDrawable=null;
           listVisibility=0;
           emptyTextVisibility=0;
       }
       if((dirty&0x14L)!=0L){
           TextViewBindingAdapter.setText(this.nameText,nameWithNumber);
       }
       if((dirty&0x19L)!=0L){
           this.allTab.setBackground(leftDrawable);
           this.allTab.setTextColor(allTabColor);
           this.historyTab.setBackground(rightDrawable);
           this.historyTab.setTextColor(historyTabColor);
       }
       // Mask 0x10 is set only by invalidateAll, so the listeners are attached on a full bind and
       // not on every data change.
       if((dirty&0x10L)!=0L){
           this.allTab.setOnClickListener(this.allTabClick);
           this.historyTab.setOnClickListener(this.historyTabClick);
       }
       if((dirty&0x1aL)!=0L){
           this.contentLayout.setVisibility(contentVisibility);
           // The list receives whatever the LiveData currently holds, including null when no
           // adapter is set.
           this.requestList.setAdapter(adapter);
           this.requestList.setVisibility(listVisibility);
           this.emptyText.setVisibility(emptyTextVisibility);
       }
    }
    @Override
    public boolean onFieldChange(int localFieldId,Object callback,int fieldId){
       boolean changed=false;
       // Local field 0 is the history LiveData and 1 is the adapter LiveData, and any other slot
       // reports no change. Only fieldId 0 marks a bit, and returning true makes the framework
       // schedule a rebind.
       if(localFieldId !=0){
           if(localFieldId !=1){
               return false;
           }
           MutableLiveData adapterData=(MutableLiveData)callback;
           if(fieldId==0){
               synchronized(this){
                  dirtyFlags |= 2L;
                  changed=true;
               }
           }
           return changed;
       }
       MutableLiveData selectionData=(MutableLiveData)callback;
       if(fieldId==0){
           synchronized (this){
               dirtyFlags |=1L;
               changed=true;
           }
       }
       return changed;
    }
    @Override
    public final void onItemClick(int position,View view){
        Student student;
        IdCardViewModel viewModel;
        String refresh;
        // Source id 1 is the all tab and 2 is the history tab, matching the ClickListener ids from
        // the constructor. Without a view model the click does nothing, and the student passed
        // along may be null.
        if(position !=1){
           if(position !=2){
               return;
           }
           student=this.student;
           viewModel=this.viewModel;
           if(viewModel==null){
               return;
           }
           refresh="GetHistoryByParent";
        }else{
           student=this.student;
           viewModel=this.viewModel;
           if(viewModel==null){
               return;
           }
           refresh="GetAllByParent";
        }
        // The current student and the chosen request name are handed to the view model; what gets
        // loaded is decided inside refresh.
        viewModel.refresh(student,refresh);
    }
    @Override
    public void setStudent(Student student){
       this.student=student;
       synchronized (this){
           // Bit 4 reruns only the name text. requestRebind schedules executeBindings rather than
           // running it here.
           dirtyFlags |= 4L;
       }
       notifyPropertyChanged(BR.student);
       requestRebind();
    }
    @Override
    public void setViewModel(IdCardViewModel viewModel){
       this.viewModel=viewModel;
       synchronized (this){
           // Bit 8 is in both the tab mask and the adapter mask, so a new view model re-registers
           // both LiveData slots and restyles the tabs and the list.
           dirtyFlags |= 8L;
       }
       notifyPropertyChanged(BR.viewModel);
       requestRebind();
    }
    @Override
    public boolean setVariable(int variableId,Object variable){
       // Returns true only for the two declared variables, so a caller can tell that an unknown id
       // was ignored.
       if(BR.student==variableId){
           setStudent((Student)variable);
       }else if(BR.viewModel==variableId){
           setViewModel((IdCardViewModel)variable);
       }else{
           return false;
       }
       return true;
    }
}
