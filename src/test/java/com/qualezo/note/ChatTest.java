/*
 * Robolectric tests that drive the chat screens end to end against the in-process backend and the
 * chat kit's client. Each test calls twoUsers to create two accounts, accept the privacy terms and
 * sign the first one in. It then injects messages with receive, or pen dots, launches activities
 * from the intents the app records, and checks what they show or start. Shared singletons carry
 * state between steps and between tests: backend.state(), the RongIMClient instance, UserManager
 * and several static fields. The @After hook therefore signs out after every test, and
 * asynchronous work is awaited with waitFor or settle rather than assumed finished.
 */
package com.qualezo.note;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.app.Activity;
import android.widget.EditText;
import android.widget.PopupWindow;

import backend.State;
import com.qualezo.note.activity.SelectRemindActivity;
import io.rong.imkit.MessageItemLongClickAction;
import io.rong.imkit.MessageItemLongClickActionManager;
import io.rong.imkit.feature.mention.RongMentionManager;
import org.robolectric.shadows.ShadowActivity;

import com.qualezo.note.activity.AssistDocSkewActivity;
import com.qualezo.note.activity.ConversationSettingGroupActivity;
import com.qualezo.note.activity.ConversationSettingPersonalActivity;
import com.qualezo.note.activity.FindMessageActivity;
import com.qualezo.note.activity.DialogActivity;
import com.qualezo.note.activity.DocumentSkewActivity;
import com.qualezo.note.activity.EditPictureActivity;
import com.qualezo.note.activity.LastContactActivity;
import com.qualezo.note.activity.RelatedRecordActivity;
import com.qualezo.note.activity.SelectContactActivity;
import com.qualezo.note.application.TemporaryEntity;
import org.robolectric.shadows.ShadowToast;
import com.qualezo.note.activity.LookPictureMessageActivity;
import androidx.viewpager.widget.ViewPager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualezo.note.activity.MyConversationActivity;
import com.qualezo.note.activity.PenActivity;
import com.qualezo.note.activity.WriteReplyActivity;
import com.qualezo.note.application.MyApplication;
import com.qualezo.note.data.UserManager;
import com.qualezo.note.fragment.MyConversationFragment;
import com.qualezo.note.message.*;
import com.qualezo.note.util.BitmapUtil;
import com.qualezo.note.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.List;

import com.qualezo.note.room.AppDatabase;
import com.tqltech.tqlpencomm.PenCommAgent;
import com.tqltech.tqlpencomm.bean.Dot;

import backend.BooksApi;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.ProviderManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import top.renrero.note.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/**
 * Every test starts from twoUsers, so the signed-in user is always the first account and the
 * friend the second; helpers that need a conversation target take the friend's id or a group id
 * set up in the backend's state.
 */
public class ChatTest extends AppTestBase {

    /**
     * Signs a new user in and returns [my id, friend id, friend's phone]; the friend is another
     * new account, with the password "pass".
     */
    static String[] twoUsers(String myName, String friendName) {
        String phone = newPhone();
        String friendPhone = newPhone();
        // Both accounts are written straight into the backend state without going through the
        // app's sign-up screens, and only the first one is signed in below.
        String me = backend.state().createAccount(phone, "pass", myName);
        String friend = backend.state().createAccount(friendPhone, "pass", friendName);
        // The chat kit and its providers start once the user agrees to the privacy terms.
        Intent privacy = new Intent(RuntimeEnvironment.getApplication(), DialogActivity.class).putExtra("type", 1);
        // Consent comes before signIn, so sign-in happens with the chat kit already started;
        // reversing the two would sign in before the providers exist.
        click(launch(DialogActivity.class, privacy), R.id.agree);
        signIn(phone, "pass");
        // Private conversations are keyed by the other party, so callers use the friend id at
        // index 1 both as conversation target and as sender.
        return new String[]{me, friend, friendPhone};
    }

