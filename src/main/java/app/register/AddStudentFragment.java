package app.register;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import app.callback.DateCallback;
import app.databinding.EditStudentBinding;
import app.dialog.DatePickerFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.oblavia.schoolparent.modelClass.Division;
import com.oblavia.schoolparent.modelClass.ProfilePicturAttachment;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schoolparent.modelClass.StudentClass;
import com.oblavia.schoolparent.retrofitService.APIService;
import com.oblavia.schoolparent.retrofitService.RetrofitClass;
import com.oblavia.schooltrackingparent.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * First registration step: the student's number, names, class and division, date of birth, gender
 * and photo. Next stores them on the shared student and opens the pickup address screen.
 * <p>
 * The layout's views sit in EditStudentBinding fields of other names: etPhone = etStudentNo,
 * etLastName = etFirstName, etStudentNo = etLastName, etFirstName = etDOB, spinnerGender = spClass,
 * spinnerClass = spDivision, ivPickDate = ivMale, ivClearDate = ivFemale, civProfile =
 * imgChangePicture, civThumbnail = ivPhoto, ivEditPhoto = ivBack, btnSave = btnNext.
 */
public class AddStudentFragment extends BaseFragment implements View.OnClickListener {

    /** Request code of the photo picker. */
    public static final int PICK_PHOTO = 2001;

    /**
     * The uploaded photo as the server stored it; sent with the student.
     */
    public static ProfilePicturAttachment profilePictureAttachment;

    public EditStudentBinding binding;
    public StudentAddressViewModel viewModel;
    public List<Division> divisions;
    public List<StudentClass> classes;
    public StudentClass selectedClass;
    /**
     * Gender code sent with the student: 1 male (the default), 2 female.
     */
    public int gender = 1;
    /**
     * Date of birth as sent, "yyyy-MM-dd"; the field shows it as "dd-MM-yyyy".
     */
    public String dateOfBirth;

