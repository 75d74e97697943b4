package fr.ganfra.materialspinner;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.zentedex.service.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MaterialSpinnerTest {

    @Test
    public void hintRowShiftsItemsByOneAndListenerGetsListIndex() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final MaterialSpinner spinner = new MaterialSpinner(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.ms_hint, "Select Dealership").build());
        List<String> dealers = Arrays.asList("Sai Motors", "Apex Autos");
        spinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, dealers));
        final List<Integer> picked = new ArrayList<>();
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                picked.add(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        activity.setContentView(spinner);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, spinner.getSelectedItemPosition());
        assertEquals("Select Dealership", spinner.getSelectedItem().toString());
        assertEquals(2, spinner.getCount());
        assertEquals("Apex Autos", spinner.getItemAtPosition(1));

        spinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Apex Autos", spinner.getSelectedItem().toString());
        assertEquals(-1, (int) picked.get(0));
        assertEquals(1, (int) picked.get(picked.size() - 1));
    }

    @Test
    public void errorShowsUnderTheFieldUntilCleared() {
        MaterialSpinner spinner = new MaterialSpinner(Robolectric.buildActivity(Activity.class).setup().get());
        int bottom = spinner.getPaddingBottom();
        spinner.setError("Field Required");
        assertEquals("Field Required", spinner.getError().toString());
        assertTrue(spinner.getPaddingBottom() > bottom);
        spinner.setError(null);
        assertNull(spinner.getError());
        assertEquals(bottom, spinner.getPaddingBottom());
    }
}
