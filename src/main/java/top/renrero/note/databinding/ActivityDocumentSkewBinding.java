/*
 * Binds the activity_document_skew layout: inflate builds the tree and hands its root to bind.
 * bind finds the DocumentCorrectImageView and the title bar by ID, then wraps them with the
 * ConstraintLayout root or throws naming the first absent ID.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.DocumentCorrectImageView;
import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

public final class ActivityDocumentSkewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DocumentCorrectImageView ivDocumetscan;

    @NonNull
    public final LayoutTitleActivity layoutTitleDocumentSkew;

    /**
     * Reached only from bind, once both lookups have returned non-null views.
     */
    private ActivityDocumentSkewBinding(@NonNull ConstraintLayout rootView,
            @NonNull DocumentCorrectImageView ivDocumetscan,
            @NonNull LayoutTitleActivity layoutTitleDocumentSkew) {
        this.rootView = rootView;
        this.ivDocumetscan = ivDocumetscan;
        this.layoutTitleDocumentSkew = layoutTitleDocumentSkew;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDocumentSkewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done here by addView rather than by the inflater, so bind always receives the
     * inflated root. A true attachToParent needs a non-null parent.
     */
    @NonNull
    public static ActivityDocumentSkewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_document_skew, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDocumentSkewBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // Breaking out of this block leaves id set to the lookup that failed; falling through to
        // the return means both views exist.
        missingId: {
            id = R.id.iv_documetscan;
            DocumentCorrectImageView ivDocumetscan = ViewBindings.findChildViewById(rootView, id);
            if (ivDocumetscan == null) {
                break missingId;
            }

            id = R.id.layout_title_document_skew;
            LayoutTitleActivity layoutTitleDocumentSkew = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitleDocumentSkew == null) {
                break missingId;
            }

            // Casting requires the layout's top element to be a ConstraintLayout, or this throws
            // ClassCastException.
            return new ActivityDocumentSkewBinding((ConstraintLayout) rootView, ivDocumetscan,
                    layoutTitleDocumentSkew);
        }
        // If iv_documetscan is found but layout_title_document_skew is not, id names the title
        // layout in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
