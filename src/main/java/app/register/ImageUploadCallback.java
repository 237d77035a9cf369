/*
 * Retrofit callback for a profile-picture upload. A successful response shows the local image file
 * in the given view with Picasso and stores the returned attachment in the static
 * AddStudentFragment.profilePictureAttachment. An unsuccessful response is only logged, and a
 * transport failure is logged and toasted.
 */
package app.register;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.oblavia.schoolparent.modelClass.ProfilePicturAttachment;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ImageUploadCallback implements Callback<ProfilePicturAttachment> {

    public final String filePath;
    public final ImageView imageView;
    public final Context context;


    @Override
    public void onResponse(Call<ProfilePicturAttachment> call, Response<ProfilePicturAttachment> response) {
        if (response.isSuccessful()) {

            File file = new File(filePath);

            Uri uri = Uri.fromFile(file);
            Picasso.get().load(uri).into(imageView);
            AddStudentFragment.profilePictureAttachment = new ProfilePicturAttachment();
            // A successful response with an empty body leaves the static field null.
            AddStudentFragment.profilePictureAttachment = response.body();

        } else {
            Log.d("UploadImage", "shop Image Upload Not success");
        }
    }

    @Override
    public void onFailure(Call<ProfilePicturAttachment> call, Throwable t) {
        Log.d("UploadImage", "Image Upload onFailure" + t.getMessage());
        // Concatenating with an empty string turns a null message into the text "null" instead of
        // passing null to makeText.
        Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    public ImageUploadCallback(String filePath, ImageView imageView, Context context) {
        this.filePath = filePath;
        this.imageView = imageView;
        this.context = context;
    }
}
