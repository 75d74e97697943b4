package com.zentedex.service.utlis;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.zentedex.service.database.DBHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * App-wide helpers: the one loading dialog, alert messages, network and device facts, the DSS
 * folders under Const.ROOT_DIRECTORY, number formatting and logs.
 */
public class IOUtils {
    private static final String TAG = "DSS";
    private static SweetAlertDialog loadingDialog;

    public static void startLoadingPleaseWait(Context context) {
        startLoading(context, "Please wait ...");
    }

    /** Shows the loading dialog with this text; a dialog already showing is replaced, never stacked. */
    public static void startLoading(Context context, String message) {
        stopLoading();
        if (context instanceof Activity && ((Activity) context).isFinishing())
            return;
        loadingDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#1565C0"));
        loadingDialog.setTitleText(message);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /** Closes the loading dialog if one shows; safe to call any number of times. */
    public static void stopLoading() {
        SweetAlertDialog dialog = loadingDialog;
        loadingDialog = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                // the screen that showed it is already gone
            }
        }
    }

    public static void showErrorMessage(Context context, String message) {
        showMessage(context, SweetAlertDialog.ERROR_TYPE, message);
    }

    public static void showWarningMessage(Context context, String message) {
        showMessage(context, SweetAlertDialog.WARNING_TYPE, message);
    }

    private static void showMessage(Context context, int type, String message) {
        if (context instanceof Activity && ((Activity) context).isFinishing())
            return;
        new SweetAlertDialog(context, type).setTitleText(message).setConfirmText("OK").show();
    }

    public static boolean isInternetPresent(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null)
            return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Whole numbers without a fraction: 40.0 gives "40", 2.5 gives "2.5". */
    public static String formatNum(double value) {
        long longValue = (long) value;
        if (value == longValue)
            return String.format(Locale.US, "%d", longValue);
        return String.valueOf(value);
    }

    /**
     * score as a percentage of weightage, rounded to two decimals ("75", "33.33"); "0" when either
     * is missing, not a number or the weightage is zero.
     */
    public static String getAdherence(String score, String weightage) {
        try {
            double s = Double.parseDouble(score);
            double w = Double.parseDouble(weightage);
            if (w == 0)
                return "0";
            return formatNum(Math.round(s / w * 100 * 100) / 100.0);
        } catch (NullPointerException | NumberFormatException e) {
            return "0";
        }
    }

    /** Makes Const.ROOT_DIRECTORY/path if needed; true when the folder exists afterwards. */
    public static boolean createDirIfNotExists(String path) {
        File dir = new File(Const.ROOT_DIRECTORY, path);
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e(TAG, "Problem creating folder " + dir);
            return false;
        }
        return dir.isDirectory();
    }

    /** Copies the app's database file to DSS/Database, where it can be taken off the device. */
    public static void exportDB() {
        File source = new File(Environment.getDataDirectory(),
                "data/com.zentedex.service/databases/" + DBHelper.DATABASE_NAME);
        if (!source.exists() || !createDirIfNotExists(Const.APP_DATABASE_PATH))
            return;
        File target = new File(new File(Const.ROOT_DIRECTORY, Const.APP_DATABASE_PATH), DBHelper.DATABASE_NAME);
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0)
                out.write(buffer, 0, n);
        } catch (IOException e) {
            Log.e(TAG, "exportDB", e);
        }
    }

    /** The IMEI where the platform still gives it, else the Android id; "" when neither is known. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceID(Context context) {
        String id = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null)
                id = tm.getDeviceId();
        } catch (Exception e) {
            // no permission, or the platform no longer gives the IMEI to apps
        }
        if (TextUtils.isEmpty(id))
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The first non-loopback address of this device, IPv4 or IPv6; "" when there is none. */
    public static String getIPAddress(boolean useIPv4) {
        try {
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress addr : Collections.list(intf.getInetAddresses())) {
                    if (addr.isLoopbackAddress())
                        continue;
                    String host = addr.getHostAddress();
                    boolean isIPv4 = addr instanceof Inet4Address;
                    if (useIPv4 && isIPv4)
                        return host;
                    if (!useIPv4 && !isIPv4) {
                        int zone = host.indexOf('%');
                        return (zone < 0 ? host : host.substring(0, zone)).toUpperCase(Locale.US);
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "getIPAddress", e);
        }
        return "";
    }

    public static String getUserAgent(Context context) {
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }

    /** Free space in MB where the app keeps its files. */
    public static long getStorageFreeSpace() {
        return new File(Const.ROOT_DIRECTORY).getUsableSpace() / (1024 * 1024);
    }

    public static String encodeFileToBase64Binary(File file) throws IOException {
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int off = 0, n;
            while (off < bytes.length && (n = in.read(bytes, off, bytes.length - off)) > 0)
                off += n;
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /** Logs the line and appends it, time-stamped, to DSS/Logs/log_<date>.txt. */
    public static void writeLogs(String text) {
        Log.i(TAG, text);
        if (!createDirIfNotExists(Const.APP_LOG_PATH))
            return;
        Date now = new Date();
        File log = new File(new File(Const.ROOT_DIRECTORY, Const.APP_LOG_PATH),
                "log_" + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now) + ".txt");
        try (FileWriter out = new FileWriter(log, true)) {
            out.write(new SimpleDateFormat("HH:mm:ss", Locale.US).format(now) + " " + text + "\n");
        } catch (IOException e) {
            Log.e(TAG, "writeLogs", e);
        }
    }

    public static void printLogDebug(String text) {
        Log.d(TAG, text);
    }
}
