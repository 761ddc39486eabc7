/*
 * Binds the activity_pre_order layout: eighteen required views under a ConstraintLayout root, of
 * several types, namely TextViews, a Button, two Groups, a nested ConstraintLayout and two custom
 * widgets. Each inflate overload inflates the layout, optionally attaches it, then delegates to
 * bind. bind looks up each view by id in field order and either constructs the binding with all of
 * them or throws a NullPointerException naming the first id it could not find. After construction
 * the fields never change, so one binding serves one view tree.
 */
package top.renrero.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualezo.note.widget.CheckableTextView;
import com.qualezo.note.widget.LayoutTitleActivity;

import top.renrero.note.R;

public final class ActivityPreOrderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as the custom CheckableTextView; the add_address view in the layout must be of that
     * class for the assignment in bind to succeed.
     */
    @NonNull
    public final CheckableTextView addAddress;

    /**
     * A nested ConstraintLayout found by id below the root, so it is a different object from
     * rootView.
     */
    @NonNull
    public final ConstraintLayout address;

    /**
     * Group is a ConstraintLayout helper found like any other child. It is not a container:
     * setting its visibility changes the views it references.
     */
    @NonNull
    public final Group addressExist;

    /**
     * Checked right after addressExist, so if both Group ids are absent the error names
     * address_exist.
     */
    @NonNull
    public final Group addressNone;

    @NonNull
    public final Button btVipBuySubmit;

    @NonNull
    public final TextView detail;

    @NonNull
    public final TextView district;

    /**
     * Uses id layout_title, the same resource id the place-holder layout uses for its title bar.
     * Ids are shared across layouts, and each binding searches only its own root.
     */
    @NonNull
    public final LayoutTitleActivity layoutTitle;

    @NonNull
    public final TextView phone;

    @NonNull
    public final TextView product;

    @NonNull
    public final TextView productCount;

    @NonNull
    public final TextView productPrice;

    @NonNull
    public final TextView productPricePenBook;

    @NonNull
    public final TextView productPriceTotal;

    @NonNull
    public final TextView productTitle;

    @NonNull
    public final TextView productTitle2;

    @NonNull
    public final TextView productTitle3;

    @NonNull
    public final TextView receiver;

    /**
     * Private; bind is the only caller and passes the views in the same order as the fields, all
     * already null-checked.
     */
    private ActivityPreOrderBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull CheckableTextView addAddress,
                                    @NonNull ConstraintLayout address, @NonNull Group addressExist,
                                    @NonNull Group addressNone, @NonNull Button btVipBuySubmit,
                                    @NonNull TextView detail, @NonNull TextView district,
                                    @NonNull LayoutTitleActivity layoutTitle, @NonNull TextView phone,
                                    @NonNull TextView product, @NonNull TextView productCount,
                                    @NonNull TextView productPrice, @NonNull TextView productPricePenBook,
                                    @NonNull TextView productPriceTotal, @NonNull TextView productTitle,
                                    @NonNull TextView productTitle2, @NonNull TextView productTitle3,
                                    @NonNull TextView receiver) {
        this.rootView = rootView;
        this.addAddress = addAddress;
        this.address = address;
        this.addressExist = addressExist;
        this.addressNone = addressNone;
        this.btVipBuySubmit = btVipBuySubmit;
        this.detail = detail;
        this.district = district;
        this.layoutTitle = layoutTitle;
        this.phone = phone;
        this.product = product;
        this.productCount = productCount;
        this.productPrice = productPrice;
        this.productPricePenBook = productPricePenBook;
        this.productPriceTotal = productPriceTotal;
        this.productTitle = productTitle;
        this.productTitle2 = productTitle2;
        this.productTitle3 = productTitle3;
        this.receiver = receiver;
    }

    /**
     * Returns the ConstraintLayout root directly, the same object that was passed to bind or
     * produced by inflate.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent, so the root gets no layout params from a parent and is not attached.
     */
    @NonNull
    public static ActivityPreOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPreOrderBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from parent while still returning the root itself.
        View root = inflater.inflate(R.layout.activity_pre_order, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this line throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Performs eighteen lookups in a fixed order. Only the first absent id is reported, so fixing
     * one missing view can expose the next one on the following run.
     */
    @NonNull
    public static ActivityPreOrderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId:
        {
            id = R.id.add_address;
            CheckableTextView addAddress = ViewBindings.findChildViewById(rootView, id);
            if (addAddress == null) {
                break missingId;
            }

            id = R.id.address;
            // Resolved with findChildViewById, which matches only views below rootView, so a root
            // that itself had id address would not satisfy this check.
            ConstraintLayout address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.address_exist;
            // The generic lookup casts without checking. If address_exist held a view of another
            // type, the assignment would throw ClassCastException rather than break out of the
            // block.
            Group addressExist = ViewBindings.findChildViewById(rootView, id);
            if (addressExist == null) {
                break missingId;
            }

            id = R.id.address_none;
            Group addressNone = ViewBindings.findChildViewById(rootView, id);
            if (addressNone == null) {
                break missingId;
            }

            id = R.id.bt_vip_buy_submit;
            Button btVipBuySubmit = ViewBindings.findChildViewById(rootView, id);
            if (btVipBuySubmit == null) {
                break missingId;
            }

            id = R.id.detail;
            TextView detail = ViewBindings.findChildViewById(rootView, id);
            if (detail == null) {
                break missingId;
            }

            id = R.id.district;
            TextView district = ViewBindings.findChildViewById(rootView, id);
            if (district == null) {
                break missingId;
            }

            id = R.id.layout_title;
            LayoutTitleActivity layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.phone;
            TextView phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.product;
            TextView product = ViewBindings.findChildViewById(rootView, id);
            if (product == null) {
                break missingId;
            }

            id = R.id.product_count;
            TextView productCount = ViewBindings.findChildViewById(rootView, id);
            if (productCount == null) {
                break missingId;
            }

            id = R.id.product_price;
            TextView productPrice = ViewBindings.findChildViewById(rootView, id);
            if (productPrice == null) {
                break missingId;
            }

            id = R.id.product_price_pen_book;
            TextView productPricePenBook = ViewBindings.findChildViewById(rootView, id);
            if (productPricePenBook == null) {
                break missingId;
            }

            id = R.id.product_price_total;
            TextView productPriceTotal = ViewBindings.findChildViewById(rootView, id);
            if (productPriceTotal == null) {
                break missingId;
            }

            id = R.id.product_title;
            TextView productTitle = ViewBindings.findChildViewById(rootView, id);
            if (productTitle == null) {
                break missingId;
            }

            id = R.id.product_title2;
            TextView productTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (productTitle2 == null) {
                break missingId;
            }

            id = R.id.product_title3;
            TextView productTitle3 = ViewBindings.findChildViewById(rootView, id);
            if (productTitle3 == null) {
                break missingId;
            }

            id = R.id.receiver;
            TextView receiver = ViewBindings.findChildViewById(rootView, id);
            if (receiver == null) {
                break missingId;
            }

            // Built only after every lookup succeeded; the root cast requires the layout root to
            // be a ConstraintLayout.
            return new ActivityPreOrderBinding((ConstraintLayout) rootView, addAddress, address, addressExist,
                    addressNone, btVipBuySubmit, detail, district, layoutTitle, phone, product,
                    productCount, productPrice, productPricePenBook, productPriceTotal, productTitle,
                    productTitle2, productTitle3, receiver);
        }
        // id still holds the value of the failed lookup, because each check assigns it just before
        // searching.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the resource name; for example, removing the
        // submit button yields a name ending in :id/bt_vip_buy_submit.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
