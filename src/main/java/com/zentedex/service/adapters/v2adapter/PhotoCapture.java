package com.zentedex.service.adapters.v2adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes one photo for a question row. A fragment without a view, added to the row's activity,
 * starts the camera app and, when it returns, writes the picture it hands back as a JPEG to the
 * given file and reports that file. Nothing is reported when the camera is cancelled.
 */
public class PhotoCapture extends Fragment {

    public interface Callback {
        void onPhoto(File photo);
    }

    static final int REQUEST_PHOTO = 7301;
    File target;
    Callback callback;

    public static void take(Context context, File target, Callback callback) {
        FragmentActivity activity = (FragmentActivity) context;
        PhotoCapture capture = new PhotoCapture();
        capture.target = target;
        capture.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(capture, "photo_capture").commitNow();
        try {
            capture.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_PHOTO);
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(context, "Camera not available", Toast.LENGTH_SHORT).show();
            capture.done();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PHOTO && resultCode == Activity.RESULT_OK && callback != null
                && data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            target.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(target)) {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                callback.onPhoto(target);
            } catch (IOException e) {
                Toast.makeText(getActivity(), "Photo not saved", Toast.LENGTH_SHORT).show();
            }
        }
        done();
    }

    void done() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
