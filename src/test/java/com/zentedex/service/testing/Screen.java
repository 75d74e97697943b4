package com.zentedex.service.testing;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.zentedex.service.R;

import org.robolectric.Robolectric;

import java.time.Duration;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared test helper: the texts a screen shows; opening the screens the app starts, reading their lists and rows
 * (scrolled into view, or laid out tall enough for every row), tapping a dialog's confirm button.
 */
public final class Screen {

    private Screen() {
    }

    /** True when a shown TextView in the activity's window (an AppMsg message too) contains text. */
    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** True when a shown TextView under view (e.g. a dialog's decor view) contains text. */
    public static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Starts what the intent names, as the app would. */
    public static Activity open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The intent the activity started last (after what is queued on the main looper), checked to name expected. */
    public static Intent started(Activity from, Class<?> expected) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("nothing started, expected " + expected.getSimpleName());
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the screen the activity started last, checked to be of the given class, and lets a frame pass (its first layout). */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        T next = Robolectric.buildActivity(type, started(from, type)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return next;
    }

    /** The screen's list (rvQuestionList, else my_recycler_view) once rows are shown in it, e.g. after a reply. */
    public static RecyclerView rows(Activity activity) throws Exception {
        return rows(activity, activity.findViewById(R.id.rvQuestionList) != null ? R.id.rvQuestionList : R.id.my_recycler_view);
    }

    /** The screen's list listId once rows are shown in it. */
    public static RecyclerView rows(Activity activity, int listId) throws Exception {
        final RecyclerView list = activity.findViewById(listId);
        StandIn.idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    /** The list's row at position, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getLayoutManager().findViewByPosition(position);
        if (row == null) throw new AssertionError("row " + position + " is not shown");
        return row;
    }

    /** The view with this id in the list's row at position, scrolled into view. */
    public static View rowView(RecyclerView list, int position, int id) {
        return row(list, position).findViewById(id);
    }

    /** The list laid out 1080 x 20000 px, every row bound (getChildAt(i) is row i), once its adapter is set. */
    public static RecyclerView laidOut(final RecyclerView rows) throws Exception {
        StandIn.idleUntil(() -> rows.getAdapter() != null);
        return layOut(rows);
    }

    /** The view with this id in row position of the activity's my_recycler_view, laid out as laidOut does. */
    public static View laidOutRowView(Activity activity, int position, int id) {
        RecyclerView list = layOut(activity.findViewById(R.id.my_recycler_view));
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static RecyclerView layOut(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 20000);
        return rows;
    }

    /** The text of the TextView with this id under view. */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The text of the activity's TextView with this id. */
    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The map the screen's map fragment (R.id.map) shows once it is ready (the Maps stand-in keeps its markers). */
    public static GoogleMap shownMap(FragmentActivity screen) {
        final GoogleMap[] map = new GoogleMap[1];
        shadowOf(Looper.getMainLooper()).idle();
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(ready -> map[0] = ready);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    /** Taps a SweetAlertDialog's confirm button and runs what it queues. */
    public static void clickConfirm(SweetAlertDialog dialog) {
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
