/*
 * Holds typed references to the eleven views of the activity_personal_page layout, plus its
 * ConstraintLayout root. A caller either inflates the layout through one of the inflate overloads
 * or passes an already inflated view to bind. Both paths end in bind, which looks each view up by
 * id and passes them all to the private constructor, so an instance exists only when every view
 * was found. The fields are final and set once, so one instance stays tied to one inflated view
 * tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.CircleImageView;

import top.renrero.note.R;

public final class ActivityPersonalPageBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and exposed through getRoot, so every other field of
     * the binding belongs to this same tree.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIconChat;

    @NonNull
    public final ImageView ivLayoutTitleBack;

    @NonNull
    public final ImageView ivPersonalPageBg;

    @NonNull
    public final ImageView ivPersonalPageMore;

    /**
     * Typed as the custom CircleImageView, so the view with id iv_personal_page_portrait must be
     * that class or a subclass. findChildViewById returns an unchecked generic, so a type mismatch
     * surfaces as a ClassCastException in bind rather than as a missing view.
     */
    @NonNull
    public final CircleImageView ivPersonalPagePortrait;

    @NonNull
    public final LinearLayout llFriendSharedBooks;

    @NonNull
    public final LinearLayout llPersonalPage;

    @NonNull
    public final TextView tvPersonalPageGroupName;

    @NonNull
    public final TextView tvPersonalPageName;

    @NonNull
    public final TextView tvPersonalPageNameOnPortrait;

    @NonNull
    public final TextView tvPersonalPageStartChat;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null and passes them in field order.
     */
    private ActivityPersonalPageBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ImageView ivIconChat, @NonNull ImageView ivLayoutTitleBack,
                                        @NonNull ImageView ivPersonalPageBg, @NonNull ImageView ivPersonalPageMore,
                                        @NonNull CircleImageView ivPersonalPagePortrait,
                                        @NonNull LinearLayout llFriendSharedBooks,
                                        @NonNull LinearLayout llPersonalPage,
                                        @NonNull TextView tvPersonalPageGroupName, @NonNull TextView tvPersonalPageName,
                                        @NonNull TextView tvPersonalPageNameOnPortrait,
                                        @NonNull TextView tvPersonalPageStartChat) {
        this.rootView = rootView;
        this.ivIconChat = ivIconChat;
        this.ivLayoutTitleBack = ivLayoutTitleBack;
        this.ivPersonalPageBg = ivPersonalPageBg;
        this.ivPersonalPageMore = ivPersonalPageMore;
        this.ivPersonalPagePortrait = ivPersonalPagePortrait;
        this.llFriendSharedBooks = llFriendSharedBooks;
        this.llPersonalPage = llPersonalPage;
        this.tvPersonalPageGroupName = tvPersonalPageGroupName;
        this.tvPersonalPageName = tvPersonalPageName;
        this.tvPersonalPageNameOnPortrait = tvPersonalPageNameOnPortrait;
        this.tvPersonalPageStartChat = tvPersonalPageStartChat;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers can use the root without
     * a cast, for example when passing it to setContentView.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent: the layout gets no parent layout params and is left
     * detached, so the caller must attach getRoot itself.
     */
    @NonNull
    public static ActivityPersonalPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attaching, so the inflater returns the layout's
     * own root rather than the parent. The parent is still passed so the root's layout params are
     * resolved against it. When attachToParent is true, parent must be non-null, or addView throws
     * a NullPointerException.
     */
    @NonNull
    public static ActivityPersonalPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_personal_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a view is missing the exception is thrown with the root
        // already attached to parent.
        return bind(root);
    }

    /**
     * Checks the ids in field order and stops at the first one not found below rootView. For
     * example, with iv_personal_page_more and tv_personal_page_name both absent, only
     * iv_personal_page_more, the fourth check, is named in the error. rootView must be a
     * ConstraintLayout, or the cast in the return throws ClassCastException after all lookups
     * succeed.
     */
    @NonNull
    public static ActivityPersonalPageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId:
        {
            id = R.id.iv_icon_chat;
            // findChildViewById searches the root's child views, not the root itself, and returns
            // null when no view has the id.
            ImageView ivIconChat = ViewBindings.findChildViewById(rootView, id);
            if (ivIconChat == null) {
                break missingId;
            }

            id = R.id.iv_layout_title_back;
            ImageView ivLayoutTitleBack = ViewBindings.findChildViewById(rootView, id);
            if (ivLayoutTitleBack == null) {
                break missingId;
            }

            id = R.id.iv_personal_page_bg;
            ImageView ivPersonalPageBg = ViewBindings.findChildViewById(rootView, id);
            if (ivPersonalPageBg == null) {
                break missingId;
            }

            id = R.id.iv_personal_page_more;
            ImageView ivPersonalPageMore = ViewBindings.findChildViewById(rootView, id);
            if (ivPersonalPageMore == null) {
                break missingId;
            }

            id = R.id.iv_personal_page_portrait;
            CircleImageView ivPersonalPagePortrait = ViewBindings.findChildViewById(rootView, id);
            if (ivPersonalPagePortrait == null) {
                break missingId;
            }

            id = R.id.ll_friend_shared_books;
            LinearLayout llFriendSharedBooks = ViewBindings.findChildViewById(rootView, id);
            if (llFriendSharedBooks == null) {
                break missingId;
            }

            id = R.id.ll_personal_page;
            LinearLayout llPersonalPage = ViewBindings.findChildViewById(rootView, id);
            if (llPersonalPage == null) {
                break missingId;
            }

            id = R.id.tv_personal_page_group_name;
            TextView tvPersonalPageGroupName = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonalPageGroupName == null) {
                break missingId;
            }

            id = R.id.tv_personal_page_name;
            TextView tvPersonalPageName = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonalPageName == null) {
                break missingId;
            }

            id = R.id.tv_personal_page_name_on_portrait;
            TextView tvPersonalPageNameOnPortrait = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonalPageNameOnPortrait == null) {
                break missingId;
            }

            id = R.id.tv_personal_page_start_chat;
            TextView tvPersonalPageStartChat = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonalPageStartChat == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null views.
            return new ActivityPersonalPageBinding((ConstraintLayout) rootView, ivIconChat, ivLayoutTitleBack,
                    ivPersonalPageBg, ivPersonalPageMore, ivPersonalPagePortrait, llFriendSharedBooks,
                    llPersonalPage, tvPersonalPageGroupName, tvPersonalPageName, tvPersonalPageNameOnPortrait,
                    tvPersonalPageStartChat);
        }
        // getResourceName turns the numeric id back into its package:type/entry resource name, so
        // the message names the layout id instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException needs no try block from callers, and a layout that
        // does not match fails at bind time instead of later at first field use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
