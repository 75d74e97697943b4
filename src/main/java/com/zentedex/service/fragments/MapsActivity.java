package com.zentedex.service.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zentedex.service.R;
import com.zentedex.service.modal.sales.UserAuditMaster;
import com.zentedex.service.modal.sales.UserMaster;

/**
 * Shows one marker at the coordinates stored on the audit passed as "userAudit".
 */
public class MapsActivity extends FragmentActivity implements OnMapReadyCallback {

    private GoogleMap mMap;
    UserAuditMaster userAuditMaster;
    UserMaster userMaster;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);

      userAuditMaster= getIntent().getParcelableExtra("userAudit");
       // userMaster is optional; without it, or without a first name, the marker title is empty.
       userMaster= getIntent().getParcelableExtra("user");
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady runs after this call, so both extras have already been read.
        mapFragment.getMapAsync(this);
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * Adds a marker at the audit location and zooms the camera to it.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // Add a marker at the audit location and move the camera
       try {
           // Coordinates are stored as strings. A missing audit, or a null or non-numeric value,
           // throws and is caught below, leaving the map with no marker.
           LatLng auditLocation = new LatLng(Double.parseDouble(userAuditMaster.getLatitude()), Double.parseDouble(userAuditMaster.getLongitude()));
           String title="";
           if(userMaster!=null&&!TextUtils.isEmpty(userMaster.getFirst_name())) {
               title=userMaster.getFirst_name();
           }
           mMap.addMarker(new MarkerOptions().position(auditLocation).title(title));

           CameraUpdate center =
                   CameraUpdateFactory.newLatLng(auditLocation);
           // Level 12 is an absolute zoom, independent of the zoomIn step before it.
           CameraUpdate zoom = CameraUpdateFactory.zoomTo(12);

           // Centering is instant; the zoom animations then run on the already-centred camera.
           mMap.moveCamera(center);
           mMap.animateCamera(CameraUpdateFactory.zoomIn());

// Zoom to level 12, animating with a duration of 2 seconds.
           mMap.animateCamera(zoom, 2000, null);

       }catch (Exception e){
           e.printStackTrace();
       }
       }
}
