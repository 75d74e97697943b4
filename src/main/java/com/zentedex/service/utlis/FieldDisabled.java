/*
 * Helpers that make input views read-only with black text, and that decide an audit's visibility
 * flag by comparing its stored completion date with today.
 */
package com.zentedex.service.utlis;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.v2.V2UserAuditMasterDB;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FieldDisabled {

    public static void disableEditText(EditText editText) {
        editText.setFocusable(false);
        editText.setEnabled(false);
        // setTextColor with a plain colour replaces any state-based colour list, so the text stays
        // black while disabled.
        editText.setTextColor(Color.BLACK);
    }

    public static void disableTextView(TextView textView) {
        textView.setFocusable(false);
        textView.setEnabled(false);
        textView.setTextColor(Color.BLACK);
    }

    /**
     * Only a non-empty flag equal to "N" (any case) is re-evaluated. Any other value, including
     * null, is returned unchanged.
     */
    public static String compareComplitionDate(String useraudit_id, String isvisibleapp, DBHelper dbHelper) {
        if (!TextUtils.isEmpty(isvisibleapp)) {
            if (isvisibleapp.equalsIgnoreCase("N")) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    String comp_date = V2UserAuditMasterDB.getComplitionDate(dbHelper, useraudit_id);
                    // The stored completion date must be in dd/MM/yyyy form. If it fails to parse,
                    // the flag comes back unchanged as "N".
                    Date myDate = sdf.parse(comp_date);
                    // Formatting today and parsing it back drops the time of day, so the two dates
                    // are compared by calendar day only.
                    Date date = sdf.parse(new SimpleDateFormat("dd/MM/yyyy",Locale.getDefault()).format(new Date()));
                    int diff = 0;
                    diff = (date.compareTo(myDate));
                    // A completion date of today or later keeps "N". Once today is past the
                    // completion date, the flag becomes "Y".
                    if (diff <= 0) {
                        System.out.println("date2 is Greater than my date1");
                        isvisibleapp = "N";
                    } else {
                        isvisibleapp = "Y";
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        return isvisibleapp;
    }
}
