/*
 * Lays out up to nine contact avatars in a grid item, sizing each one by how many users there are.
 * The size class, avatar size and name text size are worked out in the constructor and again in
 * setType. convert then applies them to every row it binds. Users with a web icon show that image;
 * the others show a default portrait with the last two characters of their name.
 */
package com.qualezo.note.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualezo.note.bean.ContactBean;
import com.qualezo.note.util.ImageLoader;
import com.qualezo.note.util.StringUtil;
import com.qualezo.note.util.WindowUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.renrero.note.R;

public class AvatarAdapter extends BaseQuickAdapter<ContactBean.UserBean, BaseViewHolder> {
    private int avatarSize;
    private int type = 2;
    private final Context mContext;
    private float nameSp;

    public AvatarAdapter(Context mContext, List<ContactBean.UserBean> data) {
        // Only the first nine users are bound; for example, 12 users show 9. subList is a view
        // backed by the caller's list.
        super(R.layout.item_avatar, data.subList(0, Math.min(data.size(), 9)));
        // The size class comes from the full list size; for example, 4 users give type 2 with
        // sw_22dp avatars, and 5 give type 3 with sw_14dp.
        type = data.size() <= 4 ? 2 : 3;
        avatarSize = mContext.getResources().getDimensionPixelSize(type == 2 ? R.dimen.sw_22dp : R.dimen.sw_14dp);
        // In box mode the larger sw_6sp text is used whatever the type.
        nameSp = mContext.getResources().getDimension(WindowUtil.boxMode() ? R.dimen.sw_6sp : (type == 2 ? R.dimen.sw_4sp : R.dimen.sw_3sp));
        this.mContext = mContext;
    }

    /**
     * Only recomputes the sizes; the bound list is unchanged and no redraw is requested.
     */
    public void setType(Context mContext, List<ContactBean.UserBean> data) {
        type = data.size() <= 4 ? 2 : 3;
        avatarSize = mContext.getResources().getDimensionPixelSize(type == 2 ? R.dimen.sw_22dp : R.dimen.sw_14dp);
        nameSp = mContext.getResources().getDimension(WindowUtil.boxMode() ? R.dimen.sw_6sp : (type == 2 ? R.dimen.sw_4sp : R.dimen.sw_3sp));
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactBean.UserBean item) {

        ImageView avatarView = helper.getView(R.id.avatar);
        TextView nameView = helper.getView(io.rong.callkit.R.id.name);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) avatarView.getLayoutParams();
        // Every avatar is square, with the same small margin on all four sides.
        params.width = params.height = avatarSize;
        int margin = mContext.getResources().getDimensionPixelSize(R.dimen.sw_0_5dp);
        params.topMargin = params.bottomMargin = params.leftMargin = params.rightMargin = margin;
        avatarView.setLayoutParams(params);
        // getDimension returns pixels, so the size is set in pixel units.
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameSp);
        // A web icon hides the name text; anything else shows the default group portrait with the
        // short name on it.
        if (StringUtil.isWebUrl(item.getUserIcon())) {
            helper.setGone(io.rong.callkit.R.id.name, false);
            ImageLoader.loadImage(avatarView.getContext(), item.getUserIcon(), avatarView);
        } else {
            helper.setGone(io.rong.callkit.R.id.name, true).setText(io.rong.callkit.R.id.name, getLastName(item.getUserName()));
            ImageLoader.loadImage(avatarView.getContext(), R.drawable.bg_default_group_portrait_small, avatarView);

        }
    }

    /**
     * Keeps at most the last two characters, so "ABCD" gives "CD"; null or empty gives "".
     */
    private String getLastName(String userName) {
        if (TextUtils.isEmpty(userName)) {
            return "";
        } else {
            String str = userName;
            if (str.length() > 2) {
                str = str.substring(str.length() - 2);
            }
            return str;
        }
    }


}
