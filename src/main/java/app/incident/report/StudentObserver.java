/*
 * Reacts to the selected student by binding it to the layout and storing it on the view model. It
 * then loads incident templates when the network is up, or posts a no-internet message otherwise.
 * A null student shows a red snackbar instead.
 */
package app.incident.report;

import android.graphics.Color;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;

import app.base.NetworkUtils;

import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schooltrackingparent.R;

public final class StudentObserver implements Observer<Student> {
   public final ReportIncidentFragment fragment;

   public StudentObserver(ReportIncidentFragment fragment) {
      this.fragment = fragment;

   }

   @Override
   public final void onChanged(final Student student) {
      ReportIncidentFragment fragment = this.fragment;
      fragment.binding.setStudent(student);
      ReportFormViewModel viewModel = fragment.viewModel;
      if (viewModel != null) {
         if (student != null) {
            try {

               viewModel.student = student;

               if (NetworkUtils.isNetworkAvailable()) {

                  viewModel.loadIncidents();
               } else {
                  viewModel.messageId.setValue(R.string.internet_not_available);
               }

            } catch (Exception e) {
               // Exceptions from loadIncidents, such as an unset fragment or a student whose
               // school is null, are printed and swallowed, so the incident list keeps its
               // previous contents.
               e.printStackTrace();
            }
         } else {
            fragment.showSnackbar(fragment.getString(R.string.select_student), Color.RED, Snackbar.LENGTH_LONG);
         }
      }
   }
}
