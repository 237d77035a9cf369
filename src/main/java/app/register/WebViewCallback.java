package app.register;

import android.webkit.WebView;
import android.widget.Toast;

import com.oblavia.schooltrackingparent.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Renders an HTML string response straight into the given WebView.
 */
public class WebViewCallback implements Callback<String> {

    public final StudentAddressViewModel viewModel;
    public final WebView webView;

    public WebViewCallback(StudentAddressViewModel model, WebView webView) {
        viewModel = model;
        this.webView = webView;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        viewModel.isLoading.postValue(Boolean.FALSE);
        // An error response or a null body shows the failure message instead of a page. The null
        // encoding means the charset in the MIME type string is the one in effect, and the data
        // must then have '%' and '#' percent-encoded.
        if (response.body() == null) {
            Toast.makeText(viewModel.getApplication(), viewModel.getApplication().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            return;
        }
        webView.loadData(response.body().replace("%", "%25").replace("#", "%23"), "text/html; charset=UTF-8", null);
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        Toast.makeText(viewModel.getApplication(), t.getMessage(), Toast.LENGTH_SHORT).show();
        viewModel.isLoading.postValue(Boolean.FALSE);
    }
}
