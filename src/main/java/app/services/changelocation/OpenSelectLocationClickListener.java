/*
 * Opens SelectLocationActivity from the change-location detail screen so a location can be picked.
 */
package app.services.changelocation;

import android.content.Intent;
import android.view.View;

import com.oblavia.schoolparent.services.SelectLocationActivity;

public class OpenSelectLocationClickListener implements View.OnClickListener {
    public final ChangeLocationDetailFragment fragment;

    public OpenSelectLocationClickListener(ChangeLocationDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getContext(), SelectLocationActivity.class);
        // The result returns to the fragment's onActivityResult under request code 1001, which the
        // result handler must match.
        fragment.startActivityForResult(intent, 1001);
    }
}
