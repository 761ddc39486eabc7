/*
 * Drives the team screens end to end under Robolectric against an in-memory backend whose State
 * holds users, groups, friends, applies and notices. The private helpers write accounts and groups
 * straight into that State before anyone signs in. They also lay a screen out and find a row's
 * clickable part from the text the row shows. Each test then signs in, launches activities with
 * the intents the app itself started, clicks or types, and waits. Results are checked on the same
 * State.Group objects the helpers returned, on toasts, on started intents, or on UserManager.
 */
package com.qualezo.note;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualezo.note.activity.AddFriendByPhoneActivity;
import com.qualezo.note.activity.AddTeamAnnouncementActivity;
import com.qualezo.note.activity.AddTeamMemberActivity;
import com.qualezo.note.activity.ConversationSettingGroupActivity;
import com.qualezo.note.activity.CreateOrJoinTeamActivity;
import com.qualezo.note.activity.CreateTeamNewActivity;
import com.qualezo.note.activity.FriendJoinTeamActivity;
import com.qualezo.note.activity.GroupManagerActivity;
import com.qualezo.note.activity.GroupManagerListActivity;
import com.qualezo.note.activity.GroupMemberActivity;
import com.qualezo.note.activity.JoinNewTeamActivity;
import com.qualezo.note.activity.MainActivity;
import com.qualezo.note.activity.MemberListActivity;
import com.qualezo.note.activity.MyTeamActivity;
import com.qualezo.note.activity.PersonalPageActivity;
import com.qualezo.note.activity.QuitTeamActivity;
import com.qualezo.note.activity.ScanActivity;
import com.qualezo.note.activity.SelectContactActivity;
import com.qualezo.note.activity.SelectTeamActivity;
import com.qualezo.note.activity.SelectTeamContactActivity;
import com.qualezo.note.activity.TeamAnnouncementActivity;
import com.qualezo.note.activity.TeamCodeActivity;
import com.qualezo.note.activity.TeamGroupQRCodeActivity;
import com.qualezo.note.application.TemporaryEntity;
import com.qualezo.note.bean.GroupInfoBean;
import com.qualezo.note.bean.OrderBean;
import com.qualezo.note.bean.QRBean;
import com.qualezo.note.bean.VipGoodsServerBean;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.global.BaseConstant;
import com.qualezo.note.model.VipModel;
import com.qualezo.note.net.IResponseView;
import com.qualezo.note.util.GsonUtil;
import com.qualezo.note.widget.ItemSetting;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.OrdersApi;
import backend.State;
import io.rong.imlib.model.Conversation;
import top.renrero.note.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Teams: create or join, my teams, members, managers, announcements, codes, quitting. */
public class TeamsTest extends AppTestBase {

    /**
     * Every account made by account() gets this password, so signIn(phone, PW) works for any user
     * a test creates.
     */
    private static final String PW = "team-pass";

    /** A new account with the name; returns its phone. */
    private static String account(String name) {
        // Tests pass the phone around as the user's handle; id() maps it back to the backend user
        // id when State must be read.
        String phone = newPhone();
        backend.state().createAccount(phone, PW, name);
        return phone;
    }

    /**
     * Looks the user up again on each call, so it reflects the State as it is now rather than a
     * cached copy.
     */
    private static String id(String phone) {
        return backend.state().userByPhone(phone).id;
    }

    /** Set-up: a team owned by the first phone, with the others as members. */
    private static State.Group team(String name, String owner, String... members) {
        State state = backend.state();
        // Holds the State's monitor so that taking a new id and putting the group happen as one
        // step for any other code that synchronizes on the same object.
        synchronized (state) {
            State.Group g = new State.Group();
            g.id = state.newId();
            g.name = name;
            g.team = true;
            g.ownerId = id(owner);
            // The owner goes in first, so the owner is a member of every team built here; the
            // other phones follow in argument order.
            g.members.add(g.ownerId);
            for (String m : members) g.members.add(id(m));
            // Only id, name, team, ownerId and members are set; fields such as code and trade are
            // left as State.Group leaves them, and tests later see them filled by the app's
            // requests.
            state.groups.put(g.id, g);
            return g;
        }
    }

