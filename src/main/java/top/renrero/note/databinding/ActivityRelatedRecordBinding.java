/*
 * Binds the activity_related_record layout: a ConstraintLayout root with a title bar and a
 * RecyclerView, both required. inflate produces the view tree, optionally adds it to a parent, and
 * delegates to bind. bind finds the two children by id and builds the binding, or throws a
 * NullPointerException naming the first missing id.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

public final class ActivityRelatedRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LayoutTitleActivity layoutTitleRelatedRecord;

    /**
     * Typed as RecyclerView, so the rv_related_record view must be a RecyclerView or a subclass.
     */
    @NonNull
    public final RecyclerView rvRelatedRecord;

    private ActivityRelatedRecordBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull LayoutTitleActivity layoutTitleRelatedRecord,
                                         @NonNull RecyclerView rvRelatedRecord) {
        this.rootView = rootView;
        this.layoutTitleRelatedRecord = layoutTitleRelatedRecord;
        this.rvRelatedRecord = rvRelatedRecord;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRelatedRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRelatedRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the returned view is the layout root. Attaching,
        // when requested, is done by addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_related_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up layout_title_related_record before rv_related_record, so if both are absent the
     * error names the title id.
     */
    @NonNull
    public static ActivityRelatedRecordBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId:
        {
            id = R.id.layout_title_related_record;
            LayoutTitleActivity layoutTitleRelatedRecord = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitleRelatedRecord == null) {
                break missingId;
            }

            id = R.id.rv_related_record;
            RecyclerView rvRelatedRecord = ViewBindings.findChildViewById(rootView, id);
            if (rvRelatedRecord == null) {
                break missingId;
            }

            // The root cast assumes a ConstraintLayout root and runs only after both lookups
            // succeed.
            return new ActivityRelatedRecordBinding((ConstraintLayout) rootView,
                    layoutTitleRelatedRecord, rvRelatedRecord);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
