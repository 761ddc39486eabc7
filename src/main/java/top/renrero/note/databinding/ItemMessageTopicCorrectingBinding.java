/*
 * Wraps the item_message_topic_correcting layout. The binding holds only the LinearLayout root and
 * no child views, so bind does no id lookups.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import top.renrero.note.R;

public final class ItemMessageTopicCorrectingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemMessageTopicCorrectingBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageTopicCorrectingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageTopicCorrectingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params. The addView below
        // attaches the root and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_message_topic_correcting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageTopicCorrectingBinding bind(@NonNull View rootView) {
        // This check is explicit because no lookup touches rootView here. Without it, a null would
        // pass the cast unnoticed and getRoot would return null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemMessageTopicCorrectingBinding((LinearLayout) rootView);
    }
}
