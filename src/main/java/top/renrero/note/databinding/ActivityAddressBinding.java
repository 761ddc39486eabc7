/*
 * Binds the activity_address layout, a form with three EditText inputs, an area TextView, four
 * label TextViews, a save Button and a LayoutTitleActivity, under a ConstraintLayout root. inflate
 * creates the view tree. bind checks for all ten children and stores them through the private
 * constructor. Because bind is the only path to an instance, code holding this object can use any
 * field without a null check.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

public final class ActivityAddressBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view the caller attaches or sets as content.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A TextView rather than an EditText, so this view is not a typed input like detail, phone and
     * receiver.
     */
    @NonNull
    public final TextView area;

    @NonNull
    public final EditText detail;

    @NonNull
    public final LayoutTitleActivity layoutTitle;

    @NonNull
    public final EditText phone;

    @NonNull
    public final EditText receiver;

    @NonNull
    public final Button save;

    @NonNull
    public final TextView titleArea;

    @NonNull
    public final TextView titleDetail;

    @NonNull
    public final TextView titlePhone;

    @NonNull
    public final TextView titleReceiver;

    private ActivityAddressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView area,
            @NonNull EditText detail, @NonNull LayoutTitleActivity layoutTitle,
            @NonNull EditText phone, @NonNull EditText receiver, @NonNull Button save,
            @NonNull TextView titleArea, @NonNull TextView titleDetail,
            @NonNull TextView titlePhone, @NonNull TextView titleReceiver) {
        this.rootView = rootView;
        this.area = area;
        this.detail = detail;
        this.layoutTitle = layoutTitle;
        this.phone = phone;
        this.receiver = receiver;
        this.save = save;
        this.titleArea = titleArea;
        this.titleDetail = titleDetail;
        this.titlePhone = titlePhone;
        this.titleReceiver = titleReceiver;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form that neither gives the root a parent nor attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater, which would return the parent; the root alone
        // must reach bind.
        View root = inflater.inflate(R.layout.activity_address, parent, false);
        // Attaching requires a non-null parent; addView on null throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddressBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in alphabetical order of ID. If both phone and title_area are missing, the
        // break after phone fires first, so only phone is reported.
        missingId: {
            id = R.id.area;
            TextView area = ViewBindings.findChildViewById(rootView, id);
            if (area == null) {
                break missingId;
            }

            id = R.id.detail;
            EditText detail = ViewBindings.findChildViewById(rootView, id);
            if (detail == null) {
                break missingId;
            }

            // The lookup uses the shared name layout_title, but it is resolved under this root
            // only, so a view with the same ID in another screen is not matched.
            id = R.id.layout_title;
            LayoutTitleActivity layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.phone;
            EditText phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.receiver;
            EditText receiver = ViewBindings.findChildViewById(rootView, id);
            if (receiver == null) {
                break missingId;
            }

            id = R.id.save;
            // If the view with ID save has another class than Button, the assignment throws
            // ClassCastException rather than breaking out.
            Button save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.id.title_area;
            TextView titleArea = ViewBindings.findChildViewById(rootView, id);
            if (titleArea == null) {
                break missingId;
            }

            id = R.id.title_detail;
            TextView titleDetail = ViewBindings.findChildViewById(rootView, id);
            if (titleDetail == null) {
                break missingId;
            }

            id = R.id.title_phone;
            TextView titlePhone = ViewBindings.findChildViewById(rootView, id);
            if (titlePhone == null) {
                break missingId;
            }

            id = R.id.title_receiver;
            TextView titleReceiver = ViewBindings.findChildViewById(rootView, id);
            if (titleReceiver == null) {
                break missingId;
            }

            // Only here are the views known to be non-null; the root must be a ConstraintLayout,
            // or the cast throws.
            return new ActivityAddressBinding((ConstraintLayout) rootView, area, detail, layoutTitle,
                    phone, receiver, save, titleArea, titleDetail, titlePhone, titleReceiver);
        }
        // id still holds the ID of the failed lookup; getResourceName gives its full name, e.g.
        // the package followed by ":id/receiver".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
