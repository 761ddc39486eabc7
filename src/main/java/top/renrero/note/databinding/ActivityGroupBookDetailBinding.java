/*
 * Wraps the activity_group_book_detail layout in a binding object that exposes six of its views as
 * final fields: a hint TextView, a FixedImageView, a title, a touch-voice comment layout, a plain
 * View and a RecyclerView. inflate reads the layout, can add it to a parent, and then hands the
 * root to bind. bind resolves each id in field order and stops at the first lookup that returns
 * null, throwing with that id's name. Only when all six resolve does it call the private
 * constructor, so a partly filled binding is never returned.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.FixedImageView;
import com.qualezo.note.widget.LayoutTitleActivity;
import com.qualezo.note.widget.LayoutTouchVoiceCommentWithSlide;

import top.renrero.note.R;

public final class ActivityGroupBookDetailBinding implements ViewBinding {
    /**
     * Returned unchanged by getRoot; it is held apart because the public fields cover only the
     * children.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView commentReplyHint;

    @NonNull
    public final FixedImageView ivBookDetailPage;

    @NonNull
    public final LayoutTitleActivity layoutTitleBookName;

    @NonNull
    public final LayoutTouchVoiceCommentWithSlide layoutTouchVoice;

    /**
     * Typed as a plain View, so bind accepts a view of any class under this id.
     */
    @NonNull
    public final View popFakePos;

    @NonNull
    public final RecyclerView rvBookDetailIndexlist;

    /**
     * Only bind reaches this constructor, after all six lookups returned non-null.
     */
    private ActivityGroupBookDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView commentReplyHint, @NonNull FixedImageView ivBookDetailPage,
            @NonNull LayoutTitleActivity layoutTitleBookName,
            @NonNull LayoutTouchVoiceCommentWithSlide layoutTouchVoice, @NonNull View popFakePos,
            @NonNull RecyclerView rvBookDetailIndexlist) {
        this.rootView = rootView;
        this.commentReplyHint = commentReplyHint;
        this.ivBookDetailPage = ivBookDetailPage;
        this.layoutTitleBookName = layoutTitleBookName;
        this.layoutTouchVoice = layoutTouchVoice;
        this.popFakePos = popFakePos;
        this.rvBookDetailIndexlist = rvBookDetailIndexlist;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to make layout params from, so the
        // root's own layout_ attributes take effect only once the caller attaches it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupBookDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so the returned view is the layout root itself; with true,
        // inflate would return parent, and bind would search that instead.
        View root = inflater.inflate(R.layout.activity_group_book_detail, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupBookDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in field order, so if both the hint and the RecyclerView are missing,
            // only comment_reply_hint is reported.
            id = R.id.comment_reply_hint;
            TextView commentReplyHint = ViewBindings.findChildViewById(rootView, id);
            if (commentReplyHint == null) {
                break missingId;
            }

            id = R.id.iv_book_detail_page;
            FixedImageView ivBookDetailPage = ViewBindings.findChildViewById(rootView, id);
            if (ivBookDetailPage == null) {
                break missingId;
            }

            id = R.id.layout_title_book_name;
            LayoutTitleActivity layoutTitleBookName = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitleBookName == null) {
                break missingId;
            }

            id = R.id.layoutTouchVoice;
            LayoutTouchVoiceCommentWithSlide layoutTouchVoice = ViewBindings.findChildViewById(rootView, id);
            if (layoutTouchVoice == null) {
                break missingId;
            }

            id = R.id.pop_fake_pos;
            View popFakePos = ViewBindings.findChildViewById(rootView, id);
            if (popFakePos == null) {
                break missingId;
            }

            id = R.id.rv_book_detail_indexlist;
            RecyclerView rvBookDetailIndexlist = ViewBindings.findChildViewById(rootView, id);
            if (rvBookDetailIndexlist == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ActivityGroupBookDetailBinding((ConstraintLayout) rootView, commentReplyHint,
                    ivBookDetailPage, layoutTitleBookName, layoutTouchVoice, popFakePos,
                    rvBookDetailIndexlist);
        }
        // The resource name has the package:type/entry form, for example ending in id/pop_fake_pos
        // when that view is the one missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
