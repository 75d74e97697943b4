package com.zentedex.service.utlis;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class RecyclerItemClickListenerTest {

    @Test
    public void tapOnRowReachesOnItemClickWithThatRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rView = new RecyclerView(activity);
        rView.setLayoutManager(new LinearLayoutManager(activity));
        rView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("Audit " + position);
            }

            @Override
            public int getItemCount() {
                return 5;
            }
        });
        final List<Object> clicks = new ArrayList<>();
        rView.addOnItemTouchListener(new RecyclerItemClickListener(activity, rView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                clicks.add(view);
                clicks.add(position);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
        activity.setContentView(rView);
        rView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rView.layout(0, 0, 480, 800);

        long t = SystemClock.uptimeMillis();
        rView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 250, 0));
        rView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, 250, 0));

        assertEquals(2, clicks.size());
        assertEquals(2, clicks.get(1));
        assertSame(rView.getChildAt(2), clicks.get(0));
        assertEquals("Audit 2", ((TextView) clicks.get(0)).getText().toString());
    }
}
