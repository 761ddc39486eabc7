/*
 * Drives the contact screens against the local backend: adding a friend by phone number, agreeing
 * to a request from the request list, exchanging QR cards, and asking someone from the device's
 * address book. Each test builds its users with twoUsers and works the screens through the shared
 * launch, type, click, settle and waitFor helpers. It checks the outcome in the backend's shared
 * State, read under that object's lock. The friend's side of each exchange is played by asUser,
 * which signs him in over HTTP and calls the API with his own token, so the app under test stays
 * signed in as the first user.
 */
package com.qualezo.note;

import android.Manifest;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.PopupWindow;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualezo.note.activity.AddContactActivity;
import com.qualezo.note.activity.AddContactSureActivity;
import com.qualezo.note.activity.AddFriendByPhoneActivity;
import com.qualezo.note.activity.ContactListActivity;
import com.qualezo.note.activity.MainActivity;
import com.qualezo.note.activity.NewContactActivity;
import com.qualezo.note.activity.PersonalPageActivity;
import com.qualezo.note.activity.QRCodeActivity;
import com.qualezo.note.activity.ScanActivity;
import com.qualezo.note.bean.ContactBean;
import com.qualezo.note.bean.QRBean;
import com.qualezo.note.util.QRCodeHelper;
import com.qualezo.note.util.QRCodeUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.State;
import top.renrero.note.R;

