/*
 * Screen for reporting an incident for the student selected in the activity-scoped
 * StudentListViewModel. onCreateView inflates the binding, and onViewCreated creates the incident
 * list, view model and adapter and starts observing the selected student. onActivityCreated then
 * attaches observers for messages, incident templates and the submit result. Choosing an entry in
 * studentSpinner copies that template's subject and description into the inputs.
 */
package app.incident.report;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.StudentListViewModel;
import app.base.BaseFragment;
import app.databinding.ReportIncidentBinding;

import com.oblavia.schoolparent.modelClass.Incidents;
import com.oblavia.schooltrackingparent.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import androidx.databinding.DataBindingUtil;

public class ReportIncidentFragment extends BaseFragment implements AdapterView.OnItemSelectedListener {
   public ArrayAdapter<Incidents> adapter;

   public ReportIncidentBinding binding;

   public List<Incidents> incidents;

   public ReportFormViewModel viewModel;

   public Context context;


   public ReportIncidentFragment() {
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState ) {
      super.onActivityCreated(savedInstanceState);
      // viewModel exists here because onViewCreated has already run. The observers follow the view
      // lifecycle and stop with the view.
      viewModel.messageId.observe(this.getViewLifecycleOwner(), new MessageIdObserver(this));
      viewModel.incidents.observe(this.getViewLifecycleOwner(), new IncidentsObserver(this));
      viewModel.reportResult.observe(this.getViewLifecycleOwner(), new ReportResponseObserver(this));

      binding.setViewModel(viewModel);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      binding = DataBindingUtil.inflate(inflater, R.layout.incident_create_fragment, container, false);
      binding.executePendingBindings();
      binding.setLifecycleOwner(this);

      return binding.getRoot();
   }

   @Override
   public void onDetach() {
      super.onDetach();
      if (viewModel != null) {
         // Only cancels pending requests. The composite stays usable, so a later loadIncidents can
         // still add to it.
         viewModel.disposables.clear();
      }
   }


   @Override
   public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      // Position 0 is the placeholder added by IncidentsObserver, so its subject is blanked; its
      // description is still copied.
      binding.subjectInput.setText( position == 0 ? "" : incidents.get(position).getSubject());
      viewModel.canSubmit.setValue(true);
      binding.descriptionInput.setText(incidents.get(position).getDescription());
      // Recomputes canSubmit from the report fields, which replaces the value set just above.
      viewModel.updateSubmitEnabled();
   }

   @Override
   public void onNothingSelected(AdapterView<?> parent) {

   }



   @Override
   public void onStop() {
      dismissProgress();
      super.onStop();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      incidents = new ArrayList();
      // Scoped to this fragment. The student model below is scoped to the activity, so the
      // selection is shared with the other fragments of that activity.
      viewModel = new ViewModelProvider(this).get(ReportFormViewModel.class);
      viewModel.fragment = this;
      StudentListViewModel studentListViewModel = new ViewModelProvider(this.getActivity()).get(StudentListViewModel.class);
      studentListViewModel.getSelectedStudent().observe(this.getViewLifecycleOwner(), new StudentObserver(this));
      // Wraps the same list object that IncidentsObserver edits in place, so notifyDataSetChanged
      // shows the new items. Assigning a new list to incidents would leave the adapter on the old
      // one.
      adapter = new ArrayAdapter(context, android.R.layout.simple_list_item_1, incidents);

      adapter.notifyDataSetChanged();
      binding.setAdapter(adapter);
      // Shows today's date in the default locale, matching the default incident date the view
      // model sets on the report.
      binding.dateView.setText(new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(new Date()));
      binding.studentSpinner.setOnItemSelectedListener(this);
   }

   @Override
   public View getSnackbarParent() {
      return binding.submitButton;
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.context = context;
   }
}
