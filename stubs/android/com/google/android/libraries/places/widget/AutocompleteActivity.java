// Stand-in for com.google.android.libraries.places.widget.AutocompleteActivity (Places SDK for Android,
// not served in a version that still has this API): the place search screen. It searches the small list
// of named places in the app's assets/places.json instead of Google's place database.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists the places whose name or address contains the typed text; tapping one returns it with
 * RESULT_OK. Back returns RESULT_CANCELED; a data file that can't be read returns RESULT_ERROR with
 * a Status.
 */
public class AutocompleteActivity extends Activity implements TextWatcher, AdapterView.OnItemClickListener {
    public static final int RESULT_ERROR = 2;

    /** Result extras of the chosen place. */
    public static final String EXTRA_PLACE_ID = "place_id";
    public static final String EXTRA_PLACE_NAME = "place_name";
    public static final String EXTRA_PLACE_ADDRESS = "place_address";
    public static final String EXTRA_PLACE_LATITUDE = "place_latitude";
    public static final String EXTRA_PLACE_LONGITUDE = "place_longitude";
    /** Result extra of RESULT_ERROR: the Status, serialised as a SafeParcelable. */
    public static final String EXTRA_STATUS = "status";

    /** The data file, in the app's assets: a JSON array of {id, name, address, lat, lng}. */
    public static final String PLACES_FILE = "places.json";

    public final List<JSONObject> places = new ArrayList<>();
    public final List<JSONObject> matches = new ArrayList<>();
    public EditText searchInput;
    public ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            JSONArray array = new JSONArray(readPlacesFile());
            for (int i = 0; i < array.length(); i++) {
                places.add(array.getJSONObject(i));
            }
        } catch (Exception e) {
            Intent data = new Intent();
            SafeParcelableSerializer.serializeToIntentExtra(
                    new Status(CommonStatusCodes.INTERNAL_ERROR, "Unable to read " + PLACES_FILE + ": " + e.getMessage()),
                    data, EXTRA_STATUS);
            setResult(RESULT_ERROR, data);
            finish();
            return;
        }

        searchInput = new EditText(this);
        searchInput.setSingleLine(true);
        searchInput.setHint("Search");
        searchInput.addTextChangedListener(this);
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(searchInput, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(layout);
        search("");
    }

    public String readPlacesFile() throws Exception {
        try (InputStream in = getAssets().open(PLACES_FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Shows the places whose name or address contains the text, ignoring case; all for no text.
     */
    public void search(String text) {
        String query = text.trim().toLowerCase(Locale.ROOT);
        matches.clear();
        adapter.clear();
        for (JSONObject place : places) {
            String name = place.optString("name");
            String address = place.optString("address");
            if (name.toLowerCase(Locale.ROOT).contains(query) || address.toLowerCase(Locale.ROOT).contains(query)) {
                matches.add(place);
                adapter.add(name + "\n" + address);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        JSONObject place = matches.get(position);
        Intent data = new Intent()
                .putExtra(EXTRA_PLACE_ID, place.optString("id"))
                .putExtra(EXTRA_PLACE_NAME, place.optString("name"))
                .putExtra(EXTRA_PLACE_ADDRESS, place.optString("address"))
                .putExtra(EXTRA_PLACE_LATITUDE, place.optDouble("lat"))
                .putExtra(EXTRA_PLACE_LONGITUDE, place.optDouble("lng"));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        search(s.toString());
    }
}
