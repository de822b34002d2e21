package bribevan.mywidget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dratevo.R;

import java.util.List;

/**
 * An adapter whose rows can have a swipe menu: a left swipe on a row shows its menu, a right swipe
 * hides it. A tap on the menu's delete entry (id tv_remove) removes that row's item.
 */
public abstract class SwipeAdapter extends BaseAdapter {

    /**
     * In pixels along x; a move of 50 or less either way leaves the menu as it is.
     */
    private static final int SWIPE_DISTANCE = 50;
    private List<?> mItems;

    public SwipeAdapter(Context context, List<?> items) {
        mItems = items;
    }

    /**
     * Makes the row swipeable. The row's layout holds the menu in swipe_menu.
     */
    public void init(View row, int position) {
        // The position rides on the row under the swipe_menu key, and each init call overwrites
        // it, so a reused row deletes its current item.
        row.setTag(R.id.swipe_menu, position);
        final View menu = row.findViewById(R.id.swipe_menu);
        row.setOnTouchListener(new View.OnTouchListener() {
            private float mDownX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mDownX = event.getX();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getX() - mDownX < -SWIPE_DISTANCE)
                        menu.setVisibility(View.VISIBLE);
                    else if (event.getX() - mDownX > SWIPE_DISTANCE)
                        menu.setVisibility(View.GONE);
                }
                // Consuming every event keeps the row from getting clicks or long presses of its
                // own.
                return true;
            }
        });
    }

    public void removeAllMenu(View row) {
        ((ViewGroup) row.findViewById(R.id.swipe_menu)).removeAllViews();
    }

    public void addMenuView(final View row, View entry) {
        // Only the delete entry gets a listener; other entries are added as they are.
        if (entry.getId() == R.id.tv_remove) {
            entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast to int selects remove(int index); passing the Integer would remove
                    // by equality instead.
                    mItems.remove((int) (Integer) row.getTag(R.id.swipe_menu));
                    notifyDataSetChanged();
                }
            });
        }
        ((ViewGroup) row.findViewById(R.id.swipe_menu)).addView(entry);
    }
}
