/*
 * Runs the chat-room panel: sends text messages, lists them, and lays the panel out for each
 * orientation. Sending first runs a server keyword check and, only if BasePresenter.checkResponse
 * passes it, sends through RongIMClient with the sender's avatar and name as JSON extra. A sent
 * message, one passed to onChatRoomMessageArrivedEvent, and each history message all end in
 * pushMessageToListView, which appends to the adapter on the main thread. RxJava streams are
 * registered with the activity's presenter. Show, toggle and switch set visibility before calling
 * the orientation layout methods, which do nothing while the panel is not VISIBLE.
 */
package com.dalveza.blswlm.live.manage;

import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.reflect.TypeToken;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.live.ChatRoomMessage;
import com.dalveza.blswlm.live.ILayoutManage;
import com.dalveza.blswlm.live.event.ChatRoomMessageArrivedEvent;
import com.dalveza.blswlm.mvp.CommonStores;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.AppClient;
import com.belratro.common.base.BaseException;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.base.SingleCallback;
import com.belratro.common.customer.ParamsMap;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.simple.SimpleBoundaryDecider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.chatroom.base.RongChatRoomClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageConfig;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveMessageViewManager extends ILayoutManage {

    /**
     * Supplies the context, the presenter that holds every subscription, and the view used for
     * toasts.
     */
    private BaseMvpActivity mvpActivity;

    /**
     * Retrofit service from the shared client; only its keyword check is used here.
     */
    private CommonStores commonStores;

    private RecyclerView messageRecycler;

    /**
     * Kept so pushMessageToListView can scroll to the newest row.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Its data list only grows at the end, through pushMessageToListView.
     */
    private RecyclerCommonAdapter<ChatRoomMessage> messageAdapter;

    private EditText retMessageInput;

    private RefreshLayout refreshLayout;

    /**
     * 房间id
     */
    private String roomId;

    /**
     * Read once at construction; its avatar and real name become the sender extra of every
     * outgoing message, so this instance does not see later profile changes.
     */
    private UserInfo userInfo;


    public LiveMessageViewManager(BaseMvpActivity mvpActivity, ConstraintLayout rootView, View targetView, String roomId) {
        super(rootView, targetView);
        this.mvpActivity = mvpActivity;
        this.roomId = roomId;
        this.userInfo = MmkvLoginScopeUtil.getUserInfo();
        this.commonStores = AppClient.getAppRetrofit().create(CommonStores.class);
        // Runs last because the layout manager and adapter need mvpActivity as their context.
        initView();
    }

    /**
     * Looks up the footer, input, list and refresh layout by id inside targetView, so the panel
     * layout must contain all of them; then wires the adapter, the mirrored load-more setup and
     * the send action.
     */
    private void initView() {
        ClassicsFooter messageFooter = targetView.findViewById(R.id.messageRefreshFooter);
        // Mirrors the footer's arrow to match the refresh layout that is mirrored further down.
        messageFooter.findViewById(ClassicsFooter.ID_IMAGE_ARROW).setScaleY(-1);
        retMessageInput = targetView.findViewById(R.id.retMessageInput);
        messageRecycler = targetView.findViewById(R.id.messageRecycler);
        layoutManager = new LinearLayoutManager(mvpActivity);
        messageRecycler.setLayoutManager(layoutManager);
        messageAdapter = new RecyclerCommonAdapter<ChatRoomMessage>(mvpActivity, R.layout.item_live_chat_room_text_message, new ArrayList<>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, ChatRoomMessage item, int position) {
                //显示格式：昵称：内容
                SpannableStringBuilder nameSpan = new SpanUtils().append(item.getUserName() + "：").setForegroundColor(
                        ContextCompat.getColor(mContext, R.color.colorAppNormal)).setFontSize(15, true).
                        append(item.getContent()).setForegroundColor(ContextCompat.getColor(mContext, R.color.color333333)).setFontSize(15, true).create();
                holder.setText(R.id.tvItemText, nameSpan);
            }
        };
        messageRecycler.setAdapter(messageAdapter);
        // The list is mirrored vertically, as are the refresh layout and the footer arrow; the
        // boundary decider below relies on this inversion.
        messageRecycler.setScaleY(-1);
        refreshLayout = targetView.findViewById(R.id.messageRefresh);
        // Pull-to-refresh is off and only load-more is used; with the layout mirrored, its footer
        // appears at the top edge rather than the bottom.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadMore(true);//开启自动加载功能
        refreshLayout.setEnableNestedScroll(false); //是否启用嵌套滚动
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        refreshLayout.getLayout().setScaleY(-1);
        refreshLayout.setScrollBoundaryDecider(new SimpleBoundaryDecider() {
            @Override
            public boolean canLoadMore(View content) {
                //布局已上下翻转，加载更多按下拉的边界判断
                return super.canRefresh(content);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //1S后结束加载
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();
                    }
                }, 1000);
            }
        });

        retMessageInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the keyboard's Send action and a hardware Enter key-down; Enter
                // key-up and other actions return false and fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                    // Text is trimmed before the check and before sending, so a whitespace-only
                    // entry shows the toast instead of being sent.
                    if (ObjectUtils.isNotEmpty(retMessageInput.getText().toString().trim())) {
                        sendMessage(retMessageInput.getText().toString().trim());
                    } else {
                        mvpActivity.getMvpPresenter().getMvpView().showToast("说点什么吧");
                    }
                    // The event is consumed even when only the toast is shown.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 发送消息
     */
    private void sendMessage(String msg) {
        // Two steps run in one stream: the keyword check's response goes through checkResponse,
        // and any exception it returns becomes the stream error, so nothing reaches Rong; only a
        // passing check leads to the send.
        mvpActivity.getMvpPresenter().addSubscription(commonStores.checkKeyword(ParamsMap.create()
                        .putParam("text", msg).sign())
                .flatMap(new Function<BaseModel, ObservableSource<Message>>() {
                    @Override
                    public ObservableSource<Message> apply(BaseModel baseModel) throws Exception {
                        Exception exception = BasePresenter.checkResponse(baseModel);
                        if (exception != null) {
                            return Observable.error(exception);
                        }
                        // Bridges the Rong callback into the stream: success emits the sent
                        // message, and an error becomes a BaseException carrying Rong's code and
                        // message; onAttached is ignored.
                        return Observable.create(new ObservableOnSubscribe<Message>() {
                            @Override
                            public void subscribe(ObservableEmitter<Message> emitter) throws Exception {
                                Conversation.ConversationType conversationType = Conversation.ConversationType.CHATROOM;
                                //这个是消息体msg就是你要发的内容
                                TextMessage textMessage = TextMessage.obtain(msg);
                                // Sender info travels as a JSON map with "avatar" and "name";
                                // transRyMessageToChatRoomMessage reads the same two keys from the
                                // text content's extra, so the key names must stay in step.
                                Map<String, String> senderMap = new HashMap<>();
                                senderMap.put("avatar", userInfo.getAvatar());
                                senderMap.put("name", userInfo.getRealname());
                                String senderInfo = GsonUtils.toJson(senderMap, new TypeToken<Map<String, String>>() {
                                }.getType());
                                textMessage.setExtra(senderInfo);
                                //以聊天室id构建消息
                                Message message = Message.obtain(roomId, conversationType, textMessage);
                                // Notifications are disabled for messages sent from here.
                                MessageConfig messageConfig = new MessageConfig.Builder().setDisableNotification(true).build();
                                message.setMessageConfig(messageConfig);
                                //设置发送者信息
                                message.setExtra(senderInfo);
                                RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {
                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        emitter.onNext(message);
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                        emitter.onError(new BaseException(errorCode.code, errorCode.msg));
                                    }
                                });
                            }
                        });
                    }
                }), new SingleCallback<Message>(mvpActivity.getMvpPresenter().getMvpView()) {
                    @Override
                    public void onSuccess(Message response) {
                        // On success the input is cleared and the keyboard hidden, then the sent
                        // message is appended to the list.
                        retMessageInput.setText("");
                        KeyboardUtils.hideSoftInput(mvpActivity);
                        pushMessageToListView(response);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorStr) {
                        LogUtils.e("sendMessage-onFailure", errorCode, errorStr);
                        // Code and text are joined by a colon after the fixed prefix, e.g. code
                        // 405 with text "x" ends in "405:x".
                        mvpActivity.getMvpPresenter().getMvpView().showToast("消息发送失败" + errorCode + ":" + errorStr);
                    }
                }
        );
    }

    /**
     * 融云消息转聊天室消息实体
     */
    private ChatRoomMessage transRyMessageToChatRoomMessage(Message message) {
        // Builds the list entity: the message id and text come from the message, the user id from
        // message.getUId(), and the name and avatar from the parsed extra.
        ChatRoomMessage chatRoomMessage = new ChatRoomMessage();
        // The message must carry TextMessage content; its extra, when present, is a JSON map with
        // "name" and "avatar" keys. Any other content type fails on this cast.
        TextMessage textMessage = (TextMessage) message.getContent();
        chatRoomMessage.setMessageId(message.getMessageId());
        chatRoomMessage.setContent(textMessage.getContent());
        Map<String, String> senderMap = GsonUtils.fromJson(textMessage.getExtra(), new TypeToken<Map<String, String>>() {
        }.getType());
        // A null extra parses to null in Gson; the empty map then leaves name and avatar null, so
        // the row shows "null：" before the text.
        if (senderMap == null) {
            senderMap = new HashMap<>();
        }
        //设置发送人id
        chatRoomMessage.setUserId(message.getUId());
        //设置发送人昵称
        chatRoomMessage.setUserName(senderMap.get("name"));
        //设置发送人头像
        chatRoomMessage.setUserAvatar(senderMap.get("avatar"));
        return chatRoomMessage;
    }

    @Override
    public void showOrHideView(boolean isPortrait) {
        if (rootView != null && targetView != null) {
            if (targetView.getVisibility() != View.VISIBLE) {
                targetView.setVisibility(View.VISIBLE);
                //根据设备方向显示不同位置界面
                if (isPortrait) {
                    showPortraitView();
                } else {
                    showLandscapeView();
                }
            } else {
                hideView();
            }
        }
    }

    @Override
    public void showView(boolean isPortrait) {
        if (rootView != null && targetView != null) {
            if (targetView.getVisibility() != View.VISIBLE) {
                targetView.setVisibility(View.VISIBLE);
            }
            //根据设备方向显示不同位置界面
            if (isPortrait) {
                showPortraitView();
            } else {
                showLandscapeView();
            }
        }
    }

    @Override
    public void hideView() {
        if (rootView != null && targetView != null) {
            targetView.setVisibility(View.GONE);
        }
    }

    @Override
    public void switchPortraitView(boolean portrait) {
        if (rootView != null && targetView != null) {
            if (targetView.getVisibility() != View.VISIBLE) {
                return;
            }
            //根据设备方向显示不同位置界面
            if (portrait) {
                showPortraitView();
            } else {
                showLandscapeView();
            }
        }
    }

    /**
     * 竖屏时的绘制布局
     */
    @Override
    public void showPortraitView() {
        if (rootView != null && targetView != null) {
            if (targetView.getVisibility() != View.VISIBLE) {
                return;
            }
            //宽满屏，高75%，底部
            ConstraintSet set = new ConstraintSet();
            //从rootView复制克隆约束
            set.clone(rootView);
            //清空所有关于当前targetView的约束
            set.clear(targetView.getId());
            //宽满屏
            set.constrainWidth(targetView.getId(), ConstraintSet.MATCH_CONSTRAINT);
            //高75%
            set.constrainPercentHeight(targetView.getId(), 0.75f);  //高度占75%
            set.connect(targetView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set.connect(targetView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set.connect(targetView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            set.applyTo(rootView);
            targetView.setBackgroundResource(R.drawable.shape_round_top_10_white);
        }
    }

    /**
     * 横屏时的绘制布局
     */
    @Override
    public void showLandscapeView() {
        if (rootView != null && targetView != null) {
            if (targetView.getVisibility() != View.VISIBLE) {
                return;
            }
            //宽50%，高100%
            ConstraintSet set = new ConstraintSet();
            //从rootView复制克隆约束
            set.clone(rootView);
            //清空所有关于当前targetView的约束
            set.clear(targetView.getId());
            //高100%
            set.constrainHeight(targetView.getId(), ConstraintSet.MATCH_CONSTRAINT);
            // Half the parent's width, e.g. 1200px of 2400px; with no START link the panel hugs
            // the right edge.
            set.constrainPercentWidth(targetView.getId(), 0.5f);  //宽度占50%
            set.connect(targetView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set.connect(targetView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            set.connect(targetView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            set.applyTo(rootView);
            targetView.setBackgroundResource(R.drawable.shape_round_left_10_white);
        }
    }

    /**
     * 加载历史消息
     *
     * @param lastMessageId 最新的消息ID
     */
    private void loadHistoryMessage(int lastMessageId) {
        // First asks RongIMClient.getHistoryMessages for up to 10 messages relative to
        // lastMessageId; when that returns none, it falls back to the server's chat-room history
        // from timestamp 0 in ascending order, also up to 10. Each source's error becomes a
        // BaseException. An empty server result emits nothing, so onSuccess below is never called
        // in that case.
        Conversation.ConversationType conversationType = Conversation.ConversationType.CHATROOM;
        mvpActivity.getMvpPresenter().addSubscription(Observable.create(new ObservableOnSubscribe<List<Message>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<Message>> emitter) throws Exception {
                        RongIMClient.getInstance().getHistoryMessages(conversationType, roomId,
                                lastMessageId, 10, new RongIMClient.ResultCallback<List<Message>>() {
                                    @Override
                                    public void onSuccess(List<Message> messageList) {
                                        if (messageList == null || messageList.isEmpty()) {
                                            RongChatRoomClient.getInstance().getChatroomHistoryMessages(roomId, 0L, 10, IRongCoreEnum.TimestampOrder.RC_TIMESTAMP_ASC,
                                                    new IRongCoreCallback.IChatRoomHistoryMessageCallback() {
                                                        @Override
                                                        public void onSuccess(List<Message> messages, long syncTime) {
                                                            if (messages != null && !messages.isEmpty()) {
                                                                emitter.onNext(messages);
                                                            }
                                                        }

                                                        @Override
                                                        public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                                                            emitter.onError(new BaseException(errorCode.code, errorCode.msg));
                                                        }
                                                    });
                                        } else {
                                            emitter.onNext(messageList);
                                        }
                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode errorCode) {
                                        emitter.onError(new BaseException(errorCode.code, errorCode.msg));
                                    }
                                });
                    }
                }),
                new SingleCallback<List<Message>>(mvpActivity.getMvpPresenter().getMvpView()) {
                    @Override
                    public void onSuccess(List<Message> response) {
                        // Each message goes through pushMessageToListView, so it is appended after
                        // the rows already shown, in the order returned, and non-text messages are
                        // dropped there.
                        if (response != null && response.size() > 0) {
                            for (Message message : response) {
                                pushMessageToListView(message);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorStr) {
                        // History failures are only logged; the user sees no toast.
                        LogUtils.e("loadHistoryMessage-onFailure", errorCode, errorStr);
                    }
                }
        );
    }

    public void onJoinChartRoomSuccess() {
    }

    public void onChatRoomMessageArrivedEvent(ChatRoomMessageArrivedEvent chatRoomMessageArrivedEvent) {
        // pushMessageToListView does its own switch to the main thread, so callers need not be on
        // it.
        pushMessageToListView(chatRoomMessageArrivedEvent.message);
    }


    /**
     * 推送消息到列表中
     */
    private void pushMessageToListView(Message message) {
        // Posting to the main handler lets callers on any thread use this, while the adapter and
        // layout manager are changed only on the main thread.
        ThreadUtils.getMainHandler().post(() -> {
            LogUtils.e("pushMessageToListView", message);
            // Only TextMessage content is listed; this check guards the cast in
            // transRyMessageToChatRoomMessage.
            if (!(message.getContent() instanceof TextMessage)) {
                return;
            }
            messageAdapter.getData().add(transRyMessageToChatRoomMessage(message));
            // The new row is always the last one: with 4 rows before, it is added at index 4, the
            // count becomes 5, and both the insert notice and the scroll use 5 - 1 = 4.
            messageAdapter.notifyItemInserted(messageAdapter.getItemCount() - 1);
            layoutManager.scrollToPositionWithOffset(messageAdapter.getItemCount() - 1, 0);
        });
    }

}