    public AddStudentFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_student_details, container, false);
        // Lets the layout's LiveData expressions update with this fragment's lifecycle.
        binding.setLifecycleOwner(this);
        binding.btnSave.setOnClickListener(this);
        binding.ivEditPhoto.setOnClickListener(this);
        binding.civProfile.setOnClickListener(this);
        binding.ivPickDate.setOnClickListener(this);
        binding.ivClearDate.setOnClickListener(this);
        // The date comes from the picker only.
        binding.etFirstName.setFocusable(false);
        // Because the field is not focusable, the first tap arrives as a click and opens the
        // picker.
        binding.etFirstName.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public View getSnackbarParent() {
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, which filled in the school; the address screens share it.
        viewModel = new ViewModelProvider(requireActivity()).get(StudentAddressViewModel.class);
        // Null on first entry. next() sets it, so it is filled when coming back from the address
        // screen.
        student = viewModel.studentLiveData.getValue();
        if (student == null) {
            student = new Student();
        } else {
            // Back from the address screen: show what was entered before.
            if (student.getGender() != 0) {
                gender = student.getGender();
            }
            // A stored value that is not "yyyy-MM-dd" clears the date, so next() asks for it
            // again.
            setDateOfBirth(student.getDateOfBirth());
        }
        binding.setStudent(student);
        // Tints the icons for the restored or default gender.
        selectGender(gender);

        showProgress();
        // The same viewModel.division is sent as the request and handed to the callback.
        RetrofitClass.GetRetrofitUrl(APIService.class).getDivisions(new Gson().toJson(viewModel.division))
                .enqueue(new DivisionLoadCallback(this, viewModel.division));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnNext) {
            next();
        } else if (view.getId() == R.id.ivBack) {
            requireActivity().onBackPressed();
        } else if (view.getId() == R.id.imgChangePicture) {
            // The picked image comes back in onActivityResult under PICK_PHOTO.
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO);
        } else if (view.getId() == R.id.ivMale) {
            selectGender(1);
        } else if (view.getId() == R.id.ivFemale) {
            selectGender(2);
        } else if (view.getId() == R.id.etDOB) {
            DatePickerFragment datePicker = new DatePickerFragment();
            datePicker.listener = new DateCallback() {
                @Override
                public void onDateSelected(String date) {
                    setDateOfBirth(date);
                }
            };
            // Uses the child manager, so the picker belongs to this fragment.
            datePicker.show(getChildFragmentManager(), "datePicker");
        }
    }

    /**
     * Keeps a "yyyy-MM-dd" date and shows it as "dd-MM-yyyy"; anything else clears both.
     */
    public void setDateOfBirth(String date) {
        String shown = "";
        // Cleared first, so any failure leaves it null for next() to reject. That includes a null
        // date that was never stored.
        dateOfBirth = null;
        try {
            shown = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                    .format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date));
            dateOfBirth = date;
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.etFirstName.setText(shown);
    }

    /**
     * The chosen gender's icon gets its colour and the other one gray_300.
     */
    public void selectGender(int gender) {
        this.gender = gender;
        // Only the chosen icon is coloured. A value other than 1 or 2 grays both.
        binding.ivPickDate.setImageTintList(ColorStateList.valueOf(getResources().getColor(gender == 1 ? R.color.toolbar_blue : R.color.gray_300)));
        binding.ivClearDate.setImageTintList(ColorStateList.valueOf(getResources().getColor(gender == 2 ? R.color.pink : R.color.gray_300)));
    }

    /**
     * Checks the fields in order and stops at the first one missing; then stores the student and
     * opens the pickup address screen.
     */
    public void next() {
        // && stops at the first empty field, so only that one gets the error and the focus.
        boolean valid = validateField(binding.etPhone, getString(R.string.enter_student_no))
                && validateField(binding.etLastName, getString(R.string.enter_first_name))
                && validateField(binding.etStudentNo, getString(R.string.enter_last_name));
        if (!valid) {
            return;
        }
        if (dateOfBirth == null) {
            showToast(getString(R.string.enter_valid_dob));
            return;
        }
        // the field starts with the space getStudentNo() puts before the number
        student.setStudentNo(binding.etPhone.getText().toString().trim());
        // Names are kept as typed, untrimmed; only the number is trimmed.
        student.setFirstName(binding.etLastName.getText().toString());
        student.setLastName(binding.etStudentNo.getText().toString());
        student.setDateOfBirth(dateOfBirth);
        student.setGender(gender);
        // getSelectedItem returns null when a spinner has no items, which leaves the student
        // without a class or division.
        selectedClass = (StudentClass) binding.spinnerGender.getSelectedItem();
        // Kept on the shared view model for the address screens.
        viewModel.selectedDivision = (Division) binding.spinnerClass.getSelectedItem();
        student.setStudentClass(selectedClass);
        student.setDivision(viewModel.selectedDivision);
        student.setSchool(viewModel.school);
        student.setClientID(viewModel.clientID);
        // This is the static attachment from the last upload, or null if none has been stored.
        student.setProfilePicturAttachment(profilePictureAttachment);
        // Stored before navigating, so the address screen reads the filled student, and so does
        // this screen on return.
        viewModel.studentLiveData.setValue(student);

        // Added to the back stack, so back returns here and onViewCreated restores the fields from
        // studentLiveData.
        getParentFragmentManager().beginTransaction()
                .replace(R.id.container, new StudentAddressFragment(), "PickUpAddress")
                .addToBackStack("PickUpAddress")
                .commit();
    }

    public boolean validateField(TextInputEditText editText, String message) {
        // Text of only whitespace counts as empty.
        if (editText.getText() != null && editText.getText().toString().trim().length() > 0) {
            return true;
        }
        editText.setError(message);
        editText.requestFocus();
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a URI, changes nothing.
        if (requestCode == PICK_PHOTO && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            uploadPhoto(data.getData());
        }
    }

    /**
     * Copies the picked image into the app's cache and uploads it base64-encoded; the upload's
     * callback shows the copy and keeps the server's attachment.
     */
    public void uploadPhoto(Uri uri) {
        try {
            // The whole image is held in memory, and base64 then adds a third: a 3,000,000-byte
            // image becomes a 4,000,000-character string.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = requireContext().getContentResolver().openInputStream(uri)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    bytes.write(buffer, 0, n);
                }
            }
            // A fixed name, so each pick overwrites the previous copy.
            File file = new File(requireContext().getCacheDir(), "profile_picture");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bytes.writeTo(out);
            }
            String contentType = requireContext().getContentResolver().getType(uri);
            ProfilePicturAttachment attachment = new ProfilePicturAttachment();
            attachment.setFileName(uri.getLastPathSegment());
            // Falls back to image/jpeg when the resolver reports no type.
            attachment.setContentType(contentType != null ? contentType : "image/jpeg");
            // NO_WRAP gives a single line with no line breaks.
            attachment.setAttachmentDataDase64(Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
            RetrofitClass.GetRetrofitUrl(APIService.class).uploadProfilePicture(attachment)
                    .enqueue(new ImageUploadCallback(file.getPath(), binding.civThumbnail, requireContext()));
        } catch (Exception e) {
            // Any failure before the upload starts shows its message, and nothing is sent.
            e.printStackTrace();
            showToast(e.getMessage());
        }
    }
}
