/*
 * Lets the user pick between two login paths and asks for runtime permissions on start. A spinner
 * holds a placeholder and two login types, and onItemSelected stores the chosen label in
 * selectedLoginType. The submit button reads that label to open LoginActivity for dealers or
 * SAMLWebviewLogin for employees. checkPermission asks for six permissions through the helper
 * library and, when they are permanently refused, shows a dialog that leads to the app's settings.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.zentedex.service.R;
import com.zentedex.service.activities.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import permission.auron.com.marshmallowpermissionhelper.ActivityManagePermission;
import permission.auron.com.marshmallowpermissionhelper.PermissionResult;

public class SelectLoginTypeActivity extends ActivityManagePermission implements AdapterView.OnItemSelectedListener {
    Spinner loginTypeSpinner;
    Button btnSubmit;
    /**
     * Starts empty and is updated only by onItemSelected, with the label of the chosen spinner
     * entry.
     */
    private String selectedLoginType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_login_type);

        loginTypeSpinner = (Spinner) findViewById(R.id.loginTypeSpinner);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);

        // Permissions are requested before the spinner is set up; neither the granted nor the
        // denied callback blocks the login choices below.
        checkPermission();

        loginTypeSpinner.setOnItemSelectedListener(this);

        //Creating the ArrayAdapter instance having the onSelectType list
        List<String> onSelectType = new ArrayList<String>();
        // Index 0 is a placeholder, so submitting with it selected counts as no choice.
        onSelectType.add("Select Login Type");
        onSelectType.add("Dealer Login");
        onSelectType.add("BAFL Employee Login");

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, onSelectType);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        loginTypeSpinner.setAdapter(arrayAdapter);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check covers a click before any selection callback has run; the
                // placeholder check covers the first entry.
                if (selectedLoginType.isEmpty() || selectedLoginType.equals("Select Login Type")) {
                    Toast.makeText(getApplicationContext(), getString(R.string.please_select_login_type), Toast.LENGTH_LONG).show();
                } else {
                    // Labels are compared exactly, so these strings must match the spinner entries
                    // added above.
                    if (selectedLoginType.equals("Dealer Login")) {
                        Intent intent = new Intent(SelectLoginTypeActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else if (selectedLoginType.equals("BAFL Employee Login")) {
                        Intent intent = new Intent(SelectLoginTypeActivity.this, SAMLWebviewLogin.class);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    public void checkPermission() {
        String[] permArray = {
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };

        // The granted and denied callbacks do nothing; only a permanent refusal can lead to the
        // settings dialog.
        askCompactPermissions(permArray, new PermissionResult() {
            @Override
            public void permissionGranted() {
            }

            @Override
            public void permissionDenied() {

            }

            @Override
            public void permissionForeverDienid() {

                String[] permArray = {
                        Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                };

                // Rechecks the same six permissions, and the dialog appears only if the helper
                // reports them as not granted.
                boolean aBoolean = isPermissionsGranted(SelectLoginTypeActivity.this, permArray);
                if (!aBoolean) {
                    showPermissionDialog();
                } else {
                    System.out.println("IS GRANTED -- " + aBoolean);
                }

            }
        });
    }

    private void showPermissionDialog() {

        // The dialog cannot be cancelled, so the only way out is OK, which calls openSettingsApp
        // for this activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MaterialBaseTheme_Light_AlertDialog);
        builder.setTitle(R.string.attention);
        builder.setMessage(R.string.messageperm);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        {
                            openSettingsApp(SelectLoginTypeActivity.this);
                        }
                    }
                });
        builder.show();

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
        // Stores the text of the item at position i, placeholder included.
        selectedLoginType = adapterView.getItemAtPosition(i).toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
