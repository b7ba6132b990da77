/*
 * Sets up the app process and the third-party SDKs it uses. onCreate records the instance,
 * installs MultiDex and calls initSdk only when the stored protocol-agreement flag is true and the
 * current process name equals the package name. initSdk sets up logging, crash capture, the live
 * streaming licence, the EaseIM chat client, Umeng analytics, Baidu maps and the X5 web kernel. It
 * ends with initPush, which registers with each vendor push service whose constant matches the
 * device maker. Registration ids travel as MyEvent.PUSH on the default EventBus rather than being
 * returned, and the class tracks activities so exit() can finish them before the process ends.
 */
package com.teldera.FengRuiNong.config;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.ui.chat.im.UserActivityLifecycleCallbacks;
import com.teldera.FengRuiNong.ui.chat.im.manager.PreferenceManager;
import com.teldera.FengRuiNong.utils.CrashHandler;
import com.teldera.FengRuiNong.utils.MyLog;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.hihonor.push.sdk.HonorPushClient;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseIM;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.tencent.rtmp.TXLiveBase;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.PushConfig;
import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.util.VivoPushException;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class MyApplication extends Application {
    /**
     * Activities in the order addActivity added them, with no duplicates; exit() calls finish on
     * each.
     */
    public List<Activity> activitys = null;
    /**
     * Assigned in onCreate, so from then on it refers to the Application object the system
     * created.
     */
    public static MyApplication instance;
    /**
     * Created along with the application but registered only in initSdk, so it gets no activity
     * callbacks in runs where initSdk is skipped; getLifecycleCallbacks() hands out this same
     * object.
     */
    private UserActivityLifecycleCallbacks
            mLifecycleCallbacks = new UserActivityLifecycleCallbacks();

    public MyApplication() {
        // The list is created for every instance, so activitys is non-null from construction on.
        activitys = new LinkedList<Activity>();
    }

    public static MyApplication getInstance() {
        if (instance == null) {
            instance = new MyApplication();
        }
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any setup, so later getInstance() calls return this object instead of
        // building a new one.
        instance = this;
        MyPreference spf = MyPreference.getInstance(this);
        // On platforms with native multidex support this call does nothing.
        MultiDex.install(this);
        // SDKs are only initialized in the main process after the user agreed to the protocol
        if (spf.getIsAgreeProtocol() && Objects.equals(getProcessName(this), "com.teldera.FengRuiNong")) {
            // getProcessName returns null when the lookup fails, and Objects.equals then yields
            // false, so the SDKs are skipped in that case too.
            initSdk();
        }
    }

    /**
     * Runs the setups in a fixed order and ends with initPush. Nothing guards against a second
     * call, which would register mLifecycleCallbacks again and repeat every SDK setup.
     */
    public void initSdk() {
        Logger.addLogAdapter(new AndroidLogAdapter());
        CrashHandler.getInstance().init(getApplicationContext());//捕获异常
        //直播SDK初始化
        TXLiveBase.getInstance().setLicence(this, NewConfig.LIVE_URL, NewConfig.LIVE_KEY);
        //环信初始化
        EMOptions options = new EMOptions();
        // Contact invitations are not accepted automatically, and auto-login is turned on for the
        // chat client; both options are set before EaseIM init reads them.
        options.setAcceptInvitationAlways(false);
        options.setAutoLogin(true);
        EaseIM.getInstance().init(this, options);
        PreferenceManager.init(this);
        registerActivityLifecycleCallbacks(mLifecycleCallbacks);


        // 友盟初始化
        UMConfigure.setLogEnabled(true);
        UMConfigure.preInit(this, "UMENG_APP_KEY_PLACEHOLDER", "ALL");
        UMConfigure.init(this, "UMENG_APP_KEY_PLACEHOLDER", "ALL", UMConfigure.DEVICE_TYPE_PHONE, "");
        // AUTO lets Umeng record page views itself, without a call from each screen.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        //百度地图初始化
        SDKInitializer.initialize(this);
        //设置使用的坐标类型：BD09LL
        SDKInitializer.setCoordType(CoordType.BD09LL);


        //x5内核预加载结果回调
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean x5Loaded) {
                // x5Loaded is true when the X5 web kernel loaded.
                MyLog.d("加载内核是否成功:" + x5Loaded);
            }

            @Override
            public void onCoreInitFinished() {
                MyLog.d("x5加载失败");
            }
        });

        //各个厂商推送初始化
        initPush();
    }

    /**
     * Each vendor block runs only when getDeviceManufacturer() equals that vendor's constant, so a
     * device that matches none gets no vendor push. Registration ids from vivo, OPPO and Huawei are
     * posted here as MyEvent.PUSH, with the id in getData(); Xiaomi's and Honor's by their receiver
     * and service in the push package.
     */
    public void initPush() {
        //小米推送初始化
        if (MyUtils.getDeviceManufacturer().equals(NewConfig.PUSH_XIAOMI1) || MyUtils.getDeviceManufacturer().equals(NewConfig.PUSH_XIAOMI2)) {
            MiPushClient.registerPush(this, NewConfig.MI_PUSH_APP_ID, NewConfig.MI_PUSH_APP_KEY);
            //日志
            LoggerInterface newLogger = new LoggerInterface() {
                @Override
                public void setTag(String tag) {
                }

                @Override
                public void log(String content, Throwable t) {
                }

                @Override
                public void log(String content) {
                }

            };
            com.xiaomi.mipush.sdk.Logger.setLogger(this, newLogger);
        }
        //vivo推送初始化
        if (MyUtils.getDeviceManufacturer().equals(NewConfig.PUSH_VIVO)) {
            try {
                // The privacy statement is passed as agreed without a check of its own; the check
                // is the protocol flag that gates initSdk in onCreate.
                PushConfig config = new PushConfig.Builder()
                        .agreePrivacyStatement(true)
                        .build();
                PushClient.getInstance(this).initialize(config);
            } catch (VivoPushException e) {
                // If initialize throws, turnOnPush and getRegId below still run.
                e.printStackTrace();
            }
            //vivo推送开关
            PushClient.getInstance(getApplicationContext()).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    MyLog.d("vivo_push_state=" + state);
                }
            });
            //vivo获取regId
            PushClient.getInstance(this).getRegId(new IPushQueryActionListener() {
                @Override
                public void onSuccess(String regId) {
                    MyLog.d("vivo_push_regid=" + regId);
                    EventBus.getDefault().post(new MyEvent(MyEvent.PUSH, regId));
                }

                @Override
                public void onFail(Integer errCode) {
                    // On failure nothing is posted, so subscribers get no PUSH event from vivo.
                    MyLog.d("vivo_push_errerCode=" + errCode);
                }
            });
        }
        //OPPO推送初始化
        if (MyUtils.getDeviceManufacturer().equals(NewConfig.PUSH_OPPO)) {
            // Devices without OPPO push support skip both init and register, and no id is posted
            // for them.
            boolean isSupport = HeytapPushManager.isSupportPush(this);
            if (isSupport) {
                HeytapPushManager.init(this, true);
                HeytapPushManager.register(this, NewConfig.OPPO_PUSH_APP_KEY, NewConfig.OPPO_PUSH_APP_SECRET, new ICallBackResultService() {
                    @Override
                    public void onRegister(int responseCode, String registerID, String packageName, String miniPackageName) {
                        EventBus.getDefault().post(new MyEvent(MyEvent.PUSH, registerID));
                    }

                    @Override
                    public void onUnRegister(int responseCode, String packageName, String miniPackageName) {

                    }

                    @Override
                    public void onGetPushStatus(int responseCode, int status) {

                    }

                    @Override
                    public void onGetNotificationStatus(int responseCode, int status) {

                    }

                    @Override
                    public void onError(int errorCode, String message, String packageName, String miniPackageName) {
                        MyLog.d("oppo_push_onError=" + errorCode + "  " + message + "  " + packageName + "  " + miniPackageName);
                    }

                    @Override
                    public void onSetPushTime(int responseCode, String pushTime) {

                    }
                });
            }
        }
        //荣耀推送初始化
        if (MyUtils.getDeviceManufacturer().equals(NewConfig.PUSH_HONOR)) {
            if (HonorPushClient.getInstance().checkSupportHonorPush(getApplicationContext())) {
                HonorPushClient.getInstance().init(getApplicationContext(), true);
            }
        }
        //华为推送初始化
        if (MyUtils.getDeviceManufacturer().equals(NewConfig.PUSH_HUAWEI1) || MyUtils.getDeviceManufacturer().equals(NewConfig.PUSH_HUAWEI2)) {
            // HmsInstanceId.getToken blocks and must not run on the main thread, so it runs on a
            // new thread; the PUSH event is therefore posted from that thread.
            new Thread() {
                @Override
                public void run() {
                    try {
                        // Reads the app id under the key client/app_id from the AGConnect
                        // configuration bundled with the app.
                        String appId = AGConnectServicesConfig.fromContext(getApplicationContext()).getString("client/app_id");
                        EventBus.getDefault().post(new MyEvent(MyEvent.PUSH, HmsInstanceId.getInstance(getApplicationContext()).getToken(appId, "HCM")));
                    } catch (ApiException e) {
                    }
                }
            }.start();
        }
    }

    /**
     * Finds this process's name by matching Process.myPid() against the running app processes.
     * Returns null when that list is null or no entry matches with a non-null name. A secondary
     * process, whose name carries a ':' suffix after the package, does not match the package name,
     * so onCreate skips initSdk there.
     */
    private String getProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfoList = manager.getRunningAppProcesses();
        if (processInfoList == null) return null;
        for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
            if (processInfo.pid == android.os.Process.myPid() && processInfo.processName != null) {
                return processInfo.processName;
            }
        }
        return null;
    }

    /**
     * Adds an activity once; when the list is empty the contains check is skipped because there is
     * nothing to match.
     */
    public void addActivity(Activity activity) {
        if (activitys != null && activitys.size() > 0) {
            if (!activitys.contains(activity)) {
                activitys.add(activity);
            }
        } else {
            activitys.add(activity);
        }
    }

    /**
     * Calls finish on every tracked activity, then ends the process with status 0.
     */
    public void exit() {
        if (activitys != null && activitys.size() > 0) {
            for (Activity activity : activitys) {
                activity.finish();
            }
        }
        System.exit(0);
    }

    //=======================================注册activity管理周期===========================================
    public UserActivityLifecycleCallbacks getLifecycleCallbacks() {
        // Returns the same object that initSdk registers.
        return mLifecycleCallbacks;
    }
}
