package com.zentedex.service.location;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.zentedex.service.R;
import com.zentedex.service.fragments.MapsActivity;
import com.zentedex.service.modal.sales.SavedAudit;
import com.zentedex.service.modal.sales.UserAuditMaster;
import com.zentedex.service.modal.sales.UserMaster;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MapScreensTest {

    private static GoogleMap shownMap(Class<? extends FragmentActivity> screen, Intent intent) {
        FragmentActivity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        final GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(GoogleMap googleMap) {
                        map[0] = googleMap;
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    @Test
    public void pastAuditLocationShowsDealerMarker() {
        SavedAudit audit = new SavedAudit();
        audit.setLatitude("19.0760");
        audit.setLongitude("72.8777");
        audit.setDealerName("Sai Motors");
        GoogleMap map = shownMap(AsmAuditMapLocation.class, new Intent().putExtra("audit", audit));

        assertEquals(1, map.getMarkers().size());
        Marker marker = map.getMarkers().get(0);
        assertEquals("Sai Motors", marker.getTitle());
        assertEquals(19.0760, marker.getPosition().latitude, 1e-9);
        assertEquals(72.8777, marker.getPosition().longitude, 1e-9);
        assertEquals(19.0760, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(12f, map.getCameraPosition().zoom, 0f);
    }

    @Test
    public void submittedAuditLocationTitledWithDealerAndNoMarkerWithoutCoordinates() {
        UserAuditMaster audit = new UserAuditMaster();
        audit.setLatitude("28.61");
        audit.setLongitude("77.21");
        UserMaster dealer = new UserMaster();
        dealer.setFirst_name("Apex Autos");
        GoogleMap map = shownMap(MapsActivity.class, new Intent().putExtra("userAudit", audit).putExtra("user", dealer));
        assertEquals("Apex Autos", map.getMarkers().get(0).getTitle());
        assertEquals(77.21, map.getMarkers().get(0).getPosition().longitude, 1e-9);

        audit.setLatitude("");
        assertTrue(shownMap(MapsActivity.class, new Intent().putExtra("userAudit", audit)).getMarkers().isEmpty());
    }
}
