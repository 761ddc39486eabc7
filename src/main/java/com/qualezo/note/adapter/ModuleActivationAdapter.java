/*
 * Shows one card per module with activation state and a two-step activate button. convert picks
 * backgrounds from the item's type code and active flag. The first tap on the button marks the
 * item as activating and reveals the code field. A later tap checks the code and reports position,
 * type and code to the callback, which may be set at any time before the tap.
 */
package com.qualezo.note.adapter;

import android.text.TextUtils;
import android.widget.EditText;

import com.qualezo.note.bean.ModuleActivationBean;
import com.qualezo.note.common.OnModuleActivationCallback;
import com.qualezo.note.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.renrero.note.R;

public class ModuleActivationAdapter extends BaseQuickAdapter<ModuleActivationBean, BaseViewHolder> {

    private OnModuleActivationCallback callback;

    public ModuleActivationAdapter(List<ModuleActivationBean> data) {
        super(R.layout.item_module_activation, data);
    }

    /**
     * Returns the adapter so the call can be chained after construction.
     */
    public ModuleActivationAdapter setOnActivatingCallback(OnModuleActivationCallback listener) {
        this.callback = listener;
        return this;
    }

    @Override
    protected void convert(BaseViewHolder helper, ModuleActivationBean item) {
        // Type "CT", "CO" or "CE" picks a fill and stroke shape for the button and code field; any
        // other type passes 0. The activate button stays visible only while the module is not
        // active.
        helper.setBackgroundRes(io.rong.imkit.R.id.rootView, item.getResource())
                .setBackgroundRes(R.id.status, item.isActive() ? R.mipmap.module_activation_already : R.mipmap.module_activation_none)
                .setGone(R.id.active, !item.isActive())
                .setBackgroundRes(R.id.active, TextUtils.equals(item.getType(), "CT") ? R.drawable.shape_solid_6b65ff_circle :
                        (TextUtils.equals(item.getType(), "CO") ? R.drawable.shape_solid_ff6155_circle : (TextUtils.equals(item.getType(), "CE") ? R.drawable.shape_solid_1fe68d_circle : 0)))
                .setBackgroundRes(R.id.code, TextUtils.equals(item.getType(), "CT") ? R.drawable.shape_stroke_6b65ff_circle :
                        (TextUtils.equals(item.getType(), "CO") ? R.drawable.shape_stroke_ff6155_circle : (TextUtils.equals(item.getType(), "CE") ? R.drawable.shape_stroke_1fe68d_circle : 0)));
        EditText editText = (EditText) helper.getView(R.id.code);
        // setOnClickListener replaces the listener left by an earlier bind, so the button always
        // acts on the item bound now.
        helper.getView(R.id.active).setOnClickListener(v -> {
            if (item.isActivating()) {
                // An empty code shows a hint toast and the callback is not called.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    ToastUtil.showToast(R.string.product_activation_active_hint);
                    return;
                }

                // The field is read at tap time, so a callback set after binding is still used,
                // and a null one is skipped.
                OnModuleActivationCallback callback = this.callback;
                if (callback != null) {
                    callback.onResult(helper.getLayoutPosition(), item.getType(), editText.getText().toString());
                }
            } else {
                // The activating flag is kept on the item, so the next tap takes the submit branch
                // instead.
                item.setActivating(true);
                helper.setText(R.id.active, R.string.product_activation_activating)
                        .setVisible(R.id.code, true);
            }
        });

    }
}
