/*
 * Holds the attendance calendar views shared with the concrete binding and declares the adapter
 * setter it must implement. The constructor passes the root and local field count to
 * ViewDataBinding and keeps twelve of the views in final fields. The LinearLayout and the
 * no-response TextView are accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;

import app.parent.ui.adapter.TransportationAlertAdapter;

public abstract class CalendarBindingBase extends ViewDataBinding {

    /**
     * Last adapter given to setAttendanceAdapter(). AttendanceCalendarBinding writes it there and
     * reads it back in executeBindings().
     */
    public TransportationAlertAdapter attendanceAdapter;
    public final CompactCalendarView calendarView;
    public final CardView noResponseCard;
    public final CardView tripDetailsCard;
    public final View internetLossView;
    public final ImageView ivLeft;
    public final ImageView ivRight;
    public final RecyclerView attendanceList;
    public final ScrollView attendanceScroll;
    public final TextView absentLabel;
    public final TextView holidayLabel;
    public final TextView monthLabel;
    public final TextView presentLabel;

    /**
     * Subclasses pass views by position. Swapping two arguments of the same type, such as the five
     * TextViews, would still compile but would bind the wrong view to each field.
     */
    public CalendarBindingBase(Object bindingComponent, View root, int localFieldCount, CompactCalendarView calendarView, CardView noResponseCard, CardView tripDetailsCard, View internetLossView, ImageView ivLeft, ImageView ivRight, LinearLayout llLayout, RecyclerView attendanceList, ScrollView attendanceScroll, TextView absentLabel, TextView holidayLabel, TextView monthLabel, TextView noResponseLabel, TextView presentLabel) {
        super(bindingComponent, root, localFieldCount);
        this.calendarView = calendarView;
        this.noResponseCard = noResponseCard;
        this.tripDetailsCard = tripDetailsCard;
        this.internetLossView = internetLossView;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.attendanceList = attendanceList;
        this.attendanceScroll = attendanceScroll;
        this.absentLabel = absentLabel;
        this.holidayLabel = holidayLabel;
        this.monthLabel = monthLabel;
        this.presentLabel = presentLabel;
    }

    /**
     * AttendanceCalendarBinding implements this by storing the adapter, setting bit 0x1 and
     * requesting a rebind that places it on attendanceList.
     */
    public abstract void setAttendanceAdapter(TransportationAlertAdapter adapter);

}