    /**
     * Like waitFor, but lets the main looper's clock run too: delayed lookups (MessageFragment
     * asks for names 200 ms after the list changes) and list layouts need it.
     */
    static void settle(java.util.function.BooleanSupplier condition) {
        // Each poll moves the main looper's virtual clock 50 ms before testing the condition, so a
        // task posted with a 200 ms delay runs by the fourth poll; plain waitFor leaves that clock
        // still and such a task would never run.
        waitFor(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** The friend sends a message to the signed-in user. */
    private static Message receive(Conversation.ConversationType type, String targetId, String senderId, MessageContent content) {
        // For a private chat the target and the sender are both the friend's id; for a group the
        // target is the group id and the sender a member.
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(senderId);
        // The stored Message returned here is kept by some tests to build a UiMessage or to read
        // its sent time.
        return RongIMClient.getInstance().receiveMessage(message);
    }

    /** The texts of all TextViews under the view. */
    static List<String> texts(View view) {
        // Depth-first and pre-order, so a parent's text comes before its children's; EditText and
        // Button contents are included because they are TextViews too.
        List<String> out = new ArrayList<>();
        // String.valueOf turns a null text into the string "null" instead of throwing.
        if (view instanceof TextView) out.add(String.valueOf(((TextView) view).getText()));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** Leaves the app signed out, as logging out does, for the tests that follow in this sandbox. */
    @After
    public void signOut() {
        // JUnit runs this after every test, failed ones included, so no signed-in user or open
        // chat session leaks into the next test.
        signOutAfterTest();
    }

    static void signOutAfterTest() {
        // Local user data is cleared first, then the chat client is logged out.
        UserManager.cleanUser();
        RongIMClient.getInstance().logout();
    }

    @Test
    public void incomingMessageShowsInConversationListWithUnreadCount() {
        // Two texts from the same sender land in one conversation row, so the badge must read 2
        // and the preview must be the later text.
        String[] ids = twoUsers("小明", "小红");
        Intent main = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity activity = launch(MainActivity.class, main);
        // Waiting for at least five attached fragments makes sure the conversation list exists
        // before the messages arrive.
        waitFor(() -> activity.getSupportFragmentManager().getFragments().size() >= 5);

        receive(Conversation.ConversationType.PRIVATE, ids[1], ids[1], TextMessage.obtain("你好"));
        receive(Conversation.ConversationType.PRIVATE, ids[1], ids[1], TextMessage.obtain("在吗"));
        View decor = activity.getWindow().getDecorView();
        // settle, not waitFor, because the list shows the friend's name only after the delayed
        // name lookup, which needs the virtual clock to move.
        settle(() -> texts(decor).contains("小红"));
        List<String> shown = texts(decor);
        assertTrue(shown.toString(), shown.contains("在吗"));
        // findViewById returns the first match in the tree; with one conversation row that is its
        // badge.
        TextView count = decor.findViewById(R.id.tv_item_message_count);
        assertEquals("2", count.getText().toString());
        assertEquals(View.VISIBLE, count.getVisibility());

        decor.findViewById(R.id.cl_item_message_content).performClick();
        // Robolectric records started activities instead of running them; getNextStartedActivity
        // pops the recorded intent so its extras can be checked.
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyConversationActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(ids[1], open.getStringExtra("id"));
        assertEquals("小红", open.getStringExtra("name"));
    }

    @Test
    public void formulaWrittenInTheFormulaConversationIsNotRecognisedHere() {
        // The printed format is added to the backend before sign-in; the main screen below copies
        // it into the local database.
        BooksApi.of(backend).addNoteForm("n11", "111.1.20",
                "{\"classifyType\":\"n11\",\"editionId\":\"e11\",\"materialsName\":\"练习本\"}", 5600, 7920, 12, "", "", null);
        twoUsers("小明", "小红");
        // The main screen's notes tab stores the printed formats the pen's pages belong to.
        launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The chat opens only after the format row is stored, so the dots below arrive with it
        // already known.
        waitFor(() -> AppDatabase.getInstance().bookLibraryDao().getById("n11") != null);
        // This conversation is not with the friend account; its target id and title are fixed
        // strings.
        MyConversationActivity chat = openChat("999999", "公式识别");
        // Pen dots reach the conversation through the listener MyApplication registers.
        PenCommAgent pen = PenCommAgent.GetInstance(RuntimeEnvironment.getApplication());
        // Each row is x, y, force and kind, where kind 0 is pen down, 1 a move and anything else
        // pen up: one stroke from (10,10) through (20,20), lifted at (30,30) with force 0.
        int[][] stroke = {{10, 10, 100, 0}, {20, 20, 100, 1}, {30, 30, 0, 2}};
        for (int[] point : stroke) {
            Dot dot = new Dot();
            dot.BookID = 111;
            dot.PageID = 1;
            dot.x = point[0];
            dot.y = point[1];
            dot.force = point[2];
            // Maps the kind column to the dot type, e.g. row {20, 20, 100, 1} becomes PEN_MOVE.
            dot.type = point[3] == 0 ? Dot.DotType.PEN_DOWN : point[3] == 1 ? Dot.DotType.PEN_MOVE : Dot.DotType.PEN_UP;
            // Dots are delivered in array order, so the stroke goes down, move, up.
            pen.deliverDot(dot);
        }
        // The write-circle button becoming visible is the sign that the stroke reached the open
        // conversation; clicking it earlier would test nothing.
        settle(() -> chat.findViewById(R.id.iv_write_circle).getVisibility() == View.VISIBLE);
        chat.findViewById(R.id.iv_write_circle).performClick();
        // The latest toast must be the recognition-error text: in this conversation the written
        // formula is not recognised.
        assertEquals(chat.getString(R.string.formula_recognition_error), ShadowToast.getTextOfLatestToast());
    }

    /** Opens the private conversation with the target as the conversation list row does. */
    private static MyConversationActivity openChat(String targetId, String name) {
        // The keys name and id match the extras the conversation-list row sends, as checked in the
        // first test.
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("id", targetId);
        // RouteUtils only starts an activity; the recorded intent is then launched by hand so the
        // test holds the activity instance with the kit's own extras.
        RouteUtils.routeToConversationActivity(RuntimeEnvironment.getApplication(), Conversation.ConversationType.PRIVATE, targetId, bundle);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MyConversationActivity chat = launch(MyConversationActivity.class, intent);
        // Running posted tasks attaches the conversation fragment before callers look it up in
        // R.id.container.
        shadowOf(Looper.getMainLooper()).idle();
        return chat;
    }

    private static RecyclerView messageList(MyConversationActivity chat) {
        // Relies on the fragment sitting in R.id.container and on the message RecyclerView being
        // the first child of its root view; anything else fails the cast.
        MyConversationFragment fragment = (MyConversationFragment) chat.getSupportFragmentManager().findFragmentById(R.id.container);
        return (RecyclerView) ((ViewGroup) fragment.getView()).getChildAt(0);
    }

    @Test
    public void conversationShowsTextPictureAndEachCustomTypeByItsProvider() throws Exception {
        String[] ids = twoUsers("小明", "小红");
        String f = ids[1];
        MyConversationActivity chat = openChat(f, "小红");
        Conversation.ConversationType p = Conversation.ConversationType.PRIVATE;

        // Fourteen messages, one per content type, in order: text, image, then the twelve custom
        // types; the count 14 below must match this list.
        receive(p, f, f, TextMessage.obtain("看看这道题"));
        // An empty temporary file is enough, since only its Uri goes into the image message.
        File png = File.createTempFile("pic", ".png");
        receive(p, f, f, ImageMessage.obtain(Uri.fromFile(png)));
        BuyNoticeMessage buy = new BuyNoticeMessage();
        buy.setMsgTitle("年度会员");
        receive(p, f, f, buy);
        receive(p, f, f, CalendarMessage.obtain("{\"theme\":\"周会\",\"startTime\":\"2026-12-15 09:00\"}"));
        ErrorBookMessage book = new ErrorBookMessage();
        book.setBookName("数学错题本");
        receive(p, f, f, book);
        receive(p, f, f, FormulaMessage.obtain("x^2+1"));
        GroupInvitationMessage invite = new GroupInvitationMessage();
        invite.setMsgTitle("邀请你加入一班");
        receive(p, f, f, invite);
        GroupSystemInvitationMessage system = new GroupSystemInvitationMessage();
        system.setMsgTitle("邀请你加入二班");
        receive(p, f, f, system);
        ImageVoiceMessage voice = new ImageVoiceMessage();
        voice.setVoiceTime("5");
        receive(p, f, f, voice);
        receive(p, f, f, LiveMessage.obtain("{\"msgTitle\":\"直播课\"}"));
        receive(p, f, f, TopicMessage.obtain("{\"type\":1}"));
        receive(p, f, f, TopicAnswerMessage.obtain("{\"type\":1,\"name\":\"小红\"}"));
        receive(p, f, f, TopicCorrectingMessage.obtain("{}"));
        receive(p, f, f, WorkImageMessage.obtain("{\"msgAuthor\":\"小红\",\"msgSource\":\"作业\"}"));

        RecyclerView list = messageList(chat);
        // All fourteen rows must be in the adapter before they are bound by hand.
        settle(() -> list.getAdapter().getItemCount() == 14);
        Set<String> providers = new HashSet<>();
        List<String> shown = new ArrayList<>();
        ProviderManager<UiMessage> manager = RongConfigCenter.conversationConfig().getMessageListProvider();
        // Unchecked cast so onCreateViewHolder and onBindViewHolder can be called with a plain
        // ViewHolder.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        for (int i = 0; i < 14; i++) {
            int type = adapter.getItemViewType(i);
            // The row's view type maps back to its provider through the kit's ProviderManager; a
            // null means no provider is registered for that content.
            IViewProvider<UiMessage> provider = manager.getProvider(type);
            assertNotNull("no provider for row " + i, provider);
            providers.add(provider.getClass().getSimpleName());
            // Each row as the list would bind it, also those scrolled out of sight.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, type);
            adapter.onBindViewHolder(holder, i);
            shown.addAll(texts(holder.itemView));
        }
        // Set equality, not containment: a missing provider or a shared fallback provider for two
        // types both fail, since fourteen rows must give fourteen distinct names.
        assertEquals(new HashSet<>(Arrays.asList("TextMessageItemProvider", "ImageMessageItemProvider",
                "BuyNoticeMessageProvider", "CalendarMessageProvider", "ErrorBookMessageProvider", "FormulaMessageProvider",
                "GroupInvitationMessageProvider", "GroupSystemInvitationMessageProvider", "ImageVoiceMessageProvider",
                "LiveMessageProvider", "TopicMessageProvider", "TopicAnswerMessageProvider",
                "TopicCorrectingMessageProvider", "WorkImageMessageProvider")), providers);
        // Some texts are formatted by their providers: voice time "5" is shown as 5', the calendar
        // theme gets a prefix, and the work image joins author and source with a suffix; the
        // picture and formula rows are only checked through their providers.
        for (String text : new String[]{"看看这道题", "年度会员", "主题：周会", "数学错题本", "邀请你加入一班", "邀请你加入二班", "5'", "直播课", "小红作业完成", "所有者：小红"}) {
            assertTrue(text + " not in " + shown, shown.contains(text));
        }
        // The conversation on screen has nothing unread.
        assertEquals(0, RongIMClient.getInstance().getConversation(p, f).getUnreadMessageCount());
    }

    @Test
    public void pluginsOpenPenOrReplyWriterPhotoSearchPictureEditAndAudioCall() {
        String[] ids = twoUsers("小明", "小红");
        MyConversationActivity chat = openChat(ids[1], "小红");
        MyConversationFragment fragment = (MyConversationFragment) chat.getSupportFragmentManager().findFragmentById(R.id.container);
        RongExtension extension = fragment.getRongExtension();
        List<IPluginModule> plugins = extension.getPluginModules();
        // Exactly four plugins; the steps below click them by index 0 to 3.
        assertEquals(4, plugins.size());

        // Writing a reply needs the pen: without one the pen screen opens.
        plugins.get(0).onClick(fragment, extension, 0);
        assertEquals(PenActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        MyApplication.getInstance().onConnected();
        plugins.get(0).onClick(fragment, extension, 0);
        Intent reply = shadowOf(chat).getNextStartedActivity();
        assertEquals(WriteReplyActivity.class.getName(), reply.getComponent().getClassName());
        // Back to the no-pen state so the later steps and tests see no pen.
        MyApplication.getInstance().onDisconnected();

        plugins.get(1).onClick(fragment, extension, 1);
        assertEquals(AssistDocSkewActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        // This plugin also records the current chat target in UserManager before starting its
        // screen.
        assertEquals(ids[1], UserManager.getCurrentChatInfo().getTargetId());

        // Camera permission is granted first; the assertion below expects this one click to start
        // the skew screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        plugins.get(2).onClick(fragment, extension, 2);
        Intent skew = shadowOf(chat).getNextStartedActivity();
        assertEquals(DocumentSkewActivity.class.getName(), skew.getComponent().getClassName());
        // The corrected picture goes to the editor, which sends it into the conversation.
        BitmapUtil.mBitmapCut = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // The editor gets the type and targetId extras copied from the skew intent, so it sends to
        // the same conversation.
        EditPictureActivity edit = launch(EditPictureActivity.class, new Intent(RuntimeEnvironment.getApplication(), EditPictureActivity.class)
                .putExtra("type", skew.getStringExtra("type")).putExtra("targetId", skew.getStringExtra("targetId")));
        click(edit, R.id.tv_edit_picture_send);
        // The editor finishing marks the send as done, so the local history is read only after it.
        waitFor(edit::isFinishing);
        List<Message> sent = RongIMClient.getInstance().getLocalMessages(Conversation.ConversationType.PRIVATE, ids[1]);
        // The newest local message must be an image; an empty history would throw here.
        assertTrue(sent.get(sent.size() - 1).getContent() instanceof ImageMessage);

        // An audio call asks once for consent; the call screen itself is not here.
        plugins.get(3).onClick(fragment, extension, 3);
        // Idling lets the consent popup be shown before its texts are read from the window.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> popup = texts(chat.getWindow().getDecorView());
        assertTrue(popup.toString(), popup.contains(chat.getString(R.string.audio_call_limit_title)));
    }

    @Test
    public void privateSettingsPinMuteFindAndClearTheConversation() {
        String[] ids = twoUsers("小明", "小红");
        String f = ids[1];
        Conversation.ConversationType p = Conversation.ConversationType.PRIVATE;
        receive(p, f, f, TextMessage.obtain("周末去图书馆"));
        MyConversationActivity chat = openChat(f, "小红");
        // This icon opens the settings screen, as asserted next.
        click(chat, R.id.iv_icon_scan);
        Intent settingsIntent = shadowOf(chat).getNextStartedActivity();
        assertEquals(ConversationSettingPersonalActivity.class.getName(), settingsIntent.getComponent().getClassName());
        ConversationSettingPersonalActivity settings = launch(ConversationSettingPersonalActivity.class, settingsIntent);
        waitFor(() -> "小红".equals(((TextView) settings.findViewById(R.id.tv_conversation_personal_name)).getText().toString()));

        // Pin first, then mute; the backend keeps them per user and target as saved[0] and
        // saved[1], and both must be 1.
        switchOf(settings, R.id.item_conversation_personal_to_top).performClick();
        switchOf(settings, R.id.item_conversation_personal_message_do_not_disturb).performClick();
        waitFor(() -> {
            // Reads take the same lock on backend.state() that the setup code here takes for its
            // writes.
            synchronized (backend.state()) {
                int[] saved = backend.state().chatSettings.get(ids[0]).get(f);
                return saved != null && saved[0] == 1 && saved[1] == 1;
            }
        });
        // The switches must also change the chat client's local conversation, not only the backend
        // copy.
        assertTrue(RongIMClient.getInstance().getConversation(p, f).isTop());
        assertEquals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, RongIMClient.getInstance().getConversation(p, f).getNotificationStatus());

        click(settings, R.id.item_conversation_personal_search);
        // The search item starts its screen for a result; that recorded intent is launched by
        // hand.
        FindMessageActivity find = launch(FindMessageActivity.class, shadowOf(settings).getNextStartedActivityForResult().intent);
        type(find, R.id.et_activity_find_message, "图书馆");
        // settle because the match row appears only after the search runs and the list lays out.
        settle(() -> texts(find.getWindow().getDecorView()).contains("周末去图书馆"));

        click(settings, R.id.item_conversation_personal_clear_chat_history);
        // The clear-history confirmation is a PopupWindow, not a dialog, so it is found through
        // the application's shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_popup_tip_sure).performClick();
        // The history is cleared asynchronously, so the test waits until the local list is empty.
        waitFor(() -> RongIMClient.getInstance().getLocalMessages(p, f).isEmpty());
    }

    @Test
    public void groupMentionPicksAMemberAndLongClickOffersQrRecognitionOnPictures() throws Exception {
        String[] ids = twoUsers("小明", "小红");
        // The friend owns the group and the signed-in user is its member.
        String groupId = group(ids[1], ids[0]);
        Conversation.ConversationType g = Conversation.ConversationType.GROUP;
        // Both received messages are kept to ask later which long-click actions each one gets.
        Message text = receive(g, groupId, ids[1], TextMessage.obtain("大家好"));
        Message picture = receive(g, groupId, ids[1], ImageMessage.obtain(Uri.fromFile(File.createTempFile("pic", ".png"))));
        MyConversationActivity chat = openGroupChat(groupId);
        EditText input = chat.findViewById(R.id.edit_btn);
        // Typing a lone @ is enough to start the member picker for a result, as the next assertion
        // checks.
        input.getText().append("@");
        ShadowActivity.IntentForResult remind = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(SelectRemindActivity.class.getName(), remind.intent.getComponent().getClassName());
        // Feeding back a name and id as the picker's result makes the input read "@" plus the name
        // and a trailing space, and the mention manager records the id.
        shadowOf(chat).receiveResult(remind.intent, Activity.RESULT_OK, new Intent().putExtra("name", "小红").putExtra("id", ids[1]));
        assertEquals("@小红 ", input.getText().toString());
        assertTrue(RongMentionManager.getInstance().getMentionedUserIds().contains(ids[1]));

        String qr = chat.getString(R.string.recognizer_qr_code);
        // The QR-recognition action is offered on the picture but not on the text message.
        assertTrue(titles(chat, new UiMessage(picture)).contains(qr));
        assertFalse(titles(chat, new UiMessage(text)).contains(qr));
    }

    @Test
    public void groupSettingsShowTheGroupAndPinIt() {
        String[] ids = twoUsers("小明", "小红");
        String groupId = group(ids[1], ids[0]);
        receive(Conversation.ConversationType.GROUP, groupId, ids[1], TextMessage.obtain("大家好"));
        MyConversationActivity chat = openGroupChat(groupId);
        click(chat, R.id.iv_icon_scan);
        Intent settingsIntent = shadowOf(chat).getNextStartedActivity();
        assertEquals(ConversationSettingGroupActivity.class.getName(), settingsIntent.getComponent().getClassName());
        ConversationSettingGroupActivity settings = launch(ConversationSettingGroupActivity.class, settingsIntent);
        // The group name is loaded from the backend, so the test waits until it is shown.
        waitFor(() -> "一班".equals(((TextView) settings.findViewById(R.id.tv_conversation_group_name)).getText().toString()));
        switchOf(settings, R.id.item_conversation_group_to_top).performClick();
        waitFor(() -> {
            synchronized (backend.state()) {
                // Only the pin flag at saved[0] is checked; mute is not switched for the group.
                int[] saved = backend.state().chatSettings.get(ids[0]).get(groupId);
                return saved != null && saved[0] == 1;
            }
        });
        assertTrue(RongIMClient.getInstance().getConversation(Conversation.ConversationType.GROUP, groupId).isTop());
    }

    @Test
    public void recentContactsPickAConversationToShareWith() {
        String[] ids = twoUsers("小明", "小红");
        receive(Conversation.ConversationType.PRIVATE, ids[1], ids[1], TextMessage.obtain("你好"));
        // Recent contacts are those the message list has looked up.
        MainActivity main = launch(MainActivity.class, null);
        settle(() -> texts(main.getWindow().getDecorView()).contains("小红"));
        LastContactActivity recent = launch(LastContactActivity.class, null);
        RecyclerView list = recent.findViewById(R.id.rv_select_contact);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The list is read 300 ms after the screen opens.
        settle(() -> adapter.getData().size() == 1);
        // Calls the row's child-click listener directly for row 0, selecting it, so the counter
        // reads the formatted string with 1.
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, list, 0);
        assertEquals(String.format(recent.getString(R.string.select_member_count), 1),
                ((TextView) recent.findViewById(R.id.tv_last_contact_count)).getText().toString());
        click(recent, R.id.tv_last_contact_sure);
        // Confirming finishes the screen with the picked conversations in the "select" extra.
        assertTrue(recent.isFinishing());
        List<Conversation> picked = shadowOf(recent).getResultIntent().getParcelableArrayListExtra("select");
        assertEquals(ids[1], picked.get(0).getTargetId());
    }

    @Test
    public void writtenReplyPictureOpensInThePictureViewer() {
        String[] ids = twoUsers("小明", "小红");
        MyConversationActivity chat = openChat(ids[1], "小红");
        ImageVoiceMessage reply = new ImageVoiceMessage();
        // The picture URL points at the backend's files path; the voice time makes it a written
        // reply with audio.
        reply.setRemoteUrl(backend.url() + "/files/reply.png");
        reply.setVoiceTime("3");
        receive(Conversation.ConversationType.PRIVATE, ids[1], ids[1], reply);
        RecyclerView list = messageList(chat);
        settle(() -> list.getAdapter().getItemCount() == 1);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);
        // Clicking the content of the bound row opens the picture viewer, as asserted next.
        row.itemView.findViewById(R.id.rc_content).performClick();
        Intent look = shadowOf(chat).getNextStartedActivity();
        assertEquals(LookPictureMessageActivity.class.getName(), look.getComponent().getClassName());
        LookPictureMessageActivity viewer = launch(LookPictureMessageActivity.class, look);
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.vp)).getAdapter().getCount());
        // The viewer holds its pictures in a static list; its single entry must carry the
        // message's remote URL unchanged.
        assertEquals(reply.getRemoteUrl(), LookPictureMessageActivity.mList.get(0).getPath());
    }

    @Test
    public void selectContactsNeedsOneAndReturnsThePicked() {
        String[] ids = twoUsers("小明", "小红");
        synchronized (backend.state()) {
            // The friendship is written in both directions, so each account lists the other and
            // the contact list has one entry.
            backend.state().friends.computeIfAbsent(ids[0], k -> new java.util.LinkedHashMap<>()).put(ids[1], "");
            backend.state().friends.computeIfAbsent(ids[1], k -> new java.util.LinkedHashMap<>()).put(ids[0], "");
        }
        // A fresh start: no contacts cached from an earlier user.
        TemporaryEntity.getInstance().clearMapContact();
        LastContactActivity recent = launch(LastContactActivity.class, null);
        click(recent, R.id.item_head_last_contact_select_contact);
        ShadowActivity.IntentForResult select = shadowOf(recent).getNextStartedActivityForResult();
        SelectContactActivity contacts = launch(SelectContactActivity.class, select.intent);
        RecyclerView list = contacts.findViewById(R.id.rv_select_contact);
        settle(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        click(contacts, R.id.tv_select_contact_sure);
        // Confirming with no selection shows a toast and keeps the screen open.
        assertEquals("请选择成员", ShadowToast.getTextOfLatestToast());
        assertFalse(contacts.isFinishing());

        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, list, 0);
        // After selecting row 0 the same confirm click finishes the screen with a result.
        click(contacts, R.id.tv_select_contact_sure);
        assertTrue(contacts.isFinishing());
        List<Conversation> picked = shadowOf(contacts).getResultIntent().getParcelableArrayListExtra("select");
        assertEquals(ids[1], picked.get(0).getTargetId());
    }

    @Test
    public void relatedRecordOpensItsConversation() {
        String[] ids = twoUsers("小明", "小红");
        Message found = receive(Conversation.ConversationType.PRIVATE, ids[1], ids[1], TextMessage.obtain("明天考试"));
        // The rows show the sender's chat user info, which the app's provider fetches first.
        settle(() -> io.rong.imkit.userinfo.RongUserInfoManager.getInstance().getUserInfo(ids[1]) != null);
        // The search screen hands its matches over in this list.
        RelatedRecordActivity.mList = new ArrayList<>(Arrays.asList(found));
        RelatedRecordActivity records = launch(RelatedRecordActivity.class, null);
        RecyclerView list = records.findViewById(R.id.rv_related_record);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertEquals(1, adapter.getData().size());
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, list, 0);
        Intent open = shadowOf(records).getNextStartedActivity();
        assertEquals(MyConversationActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(ids[1], open.getStringExtra("id"));
        // The intent carries the match's sent time as indexTime and search true, so the
        // conversation opens at that message.
        assertEquals(found.getSentTime(), open.getLongExtra("indexTime", 0));
        assertTrue(open.getBooleanExtra("search", false));
    }

    /** A group chat "一班" of the owner and the member, set up in the backend's state. */
    private static String group(String ownerId, String memberId) {
        // The group is built under the state lock, and newId is drawn under it too.
        synchronized (backend.state()) {
            State.Group group = new State.Group();
            group.id = backend.state().newId();
            group.name = "一班";
            group.ownerId = ownerId;
            // The owner is also listed as a member, so both accounts are in the group.
            group.members.add(ownerId);
            group.members.add(memberId);
            backend.state().groups.put(group.id, group);
            return group.id;
        }
    }

    private static MyConversationActivity openGroupChat(String groupId) {
        Bundle bundle = new Bundle();
        bundle.putString("name", "一班");
        bundle.putString("id", groupId);
        RouteUtils.routeToConversationActivity(RuntimeEnvironment.getApplication(), Conversation.ConversationType.GROUP, groupId, bundle);
        // Same route as openChat but for a GROUP conversation; the recorded intent is launched by
        // hand.
        MyConversationActivity chat = launch(MyConversationActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        return chat;
    }

    private static List<String> titles(android.content.Context context, UiMessage message) {
        List<String> titles = new ArrayList<>();
        // The manager returns only the long-click actions that apply to this message; titles are
        // resolved with the context so they can be compared with resource strings.
        for (MessageItemLongClickAction action : MessageItemLongClickActionManager.getInstance().getMessageItemLongClickActions(message)) {
            titles.add(action.getTitle(context));
        }
        return titles;
    }

    private static View switchOf(android.app.Activity activity, int itemId) {
        // Every settings row holds a switch with the same id, so the lookup is scoped to the row
        // first; a window-wide findViewById would return the first switch on screen.
        return activity.findViewById(itemId).findViewById(R.id.switch_item_setting_with_switch);
    }
}
