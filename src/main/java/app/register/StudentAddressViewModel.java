package app.register;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.oblavia.schoolparent.modelClass.Division;
import com.oblavia.schoolparent.modelClass.School;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schoolparent.retrofitService.APIService;
import com.oblavia.schoolparent.retrofitService.RetrofitClass;

/**
 * Shared registration state for the address screens; scoped to the activity so pickup and drop-off
 * fragments see the same student.
 */
public class StudentAddressViewModel extends AndroidViewModel {

    public final School school;
    public final MutableLiveData<Student> studentLiveData;

    public final MutableLiveData<Boolean> isLoading;
    public final MutableLiveData<Boolean> isSubmitSuccessful;

    public String apiKey, pickUpAddress, dropOffAddress;

    /**
     * The school being registered for, from the school lookup; set by RegisterActivityNew2.
     */
    public String schoolName, clientID, schoolID;

    /**
     * Carries the school and client IDs of the division and class lookups; selectedDivision is
     * the division the user picks.
     */
    public Division division;

    public Division selectedDivision;

    public StudentAddressViewModel(@NonNull Application application) {
        super(application);
        school = new School();
        studentLiveData = new MutableLiveData<>();
        isLoading = new MutableLiveData<>();
        isSubmitSuccessful = new MutableLiveData<>();

        // Asks for the map key as soon as the model is built; the result is handled by
        // StringResponseCallback.
        RetrofitClass.GetRetrofitUrl(APIService.class).getGoogleMapKey().enqueue(new StringResponseCallback(this));
    }
}
