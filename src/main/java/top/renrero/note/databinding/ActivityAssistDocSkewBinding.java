/*
 * Binds the activity_assist_doc_skew layout, a RelativeLayout holding a CameraX PreviewView and
 * five ImageViews. The inflate overloads produce the tree and feed its root to bind. bind resolves
 * each child by ID in a fixed order, either building the binding from all six or throwing a
 * NullPointerException that names the first missing one.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.renrero.note.R;

public final class ActivityAssistDocSkewBinding implements ViewBinding {
    /**
     * Declared as RelativeLayout, so getRoot and bind both depend on the layout's top element
     * having that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A PreviewView from the CameraX view library; this binding only locates it and does not start
     * any camera.
     */
    @NonNull
    public final PreviewView cameraPreviewView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ImageView focus;

    @NonNull
    public final ImageView gallery;

    @NonNull
    public final ImageView imageFlash;

    @NonNull
    public final ImageView takePhoto;

    /**
     * Receives views that bind has already found to be non-null; the constructor being private
     * keeps construction limited to bind.
     */
    private ActivityAssistDocSkewBinding(@NonNull RelativeLayout rootView,
            @NonNull PreviewView cameraPreviewView, @NonNull ImageView close,
            @NonNull ImageView focus, @NonNull ImageView gallery, @NonNull ImageView imageFlash,
            @NonNull ImageView takePhoto) {
        this.rootView = rootView;
        this.cameraPreviewView = cameraPreviewView;
        this.close = close;
        this.focus = focus;
        this.gallery = gallery;
        this.imageFlash = imageFlash;
        this.takePhoto = takePhoto;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAssistDocSkewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the full overload with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAssistDocSkewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching lets the root use the parent's layout parameters,
        // and the root itself is what bind gets.
        View root = inflater.inflate(R.layout.activity_assist_doc_skew, parent, false);
        // Attaching needs a non-null parent; with null, addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAssistDocSkewBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup exits the block with id set to that view's ID, which the code after
        // the block reports.
        missingId: {
            // This layout's IDs are camelCase, so the R.id names match the field names exactly.
            id = R.id.cameraPreviewView;
            PreviewView cameraPreviewView = ViewBindings.findChildViewById(rootView, id);
            if (cameraPreviewView == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.focus;
            ImageView focus = ViewBindings.findChildViewById(rootView, id);
            if (focus == null) {
                break missingId;
            }

            id = R.id.gallery;
            ImageView gallery = ViewBindings.findChildViewById(rootView, id);
            if (gallery == null) {
                break missingId;
            }

            id = R.id.imageFlash;
            ImageView imageFlash = ViewBindings.findChildViewById(rootView, id);
            if (imageFlash == null) {
                break missingId;
            }

            id = R.id.takePhoto;
            ImageView takePhoto = ViewBindings.findChildViewById(rootView, id);
            if (takePhoto == null) {
                break missingId;
            }

            // The cast needs a RelativeLayout root; a layout with another root class throws
            // ClassCastException here.
            return new ActivityAssistDocSkewBinding((RelativeLayout) rootView, cameraPreviewView,
                    close, focus, gallery, imageFlash, takePhoto);
        }
        // For example, if takePhoto is the only view missing, every earlier lookup succeeded, and
        // id holds R.id.takePhoto when the message is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
