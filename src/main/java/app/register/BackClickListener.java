package app.register;

import android.view.View;

import com.oblavia.schoolparent.register.RegisterActivity;

/**
 * The toolbar's back arrow on the registration form: same as the Back key.
 */
public class BackClickListener implements View.OnClickListener {

    public final RegisterActivity activity;

    public BackClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Goes through the activity's own back handling, so the arrow behaves exactly like the
        // Back key.
        activity.onBackPressed();
    }
}
