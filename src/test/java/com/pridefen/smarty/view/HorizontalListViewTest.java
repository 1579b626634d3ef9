/*
 * Checks HorizontalListView in a 300 by 100 pixel frame with adapters of 100 pixel wide text
 * items. Touches go straight to the list at y 50, and each drag sends two moves before the up and
 * then runs the looper. The tests cover the row layout, which item a tap reports before and after
 * scrolling, clamping of the scroll at both ends and for a row that fits, and the new layout after
 * notifyDataSetChanged.
 */
package com.pridefen.smarty.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HorizontalListViewTest {

    /** Fixed-width (100px) text items; clickable ones take the touch themselves and log a click as -1. */
    private class TextAdapter extends BaseAdapter {
        final List<String> texts;
        final boolean clickable;

        TextAdapter(boolean clickable, String... texts) {
            this.clickable = clickable;
            this.texts = new ArrayList<>(Arrays.asList(texts));
        }

        @Override public int getCount() { return texts.size(); }
        @Override public Object getItem(int position) { return texts.get(position); }
        /**
         * The ids are offset by 10 so the click listener can tell an id from a position.
         */
        @Override public long getItemId(int position) { return 10 + position; }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = new TextView(parent.getContext());
            view.setText(texts.get(position));
            // A clickable item logs -1 rather than a position, so clicks keeps the item's own
            // listener apart from the list's listener.
            if (clickable) view.setOnClickListener(v -> clicks.add(-1));
            view.setLayoutParams(new ViewGroup.LayoutParams(100, ViewGroup.LayoutParams.WRAP_CONTENT));
            return view;
        }
    }

    private HorizontalListView list;
    private final List<Integer> clicks = new ArrayList<>();

    /** A 300px x 100px list showing the adapter. */
    private TextAdapter show(TextAdapter adapter) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        list = new HorizontalListView(activity);
        root.addView(list, new FrameLayout.LayoutParams(300, 100));
        activity.setContentView(root);
        list.setAdapter(adapter);
        // Every reported click must pass the child at that position as the view, with an id of 10
        // plus the position.
        list.setOnItemClickListener((parent, view, position, id) -> {
            assertSame(list.getChildAt(position), view);
            assertEquals(10 + position, id);
            clicks.add(position);
        });
        idle();
        return adapter;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void touch(int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 50, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
    }

    private void drag(float fromX, float toX) {
        touch(MotionEvent.ACTION_DOWN, fromX);
        touch(MotionEvent.ACTION_MOVE, (fromX + toX) / 2);
        touch(MotionEvent.ACTION_MOVE, toX);
        touch(MotionEvent.ACTION_UP, toX);
        idle();
    }

    private void tap(float x) {
        touch(MotionEvent.ACTION_DOWN, x);
        touch(MotionEvent.ACTION_UP, x);
    }

    /** Where the item is drawn, in the list's own coordinates. */
    private int xOf(int position) {
        int[] item = new int[2];
        int[] parent = new int[2];
        list.getChildAt(position).getLocationInWindow(item);
        list.getLocationInWindow(parent);
        // Subtracting the list's window position gives x relative to the list, so items scrolled
        // off to the left come out negative.
        return item[0] - parent[0];
    }

    @Test
    public void itemsAreLaidInARowWithTheListsHeight() {
        show(new TextAdapter(false, "a", "b", "c", "d", "e"));
        assertEquals(5, list.getChildCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(100 * i, xOf(i));
            assertEquals(100, list.getChildAt(i).getWidth());
            // The WRAP_CONTENT height still comes out as 100, the list's height.
            assertEquals(100, list.getChildAt(i).getHeight());
        }
    }

    @Test
    public void tapReportsTheItemUnderTheFingerAlsoAfterADrag() {
        show(new TextAdapter(false, "a", "b", "c", "d", "e"));
        tap(150);
        assertEquals(Arrays.asList(1), clicks);

        drag(250, 150); // scrolls the row 100px to the left
        assertEquals(Arrays.asList(1), clicks);
        // Item 0 now starts at -100, so the tap at 50 lands on content x 150 (item 1) and the tap
        // at 250 lands on 350 (item 3).
        assertEquals(-100, xOf(0));
        tap(50);
        tap(250);
        assertEquals(Arrays.asList(1, 1, 3), clicks);
    }

    @Test
    public void dragStartingOnAChildScrollsClampedToTheRow() {
        show(new TextAdapter(true, "a", "b", "c", "d", "e"));
        drag(290, 10);
        // Five items make 500 pixels, so only 200 of the requested 280 pixels scroll, and item 2,
        // which began at 200, reaches 0.
        assertEquals(0, xOf(2)); // so the last item ends at the right edge
        drag(10, 290);
        assertEquals(0, xOf(0));

        // The drags clicked no item; a row that fits does not scroll; a tap past its end clicks nothing.
        assertEquals(0, clicks.size());
        list.setAdapter(new TextAdapter(true, "a", "b"));
        idle();
        // Two items end at 200, inside the 300 pixel width, so the drag leaves item 0 at 0 and a
        // tap at 250 hits no item.
        drag(250, 50);
        assertEquals(0, xOf(0));
        tap(250);
        assertEquals(0, clicks.size());
    }

    @Test
    public void notifyDataSetChangedShowsTheNewItems() {
        TextAdapter adapter = show(new TextAdapter(false, "a", "b", "c"));
        adapter.texts.set(0, "changed");
        adapter.texts.add("added");
        adapter.notifyDataSetChanged();
        idle();
        assertEquals(4, list.getChildCount());
        assertEquals("changed", ((TextView) list.getChildAt(0)).getText().toString());
        // The added item is laid out at 300, past the visible width; after a 100 pixel scroll the
        // tap at 250 lands on it.
        assertEquals(300, xOf(3));
        drag(250, 150);
        tap(250);
        assertEquals(Arrays.asList(3), clicks);
    }
}
