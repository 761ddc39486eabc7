package com.qualezo.note;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qualezo.note.activity.AddressActivity;
import com.qualezo.note.activity.AssistDocSkewActivity;
import com.qualezo.note.activity.MainActivity;
import com.qualezo.note.activity.BanXueServiceActivity;
import com.qualezo.note.activity.BanXueTeacherApplyActivity;
import com.qualezo.note.activity.BanXueTeacherIntroduceActivity;
import com.qualezo.note.activity.InputActivity;
import com.qualezo.note.activity.ModuleActivationActivity;
import com.qualezo.note.activity.ModuleActivationCodeGetActivity;
import com.qualezo.note.activity.OrderActivity;
import com.qualezo.note.activity.PayResultActivity;
import com.qualezo.note.activity.PreOrderActivity;
import com.qualezo.note.activity.VipAndPenActivity;
import com.qualezo.note.activity.VipCenterActivity;
import com.qualezo.note.bean.EventBean;
import com.qualezo.note.bean.OrderBean;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.global.GlobalUrl;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.net.RequestBaseUrl;
import com.qualezo.note.net.RequestMethod;
import com.qualezo.note.net.RequestParams;
import com.qualezo.note.widget.ItemSetting;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import backend.OrdersApi;
import top.renrero.note.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test signs in a fresh account through AppTestBase, so users and orders do not mix between
 * tests.
 */
public class PurchasesTest extends AppTestBase {

    private static OrdersApi orders() {
        // OrdersApi reaches the backend that AppTestBase started once for the whole run.
        return OrdersApi.of(backend);
    }

    /**
     * This creates a new account, signs in through the login screen and returns the user id the
     * app cached after login.
     */
    private static String signInNew(String name) {
        String phone = newPhone();
        backend.state().createAccount(phone, "pass", name);
        signIn(phone, "pass");
        return UserManager.getUserId();
    }

    private static int vipType() {
        // A user with no VIP record counts as type 0.
        return UserManager.getUserVip() == null ? 0 : UserManager.getUserVip().getType();
    }

