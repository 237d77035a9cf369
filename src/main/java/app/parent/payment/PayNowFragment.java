/*
 * Screen that lists a student's invoices and submits one through invoicePayNow when its row is
 * tapped. Each change of the activity-wide selected student runs updateStudent, which asks
 * PaymentViewModel to load either the payable invoices or, when a ReportID argument is present,
 * the invoice history; InvoiceListObserver then shows the result. A row tap sends that invoice,
 * and PaymentResultObserver reports the reply once and reloads the list. The view model holds this
 * fragment as its host for the progress indicator.
 */
package app.parent.payment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import app.base.NetworkUtils;
import app.callback.DataCallback;
import app.callback.ItemListener;
import app.databinding.StudentFeesBinding;
import app.parent.ui.adapter.InvoiceAdapter;
import app.session.AppUtils;
import app.viewmodel.StudentListViewModel;

import com.oblavia.schoolparent.modelClass.FleetrootResponse;
import com.oblavia.schoolparent.modelClass.Invoices;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schooltrackingparent.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import androidx.databinding.DataBindingUtil;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PayNowFragment extends BaseFragment implements View.OnClickListener, ItemListener {
    public StudentFeesBinding binding;
    public List<Invoices> invoices;
    public InvoiceAdapter adapter;
    public DataCallback listener;
    public PaymentViewModel viewModel;

    public Student selectedStudent;
    public String reportId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host activity that is not a DataCallback leaves listener null instead of failing
            // the attach.
            listener = (DataCallback) context;
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onClick(View view) {
        // The pay-now button only shows a message; payments start from row taps in onItemClick.
        showToast(getString(R.string.no_payment_gatway_enabled_yet));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // A ReportID argument switches the screen to history mode, because updateStudent passes
        // reportId != null to loadInvoices.
        if (bundle != null && bundle.containsKey("ReportID")) {
            reportId = bundle.getString("ReportID");
            reportId = AppUtils.nonEmptyOrNull(reportId, null);
        }
        // This list is shared with the adapter and refilled in place by InvoiceListObserver.
        invoices = new ArrayList<>();
        adapter = new InvoiceAdapter(invoices, getContext(), reportId);
        adapter.clickListener = this;
        binding.setFeeAdapter(adapter);
        viewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        viewModel.messageLiveData.observe(getViewLifecycleOwner(), new PaymentMessageObserver(this));
        // Set before the student observer is registered, because that observer leads to
        // loadInvoices, which calls fragment.showProgress.
        viewModel.fragment = this;
        new ViewModelProvider(getActivity()).get(StudentListViewModel.class).getSelectedStudent().observe(getViewLifecycleOwner(), new PaymentStudentObserver(this));
        viewModel.paymentResultLiveData.observe(getViewLifecycleOwner(), new PaymentResultObserver(this));
        viewModel.invoicesLiveData.observe(getViewLifecycleOwner(), new InvoiceListObserver(this));
        binding.setViewModel(viewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.payment_fragment, container, false);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The adapter passes NO_POSITION (-1) for a row that is being removed.
        if (view != null && position >= 0) {
            PaymentViewModel model = viewModel;
            // The adapter's own Invoices object is modified in place and sent, so the change shows
            // in the list before any reply arrives, until the reload replaces it.
            Invoices invoice = adapter.invoices.get(position);
            if (NetworkUtils.isNetworkAvailable()) {
                if (model.context != null) {
                    model.fragment.showProgress();
                }
                invoice.setInvoiceStatus(2);
                invoice.setPaymentMethod(3);
                invoice.setClientID(model.userInfo.getClientID());
                invoice.setNote(model.context.getString(R.string.paid_successfully));
                // positive random number used as the payment reference
                Random random = new Random();
                int nextInt;
                do {
                    nextInt = random.nextInt();
                } while (nextInt <= 0);
                invoice.setPaymentRef("#" + nextInt);
                // Each payment's result is reported once.
                model.paymentDone = false;
                // Uses the service the view model built in its constructor; the callback joins
                // disposables so onCleared can cancel a payment still in flight.
                Single<FleetrootResponse> observable = model.apiService.invoicePayNow(invoice)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                PaymentCallback callback = new PaymentCallback(model);
                observable.subscribe(callback);
                model.disposables.add(callback);
            } else {
                model.messageLiveData.setValue(R.string.internet_not_available);
            }
        }
    }

    @Override
    public void onItemUpdate(View view, Object obj) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnPayNow.setOnClickListener(this);
    }

    @Override
    public View getSnackbarParent() {
        return null;
    }

    /**
     * Shows progress and starts a load when the student has an ID and the network is up. Otherwise
     * it toasts the no-internet message or, when the student or its ID is missing, the
     * select-student message. PaymentResultObserver calls this again after each payment to refresh
     * the list.
     */
    public void updateStudent(Student student, String Id) {
        binding.setStudent(student);
        // Stored before the load starts, because InvoiceListObserver filters the reply by this
        // student's ID.
        selectedStudent = student;
        int msgId;
        if (student != null && student.getStudentID() != null) {
            if (NetworkUtils.isNetworkAvailable()) {
                if (getContext() != null) {
                    showProgress();
                }
                viewModel.loadInvoices(student, reportId != null);
                return;
            } else msgId = R.string.internet_not_available;
        } else msgId = R.string.select_student;
        showToast(getString(msgId));
    }
}