    private static List<State.Group> owned(String phone) {
        // Scans every group in State, team or not, and keeps those whose ownerId is this user;
        // with none the list is empty, which is how the create test proves nothing was made.
        List<State.Group> list = new ArrayList<>();
        for (State.Group g : backend.state().groups.values()) {
            if (g.ownerId.equals(id(phone))) list.add(g);
        }
        return list;
    }

    private static Intent groupIntent(Class<?> type, String groupId) {
        // The team screens read the group from the "groupId" extra; callers add any further extras
        // to the returned intent.
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("groupId", groupId);
    }

    /** Lays the screen out and returns the texts it shows. */
    private static List<String> texts(Activity activity) {
        // Measuring and laying out the decor at an exact 1080 by 1920 makes list views such as
        // RecyclerView create and bind their rows, which exist only after layout.
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        List<String> list = new ArrayList<>();
        collect(decor, list);
        return list;
    }

    private static void collect(View view, List<String> list) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so texts inside
        // GONE or INVISIBLE containers never count; EditText is a TextView, so typed input is
        // collected too.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) list.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), list);
        }
    }

    /** The nearest view with the id around the shown text (a list row's part). */
    private static View rowPart(Activity activity, String text, int id) {
        // Called only for its layout side effect, so that list rows exist before the search below.
        texts(activity);
        View found = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no row shows " + text, found);
        // Climbs from the matched text through its parents and checks each one and its descendants
        // for the id. The first hit is therefore inside the closest enclosing row, for example a
        // row's delete button found from that row's title.
        for (View v = found; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            View part = v.getId() == id ? v : v.findViewById(id);
            if (part != null) return part;
        }
        // The loop ends when the parent is no longer a View, as at the top of the window.
        throw new AssertionError("no view " + id + " near " + text);
    }

    private static View find(View view, String text) {
        // Depth-first over visible views only; the first TextView whose whole text equals the
        // argument wins, so duplicated texts resolve to the earliest one in tree order.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = find(((ViewGroup) view).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static void tap(Activity activity, String text, int id) {
        rowPart(activity, text, id).performClick();
        // Running the main looper until idle lets work that the click handler posted finish before
        // the test goes on.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The save text of a screen's title bar. */
    private static void save(Activity activity, int titleId) {
        // The title bar is an included layout, so tv_save is looked up inside the given bar rather
        // than across the whole screen.
        activity.findViewById(titleId).findViewById(R.id.tv_save).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The join question popup shown after the one given. */
    private static PopupWindow joinQuestion(PopupWindow earlier) {
        // Waits for a popup that holds the join-confirm button and is not the earlier one. Passing
        // the popup from a previous join stops that old popup from satisfying a second join; null
        // accepts the first such popup.
        waitFor(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p != earlier && p.getContentView().findViewById(R.id.tv_popup_join_team_sure) != null;
        });
        // Read again after the wait, which returns the popup that met the condition.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void createTeamNeedsVipTypeTwoThenOffersToAddMembers() {
        // Covers the whole path: the empty-name refusal, the refusal without a type 2 membership,
        // buying that membership, and creating the team.
        String phone = account("王老师");
        signIn(phone, PW);
        CreateOrJoinTeamActivity chooser = launch(CreateOrJoinTeamActivity.class, null);
        click(chooser, R.id.item_create_new_team);
        Intent create = shadowOf(chooser).getNextStartedActivity();
        CreateTeamNewActivity form = launch(CreateTeamNewActivity.class, create);
        // Submitting the empty form first checks the no-name toast before any field is filled.
        click(form, R.id.tv_create_team_finish);
        assertEquals(form.getString(R.string.create_team_new_noname), toast());
        type(form, R.id.et_create_team_name, "三年级组");
        type(form, R.id.tv_create_team_trade, "教育");
        // The member-count field takes the first option from the app's own list of group sizes.
        type(form, R.id.tv_create_team_num, BaseConstant.NUM_GROUP[0]);
        click(form, R.id.tv_create_team_finish);
        // Without a membership of type 2 nothing is created.
        assertTrue(owned(phone).isEmpty());
        assertFalse(form.isFinishing());

        // The membership comes only through a paid order.
        OrdersApi orders = OrdersApi.of(backend);
        // Registers goods of vip type 2 so that an order for that type can be placed below.
        orders.addGoods(2, "团队会员", "199", "99", 365, false, null, List.of("创建团队"));
        // The pay call is made directly with a VipType parsed from JSON carrying type 2; the order
        // shows up in the backend only later, hence the wait on ordersOf.
        new VipModel().doPayOrder(id(phone), GsonUtil.fromJson("{\"type\":2}", VipGoodsServerBean.VipType.class),
                new IResponseView<OrderBean>());
        waitFor(() -> !orders.ordersOf(id(phone)).isEmpty());
        // Marking the first order paid and signing in again makes UserManager hold the new vip
        // type, which the next assertion reads.
        orders.markOrderPaid(orders.ordersOf(id(phone)).get(0));
        signIn(phone, PW);
        assertEquals(2, UserManager.getUserVip().getType());

        // Reuses the intent the chooser started, so the second form gets the same extras as the
        // first.
        CreateTeamNewActivity form2 = launch(CreateTeamNewActivity.class, create);
        type(form2, R.id.et_create_team_name, "三年级组");
        type(form2, R.id.tv_create_team_trade, "教育");
        type(form2, R.id.tv_create_team_num, BaseConstant.NUM_GROUP[0]);
        click(form2, R.id.tv_create_team_finish);
        // The form finishes only on success, so the owned() lookup after the wait finds the new
        // team.
        waitFor(form2::isFinishing);
        State.Group team = owned(phone).get(0);
        assertEquals("三年级组", team.name);
        assertEquals("教育", team.trade);
        // The new team's id must reach both the add-member screen started next and UserManager's
        // current group.
        Intent add = shadowOf(form2).getNextStartedActivity();
        assertEquals(AddTeamMemberActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(team.id, add.getStringExtra("groupId"));
        assertEquals(team.id, UserManager.getCurrentGroupId());
        // The chooser under the form closes with it.
        shadowOf(chooser).receiveResult(create, shadowOf(form2).getResultCode(), null);
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void joinsATeamByItsCodeOrItsQrCard() {
        String owner = account("李老师");
        String joiner = account("小张");
        // Two separate teams let the code path and the QR path each be checked by their own
        // membership.
        State.Group byCode = team("数学组", owner);
        State.Group byQr = team("语文组", owner);

        signIn(owner, PW);
        TeamCodeActivity codeScreen = launch(TeamCodeActivity.class,
                groupIntent(TeamCodeActivity.class, byCode.id).putExtra("groupName", byCode.name));
        // The code counts as loaded once the view shows six characters; the assertion after it
        // shows the backend stored the same code on the group.
        waitFor(() -> ((TextView) codeScreen.findViewById(R.id.tv_team_code)).length() == 6);
        String code = ((TextView) codeScreen.findViewById(R.id.tv_team_code)).getText().toString();
        assertEquals(byCode.code, code);
        click(codeScreen, R.id.tv_team_code_copy);
        ClipboardManager clip = (ClipboardManager) codeScreen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clip.getPrimaryClip().getItemAt(0).getText().toString());
        TeamGroupQRCodeActivity card = launch(TeamGroupQRCodeActivity.class,
                groupIntent(TeamGroupQRCodeActivity.class, byQr.id).putExtra("teamName", byQr.name));
        // The QR image is set only once the card's request has answered; a non-null byQr.code then
        // shows that request gave the group a code.
        waitFor(() -> ((ImageView) card.findViewById(R.id.iv_team_qr_code)).getDrawable() != null);
        assertNotNull(byQr.code);

        // A student is offered joining only.
        backend.state().users.get(id(joiner)).role = 2;
        // Signing in after the role change makes the chooser see the student role and hide the
        // create item.
        signIn(joiner, PW);
        CreateOrJoinTeamActivity chooser = launch(CreateOrJoinTeamActivity.class, null);
        assertEquals(View.GONE, chooser.findViewById(R.id.item_create_new_team).getVisibility());
        click(chooser, R.id.item_join_new_team);
        assertEquals(JoinNewTeamActivity.class.getName(),
                shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());

        JoinNewTeamActivity join = launch(JoinNewTeamActivity.class, null);
        // Picks a six-digit code that cannot be the real one: "000000", or "111111" when the real
        // code happens to be "000000", so the invalid-code toast is certain.
        type(join, R.id.et_join_new_team_code, "000000".equals(code) ? "111111" : "000000");
        click(join, R.id.tv_join_new_team_next);
        waitFor(() -> "邀请码无效或已过期".equals(toast()));
        type(join, R.id.et_join_new_team_code, code);
        click(join, R.id.tv_join_new_team_next);
        // No join popup has been shown yet, so null lets the first one match.
        PopupWindow popup = joinQuestion(null);
        popup.getContentView().findViewById(R.id.tv_popup_join_team_sure).performClick();
        waitFor(join::isFinishing);
        assertTrue(byCode.members.contains(id(joiner)));
        // Joining by code also makes the joined team the current group.
        assertEquals(byCode.id, UserManager.getCurrentGroupId());

        // The QR card carries the group's code; a scan of it leads to the same question.
        JoinNewTeamActivity scan = launch(JoinNewTeamActivity.class, null);
        click(scan, R.id.iv_icon_scan);
        Intent scanning = shadowOf(scan).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scanning.getComponent().getClassName());
        // Stands in for the scanner returning RESULT_OK with SCAN_RESULT set to the text of a
        // group QRBean for the second team's code.
        shadowOf(scan).receiveResult(scanning, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", new QRBean("group", byQr.code).toString()));
        // The first join's popup is passed so that only the new question popup for this scan is
        // accepted.
        joinQuestion(popup).getContentView().findViewById(R.id.tv_popup_join_team_sure).performClick();
        waitFor(scan::isFinishing);
        assertTrue(byQr.members.contains(id(joiner)));
    }

    @Test
    public void myTeamsShowCreatedAndJoinedAndAFriendsTeams() {
        String me = account("赵老师");
        String friend = account("钱老师");
        // Three teams: one owned by me, one of the friend's that includes me, and one of the
        // friend's that does not.
        team("我的一班", me);
        team("钱的二班", friend, me);
        team("钱的三班", friend);

        signIn(me, PW);
        MyTeamActivity mine = launch(MyTeamActivity.class, null);
        // Requiring exactly one child in each section proves the friend's third team appears in
        // neither of my lists.
        waitFor(() -> ((ViewGroup) mine.findViewById(R.id.ll_my_create)).getChildCount() == 1
                && ((ViewGroup) mine.findViewById(R.id.ll_my_join)).getChildCount() == 1);
        assertNotNull(find(mine.findViewById(R.id.ll_my_create), "我的一班"));
        assertNotNull(find(mine.findViewById(R.id.ll_my_join), "钱的二班"));

        // The friend's page is chosen by the "userId" extra and should list both teams the friend
        // owns.
        FriendJoinTeamActivity friends = launch(FriendJoinTeamActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FriendJoinTeamActivity.class).putExtra("userId", id(friend)));
        waitFor(() -> texts(friends).contains("钱的三班"));
        assertTrue(texts(friends).contains("钱的二班"));
    }

    @Test
    public void selectTeamLeadsToAddingMembersAndSelectTeamContactReturnsCheckedTeams() {
        String me = account("孙老师");
        String other = account("周老师");
        State.Group mine = team("孙的组", me);
        State.Group joined = team("周的组", other, me);

        signIn(me, PW);
        SelectTeamActivity select = launch(SelectTeamActivity.class, null);
        waitFor(() -> texts(select).contains("周的组") && texts(select).contains("孙的组"));
        // The click listener sits on the enclosing ItemSetting row, so the loop below climbs from
        // the text up to it before clicking.
        View row = find(select.getWindow().getDecorView(), "周的组");
        while (!(row instanceof ItemSetting)) row = (View) row.getParent();
        row.performClick();
        Intent add = shadowOf(select).getNextStartedActivity();
        assertEquals(AddTeamMemberActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(joined.id, add.getStringExtra("groupId"));

        // The screen is recreated, as after a rotation, and keeps working with its restored pages.
        SelectTeamContactActivity contacts = Robolectric.buildActivity(SelectTeamContactActivity.class, null)
                .setup().recreate().get();
        // After setup() and recreate() the screen is rebuilt from saved state, and its list must
        // still load and respond.
        waitFor(() -> texts(contacts).contains("孙的组"));
        tap(contacts, "孙的组", R.id.cl_item_select_contact);
        // One tapped row should make the count line read the formatted string with 1.
        assertEquals(String.format(contacts.getString(R.string.select_team_count), 1),
                ((TextView) contacts.findViewById(R.id.tv_select_team_count)).getText().toString());
        click(contacts, R.id.tv_select_contact_sure);
        // The checked teams come back as a serializable list of Conversation under "select", each
        // targeting the group id.
        Intent result = shadowOf(contacts).getResultIntent();
        @SuppressWarnings("unchecked")
        List<Conversation> chosen = (List<Conversation>) result.getSerializableExtra("select");
        assertEquals(1, chosen.size());
        assertEquals(mine.id, chosen.get(0).getTargetId());
    }

    @Test
    public void addsMembersFromContactsOrInvitesByPhone() {
        String owner = account("吴老师");
        String newcomer = account("小郑");
        String friend = account("小王");
        State.Group team = team("吴的组", owner);
        // Friendship is written in both directions of the friends map so either side sees the
        // other as a contact.
        backend.state().friends.computeIfAbsent(id(owner), k -> new java.util.LinkedHashMap<>()).put(id(friend), "");
        backend.state().friends.computeIfAbsent(id(friend), k -> new java.util.LinkedHashMap<>()).put(id(owner), "");
        // Clears the app-wide contact cache so that contacts held from an earlier test do not
        // appear in the picker.
        TemporaryEntity.getInstance().getMapContact().clear();

        signIn(owner, PW);
        AddTeamMemberActivity add = launch(AddTeamMemberActivity.class,
                groupIntent(AddTeamMemberActivity.class, team.id).putExtra("groupName", team.name));
        // From the contacts: the picked friend joins at once.
        click(add, R.id.item_add_team_member_inner);
        // The picker is launched with the exact intent the add screen started, so it carries that
        // screen's extras.
        SelectContactActivity pick = launch(SelectContactActivity.class, shadowOf(add).getNextStartedActivity());
        waitFor(() -> texts(pick).contains("小王"));
        tap(pick, "小王", R.id.cl_item_select_contact);
        click(pick, R.id.tv_select_contact_sure);
        // Picking a contact makes the friend a member directly, with no invitation step.
        waitFor(() -> team.members.contains(id(friend)));

        click(add, R.id.item_add_team_member_team_code);
        Intent code = shadowOf(add).getNextStartedActivity();
        assertEquals(TeamCodeActivity.class.getName(), code.getComponent().getClassName());
        assertEquals(team.id, code.getStringExtra("groupId"));
        click(add, R.id.item_add_team_member_phone);
        Intent byPhone = shadowOf(add).getNextStartedActivity();
        assertEquals(AddFriendByPhoneActivity.class.getName(), byPhone.getComponent().getClassName());

        AddFriendByPhoneActivity phone = launch(AddFriendByPhoneActivity.class, byPhone);
        EditText field = phone.findViewById(R.id.et_add_friend_by_phone);
        // The field receives the newcomer's phone, and the search editor action runs the lookup
        // the keyboard's search key would.
        field.setText(newcomer);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> texts(phone).contains("小郑"));
        tap(phone, "小郑", R.id.tv_item_get_user_info_by_phone_add);
        waitFor(() -> phone.getString(R.string.invite_member_join_success).equals(toast()));
        // Inviting by phone adds no member; it must leave a type 0 apply for this team addressed
        // to the newcomer. The |= keeps the flag true once any apply matches.
        boolean invited = false;
        for (State.Apply a : backend.state().applies.values()) {
            invited |= a.type == 0 && team.id.equals(a.groupId) && id(newcomer).equals(a.toId);
        }
        assertTrue(invited);
    }

    @Test
    public void ownerRemovesAMemberAndAPlainMemberMayNot() {
        String owner = account("冯老师");
        String a = account("小陈");
        String b = account("小褚");
        State.Group team = team("冯的组", owner, a, b);

        signIn(owner, PW);
        MemberListActivity list = launch(MemberListActivity.class, groupIntent(MemberListActivity.class, team.id));
        // The owner is left out of the removable members.
        waitFor(() -> texts(list).contains("小陈") && texts(list).contains("小褚"));
        assertFalse(texts(list).contains("冯老师"));
        // The member picked in a search result is the one removed.
        type(list, R.id.search, "褚");
        tap(list, "小褚", R.id.cl_item_member_list);
        save(list, R.id.layout_title_member_list);
        waitFor(() -> !team.members.contains(id(b)));
        // The member must disappear from the shown list as well as from State.
        waitFor(() -> !texts(list).contains("小褚"));
        assertTrue(team.members.contains(id(a)));

        // Signing in as a plain member, who then tries the same removal.
        signIn(a, PW);
        MemberListActivity plain = launch(MemberListActivity.class, groupIntent(MemberListActivity.class, team.id));
        waitFor(() -> texts(plain).contains("小陈"));
        tap(plain, "小陈", R.id.cl_item_member_list);
        save(plain, R.id.layout_title_member_list);
        // The refusal toast comes back and the membership stays unchanged.
        waitFor(() -> "只有群主和管理员可以操作".equals(toast()));
        assertTrue(team.members.contains(id(a)));
    }

    @Test
    public void memberGridOpensPagesAndTransfersTheOwner() {
        String owner = account("卫老师");
        String heir = account("蒋老师");
        State.Group team = team("卫的组", owner, heir);

        signIn(owner, PW);
        GroupMemberActivity grid = launch(GroupMemberActivity.class, groupIntent(GroupMemberActivity.class, team.id));
        // The grid lists the owner too, unlike the removable-member list.
        waitFor(() -> texts(grid).contains("蒋老师") && texts(grid).contains("卫老师"));
        tap(grid, "蒋老师", R.id.cl_item_group_member);
        Intent page = shadowOf(grid).getNextStartedActivity();
        assertEquals(PersonalPageActivity.class.getName(), page.getComponent().getClassName());

        // The "type" extra of 1 opens the grid in transfer mode, where tapping a member brings up
        // a confirm popup instead of a profile page.
        GroupMemberActivity transfer = launch(GroupMemberActivity.class,
                groupIntent(GroupMemberActivity.class, team.id).putExtra("type", 1));
        waitFor(() -> texts(transfer).contains("蒋老师"));
        tap(transfer, "蒋老师", R.id.cl_item_group_member);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_popup_tip_sure).performClick();
        waitFor(() -> "转让成功".equals(toast()));
        // Confirming moves ownerId in State to the heir.
        assertEquals(id(heir), team.ownerId);
    }

    /** Taps the tile of the group settings' manager grid ("add_add" or "remove_remove"); returns the screen it opens. */
    private static GroupManagerListActivity managerTile(String groupId, String tile) {
        ConversationSettingGroupActivity settings = launch(ConversationSettingGroupActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConversationSettingGroupActivity.class).putExtra("id", groupId));
        // The manager grid is an included layout, so its RecyclerView is looked up inside that
        // container.
        RecyclerView grid = settings.findViewById(R.id.rv_layout_group_recycler_manager).findViewById(R.id.rv_layout_group_recycler);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        List<GroupInfoBean.TeamUserBean> tiles = ((BaseQuickAdapter<GroupInfoBean.TeamUserBean, ?>) grid.getAdapter()).getData();
        // Takes the last tile whose name matches. If none matches, index stays -1, no view holder
        // is found, and the click below throws a NullPointerException.
        int index = -1;
        for (int i = 0; i < tiles.size(); i++) {
            if (tile.equals(tiles.get(i).getName())) index = i;
        }
        // Laid out so the grid has bound view holders before one is looked up by position.
        texts(settings);
        // The click listener is on the tile's portrait image, not on the tile's root view.
        grid.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.iv_item_group_member_portrait).performClick();
        Intent opened = shadowOf(settings).getNextStartedActivity();
        assertEquals(GroupManagerListActivity.class.getName(), opened.getComponent().getClassName());
        return launch(GroupManagerListActivity.class, opened);
    }

    @Test
    public void ownerAddsAndRemovesManagersAndSwitchesJoinApproval() {
        String owner = account("沈老师");
        String deputy = account("韩老师");
        State.Group team = team("沈的组", owner, deputy);

        signIn(owner, PW);
        // The "add_add" tile opens the list of members who can be made managers, where the owner
        // is not offered.
        GroupManagerListActivity adding = managerTile(team.id, "add_add");
        assertFalse(texts(adding).contains("沈老师"));
        tap(adding, "韩老师", R.id.cl_item_select_contact);
        save(adding, R.id.layout_title_group_manager_list);
        waitFor(adding::isFinishing);
        assertTrue(team.managers.contains(id(deputy)));

        // The "remove_remove" tile opens the list of current managers, and the test picks the one
        // it just added.
        GroupManagerListActivity removing = managerTile(team.id, "remove_remove");
        assertFalse(texts(removing).contains("沈老师"));
        tap(removing, "韩老师", R.id.cl_item_select_contact);
        save(removing, R.id.layout_title_group_manager_list);
        waitFor(removing::isFinishing);
        assertFalse(team.managers.contains(id(deputy)));

        GroupManagerActivity manage = launch(GroupManagerActivity.class,
                groupIntent(GroupManagerActivity.class, team.id).putExtra("groupName", team.name));
        // The switches show the team's settings once the screen's first request has answered.
        waitFor(() -> com.qualezo.note.net.OkHttpRequest.S_OK_HTTP_CLIENT.dispatcher().runningCallsCount() == 0);
        click(manage, R.id.item_setting_group_verification);
        android.widget.CompoundButton approval = manage.findViewById(R.id.item_setting_group_verification)
                .findViewById(R.id.switch_item_setting_with_switch);
        // Both the fourth entry of the team's switches in State and the switch on screen must show
        // approval turned on.
        waitFor(() -> team.switches[3] == 1 && approval.isChecked());
    }

    @Test
    public void announcementsAreAddedEditedPinnedAndDeleted() {
        String owner = account("杨老师");
        State.Group team = team("杨的组", owner);

        signIn(owner, PW);
        TeamAnnouncementActivity notices = launch(TeamAnnouncementActivity.class,
                groupIntent(TeamAnnouncementActivity.class, team.id));
        click(notices, R.id.tv_add);
        Intent addIntent = shadowOf(notices).getNextStartedActivity();
        AddTeamAnnouncementActivity add = launch(AddTeamAnnouncementActivity.class, addIntent);
        // Saving with no text must give the empty-content toast and publish nothing.
        click(add, R.id.tv_save);
        assertEquals("请输入公告内容", toast());
        for (String text : new String[]{"周五开会", "周一交作业"}) {
            AddTeamAnnouncementActivity one = launch(AddTeamAnnouncementActivity.class, addIntent);
            type(one, R.id.et_team_announcement, text);
            // Resetting the toasts before each save matters because both saves show the same
            // published text; otherwise the second wait could be met by the first toast.
            ShadowToast.reset();
            click(one, R.id.tv_save);
            waitFor(() -> "公告已发布".equals(toast()));
            assertTrue(backend.state().notices.values().stream().anyMatch(n -> n.content.equals(text)));
        }

        TeamAnnouncementActivity list = launch(TeamAnnouncementActivity.class,
                groupIntent(TeamAnnouncementActivity.class, team.id));
        waitFor(() -> texts(list).contains("周五开会") && texts(list).contains("周一交作业"));
        State.Notice first = backend.state().notices.values().stream()
                .filter(n -> n.content.equals("周五开会")).findFirst().get();
        // The row's top button pins the notice, which the State's notice object records.
        tap(list, "周五开会", R.id.tv_item_announcement_top);
        waitFor(() -> first.top);

        tap(list, "周五开会", R.id.cl_item_announcement_content);
        // Tapping the content opens the edit screen, which must show the current text before it is
        // replaced.
        Intent editIntent = shadowOf(list).getNextStartedActivity();
        AddTeamAnnouncementActivity edit = launch(AddTeamAnnouncementActivity.class, editIntent);
        assertEquals("周五开会", ((TextView) edit.findViewById(R.id.et_team_announcement)).getText().toString());
        type(edit, R.id.et_team_announcement, "周五下午开会");
        click(edit, R.id.tv_save);
        waitFor(() -> first.content.equals("周五下午开会"));

        TeamAnnouncementActivity again = launch(TeamAnnouncementActivity.class,
                groupIntent(TeamAnnouncementActivity.class, team.id));
        waitFor(() -> texts(again).contains("周五下午开会"));
        // Deleting removes the notice from State and from the list, while the other notice stays.
        tap(again, "周五下午开会", R.id.tv_item_announcement_delete);
        waitFor(() -> !backend.state().notices.containsKey(first.id));
        waitFor(() -> !texts(again).contains("周五下午开会"));
        assertTrue(texts(again).contains("周一交作业"));
    }

    @Test
    public void quitsAJoinedTeamButNotOneHeOwns() {
        String me = account("朱老师");
        String other = account("秦老师");
        State.Group own = team("朱的组", me);
        State.Group joined = team("秦的组", other, me);

        // signIn returns the intent for the main screen, which is launched with it below.
        Intent main = signIn(me, PW);
        // The main screen keeps the user's team list up to date.
        MainActivity mainActivity = launch(MainActivity.class, main);
        // Waits for at least five fragments to be attached, taken here as the main screen being
        // fully set up before the quit screen opens.
        waitFor(() -> mainActivity.getSupportFragmentManager().getFragments().size() >= 5);
        QuitTeamActivity quit = launch(QuitTeamActivity.class, null);
        waitFor(() -> texts(quit).contains("秦的组") && texts(quit).contains("朱的组"));
        // Tapping the row's delete icon and then its hidden swipe area brings up the confirmation
        // dialog, which is read back through ShadowDialog.
        tap(quit, "秦的组", R.id.iv_swipe_item_delete);
        tap(quit, "秦的组", R.id.ll_swipe_item_hidden);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_ok).performClick();
        waitFor(() -> quit.getString(R.string.quit_team_quite_sucess).equals(toast()));
        assertFalse(joined.members.contains(id(me)));
        waitFor(() -> !texts(quit).contains("秦的组"));
        // The group is also gone from UserManager's list; String.valueOf lets the bean's id be
        // compared with the State's string id.
        assertTrue(UserManager.getUserGroups().stream().noneMatch(g -> String.valueOf(g.getId()).equals(joined.id)));

        // The same steps on a team the user owns must be refused.
        tap(quit, "朱的组", R.id.iv_swipe_item_delete);
        tap(quit, "朱的组", R.id.ll_swipe_item_hidden);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // The refusal toast asks for ownership to be transferred first, and the owner stays a
        // member.
        waitFor(() -> "请先转让群主后再退出".equals(toast()));
        assertTrue(own.members.contains(id(me)));
    }
}
