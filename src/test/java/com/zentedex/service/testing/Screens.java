package com.zentedex.service.testing;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zentedex.service.R;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** Shared test helper: opening the screens the app starts and reading the lists a server reply fills. */
public final class Screens {

    private Screens() {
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
