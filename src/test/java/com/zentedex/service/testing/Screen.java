package com.zentedex.service.testing;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentedex.service.R;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** Shared test helper: the texts a screen shows; opening the screens the app starts and reading their lists. */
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

    /** The screen's list (rvQuestionList, else my_recycler_view) once rows are shown in it, e.g. after a reply. */
    public static RecyclerView rows(Activity activity) throws Exception {
        final RecyclerView list = activity.findViewById(activity.findViewById(R.id.rvQuestionList) != null
                ? R.id.rvQuestionList : R.id.my_recycler_view);
        StandIn.idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    /** The view with this id in the list's row at position, scrolled into view. */
    public static View rowView(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getLayoutManager().findViewByPosition(position).findViewById(id);
    }
}
