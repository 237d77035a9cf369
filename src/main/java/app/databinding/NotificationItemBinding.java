/*
 * Binds a notification row that declares no variables. On a full bind, executeBindings fills the
 * location text from the bus event labels and the time text with a relative "time ago" string.
 * That string is built from a parsed timestamp and the current time: the elapsed milliseconds are
 * split into days, hours and minutes, and the largest nonzero unit is shown with a singular or
 * plural resource string. A parsed year of 1 shows a dash, and any exception shows the
 * not-available string.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.session.AppUtils;

import com.oblavia.schooltrackingparent.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class NotificationItemBinding extends TwoTextViewBinding {
    /**
     * Untagged views fill slots 3 to 5. Slots 1 and 2 hold the tagged text views and slot 0 the
     * root, so six slots are mapped.
     */
    public static final SparseIntArray viewIndexMap=new SparseIntArray();
    public long dirtyFlags=-1L;
    public final LinearLayout rootLayout;
    static {
        SparseIntArray sparseIntArray=viewIndexMap;
        sparseIntArray.put(R.id.ivNotificationType,3);
        sparseIntArray.put(R.id.tvMessage,4);
        sparseIntArray.put(R.id.tvLocation,5);
    }
    public NotificationItemBinding(DataBindingComponent component,View root){
       this(component,root,mapBindings(component,root,6,null,viewIndexMap));
    }
    @Override
    public void invalidateAll(){
       synchronized (this){
           // Bit 2 falls inside the mask 3 that executeBindings tests, so a full invalidate
           // rewrites both texts.
           dirtyFlags=2L;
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
       synchronized (this){
           dirty=dirtyFlags;
           dirtyFlags=0L;
       }
       // Only the initial -1 and invalidateAll ever set bits here, so the texts are written only
       // on a full bind.
       long changed=dirty&3L;
       String timerValue = null;
       String locationOfStudent;
       if(changed!=0L) {
           // Takes the label under key 0 (the swipe label).
           locationOfStudent = AppUtils.createBusEventLabels(this.locationText.getContext()).get(0);
           Context context = this.timeText.getContext();
           // Locale.US keeps the parsing of digits and separators independent of the device
           // locale.
           SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
           Date date = new Date();
           try {
               // Any failure from parsing or from the calculation below is caught and shown as the
               // not-available string.
               Date parse = simpleDateFormat.parse(null);
               Calendar instance = Calendar.getInstance();
               instance.setTime(parse);
               // Calendar field 1 is YEAR. A parsed year of 1 is treated as having no real time
               // and is shown as a dash.
               if (instance.get(1) != 1) {
                   // Elapsed milliseconds: 90,061,000 gives 1501 minutes, so minutes is 1 and
                   // hours is 25 mod 24 = 1, while days is 1. Only the day unit is shown, as "1 "
                   // followed by day_ago.
                   long time = date.getTime() - parse.getTime();
                   long millisPerMinute = 60000;
                   long minutes = (time / millisPerMinute) % 60;
                   long hours = (time / 3600000) % 24;
                   long days = time / 86400000;
                   // Only the largest nonzero unit is shown. For example, 5,400,000 ms gives days
                   // 0, hours 1 and minutes 30, which yields "1 " followed by hr_ago.
                   if (days > 0) {
                       StringBuilder sb = new StringBuilder();
                       sb.append(days);
                       if (days > 1) {
                           sb.append(" ");
                           sb.append(context.getResources().getString(R.string.days_ago));
                       } else {
                           sb.append(" ");
                           sb.append(context.getResources().getString(R.string.day_ago));
                       }
                       timerValue = sb.toString();
                   } else if (days == 0 && hours > 0) {
                       StringBuilder sb2 = new StringBuilder();
                       sb2.append(hours);
                       if (hours > 1) {
                           sb2.append(" ");
                           sb2.append(context.getResources().getString(R.string.hrs_ago));
                       } else {
                           sb2.append(" ");
                           sb2.append(context.getResources().getString(R.string.hr_ago));
                       }
                       timerValue = sb2.toString();
                   } else if (days == 0 && hours == 0 && minutes > 0) {
                       StringBuilder sb3 = new StringBuilder();
                       sb3.append(minutes);
                       if (minutes > 1) {
                           sb3.append(" ");
                           sb3.append(context.getResources().getString(R.string.mins_ago));
                       } else {
                           sb3.append(" ");
                           sb3.append(context.getResources().getString(R.string.min_ago));
                       }
                       timerValue = sb3.toString();
                   } else {
                       timerValue = " " + context.getResources().getString(R.string.just_now);
                   }
               }
               else{
                   timerValue="-";
               }
           }
           catch (Exception ex)
           {
               // The exception is only printed, so the bind still completes with a placeholder
               // text.
               ex.printStackTrace();
               timerValue=context.getResources().getString(R.string.na);
           }
       } else {
           locationOfStudent = null;
       }
       if(changed!=0L) {
           TextViewBindingAdapter.setText(this.timeText, timerValue);
           TextViewBindingAdapter.setText(this.locationText, locationOfStudent);
       }
    }
    @Override
   public boolean onFieldChange(int localFieldId,Object callback,int fieldId){
       return false;
    }
    private NotificationItemBinding(DataBindingComponent component,View root,Object[] bindings){
       // Argument order sends slot 5 to tvLocation, slot 4 to tvMessage, slot 2 to timeText and
       // slot 1 to locationText; the base keeps only the last two.
       super(component,root,0,(ImageView)bindings[3],(TextView)bindings[5],(TextView)bindings[4],
               (TextView)bindings[2],(TextView)bindings[1]);
       LinearLayout linearLayout=(LinearLayout)bindings[0];
       this.rootLayout=linearLayout;
       linearLayout.setTag(null);
       // Clears the layout tags used to locate the two bound text views once they are captured.
       this.timeText.setTag(null);
       this.locationText.setTag(null);
       // Storing the binding under R.id.dataBinding lets it be found from the root view.
       root.setTag(R.id.dataBinding,this);
       invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }
}
