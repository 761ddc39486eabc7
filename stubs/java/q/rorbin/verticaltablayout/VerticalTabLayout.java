/* Stand-in for VerticalTabLayout (q.rorbin.verticaltablayout): a vertical, scrollable column of tabs
   built from a TabAdapter. A tap or setTabSelected selects a tab, marks it with a bar on its left
   edge and tells the listeners (onTabReselected when it was already selected). */
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.TabView;

public class VerticalTabLayout extends ScrollView {

    private final LinearLayout tabStrip;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private final Paint indicatorPaint = new Paint();
    private final int indicatorWidth;
    private int selectedPosition = -1;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    /**
     * The attributes reach only ScrollView, so XML settings for indicator colour, width and
     * gravity or for tab height and margin have no effect, unlike the library, which reads them.
     */
    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(tabStrip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The indicator is always 3dp wide on the left edge, coloured from the selected tab's
        // title colour, with no setter to change it.
        indicatorWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        setWillNotDraw(false);
    }

    public void setTabAdapter(TabAdapter adapter) {
        tabStrip.removeAllViews();
        selectedPosition = -1;
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            TabView tab = new TabView(getContext());
            tab.setTitle(adapter.getTitle(i)).setIcon(adapter.getIcon(i)).setBadge(adapter.getBadge(i));
            tab.setBackground(adapter.getBackground(i));
            final int position = i;
            tab.setOnClickListener(v -> setTabSelected(position));
            tabStrip.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null) listeners.add(listener);
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.remove(listener);
    }

    public int getTabCount() {
        return tabStrip.getChildCount();
    }

    public TabView getTabAt(int position) {
        return (TabView) tabStrip.getChildAt(position);
    }

    public int getSelectedTabPosition() {
        return selectedPosition;
    }

    public void setTabSelected(int position) {
        TabView tab = getTabAt(position);
        if (tab == null) return;
        boolean reselected = position == selectedPosition;
        for (int i = 0; i < getTabCount(); i++) getTabAt(i).setChecked(i == position);
        selectedPosition = position;
        invalidate();
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
            if (reselected) {
                l.onTabReselected(tab, position);
            } else {
                l.onTabSelected(tab, position);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        TabView tab = selectedPosition < 0 ? null : getTabAt(selectedPosition);
        if (tab == null) return;
        indicatorPaint.setColor(tab.getSelectedColor());
        canvas.drawRect(0, tab.getTop(), indicatorWidth, tab.getBottom(), indicatorPaint);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }
}
