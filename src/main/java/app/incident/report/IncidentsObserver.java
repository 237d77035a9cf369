/*
 * Refills the fragment's incident list, which backs the fragment's adapter, whenever the view
 * model publishes incident templates. It shows binding.studentSpinner when there are items and
 * hides it when there are none.
 */
package app.incident.report;

import android.view.View;

import androidx.lifecycle.Observer;

import com.oblavia.schoolparent.modelClass.Incidents;
import com.oblavia.schooltrackingparent.R;

import java.util.List;
import java.util.Objects;

public final class IncidentsObserver implements Observer<List<Incidents>> {
   public final ReportIncidentFragment fragment;

   public IncidentsObserver(ReportIncidentFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(List<Incidents> incident) {
      ReportIncidentFragment fragment = this.fragment;
      Objects.requireNonNull(fragment);

      if(incident != null && incident.size() != 0){
         fragment.binding.studentSpinner.setVisibility(View.VISIBLE);
         fragment.incidents.clear();

         // A placeholder entry is kept at position 0, ahead of the loaded items. onItemSelected
         // relies on this and blanks the subject for that position.
         fragment.incidents.add(new Incidents(fragment.getString(R.string.select_incident)));

         fragment.incidents.addAll(incident);

      } else {
         // Null, which loadIncidents posts on failure, is handled the same as an empty list.
         fragment.binding.studentSpinner.setVisibility(View.GONE);
         fragment.incidents.clear();
      }

      fragment.adapter.notifyDataSetChanged();
   }
}
