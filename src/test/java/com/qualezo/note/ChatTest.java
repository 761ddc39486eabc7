package com.qualezo.note;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualezo.note.activity.DialogActivity;
import com.qualezo.note.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;
import top.renrero.note.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ChatTest extends AppTestBase {

    /** Signs a new user in and returns [my id, friend id]; the friend is another new account. */
    private static String[] twoUsers(String myName, String friendName) {
        String phone = newPhone();
        String me = backend.state().createAccount(phone, "pass", myName);
        String friend = backend.state().createAccount(newPhone(), "pass", friendName);
        // The chat kit and its providers start once the user agrees to the privacy terms.
        Intent privacy = new Intent(RuntimeEnvironment.getApplication(), DialogActivity.class).putExtra("type", 1);
        click(launch(DialogActivity.class, privacy), R.id.agree);
        signIn(phone, "pass");
        return new String[]{me, friend};
    }

    /**
     * Like waitFor, but lets the main looper's clock run too: delayed lookups (MessageFragment
     * asks for names 200 ms after the list changes) and list layouts need it.
     */
    static void settle(java.util.function.BooleanSupplier condition) {
        waitFor(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** The friend sends a message to the signed-in user. */
    private static Message receive(Conversation.ConversationType type, String targetId, String senderId, MessageContent content) {
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(senderId);
        return RongIMClient.getInstance().receiveMessage(message);
    }

    /** The texts of all TextViews under the view. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(String.valueOf(((TextView) view).getText()));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    @org.junit.Before
    public void log() { org.robolectric.shadows.ShadowLog.stream = System.out; }

    @Test
    public void incomingMessageShowsInConversationListWithUnreadCount() {
        String[] ids = twoUsers("小明", "小红");
        Intent main = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity activity = launch(MainActivity.class, main);
        waitFor(() -> activity.getSupportFragmentManager().getFragments().size() >= 5);

        receive(Conversation.ConversationType.PRIVATE, ids[1], ids[1], TextMessage.obtain("你好"));
        receive(Conversation.ConversationType.PRIVATE, ids[1], ids[1], TextMessage.obtain("在吗"));
        View decor = activity.getWindow().getDecorView();
        try { settle(() -> texts(decor).contains("小红")); } catch (AssertionError e) { System.out.println("TEXTS " + texts(decor)); throw e; }
        List<String> shown = texts(decor);
        assertTrue(shown.toString(), shown.contains("在吗"));
        TextView count = decor.findViewById(R.id.tv_item_message_count);
        assertEquals("2", count.getText().toString());
        assertEquals(View.VISIBLE, count.getVisibility());
    }
}