    @Test
    public void vipOrderStaysUnpaidUntilMarkedPaidThenTheRequeryRaisesTheMembership() {
        // The goods are seeded before the VIP screen opens, because it loads the list once; the
        // submit text later shows the first goods' 80.
        orders().addGoods(1, "普通会员", "100", "80", 365, false, null, Arrays.asList("云端笔记"));
        orders().addGoods(2, "高级会员", "300", "240", 365, false, null, Arrays.asList("云端笔记", "拍照搜题"));
        String userId = signInNew("小买");

        VipCenterActivity vip = launch(VipCenterActivity.class, null);
        TextView submit = vip.findViewById(R.id.bt_vip_buy_submit);
        // The goods list arrives asynchronously, and the submit button shows the price only once
        // it is bound.
        waitFor(() -> submit.getText().toString().contains("80"));
        click(vip, R.id.bt_vip_buy_submit);
        // No WeChat here: the order is made and stays unpaid.
        waitFor(() -> !orders().ordersOf(userId).isEmpty() && "未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        String orderNo = orders().ordersOf(userId).get(0);

        // The WeChat return (event 25) re-queries the order: unpaid, nothing changes.
        EventBus.getDefault().post(new EventBean(25));
        int[] rounds = {0};
        // The condition turns true on its 41st call, so waitFor idles and parks 40 times, about 40
        // × 25 ms = 1 s, for the requery to come back.
        waitFor(() -> ++rounds[0] > 40);
        // The order is still unpaid, so the membership is unchanged.
        assertEquals(0, vipType());

        orders().markOrderPaid(orderNo);
        EventBus.getDefault().post(new EventBean(25));
        // Once the order is paid, the same event raises the membership to type 1.
        waitFor(() -> vipType() == 1);

        OrderActivity orderList = launch(OrderActivity.class, null);
        RecyclerView list = orderList.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The order row's title is looked up once the row is bound, and it shows the goods' name.
        assertEquals("普通会员", ((TextView) waitForView(orderList, R.id.title)).getText().toString());
    }

    @Test
    public void preOrderAsksForAnAddressThenShowsTheOneSaved() {
        signInNew("小寄");
        // Clearing the saved address makes the pre-order screen start with none.
        UserManager.saveAddress(null);
        PreOrderActivity preOrder = launch(PreOrderActivity.class, null);
        click(preOrder, R.id.bt_vip_buy_submit);
        // Submitting without an address is refused with the add-address toast.
        assertEquals(preOrder.getString(R.string.address_add), ShadowToast.getTextOfLatestToast());

        click(preOrder, R.id.address);
        // The address screen is started for a result, and that intent is reused when playing the
        // result back.
        Intent addressIntent = shadowOf(preOrder).getNextStartedActivityForResult().intent;
        AddressActivity address = launch(AddressActivity.class, addressIntent);
        type(address, R.id.receiver, "张三");
        // An empty field stops the save with its hint.
        click(address, R.id.save);
        // With only the receiver filled, the area is the first missing field reported, and the
        // screen stays open.
        assertEquals(address.getString(R.string.address_area_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(address.isFinishing());

        click(address, R.id.area);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The region picker has three levels; the list is looked up again each round, and the
        // first row is picked at each level.
        for (int level = 0; level < 3; level++) {
            ListView levelList = findList(picker.getWindow().getDecorView());
            levelList.performItemClick(null, 0, 0);
        }
        // The area text joins the three picked names with no separator.
        assertEquals("北京市北京市东城区", ((TextView) address.findViewById(R.id.area)).getText().toString());
        type(address, R.id.detail, "长安街1号");
        click(address, R.id.save);
        assertTrue(address.isFinishing());

        // The result carries no data, so what the pre-order screen shows must come from the
        // address that was saved.
        shadowOf(preOrder).receiveResult(addressIntent, Activity.RESULT_OK, new Intent());
        assertEquals(View.VISIBLE, preOrder.findViewById(R.id.address_exist).getVisibility());
        assertEquals("张三", ((TextView) preOrder.findViewById(R.id.receiver)).getText().toString());
        assertEquals("北京市北京市东城区", ((TextView) preOrder.findViewById(R.id.district)).getText().toString());
    }

    private static ListView findList(View view) {
        // This is a depth-first search of the tree that returns the first ListView found, or null
        // when there is none.
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void activationCodeNotBoughtIsRefusedAndABoughtOneActivates() {
        // "CT" is the module type expected later as the extra of the help page.
        orders().addGoods(31, "拍照搜题模块", "50", "50", 30, false, "CT", Arrays.asList("拍照搜题"));
        String phone = newPhone();
        backend.state().createAccount(phone, "pass", "小激");
        MainActivity host = launch(MainActivity.class, signIn(phone, "pass"));
        String userId = UserManager.getUserId();
        // The menu views exist only once the main screen has added its fragments, at least five
        // here.
        waitFor(() -> host.getSupportFragmentManager().getFragments().size() >= 5);

        // Photo search in the message menu is closed until its module is activated.
        host.findViewById(R.id.assist_error_book).performClick();
        // The activation dialog opens asynchronously, so its views are waited for.
        View sure = waitForView(host, R.id.sure);
        // An empty code is refused on the spot.
        sure.performClick();
        // An empty code is refused without any request.
        assertEquals(host.getString(R.string.product_activation_active_hint), ShadowToast.getTextOfLatestToast());

        ((TextView) host.findViewById(R.id.code)).setText("1234-5678-9ABC");
        sure.performClick();
        // The code was never bought, so the backend refuses it and the app shows "激活码无效".
        waitFor(() -> "激活码无效".equals(ShadowToast.getTextOfLatestToast()));

        // The help link opens the page on getting a code for this module.
        drain(host);
        host.findViewById(R.id.question).performClick();
        Intent how = shadowOf(host).getNextStartedActivity();
        assertEquals(ModuleActivationCodeGetActivity.class.getName(), how.getComponent().getClassName());
        assertEquals("CT", how.getStringExtra("type"));
        // Cancel closes the activation dialog.
        host.findViewById(R.id.cancel).performClick();

        // A module bought elsewhere and paid gives a code, which the activation page takes.
        String[] orderNo = new String[1];
        // The order is made through the app's own request classes, as another purchase path would
        // make it, for goods id 31.
        new RequestParams().setUrl(GlobalUrl.API_CREATE_ORDER).setMethod(RequestMethod.POST_JSON)
                .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                .addParams("userId", userId).addParams("vip", 31).addParams("source", "3")
                .setOnResponseClass(OrderBean.class)
                .setOnResponse(new IResponseView<OrderBean>() {
                    @Override
                    public void onSuccess(OrderBean bean) {
                        // The order number comes from the response's data and is set on the main
                        // thread, where waitFor polls it.
                        orderNo[0] = bean.getData().getOut_trade_no();
                    }
                }).request();
        waitFor(() -> orderNo[0] != null);
        // No code exists for the order until it is paid.
        assertNull(orders().activationCode(orderNo[0]));
        orders().markOrderPaid(orderNo[0]);
        // Marking the order paid gives it a code, read back from the backend.
        String code = orders().activationCode(orderNo[0]);

        ModuleActivationActivity page = launch(ModuleActivationActivity.class, null);
        View active = waitForView(page, R.id.active);
        // The button is pressed once with the code empty, then again with the code filled in.
        active.performClick();
        ((TextView) page.findViewById(R.id.code)).setText(code);
        active.performClick();
        // A successful activation stores an end of use in the future.
        waitFor(() -> UserManager.getTermOfUse() > System.currentTimeMillis());

        drain(host);
        host.findViewById(R.id.assist_error_book).performClick();
        // With the module active, the same menu item now opens the photo search screen.
        assertEquals(AssistDocSkewActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    private static void drain(Activity any) {
        // Each call takes one intent off the queue, and the loop stops when it is empty.
        while (shadowOf(any).getNextStartedActivity() != null) {
        }
    }

    private static View waitForView(Activity activity, int id) {
        View[] found = new View[1];
        waitFor(() -> {
            // Each round passes 50 ms of looper time for posted work, on top of waitFor's real
            // park; a view that never appears fails through waitFor's assertion.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return (found[0] = activity.findViewById(id)) != null;
        });
        return found[0];
    }
    @Test
    public void banXueServiceWithPenGoesToPreOrderAndTeacherApplicationHasProgressAndCv() {
        signInNew("小伴");
        BanXueServiceActivity service = launch(BanXueServiceActivity.class, null);
        // The buy button shows the option view, waited for because it appears after a post.
        click(service, R.id.bt_vip_buy_submit);
        CompoundButton withPen = (CompoundButton) waitForView(service, R.id.purchase);
        withPen.setChecked(true);
        service.findViewById(R.id.submit).performClick();
        // Choosing the option with a pen routes the buyer to the pre-order screen.
        assertEquals(PreOrderActivity.class.getName(), shadowOf(service).getNextStartedActivity().getComponent().getClassName());

        BanXueTeacherIntroduceActivity intro = launch(BanXueTeacherIntroduceActivity.class, null);
        click(intro, R.id.apply);
        Intent applyIntent = shadowOf(intro).getNextStartedActivity();
        BanXueTeacherApplyActivity apply = launch(BanXueTeacherApplyActivity.class, applyIntent);
        TabLayout tabs = apply.findViewById(R.id.tab);
        // The application screen has two tabs, and the first is the progress tab.
        assertEquals(2, tabs.getTabCount());
        assertEquals(apply.getString(R.string.banxue_teacher_apply_progress), tabs.getTabAt(0).getText().toString());
        // From the progress tab, handing in a CV opens the CV tab.
        waitForView(apply, R.id.submitCV).performClick();
        // Handing in a CV switches the pager to page 1, the CV tab.
        assertEquals(1, ((ViewPager) apply.findViewById(R.id.vp)).getCurrentItem());

        // The advantage typed on the input screen comes back, also when that screen was recreated.
        waitForView(apply, R.id.advantage).performClick();
        InputActivity input = Robolectric.buildActivity(InputActivity.class,
                shadowOf(apply).getNextStartedActivityForResult().intent).setup().recreate().get();
        type(input, R.id.et_edit_data, "耐心细致");
        click(input, R.id.tv_edit_data_finish);
        // The typed text comes back as the advantage row's value.
        assertEquals("耐心细致", ((ItemSetting) apply.findViewById(R.id.advantage)).getTip2());

        // An education row removed and then added again shows its new, empty entry.
        RecyclerView edu = apply.findViewById(R.id.eduRv);
        // The first education row is filled with a name, a specialty and both dates.
        View first = edu.findViewHolderForAdapterPosition(0).itemView;
        ((TextView) first.findViewById(R.id.name).findViewById(R.id.tv_item_setting_tip2)).setText("师范大学");
        ((TextView) first.findViewById(R.id.specialty).findViewById(R.id.tv_item_setting_tip2)).setText("数学");
        for (int id : new int[]{R.id.dateStart, R.id.dateEnd}) {
            first.findViewById(id).performClick();
            // Each date button opens a picker after a post, so a second of looper time is passed
            // before its year wheel is turned.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            turn(apply, R.id.np_datetime_year, 2016);
            click(apply, R.id.tv_popup_date_sure);
        }
        // Adding makes row 1, which is given a name and is then removed by the remove button.
        click(apply, R.id.eduAdd);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((TextView) edu.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.name)
                .findViewById(R.id.tv_item_setting_tip2)).setText("科技大学");
        click(apply, R.id.eduSub);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(apply, R.id.eduAdd);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After removing and adding again, row 1 is empty, not the removed "科技大学".
        assertEquals("", ((TextView) edu.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.name)
                .findViewById(R.id.tv_item_setting_tip2)).getText().toString());
    }

    @Test
    public void vipAndPenOrdersTheMembershipAndLeavesItUnpaid() {
        // This seeds the membership goods that the VIP-and-pen screen orders.
        orders().addGoods(10015, "斧正书童VIP会员一年", "380", "380", 365, false, null, Arrays.asList("拍照搜题"));
        String userId = signInNew("小笔");
        VipAndPenActivity vipAndPen = launch(VipAndPenActivity.class, null);
        click(vipAndPen, R.id.bt_vip_buy);
        // The order is created on the backend, and the missing WeChat client is reported.
        waitFor(() -> !orders().ordersOf(userId).isEmpty() && "未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        // WeChat never took the order, so its return finds nothing to query.
        EventBus.getDefault().post(new EventBean(25));
        // The return event finds nothing to query, so the app toasts "查询订单失败" and the membership
        // stays at type 0.
        assertEquals("查询订单失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, vipType());
    }
    @Test
    public void payResultShowsItsOwnPageAndTheTitleGoesBack() {
        PayResultActivity result = launch(PayResultActivity.class, null);
        // The result page has no save view, which the other title bars can carry.
        assertNull(result.findViewById(R.id.save));
        click(result, R.id.iv_layout_title_back);
        // The back button of the title bar finishes the page.
        assertTrue(result.isFinishing());
    }
}
