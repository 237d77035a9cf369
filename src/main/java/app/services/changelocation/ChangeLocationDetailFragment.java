/*
 * Form for asking to change a student's address. A ChangeLocation object is created and bound to
 * the layout when the view is made. The trip-type radio group updates it, and onActivityResult
 * stores the picked coordinates. The add button validates network, student and coordinates before
 * copying the student's current address and parent details into the request. The request is then
 * handed to a DuplicateRequestCheck used as the callback for fetching the parent's existing
 * requests.
 */
package app.services.changelocation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.lifecycle.ViewModelProvider;

import app.session.AppUtils;
import app.viewmodel.StudentListViewModel;
import app.base.BaseFragment;
import app.base.NetworkUtils;
import app.callback.DateCallback;
import app.databinding.ChangeLocationBinding;

import com.google.android.gms.maps.model.LatLng;
import com.oblavia.schoolparent.modelClass.ChangeLocation;
import com.oblavia.schoolparent.modelClass.Parent;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schoolparent.modelClass.UserInfo;
import com.oblavia.schooltrackingparent.R;
import androidx.databinding.DataBindingUtil;

public class ChangeLocationDetailFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, DateCallback{
    public ChangeLocationBinding binding;
    public ChangeLocation changeLocation;
    public Student student;
    public StudentListViewModel studentViewModel;
    public ChangeLocationViewModel viewModel;
    /**
     * Holds the chosen coordinates. It stays null until a picker result arrives, and onClick
     * rejects null or zero values.
     */
    public LatLng latLng;
    public UserInfo userInfo;

    public ChangeLocationDetailFragment() {
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_change_location, container, false);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        changeLocation = new ChangeLocation();
        userInfo = AppUtils.getUserInfo(getContext());
        binding.setChangeLocation(changeLocation);
        // Trip type 3 is the value onCheckedChanged gives rbBoth, so the request starts with that
        // value until another button is checked.
        changeLocation.setTripType(3);
        viewModel = new ViewModelProvider(this).get(ChangeLocationViewModel.class);
        viewModel.message.observe(getViewLifecycleOwner(), new FragmentErrorMessageObserver(this));
        binding.newLocationLayout.setEndIconOnClickListener(new OpenSelectLocationClickListener(this));
        binding.addButton.setOnClickListener(this);
        binding.rgTripType.setOnCheckedChangeListener(this);

        // Activity-scoped, so a student selected on another screen of the same activity is seen
        // here.
        studentViewModel = new ViewModelProvider(getActivity()).get(StudentListViewModel.class);
        studentViewModel.getSelectedStudent().observe(getViewLifecycleOwner(), new StudentSelectObserver(this));
        viewModel.baseFragment = this;
        viewModel.responseLiveData.observe(getViewLifecycleOwner(), new FleetResponseObserver(this));
    }


    @Override
    public View getSnackbarParent() {
        return null;
    }

    @Override
    public void onDateSelected(String date) {

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // New location chosen on the picker screen
        if(requestCode == 1001){
            // Only a successful result is used. Missing Lat or Long extras default to 0, which
            // onClick then treats as no location. If data is null, the exception is caught and the
            // previous text and latLng stay.
            if (resultCode == Activity.RESULT_OK){
                try {
                    binding.newLocationInput.setText(data.getStringExtra("NewLocation"));
                    latLng = new LatLng(data.getDoubleExtra("Lat", 0), data.getDoubleExtra("Long", 0));
                    binding.newLocationLayout.setHelperText(latLng.toString());
                }catch (Exception ex){

                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Zero means no error. The checks run in the order network, student, coordinates, and the
        // first failure picks the message: with the network up but no student, select_student is
        // shown.
        int messageId = 0;
        if(NetworkUtils.isNetworkAvailable()) {

            if(student != null && student.getStudentID() != null){
                // A coordinate of exactly 0 on either axis is refused, which also catches the
                // picker's default for missing extras.
                if(latLng != null && latLng.latitude != 0 && latLng.longitude != 0){
                    changeLocation.setUpdatedAddressLatitude(latLng.latitude);
                    changeLocation.setUpdatedAddressLongitude(latLng.longitude);
                    changeLocation.setUpdatedAddress(binding.newLocationInput.getText().toString());

                    // The student object itself is modified. It gets a parent built from the
                    // stored user info and a full name made of the first and last names joined by
                    // one space.
                    Parent parent = new Parent();
                    parent.setParentID(userInfo.getParentID());
                    parent.setDisplayName(userInfo.getDisplayName());
                    student.setParent(parent);
                    student.setFullName(student.getFirstName() +" " + student.getLastName());
                    changeLocation.setStudent(student);
                    // The student's current address and coordinates go in alongside the updated
                    // ones, so the request carries both the old and the new location.
                    changeLocation.setAddress(student.getAddress());
                    changeLocation.setAddressLatitude(student.getLatitude());
                    changeLocation.setAddressLongitude(student.getLongitude());

                    // Nothing is submitted directly here. The parent's requests are fetched with
                    // "GetByParent", and the built request goes to the DuplicateRequestCheck
                    // callback together with the view model.
                    viewModel.fetchChangeRequests("GetByParent", new DuplicateRequestCheck(viewModel, changeLocation));

                } else {
                    messageId = R.string.invalid_location;
                }
            } else {
                messageId = R.string.select_student;
            }
        } else {
            messageId = R.string.internet_not_available;
        }
        if(messageId > 0){
            showToast(getString(messageId));
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps rbBoth to 3, rbPickup to 1 and any other checked id to 2. A checked id of -1, which
        // RadioGroup reports when the check is cleared, also yields 2.
        int nTripType = 3;
        if(checkedId == R.id.rbBoth){
            nTripType = 3;
        } else if(checkedId == R.id.rbPickup) {
            nTripType = 1;
        } else {
            nTripType = 2;
        }
        changeLocation.setTripType(nTripType);
    }


}
