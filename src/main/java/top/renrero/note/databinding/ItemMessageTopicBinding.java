/*
 * Binds the item_message_topic layout. inflate builds the tree without attaching it first and
 * passes the root to bind. bind finds four child views by id and keeps them, with the root, in
 * final fields. The lookups follow the field order, and the first id not found stops bind with a
 * NullPointerException carrying that id's resource name, so a partly filled binding is never
 * returned.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.MyWebView;

import top.renrero.note.R;

public final class ItemMessageTopicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivStem;

    @NonNull
    public final RelativeLayout llDescribe;

    @NonNull
    public final MyWebView stemContent;

    @NonNull
    public final View v;

    private ItemMessageTopicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStem,
            @NonNull RelativeLayout llDescribe, @NonNull MyWebView stemContent, @NonNull View v) {
        this.rootView = rootView;
        this.ivStem = ivStem;
        this.llDescribe = llDescribe;
        this.stemContent = stemContent;
        this.v = v;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, so the result is the layout root, not the
        // parent. The addView below does the attaching and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_message_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageTopicBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error below.
        int id;
        // Checks run in field order: iv_stem, ll_describe, stemContent, then v. If both iv_stem
        // and v are missing, the error names iv_stem because it is checked first.
        missingId: {
            id = R.id.iv_stem;
            ImageView ivStem = ViewBindings.findChildViewById(rootView, id);
            if (ivStem == null) {
                break missingId;
            }

            id = R.id.ll_describe;
            RelativeLayout llDescribe = ViewBindings.findChildViewById(rootView, id);
            if (llDescribe == null) {
                break missingId;
            }

            id = R.id.stemContent;
            MyWebView stemContent = ViewBindings.findChildViewById(rootView, id);
            if (stemContent == null) {
                break missingId;
            }

            id = R.id.v;
            View v = ViewBindings.findChildViewById(rootView, id);
            if (v == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the root is not a LinearLayout. It runs only
            // after all four lookups have passed.
            return new ItemMessageTopicBinding((LinearLayout) rootView, ivStem, llDescribe,
                    stemContent, v);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