import static com.qualezo.note.ChatTest.settle;
import static com.qualezo.note.ChatTest.texts;
import static com.qualezo.note.ChatTest.twoUsers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ContactsTest extends AppTestBase {

    /** The other user's own call to the backend: he signs in and sends the JSON body with his token. */
    private static JsonObject asUser(String phone, String method, String path, String json) throws Exception {
        // Every call logs in afresh with the password "pass", so the account must have been
        // created with it; the token is taken from data.rongToken of the login reply, and a reply
        // without data makes the chained lookups throw.
        String token = call("POST", "/api/account/login", "{\"phone\":\"" + phone + "\",\"password\":\"pass\"}", null)
                .getAsJsonObject("data").get("rongToken").getAsString();
        return call(method, path, json, token);
    }

    /**
     * Sends one request and returns the reply body parsed as a JSON object; a body that is not a
     * JSON object makes the parse throw.
     */
    private static JsonObject call(String method, String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", "application/json");
        // The caller's token travels in a header named token; the login request passes null and
        // sends none.
        if (token != null) c.setRequestProperty("token", token);
        // A body is written only when one is given, and setDoOutput(true) has to come before
        // getOutputStream, which would otherwise throw.
        if (json != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws an IOException for an error status, so a refused call ends the
        // test rather than returning an error body; the whole reply is read as UTF-8 before
        // parsing.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * Returns the first friend request from fromId to toId held in the backend state, or null
     * while none exists; tests poll it through waitFor because the request reaches the backend
     * some time after the tap.
     */
    private static State.Apply applyFrom(String fromId, String toId) {
        // The scan holds the state object's lock, so code that changes the applies under that same
        // lock cannot alter the map mid-iteration.
        synchronized (backend.state()) {
            for (State.Apply a : backend.state().applies.values()) {
                if (a.fromId.equals(fromId) && a.toId.equals(toId)) return a;
            }
        }
        return null;
    }

    /**
     * Friendship is checked in one direction only: true when a has a friend map that holds b, and
     * a missing map for a gives false instead of an exception.
     */
    private static boolean friends(String a, String b) {
        synchronized (backend.state()) {
            return backend.state().friends.containsKey(a) && backend.state().friends.get(a).containsKey(b);
        }
    }

    /**
     * Runs after every test so the sign-in made by twoUsers does not carry over into the next
     * test.
     */
    @After
    public void signOut() {
        ChatTest.signOutAfterTest();
    }

    @Test
    public void addsContactByPhoneFriendAgreesThenContactTabAndPersonalPageShowHim() throws Exception {
        // As used below, ids[0] is the signed-in user's id, ids[1] the friend's id and ids[2] the
        // friend's phone number.
        String[] ids = twoUsers("小明", "小红");
        AddFriendByPhoneActivity add = launch(AddFriendByPhoneActivity.class, null);
        EditText phone = add.findViewById(R.id.et_add_friend_by_phone);
        phone.setText(ids[2]);
        // Firing the search action on the field starts the lookup, as the keyboard's search key
        // would, and the found user's name then shows in the screen's text.
        phone.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(() -> texts(add.getWindow().getDecorView()).contains("小红"));
        add.findViewById(R.id.tv_item_get_user_info_by_phone_add).performClick();
        // The add button only queues the confirmation screen's intent; Robolectric records started
        // activities without running them, so the test launches it by hand.
        Intent sureIntent = shadowOf(add).getNextStartedActivity();
        assertEquals(AddContactSureActivity.class.getName(), sureIntent.getComponent().getClassName());

        AddContactSureActivity sure = launch(AddContactSureActivity.class, sureIntent);
        // An empty request is refused before anything is sent.
        type(sure, R.id.et_personal_page_apply, "");
        click(sure, R.id.tv_personal_page_add);
        assertEquals("请输入申请内容", ShadowToast.getTextOfLatestToast());
        // Null here shows no request reached the backend; the check needs no waiting because the
        // refusal happens on the tap itself.
        assertEquals(null, applyFrom(ids[0], ids[1]));
        type(sure, R.id.et_personal_page_apply, "我是小明");
        click(sure, R.id.tv_personal_page_add);
        // The second tap sends the request; waitFor polls until the backend holds it, and its
        // explain field must carry the typed text.
        waitFor(() -> applyFrom(ids[0], ids[1]) != null);
        assertEquals("我是小明", applyFrom(ids[0], ids[1]).explain);

        // The friend agrees through the API with the request's id; the assertion right after needs
        // no wait because call returns only once the backend has answered.
        asUser(ids[2], "POST", "/api/apply/agree", "{\"id\":\"" + applyFrom(ids[0], ids[1]).id + "\"}");
        assertTrue(friends(ids[0], ids[1]));

        MainActivity main = launch(MainActivity.class, null);
        View decor = main.getWindow().getDecorView();
        // Waits until the main screen holds at least five fragments, so the contact fragment and
        // its list exist before the tab is switched.
        waitFor(() -> main.getSupportFragmentManager().getFragments().size() >= 5);
        main.findViewById(R.id.layout_main_menu).findViewById(R.id.group_contact).performClick();
        RecyclerView contacts = decor.findViewById(R.id.rv_fragment_contact);
        // The list reports two items for one friend, with the friend's entry at data position 0.
        settle(() -> contacts.getAdapter().getItemCount() == 2);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) contacts.getAdapter();
        assertEquals("小红", ((ContactBean.DataBean) adapter.getData().get(0)).getName());
        // A tap on the friend's row, as the list hands it on.
        View tapped = new View(main);
        tapped.setId(R.id.cl_item_contact);
        // The child-click listener is called directly with a fresh view carrying the row's id at
        // position 0, which starts the friend's personal page.
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, tapped, 0);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(PersonalPageActivity.class.getName(), page.getComponent().getClassName());
        PersonalPageActivity personal = launch(PersonalPageActivity.class, page);
        // The page is opened with the friend's id as its id extra, and once loaded it shows his
        // name.
        assertEquals(ids[1], page.getStringExtra("id"));
        settle(() -> texts(personal.getWindow().getDecorView()).contains("小红"));
    }

    @Test
    public void newContactRequestIsAgreedFromTheRequestList() throws Exception {
        String[] ids = twoUsers("小明", "小红");
        // Two requests reach the signed-in user: one from 小红 and a later one from a third account,
        // 小刚, made with the same password so asUser can sign him in.
        asUser(ids[2], "POST", "/api/friend/apply", "{\"friendId\":\"" + ids[0] + "\",\"content\":\"我是小红\"}");
        String otherPhone = newPhone();
        String other = backend.state().createAccount(otherPhone, "pass", "小刚");
        asUser(otherPhone, "POST", "/api/friend/apply", "{\"friendId\":\"" + ids[0] + "\",\"content\":\"我是小刚\"}");

        NewContactActivity requests = launch(NewContactActivity.class, null);
        settle(() -> texts(requests.getWindow().getDecorView()).contains("小红"));
        // The newest request, 小刚's, is listed first; a search leaves 小红's alone to agree to.
        EditText search = requests.findViewById(R.id.search);
        search.setText("小红");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(() -> !texts(requests.getWindow().getDecorView()).contains("小刚"));
        // findViewById returns the first agree button in the tree, which after the search is the
        // one on 小红's row.
        requests.findViewById(R.id.tv_item_new_contact_agree).performClick();
        // The backend records the friendship before its answer reaches the screen.
        Intent[] page = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so the array keeps it once caught
        // and the page[0] != null check stops a later evaluation of the condition from overwriting
        // it with null.
        waitFor(() -> page[0] != null || (page[0] = shadowOf(requests).getNextStartedActivity()) != null);
        assertTrue(friends(ids[0], ids[1]));
        // Only the searched request was agreed, so the third account stays a stranger.
        assertFalse(friends(ids[0], other));
        assertEquals(PersonalPageActivity.class.getName(), page[0].getComponent().getClassName());
        assertEquals(ids[1], page[0].getStringExtra("id"));
    }

    @Test
    public void qrCardsCarryTheUserAndAScannedCardOpensThePersonToAdd() throws Exception {
        String[] ids = twoUsers("小明", "小红");
        // My card, on the QR card screen and on the add-contact screen.
        String mine = new QRBean("personal", ids[0]).toString();
        AddContactActivity addContact = launch(AddContactActivity.class, null);
        // The card's payload is QRBean's string form for type personal and the user's id; decoding
        // the drawn bitmap must give back exactly that string on both screens.
        assertEquals(mine, QRCodeHelper.decode(bitmapOf(addContact.findViewById(R.id.iv_qr_code))));
        // startActivitySelfCode only queues the intent, which is taken off the queue and launched
        // by hand.
        QRCodeActivity.startActivitySelfCode(addContact);
        QRCodeActivity card = launch(QRCodeActivity.class, shadowOf(addContact).getNextStartedActivity());
        assertEquals(mine, QRCodeHelper.decode(bitmapOf(card.findViewById(R.id.iv_qr_code))));

        // Scanning a picture of the friend's card.
        click(addContact, R.id.item_add_contact_scan);
        // The scan entry is started for a result, so its intent is read from the for-result queue
        // rather than the plain one.
        Intent scanIntent = shadowOf(addContact).getNextStartedActivityForResult().intent;
        assertEquals(ScanActivity.class.getName(), scanIntent.getComponent().getClassName());
        ScanActivity scan = launch(ScanActivity.class, scanIntent);
        // Giving the scan screen a caller lets it set a result and finish as it would when started
        // for a result.
        shadowOf(scan).setCallingActivity(new ComponentName(addContact, AddContactActivity.class));
        // The picture the picker hands back, decoded.
        QRCodeHelper.recognizerQRCode(scan, card(ids[1]));
        assertTrue(scan.isFinishing());
        Intent result = shadowOf(scan).getResultIntent();
        // Results are not routed between activities launched by hand, so the scan's result code
        // and intent are passed back to the add-contact screen with receiveResult, which then
        // starts the personal page in add mode.
        shadowOf(addContact).receiveResult(scanIntent, shadowOf(scan).getResultCode(), result);
        Intent page = shadowOf(addContact).getNextStartedActivity();
        assertEquals(PersonalPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(ids[1], page.getStringExtra("id"));
        assertEquals(PersonalPageActivity.TYPE_ADD, page.getStringExtra("type"));

        // A card whose code has no type opens no personal page.
        ScanActivity untyped = launch(ScanActivity.class, scanIntent);
        shadowOf(untyped).setCallingActivity(new ComponentName(addContact, AddContactActivity.class));
        // This code is JSON with only a code field and no type, drawn at the same 400 size as a
        // real card.
        QRCodeHelper.recognizerQRCode(untyped, QRCodeUtil.createQRCodeBitmap("{\"code\":\"" + ids[1] + "\"}", 400));
        assertTrue(untyped.isFinishing());
        shadowOf(addContact).receiveResult(scanIntent, shadowOf(untyped).getResultCode(), shadowOf(untyped).getResultIntent());
        // The loop drains every queued intent; filterEquals compares action, data, type, class,
        // package, component and categories but not extras, so any started personal page, whatever
        // its id, fails the test.
        for (Intent next; (next = shadowOf(addContact).getNextStartedActivity()) != null; ) {
            assertFalse(page.filterEquals(next));
        }

        // A picture without a code is reported.
        ScanActivity again = launch(ScanActivity.class, scanIntent);
        // A blank bitmap holds no code: recognition fails with a toast and the scan screen stays
        // open for another try.
        QRCodeHelper.recognizerQRCode(again, Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        assertEquals("识别二维码失败", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
    }

    @Test
    public void phoneBookContactIsAskedToBeAFriend() {
        String[] ids = twoUsers("小明", "小红");
        // The device's address book holds the friend's number.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
                MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER});
                cursor.addRow(new Object[]{"", "13700000000"});
                // The friend's number is stored with a hyphen after its third digit, for example
                // 12345678901 as 123-45678901, and the request below must still reach his account.
                cursor.addRow(new Object[]{"小红", ids[2].substring(0, 3) + "-" + ids[2].substring(3)});
                return cursor;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        // The read-contacts permission is granted before the add-contact screen starts, so the
        // phone book screen can query the provider.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        AddContactActivity addContact = launch(AddContactActivity.class, null);
        click(addContact, R.id.item_add_contact_from_contact_list);
        ContactListActivity phoneBook = launch(ContactListActivity.class, shadowOf(addContact).getNextStartedActivity());
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) phoneBook.findViewById(R.id.rv_contact_list)).getAdapter();
        // Of the two provider rows, only one reaches the list.
        assertEquals(1, adapter.getData().size());
        // The listener is called with the RecyclerView itself as the clicked view at position 0;
        // it opens a confirmation popup, found as the application's latest popup window.
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, phoneBook.findViewById(R.id.rv_contact_list), 0);
        PopupWindow ask = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ask.getContentView().findViewById(R.id.tv_popup_tip_sure).performClick();
        // Confirming sends a request from the user to 小红, which the backend holds once waitFor
        // returns.
        waitFor(() -> applyFrom(ids[0], ids[1]) != null);
    }

    /** A picture of the user's card, as his own app draws it. */
    private static Bitmap card(String userId) {
        // Draws the same personal-type payload the card screens show, at size 400.
        return QRCodeUtil.createQRCodeBitmap(new QRBean("personal", userId).toString(), 400);
    }

    private static Bitmap bitmapOf(ImageView view) {
        // Works only when the image view holds a BitmapDrawable; any other drawable makes the cast
        // throw ClassCastException.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }
}
