/*
 * mCurrent is the one piece of state every path goes through: taps and the public navigation
 * methods call select, and updateSelected marks views from it; -1 means no tab is chosen. select
 * ignores the current tab, updates the selected state of all views, then calls the listener method
 * for that tab. Badges go through showCount, which hides them at zero or below. The message badge
 * always shows the sum of two stored counts, so either setter can update it without losing the
 * other.
 */
package com.qualezo.note.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qualezo.note.bean.BubbleCountBean;
import com.qualezo.note.data.UserManager;

import java.util.List;

import top.renrero.note.databinding.LayoutMainMenuBinding;

/**
 * Bottom menu of the main screen with five tabs: messages (0), calendar (1), window (2), notes (3)
 * and contacts (4), plus the pen button in the middle. The selected tab's icon and text are in the
 * selected state; choosing a tab that is not selected tells the listener. The message tab's count
 * is the unread messages of the current team plus those of the other teams.
 */
public class MainMenuLayout extends FrameLayout {
    public static final int TAB_MESSAGE = 0;
    public static final int TAB_CALENDAR = 1;
    public static final int TAB_WINDOW = 2;
    public static final int TAB_NOTE = 3;
    public static final int TAB_CONTACT = 4;

    private final LayoutMainMenuBinding mBinding;
    /**
     * Row index equals the TAB constant, so mTabViews[TAB_WINDOW] is the window tab; each row
     * holds the touch area, icon and text.
     */
    private final View[][] mTabViews;
    /**
     * The message tab starts selected, so a first tap on it does nothing, while taps on the other
     * tabs notify the listener.
     */
    private int mCurrent = TAB_MESSAGE;
    private int mUnReadCount;
    private int mOtherTeamsUnReadCount;
    private ClickListener mListener;

    public MainMenuLayout(Context context) {
        this(context, null);
    }

