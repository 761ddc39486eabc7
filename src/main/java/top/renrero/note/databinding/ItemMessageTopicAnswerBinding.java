/*
 * Binds the item_message_topic_answer layout. The static inflate methods build the view tree and
 * pass its root to bind. bind looks up five child views by id and stores them, together with the
 * root, in final fields. The lookups run in a fixed order, and the first one that finds nothing
 * stops bind with a NullPointerException naming that id, so a returned binding holds every view.
 * Instances come only from bind, because the constructor is private.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.MyWebView;

import top.renrero.note.R;

public final class ItemMessageTopicAnswerBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given view to LinearLayout, so a root of any other type
     * throws ClassCastException there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivStem;

    @NonNull
    public final RelativeLayout llDescribe;

    @NonNull
    public final MyWebView stemContent;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final View v;

    private ItemMessageTopicAnswerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStem,
            @NonNull RelativeLayout llDescribe, @NonNull MyWebView stemContent, @NonNull TextView tvName,
            @NonNull View v) {
        this.rootView = rootView;
        this.ivStem = ivStem;
        this.llDescribe = llDescribe;
        this.stemContent = stemContent;
        this.tvName = tvName;
        this.v = v;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageTopicAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater does not apply the root's layout params from the XML, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageTopicAnswerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the parent only supplies layout params
        // here and the returned view is the layout root itself. The addView below does the
        // attaching. If attachToParent is true and parent is null, that addView call throws.
        View root = inflater.inflate(R.layout.item_message_topic_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageTopicAnswerBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error below.
        int id;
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

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.v;
            View v = ViewBindings.findChildViewById(rootView, id);
            if (v == null) {
                break missingId;
            }

            return new ItemMessageTopicAnswerBinding((LinearLayout) rootView, ivStem, llDescribe,
                    stemContent, tvName, v);
        }
        // Example: if ll_describe is absent, id still holds R.id.ll_describe, so the message ends
        // with that resource name in the form package:id/ll_describe.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
