/*
 * Sets up the application process and the libraries the rest of the app relies on. A static block
 * gives every pull-to-refresh list the same defaults. onCreate sets up storage, permissions,
 * popups, screen scaling and server domains, but only in the main process. The heavier SDK setup
 * in appInit runs there only once protocol agreement is stored; before that, SplashActivity calls
 * appInit when the user agrees. appInit wires IM, push, RTC, video, crash reporting, the web
 * kernel and Realm, and routes failed IM logins to a login intent. initXySDK is a separate step
 * the splash screen starts on each launch.
 */
package com.dalveza.blswlm;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import cn.rongcloud.beauty.RCRTCBeautyEngine;
import cn.rongcloud.rtc.api.RCRTCConfig;
import cn.rongcloud.rtc.api.RCRTCEngine;

import com.ainemo.sdk.otf.NemoSDK;
import com.ainemo.sdk.otf.NemoSDKInitCallBack;
import com.ainemo.sdk.otf.Settings;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.dalveza.blswlm.customer.CrashHandler;
import com.dalveza.blswlm.customer.sonic.SonicRuntimeImpl;
import com.dalveza.blswlm.hijack.ActivityLifeCycleImpl;
import com.dalveza.blswlm.live.event.ChatRoomMessageArrivedEvent;
import com.dalveza.blswlm.utils.NIMUtil;
import com.dalveza.wujiangenergy.call.ui.AnswerCallActivity;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.app.IApp;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.lxj.xpopup.XPopup;
import com.belratro.common.base.BaseConstants;
import com.belratro.common.customer.DynamicTimeFormat;
import com.belratro.common.customer.PictureSelectorEngineImp;
import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.belratro.common.utils.SystemScopeUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import java.util.HashMap;
import java.util.Locale;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.AutoSizeLog;
import me.jessyan.autosize.utils.ScreenUtils;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.greenrobot.eventbus.EventBus;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class App extends Application implements IApp {
    /**
     * Assigned only in the main-process branch of onCreate, so it stays null in any other process;
     * getAppContext and the toasts in initXySDK read it.
     */
    public static App instance;
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    /**
     * Callers such as SplashActivity rely on onCreate having already run in the main process.
     */
    public static App getInstance() {
        return instance;
    }

    // 应用初始化，且只需要执行一次
    static {
        // The static block runs once when the class loads, before any Activity, so every
        // SmartRefreshLayout created later gets these defaults.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // The initializer is applied to each new layout before its own settings, so a screen can
        // still override any of these flags.
        SmartRefreshLayout.setDefaultRefreshInitializer((context, layout) -> {
            layout.setEnableAutoLoadMore(true);
            layout.setEnableOverScrollDrag(true);

            layout.setEnableOverScrollBounce(true);
            // 是否禁止在加载时，禁止内容视图的交互
            layout.setDisableContentWhenLoading(false);
            layout.setDisableContentWhenRefresh(false);
            //是否启用内容惯性滚动
            layout.setEnableScrollContentWhenRefreshed(true);
            layout.setEnableScrollContentWhenLoaded(true);

            layout.setEnableFooterTranslationContent(true);
            layout.setEnableHeaderTranslationContent(true);


            //刷新或者加载完成后，Footer 视图跟随内容保持在原位
            layout.setEnableFooterFollowWhenNoMoreData(true);

            // With this off, a list too short to fill the screen never triggers load-more.
            layout.setEnableLoadMoreWhenContentNotFull(false);
            layout.setEnableAutoLoadMore(true);
            // Three colour resources: transparent background, grey accent, then transparent again.
            layout.setPrimaryColorsId(R.color.colorTransparent, R.color.color666666, R.color.colorTransparent);

            // Content moves 0.7 of the finger distance; the header can be pulled to 4 times its 50
            // height, so 200, and the footer to 4 times 45, so 180.
            layout.setDragRate(0.7f)
                    .setReboundDuration(500)
                    .setHeaderMaxDragRate(4f)
                    .setHeaderHeight(50)
                    .setFooterMaxDragRate(4f)
                    .setFooterHeight(45);
        });
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // Each header shows its last refresh time formatted into the "更新于 %s" pattern.
            return new ClassicsHeader(context).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes held in secondary dex files can
        // load on older Android versions before any of them is touched.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The crash handler is installed in every process, ahead of the main-process check.
        CrashHandler.getInstance().init(this);

        // Application.onCreate runs once per process, so this guard keeps storage and SDK setup
        // out of helper processes.
        if (NIMUtil.isMainProcess(this)) {
            instance = this;
            Utils.init(this);
            SystemScopeUtil.init(instance);
            MmkvLoginScopeUtil.init(instance);
            XXPermissions.setScopedStorage(true);
            // BasePopupView 设置全局动画时长
            XPopup.setAnimationDuration(300);
            //屏幕适配
            initAutoSize();
            //服务器地址
            setServerHost();
            // Without stored agreement the third-party SDKs stay uninitialised until
            // SplashActivity's popup calls appInit.
            if (SystemScopeUtil.isProtocolAgree()) {
                appInit();
            }
        }
        //判断版本 28 是 Android 9
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !NIMUtil.isMainProcess(this)) {
            // 给每个进程设置不同的数据目录
            WebView.setDataDirectorySuffix(Application.getProcessName());
        }
        // ICE_CREAM_SANDWICH is API 14; the lifecycle callbacks are registered in every process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            registerActivityLifecycleCallbacks(new ActivityLifeCycleImpl());
        }

    }

    /**
     * Sets the global base URL and three named domains in RetrofitUrlManager; requests tagged with
     * "wechat_api", "mzmp" or "file" go to that host, all others to the global one.
     */
    public void setServerHost() {
        RetrofitUrlManager.getInstance().setGlobalDomain(BaseConstants.getAppServerUrl());
        RetrofitUrlManager.getInstance().putDomain("wechat_api", BaseConstants.getWatchServerHost());
        RetrofitUrlManager.getInstance().putDomain("mzmp", BaseConstants.getMzServerHost());
        RetrofitUrlManager.getInstance().putDomain("file", BaseConstants.getFileUploadHost());
    }

    /**
     * Resets the beauty engine, then calls unInit before init so a repeated call rebuilds the RTC
     * engine with hardware encoding and decoding instead of stacking on an existing one.
     */
    public void ryRCRTCEngineInit() {
        RCRTCBeautyEngine beautyEngine = RCRTCBeautyEngine.getInstance();
        beautyEngine.reset();
        RCRTCConfig.Builder rcrtcConfigBuilder = RCRTCConfig.Builder.create();
        rcrtcConfigBuilder.enableHardwareDecoder(true);
        rcrtcConfigBuilder.enableHardwareEncoder(true);
        RCRTCEngine.getInstance().unInit();
        RCRTCEngine.getInstance().init(this, rcrtcConfigBuilder.build());
    }

    //设置服务 & 初始化
    public void appInit(){
        // Guarded so that calling appInit again does not create a second Sonic engine.
        if (!SonicEngine.isGetInstanceAllowed()) {
            SonicEngine.createInstance(new SonicRuntimeImpl(this), new SonicConfig.Builder().build());
        }

        //设置融云推送
        PushConfig config = new PushConfig.Builder()
                .enableHWPush(true) // 启用华为推送
                .enableMiPush("YOUR_MI_APP_ID", "YOUR_MI_APP_KEY") // 启用小米推送
                .enableOppoPush("YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET") // 启用 Oppo 推送
                .enableVivoPush(true) // 启用 Vivo 推送
                .build();
        // Enables vendor push channels for the IM client, which is initialised on the next line.
        RongPushClient.setPushConfig(config);
        //初始化融云SDK
        RongIMClient.init(this, "YOUR_RONG_APP_KEY",true);
        ryRCRTCEngineInit();
        initVideoPlay();
        // 启动 PictureSelector 引擎
        PictureAppMaster.getInstance().setApp(this);
        //腾讯Bugly初始化
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // 腾讯X5初始化
        initX5Web();
        // Realm.init has to run before the default configuration is set and before any Realm
        // instance is opened.
        Realm.init(this);

        // 配置 Realm 的默认配置
        RealmConfiguration config2 = new RealmConfiguration.Builder()
                .name("com.dalveza.blswlm.realm")
                .schemaVersion(0)
                .deleteRealmIfMigrationNeeded() // 需要迁移时，删除旧的 Realm 文件并创建新的
                .build();
        // Schema version 0 with deleteRealmIfMigrationNeeded: if the model classes change in a way
        // that needs a migration, the stored file is deleted and local data is lost.
        Realm.setDefaultConfiguration(config2);

        // 设置连接状态监听器
        RongIMClient.setConnectionStatusListener((RongIMClient.ConnectionStatusListener) connectionStatus -> {
            // CONNECTED and UNCONNECTED are mirrored into the login-scoped connect flag. Token
            // errors, being kicked by another client or a blocked user clear the flag and start
            // the login intent. Every other status leaves the flag unchanged.
            switch (connectionStatus) {
                case CONNECTED:  // 连接成功。
                    LogUtils.e("RongIMClient ---- CONNECTED");
                    MmkvLoginScopeUtil.setRyConnect(true);
                    break;
                case UNCONNECTED:
                    LogUtils.e("RongIMClient ---- UNCONNECTED");
                    MmkvLoginScopeUtil.setRyConnect(false);
                    break;
                case TOKEN_INCORRECT:
                case KICKED_OFFLINE_BY_OTHER_CLIENT:
                case CONN_USER_BLOCKED:
                    LogUtils.e("登录失效 -- setConnectionStatusListener",connectionStatus.getMessage());
                    MmkvLoginScopeUtil.setRyConnect(false);
                    //跳转到登录页
                    Intent intent = new Intent(AppUtils.getAppPackageName() + ".action.LOGIN");
                    // The intent is implicit, "<package>.action.LOGIN" plus the matching
                    // AUTH_FAILURE category, so only an activity that declares both in its filter
                    // receives it.
                    intent.addCategory(AppUtils.getAppPackageName() + ".category.AUTH_FAILURE");
                    ActivityUtils.startActivity(intent);
                    break;
                default:
                    break;
            }
        });
        // Only chat-room messages reach other code, posted to EventBus as
        // ChatRoomMessageArrivedEvent; every message type is logged first.
        RongCoreClient.addOnReceiveMessageListener(new OnReceiveMessageWrapperListener() {
            @Override
            public void onReceivedMessage(Message message, ReceivedProfile receivedProfile) {
                LogUtils.e("addOnReceiveMessageListener-onReceivedMessage",message.getConversationType());
                if(message.getConversationType() == Conversation.ConversationType.SYSTEM) {
                    if (message.getContent() != null) {
                        StringUtils.isTrimEmpty(message.getContent().getExtra());
                    }
                }else if(message.getConversationType() == Conversation.ConversationType.CHATROOM){
                    EventBus.getDefault().post(new ChatRoomMessageArrivedEvent(message));
                }
            }
        });
    }

    /**
     * Applies the two loader options with initTbsSettings before any X5 init call. It
     * pre-initialises only when the core is not yet up. The init callbacks are empty, so the
     * result is not acted on.
     */
    private void initX5Web() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        if (!QbSdk.isTbsCoreInited()) {// 判断x5内核是否初始化
            QbSdk.preInit(getApplicationContext(), null);
        }
        QbSdk.initX5Environment(getApplicationContext(), new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {

            }

            @Override
            public void onCoreInitFinished() {

            }
        });
    }

    //Android自动适配
    private void initAutoSize() {
        // Scales by width against a 375 dp design: on a 1080 px-wide screen the density becomes
        // 1080/375 = 2.88, so 375 dp spans the full width.
        AutoSizeConfig.getInstance().setBaseOnWidth(true).setDesignWidthInDp(375).setDesignHeightInDp(375);
        AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {
            @Override
            public void onAdaptBefore(Object target, Activity activity) {
                // Screen width and height are re-read from each activity before it is adapted, so
                // size changes after startup are used.
                AutoSizeConfig.getInstance().setScreenWidth(ScreenUtils.getScreenSize(activity)[0]);
                AutoSizeConfig.getInstance().setScreenHeight(ScreenUtils.getScreenSize(activity)[1]);
                AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptBefore!", target.getClass().getName()));
            }
            @Override
            public void onAdaptAfter(Object target, Activity activity) {
                AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptAfter!", target.getClass().getName()));
            }
        });
    }

    private void initVideoPlay() {
        // Sets the global player config: IjkPlayer decoding, orientation listening and audio-focus
        // handling, with logging off.
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                .setLogEnabled(false)
                //使用IjkPlayer解码
                .setPlayerFactory(IjkPlayerFactory.create())
                 .setEnableOrientation(true)//启用屏幕方向监听
                .setEnableAudioFocus(true)//启用AudioFocus监听
                .build());
    }
    public static String COMPANY_MEETING_NUMBER = "9083357936";

    /**
     * Builds the SDK settings (client id and secret, private cloud address, camera id 1, transmit
     * resolution capped at "640_360") and hands the caller's callback to init. The state and
     * incoming-call listeners are registered right after. SplashActivity calls this on every
     * launch.
     */
    public void initXySDK(NemoSDKInitCallBack listener) {
        // 初始化NEMO SDK
        String appId = "YOUR_XYLINK_CLIENT_ID";
        Settings settings = new Settings("YOUR_XYLINK_EXT_ID");
        settings.setUiNeedSpeakers(true);
        settings.setVideoMaxResolutionTx("640_360");
        settings.setDefaultCameraId(1);
        settings.setClientId(appId);
        settings.setClientSecret("YOUR_XYLINK_CLIENT_SECRET");
        settings.setPrivateCloudAddress("sdkapi.xylink.com");
        NemoSDK.getInstance().init(this, settings, listener);
        //客户端与服务端连接状态的回调
        NemoSDK.getInstance().setOnStateChangeListener(new NemoSDK.OnStateChangeListener() {
            @Override
            public void onConnectStateChanged(boolean b) {
                // On each disconnect a reconnect is requested at once; this code sets no delay or
                // retry limit.
                if (!b) {
                    NemoSDK.getInstance().reconnect();
                }
            }

            @Override
            public void unauthorized() {
                // Observable.just(0) is used only to move onto the main thread before showing the
                // toast and starting the login intent; the emitted 0 is ignored.
                Observable.just(0)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(num -> {
                            Toasty.normal(instance, "账号在其他地方登录，您已被迫下线！").show();
                            Intent intent = new Intent(AppUtils.getAppPackageName() + ".action.LOGIN");
                            intent.addCategory(AppUtils.getAppPackageName() + ".category.AUTH_FAILURE");
                            ActivityUtils.startActivity(intent);
                        });
            }

            @Override
            public void onTokenExpired() {
                Observable.just(0)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(num -> {
                            Toasty.normal(instance, "登录失效，请重新登录！").show();
                            Intent intent = new Intent(AppUtils.getAppPackageName() + ".action.LOGIN");
                            intent.addCategory(AppUtils.getAppPackageName() + ".category.AUTH_FAILURE");
                            ActivityUtils.startActivity(intent);
                        });
            }
        });

        // An incoming call opens AnswerCallActivity on top of the current top activity, passing
        // its index, number and name.
        NemoSDK.getInstance().setNemoReceivedCallListener((callName, callNumber, callIndex) -> {
            LogUtils.e("setNemoReceivedCallListener","onReceivedCall","callNumber:"+callNumber,"callIndex:"+callIndex,"callName:"+callName);
            AnswerCallActivity.start(ActivityUtils.getTopActivity(), callIndex, callNumber,callName);
        });
    }


    @Override
    public Context getAppContext() {
        // Returns the static instance, which is null outside the main process.
        return instance;
    }

    @Override
    public PictureSelectorEngine getPictureSelectorEngine() {
        // A new engine object is built on every call.
        return new PictureSelectorEngineImp();
    }

}