    public MainMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = LayoutMainMenuBinding.inflate(LayoutInflater.from(context), this, true);
        mTabViews = new View[][]{
                {mBinding.groupMessage, mBinding.ivMainMenuMessage, mBinding.tvMainMenuMessage},
                {mBinding.groupCalendar, mBinding.ivMainMenuCalendar, mBinding.tvMainMenuCalendar},
                {mBinding.groupWindow, mBinding.ivMainMenuWindow, mBinding.tvMainMenuWindow},
                {mBinding.groupNote, mBinding.ivMainMenuCloudNote, mBinding.tvMainMenuCloudNote},
                {mBinding.groupContact, mBinding.ivMainMenuContact, mBinding.tvMainMenuContact}};
        // The touch area, the icon and the text of a tab all choose it
        for (int i = 0; i < mTabViews.length; i++) {
            final int tab = i;
            for (View view : mTabViews[i]) {
                view.setOnClickListener(v -> select(tab));
            }
        }
        // All badges start hidden; the note tab has no badge in this class.
        showCount(mBinding.tvItemMessageCount, 0);
        showCount(mBinding.tvItemCalendarCount, 0);
        showCount(mBinding.tvItemWindowCount, 0);
        showCount(mBinding.tvItemContactCount, 0);
        updateSelected();
    }

    public void setClickListener(ClickListener listener) {
        mListener = listener;
    }

    private void select(int tab) {
        // Choosing the shown tab again neither changes anything nor tells the listener.
        if (tab == mCurrent) {
            return;
        }
        mCurrent = tab;
        // The selection changes before the listener is told, and even with no listener set, so the
        // tab can switch visually on its own.
        updateSelected();
        if (mListener == null) {
            return;
        }
        switch (tab) {
            case TAB_MESSAGE:
                mListener.onClickMessage();
                break;
            case TAB_CALENDAR:
                mListener.onClickCalendar();
                break;
            case TAB_WINDOW:
                mListener.onClickWindow();
                break;
            case TAB_NOTE:
                mListener.onClickCloudNote();
                break;
            case TAB_CONTACT:
                mListener.onClickContact();
                break;
            default:
                break;
        }
    }

    private void updateSelected() {
        for (int i = 0; i < mTabViews.length; i++) {
            for (View view : mTabViews[i]) {
                view.setSelected(i == mCurrent);
            }
        }
    }

    /**
     * These navigation methods all go through select, so each one notifies the listener just as a
     * tap would, and does nothing if its tab is already current.
     */
    public void clickMessage() {
        select(TAB_MESSAGE);
    }

    public void clickNote() {
        select(TAB_NOTE);
    }

    public void toMessageList() {
        select(TAB_MESSAGE);
    }

    public void toCalendar() {
        select(TAB_CALENDAR);
    }

    public void toNote() {
        select(TAB_NOTE);
    }

    /**
     * Clears the selection, so the next click on any tab, the shown one included, switches to it.
     */
    public void setUnSelect() {
        // No row index equals -1, so updateSelected clears the selected state of every tab.
        mCurrent = -1;
        updateSelected();
    }

    /**
     * Shows or hides the window tab (a team setting).
     */
    public void checkShowWindow(boolean showWindow) {
        // Hides all three views of the tab but leaves mCurrent alone, so a hidden window tab can
        // remain the current one.
        mBinding.groupWindow.setVisibility(showWindow ? View.VISIBLE : View.GONE);
        mBinding.ivMainMenuWindow.setVisibility(showWindow ? View.VISIBLE : View.GONE);
        mBinding.tvMainMenuWindow.setVisibility(showWindow ? View.VISIBLE : View.GONE);
        if (!showWindow) {
            // Only hides the badge; showing the tab again does not bring the badge back until
            // setUnReadPromptCount is called.
            mBinding.tvItemWindowCount.setVisibility(View.GONE);
        }
    }

    public boolean isSelectWindow() {
        return mCurrent == TAB_WINDOW;
    }

    /**
     * Takes the selected state off the window tab's views.
     */
    public void unSelectShowWindow() {
        // Unlike setUnSelect, the other tabs keep their state. mCurrent is reset only if the
        // window tab was current, so a later tap on it notifies again.
        for (View view : mTabViews[TAB_WINDOW]) {
            view.setSelected(false);
        }
        if (mCurrent == TAB_WINDOW) {
            mCurrent = -1;
        }
    }

    /**
     * Unread messages of the current team.
     */
    public void setUnReadCount(int count) {
        mUnReadCount = count;
        // For example, 5 here plus 120 from the other teams shows "99+".
        showCount(mBinding.tvItemMessageCount, mUnReadCount + mOtherTeamsUnReadCount);
    }

    /**
     * Unread interactive messages of the window tab.
     */
    public void setUnReadPromptCount(int count) {
        showCount(mBinding.tvItemWindowCount, count);
    }

    /**
     * Unread counts per team; the counts of the teams other than the current one are added to the
     * message tab.
     */
    public void setAllUnReadCount(List<BubbleCountBean.DataBean> data) {
        int total = 0;
        String current = UserManager.getCurrentGroupId();
        if (data != null) {
            for (BubbleCountBean.DataBean bean : data) {
                // The current team is skipped because setUnReadCount already counts it: with
                // counts 3 for the current team and 4 and 6 for the others, the total is 10.
                if (!TextUtils.equals(bean.getId(), current)) {
                    total += bean.getTotalCount();
                }
            }
        }
        mOtherTeamsUnReadCount = total;
        showCount(mBinding.tvItemMessageCount, mUnReadCount + mOtherTeamsUnReadCount);
    }

    public void clearAllUnReadCount() {
        mUnReadCount = 0;
        mOtherTeamsUnReadCount = 0;
        // The calendar and contact badges are set only here and in the constructor, always to
        // zero.
        showCount(mBinding.tvItemMessageCount, 0);
        showCount(mBinding.tvItemCalendarCount, 0);
        showCount(mBinding.tvItemWindowCount, 0);
        showCount(mBinding.tvItemContactCount, 0);
    }

    private static void showCount(TextView view, int count) {
        // Zero or a negative count hides the badge, so a negative sum never shows.
        if (count <= 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            // Counts above 99 are capped in the text: 99 shows "99" and 100 shows "99+".
            view.setText(count > 99 ? "99+" : String.valueOf(count));
        }
    }

    public interface ClickListener {
        void onClickMessage();

        void onClickCalendar();

        void onClickWindow();

        void onClickCloudNote();

        void onClickContact();
    }
}
