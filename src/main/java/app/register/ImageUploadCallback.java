package app.register;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.squareup.picasso.PicassoProvider;
import com.oblavia.schoolparent.modelClass.ProfilePicturAttachment;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * On a successful upload, shows the local file in the image view and stores the server's
 * attachment for the add-student screen.
 */
public final class ImageUploadCallback implements Callback<ProfilePicturAttachment> {

    public final String filePath;
    public final ImageView imageView;
    public final Context context;


    @Override
    public void onResponse(Call<ProfilePicturAttachment> call, Response<ProfilePicturAttachment> response) {
        if (response.isSuccessful()) {

            // The preview is loaded from the local file path, not from anything in the response.
            File file = new File(filePath);

            // lazily create the shared Picasso instance
            if (c.e.a.s.b == null) {
                synchronized (c.e.a.s.class) {
                    if (c.e.a.s.b == null) {
                        Context providerContext = PicassoProvider.j;
                        // Building the instance needs the provider's context; without it this
                        // throws rather than continuing with no context.
                        if (providerContext == null) {
                            throw new IllegalStateException("context == null");
                        }
                        Context applicationContext = providerContext.getApplicationContext();
                        c.e.a.r downloader = new c.e.a.r(applicationContext);
                        c.e.a.n cache = new c.e.a.n(applicationContext);
                        c.e.a.u executor = new c.e.a.u();
                        c.e.a.s.e_2 transformer = c.e.a.s.e_2.a;
                        c.e.a.z stats = new c.e.a.z(cache);
                        c.e.a.i_2 dispatcher = new c.e.a.i_2(applicationContext, executor, c.e.a.s.a, downloader, cache, stats);
                        c.e.a.s.b = new c.e.a.s(applicationContext, dispatcher, cache, null, transformer, null, stats, null, false, false);
                    }
                }
            }
            c.e.a.s picasso = c.e.a.s.b;
            Uri uri = Uri.fromFile(file);
            new c.e.a.w(picasso, uri, 0).a(imageView, new c.e.a.e_2() {});
            AddStudentFragment.profilePictureAttachment = new ProfilePicturAttachment();
            // The freshly built object is replaced straight away, so the field ends up holding the
            // response body, which may be null.
            AddStudentFragment.profilePictureAttachment = response.body();

        } else {
            // A non-successful response only logs, with no message shown to the user.
            Log.d("UploadImage", "shop Image Upload Not success");
        }
    }

    @Override
    public void onFailure(Call<ProfilePicturAttachment> call, Throwable t) {
        Log.d("UploadImage", "Image Upload onFailure" + t.getMessage());
        Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    public ImageUploadCallback(String filePath, ImageView imageView, Context context) {
        this.filePath = filePath;
        this.imageView = imageView;
        this.context = context;
    }
}
