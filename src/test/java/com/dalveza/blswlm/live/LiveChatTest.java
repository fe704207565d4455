/*
 * Checks the chat in a live room from the host's side: history is loaded on joining, blank and
 * rejected messages are refused, and messages sent and received are shown. Other members' messages
 * are injected into the IM client as received chat room messages, and the host's own messages go
 * through the input box's send action. It ends by leaving without closing the live, so the host's
 * member record is removed while the course stays running.
 */
package com.dalveza.blswlm.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveza.blswlm.R;
import com.dalveza.blswlm.ui.activity.home.MainActivity;
import com.dalveza.blswlm.ui.activity.live.LiveHomeActivity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Chatting in a live room. */
public class LiveChatTest extends LiveTestCase {

    /** Another member's phone sends a text into the room's chat. */
    private static void memberSays(String uid, String name, String text) {
        // The sender's display name travels in the message extra as JSON. It is concatenated in
        // without escaping, so a name containing a quote would break the JSON.
        TextMessage content = TextMessage.obtain(text);
        content.setExtra("{\"name\":\"" + name + "\",\"avatar\":\"\"}");
        // The target id is the room's chat room, the same one the history query below reads.
        RongIMClient.getInstance().receiveMessage(uid, Message.obtain("801801", Conversation.ConversationType.CHATROOM, content));
    }

    private static void send(LiveHomeActivity home, String text) {
        EditText input = home.findViewById(R.id.retMessageInput);
        input.setText(text);
        // Firing IME_ACTION_SEND goes through the same path as the keyboard's send key; the idle
        // afterwards gives the send time to finish.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        idleFor(500);
    }

    @Test
    public void theRoomChats() {
        MainActivity main = openMain("1");
        // This message arrives before the room is opened, so it can only reach the list through
        // the history loaded on joining.
        memberSays("801", "王芳", "大家好");
        enterFromPreview(main, "青少年心理健康讲座", "立即进入");
        LiveHomeActivity home = enter(LiveHomeActivity.class);
        await(() -> !shown(home, R.id.clLoadingPanel));
        tap(home.findViewById(R.id.llActionHostMessage));
        assertTrue(shown(home, R.id.clMessageManagePanel));
        // the room's history comes with joining its chat
        RecyclerView messages = home.findViewById(R.id.messageRecycler);
        await(() -> textOf(messages).contains("王芳：大家好"));

        // Input that is only whitespace is refused with a prompt and is not sent.
        send(home, "  ");
        awaitToast("说点什么吧");
        // A message the chat rejects for a sensitive word is reported with its error code 1302 and
        // the word itself.
        send(home, "一起赌博吗");
        awaitToast("消息发送失败1302:内容含有敏感词“赌博”");
        // A successful send shows the message under the host's display name and clears the input
        // box.
        send(home, "同学们好");
        await(() -> textOf(messages).contains("张晓：同学们好"));
        assertEquals("", text(home, R.id.retMessageInput));
        List<Message> sent = new ArrayList<>();
        // The list is read right after this call returns, so the checks below depend on the
        // callback having already run.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.CHATROOM, "801801", -1, 10,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> list) {
                        sent.addAll(list);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        // Index 0 holds the latest message. A size of 2 means the history holds only the earlier
        // received message and this one; the blank and rejected sends were not stored.
        assertEquals("同学们好", ((TextMessage) sent.get(0).getContent()).getContent());
        assertEquals("1", sent.get(0).getSenderUserId());
        assertEquals(2, sent.size());

        memberSays("2", "李明", "老师好");
        await(() -> textOf(messages).contains("李明：老师好"));
        // Three rows: the history message, the host's message and the new one.
        assertEquals(3, messages.getAdapter().getItemCount());

        // the host leaves without ending the live
        tap(home.findViewById(R.id.tvClose));
        tap(home.findViewById(R.id.tvExitPanelLeaveLive));
        assertTrue(home.isFinishing());
        destroy(home);
        // Leaving removes the host's member record, but the course's runStatus stays 1 because the
        // live was not closed.
        await(() -> member("r801", "1") == null);
        assertEquals(1, course("c801").get("runStatus").getAsInt());
    }
}
