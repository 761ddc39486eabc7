/*
 * Wraps the activity_draw layout, whose root is a MyConstraintLayout, and exposes fourteen of its
 * child views. These are three flag TextViews, two ImageViews, menu widgets, a title bar, a
 * PenView, a ScrollDrawView and a FingerRelativeLayout. inflate builds the tree from the layout
 * and passes the root to bind. bind looks up each child by ID in a fixed order and builds the
 * binding only if all fourteen are present. Otherwise it throws a NullPointerException with the
 * resource name of the first one missing. getRoot returns the MyConstraintLayout itself, so
 * callers get that type without a cast.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.surfaceview.PenView;
import com.qualezo.note.surfaceview.ScrollDrawView;
import com.qualezo.note.widget.FingerRelativeLayout;
import com.qualezo.note.widget.LayoutColorMenu;
import com.qualezo.note.widget.LayoutDrawBottomMenu;
import com.qualezo.note.widget.LayoutPageMenu;
import com.qualezo.note.widget.LayoutPlayDraw;
import com.qualezo.note.widget.LayoutTitleWithIcon;
import com.qualezo.note.widget.MyConstraintLayout;

import top.renrero.note.R;

public final class ActivityDrawBinding implements ViewBinding {
    /**
     * Typed as MyConstraintLayout rather than ConstraintLayout, which fixes the type that getRoot
     * hands back and the cast that bind performs.
     */
    @NonNull
    private final MyConstraintLayout rootView;

    /**
     * annotationFlag, reportFlag and submitFlag are all plain TextViews, each bound from its own
     * ID.
     */
    @NonNull
    public final TextView annotationFlag;

    @NonNull
    public final ImageView ivDrawMark;

    @NonNull
    public final ImageView ivDrawPen;

    @NonNull
    public final LayoutDrawBottomMenu layoutBottomMenuDraw;

    @NonNull
    public final LayoutColorMenu layoutColorMenu;

    @NonNull
    public final LayoutPageMenu layoutPageMenu;

    @NonNull
    public final LinearLayout layoutPaperMenu;

    @NonNull
    public final LayoutPlayDraw layoutPlayDrawActivityDraw;

    @NonNull
    public final LayoutTitleWithIcon layoutTitleDraw;

    /**
     * PenView and ScrollDrawView come from the surfaceview package and are bound like any other
     * child, by ID under the root.
     */
    @NonNull
    public final PenView penView;

    @NonNull
    public final TextView reportFlag;

    @NonNull
    public final FingerRelativeLayout rlDraw;

    @NonNull
    public final ScrollDrawView scrollLayout;

    @NonNull
    public final TextView submitFlag;

    /**
     * Private, so the only way to build one is through bind, which supplies all fourteen views
     * only after each lookup succeeded.
     */
    private ActivityDrawBinding(@NonNull MyConstraintLayout rootView,
            @NonNull TextView annotationFlag, @NonNull ImageView ivDrawMark,
            @NonNull ImageView ivDrawPen, @NonNull LayoutDrawBottomMenu layoutBottomMenuDraw,
            @NonNull LayoutColorMenu layoutColorMenu, @NonNull LayoutPageMenu layoutPageMenu,
            @NonNull LinearLayout layoutPaperMenu,
            @NonNull LayoutPlayDraw layoutPlayDrawActivityDraw,
            @NonNull LayoutTitleWithIcon layoutTitleDraw, @NonNull PenView penView,
            @NonNull TextView reportFlag, @NonNull FingerRelativeLayout rlDraw,
            @NonNull ScrollDrawView scrollLayout, @NonNull TextView submitFlag) {
        this.rootView = rootView;
        this.annotationFlag = annotationFlag;
        this.ivDrawMark = ivDrawMark;
        this.ivDrawPen = ivDrawPen;
        this.layoutBottomMenuDraw = layoutBottomMenuDraw;
        this.layoutColorMenu = layoutColorMenu;
        this.layoutPageMenu = layoutPageMenu;
        this.layoutPaperMenu = layoutPaperMenu;
        this.layoutPlayDrawActivityDraw = layoutPlayDrawActivityDraw;
        this.layoutTitleDraw = layoutTitleDraw;
        this.penView = penView;
        this.reportFlag = reportFlag;
        this.rlDraw = rlDraw;
        this.scrollLayout = scrollLayout;
        this.submitFlag = submitFlag;
    }

    /**
     * Narrows the ViewBinding return type to MyConstraintLayout, so callers can use its own
     * methods directly.
     */
    @Override
    @NonNull
    public MyConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent means no LayoutParams are derived for the root until something attaches it.
     */
    @NonNull
    public static ActivityDrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDrawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root and not the parent.
        // Attaching, if asked for, happens in the next step.
        View root = inflater.inflate(R.layout.activity_draw, parent, false);
        // Needs a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDrawBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // Each of the fourteen lookups must succeed before the next runs. For example, if
        // annotation_flag is present but iv_draw_mark is not, the remaining twelve lookups are
        // skipped and the error names iv_draw_mark.
        missingId: {
            id = R.id.annotation_flag;
            TextView annotationFlag = ViewBindings.findChildViewById(rootView, id);
            if (annotationFlag == null) {
                break missingId;
            }

            id = R.id.iv_draw_mark;
            ImageView ivDrawMark = ViewBindings.findChildViewById(rootView, id);
            if (ivDrawMark == null) {
                break missingId;
            }

            id = R.id.iv_draw_pen;
            ImageView ivDrawPen = ViewBindings.findChildViewById(rootView, id);
            if (ivDrawPen == null) {
                break missingId;
            }

            id = R.id.layout_bottom_menu_draw;
            LayoutDrawBottomMenu layoutBottomMenuDraw = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomMenuDraw == null) {
                break missingId;
            }

            id = R.id.layout_color_menu;
            LayoutColorMenu layoutColorMenu = ViewBindings.findChildViewById(rootView, id);
            if (layoutColorMenu == null) {
                break missingId;
            }

            id = R.id.layout_page_menu;
            LayoutPageMenu layoutPageMenu = ViewBindings.findChildViewById(rootView, id);
            if (layoutPageMenu == null) {
                break missingId;
            }

            id = R.id.layout_paper_menu;
            LinearLayout layoutPaperMenu = ViewBindings.findChildViewById(rootView, id);
            if (layoutPaperMenu == null) {
                break missingId;
            }

            id = R.id.layout_play_draw_activity_draw;
            LayoutPlayDraw layoutPlayDrawActivityDraw = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlayDrawActivityDraw == null) {
                break missingId;
            }

            id = R.id.layout_title_draw;
            LayoutTitleWithIcon layoutTitleDraw = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitleDraw == null) {
                break missingId;
            }

            id = R.id.pen_view;
            PenView penView = ViewBindings.findChildViewById(rootView, id);
            if (penView == null) {
                break missingId;
            }

            id = R.id.report_flag;
            TextView reportFlag = ViewBindings.findChildViewById(rootView, id);
            if (reportFlag == null) {
                break missingId;
            }

            // rl_draw and scroll_layout are found like the other children, anywhere below the
            // root, and need not be direct children.
            id = R.id.rl_draw;
            FingerRelativeLayout rlDraw = ViewBindings.findChildViewById(rootView, id);
            if (rlDraw == null) {
                break missingId;
            }

            id = R.id.scroll_layout;
            ScrollDrawView scrollLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollLayout == null) {
                break missingId;
            }

            id = R.id.submit_flag;
            TextView submitFlag = ViewBindings.findChildViewById(rootView, id);
            if (submitFlag == null) {
                break missingId;
            }

            // Requires the layout's top element to be a MyConstraintLayout; a plain
            // ConstraintLayout root would throw ClassCastException here after all lookups passed.
            return new ActivityDrawBinding((MyConstraintLayout) rootView, annotationFlag, ivDrawMark,
                    ivDrawPen, layoutBottomMenuDraw, layoutColorMenu, layoutPageMenu,
                    layoutPaperMenu, layoutPlayDrawActivityDraw, layoutTitleDraw, penView,
                    reportFlag, rlDraw, scrollLayout, submitFlag);
        }
        // id still holds the failed lookup, so the resource name reported is that of the first
        // missing view in the order above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
