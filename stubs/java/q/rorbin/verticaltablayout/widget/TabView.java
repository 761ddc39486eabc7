/* Stand-in for VerticalTabLayout's TabView: one tab, a title (layout item_qtabview) in the selected or
   normal colour with an optional icon above it and a badge count at its corner. */
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.TextView;

import q.rorbin.verticaltablayout.R;

public class TabView extends FrameLayout implements ITabView, Checkable {

    private final TextView titleView;
    private final TextView badgeView;
    private TabTitle title = new TabTitle.Builder().build();
    private TabIcon icon;
    private boolean checked;

    public TabView(Context context) {
        super(context);
        titleView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_qtabview, this, false);
        addView(titleView);
        badgeView = new TextView(context);
        badgeView.setTextColor(0xFFFFFFFF);
        badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badgeView.setBackgroundColor(0xFFE83C51);
        badgeView.setVisibility(GONE);
        addView(badgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        refresh();
    }

    public TextView getTitleView() {
        return titleView;
    }

    @Override
    public TabView setTitle(TabTitle title) {
        if (title != null) this.title = title;
        refresh();
        return this;
    }

    @Override
    public TabView setIcon(TabIcon icon) {
        this.icon = icon;
        refresh();
        return this;
    }

    @Override
    public TabView setBadge(TabBadge badge) {
        int number = badge == null ? 0 : badge.badgeNumber;
        badgeView.setText(String.valueOf(number));
        badgeView.setVisibility(number > 0 ? VISIBLE : GONE);
        return this;
    }

    /** A resource id sets a drawable; any other value is taken as a colour. */
    public TabView setBackground(int background) {
        int type = background >>> 24;
        if (background == 0) {
            setBackground(null);
        } else if (type >= 0x01 && type <= 0x7f) {
            setBackgroundResource(background);
        } else {
            setBackgroundColor(background);
        }
        return this;
    }

    private void refresh() {
        titleView.setText(title.content);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, title.titleTextSize);
        titleView.setTextColor(checked ? title.colorSelected : title.colorNormal);
        int iconRes = icon == null ? 0 : checked ? icon.selectedIcon : icon.normalIcon;
        titleView.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
    }

    public int getSelectedColor() {
        return title.colorSelected;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        setSelected(checked);
        refresh();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
