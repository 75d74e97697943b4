/*
 * Shows one saved audit's position on a Google map. onCreate reads a SavedAudit from the launching
 * intent's "audit" extra and then asks the map fragment for its map. onMapReady runs later, once
 * the map is loaded, and uses that shared savedAudit field to place a marker and move the camera.
 * The field is assigned in onCreate before getMapAsync, so it is already set, or null, when
 * onMapReady reads it.
 */
package com.zentedex.service.location;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zentedex.service.R;
import com.zentedex.service.modal.sales.SavedAudit;

public class AsmAuditMapLocation extends FragmentActivity implements OnMapReadyCallback {

    private GoogleMap mMap;
    SavedAudit savedAudit;



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);

        try
        {
            // Yields null when the intent has no "audit" extra; onMapReady then throws inside its
            // try block and the map shows no marker.
            savedAudit = getIntent().getParcelableExtra("audit");
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // Registers this activity as the callback; onMapReady is called asynchronously, after
        // onCreate has returned.
        mapFragment.getMapAsync(this);
    }

  @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

  try
        {
        // Double.parseDouble throws on a null or non-numeric string such as "abc", so the marker
        // and camera steps below are all skipped and only a stack trace is printed.
        LatLng sydney = new LatLng(Double.parseDouble(savedAudit.getLatitude()), Double.parseDouble(savedAudit.getLongitude()));
        mMap.addMarker(new MarkerOptions().position(sydney).title(savedAudit.getDealerName()));
        final CameraUpdate center =
                CameraUpdateFactory.newLatLng(sydney);
        final CameraUpdate zoom = CameraUpdateFactory.zoomTo(12);
        // Jumps straight to the marker position; the two animations after it change only the zoom,
        // and the 2000 ms one ends at zoom level 12.
        mMap.moveCamera(center);
        mMap.animateCamera(CameraUpdateFactory.zoomIn());
        mMap.animateCamera(zoom,2000,null);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }
}
