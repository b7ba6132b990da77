/*
 * Runs a patrol session: it asks the server for a patrol id, then records a location fix every 10
 * seconds, adds up the distance walked and counts elapsed seconds on screen. It uploads the track,
 * start time, duration and the weather read at the first successful fix. The start/end button
 * drives the order: the confirm-start dialog calls getPatrolId, whose success starts the timer and
 * the location client, and the confirm-end dialog stops both and calls commit. isStart, patrolId
 * and the counters are shared between the click handlers, the location listener and the network
 * callbacks, and the UI-side updates are posted to the main thread.
 */
package com.teldera.FengRuiNong.ui.yicun;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.MsgBean;
import com.teldera.FengRuiNong.beans.PatrolLatLngBean;
import com.teldera.FengRuiNong.beans.WeatherBean;
import com.teldera.FengRuiNong.config.HttpSend;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.ui.other.BaseActivity;
import com.teldera.FengRuiNong.ui.other.MainActivity;
import com.teldera.FengRuiNong.utils.MyLog;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.NotificationUtils;
import com.teldera.FengRuiNong.utils.OkHttpNewUtils;
import com.teldera.FengRuiNong.utils.PageUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xuexiang.xui.widget.textview.LoggerTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StartPatrolActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.logger)
    LoggerTextView logger;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.btn_start_end)
    Button btnStartEnd;

    /**
     * The track as latitude/longitude string pairs, one per fix; this list is what commit sends to
     * the server.
     */
    private List<PatrolLatLngBean> latLngBeans = new ArrayList<>();
    private List<LatLng> polylines = new ArrayList<>();
    private LocationClient mClient;
    private MyLocationListener myLocationListener;
    private Notification mNotification;
    /**
     * Becomes true only once the server has returned a patrol id; it picks between the start and
     * end dialogs, guards back-press and decides whether onDestroy closes the timer.
     */
    public boolean isStart;
    /**
     * Stays false until a weather response with code "200" is handled, so every fix before that
     * starts another weather request.
     */
    private boolean isSetWeather;
    /**
     * Elapsed patrol seconds, raised by one on each 1000 ms timer tick and formatted into tvTime
     * and timeLength.
     */
    int time = 0;
    private String km = "";
    private String startTime = "";
    private String timeLength = "";
    private String temp = "";
    private String humidity = "";
    private String patrolId = "";
    /**
     * Zero marks "no previous fix yet", so the first fix only sets the reference point and adds no
     * distance.
     */
    private double oldLat = 0;
    private double oldLng = 0;
    /**
     * Running total in metres; km holds it in kilometres to one decimal, for example 1234 m gives
     * "1.2".
     */
    private double distance = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_patrol);
        ButterKnife.bind(this);
        initView();
        initNotification();
    }

    public void initView() {
        tvTitle.setText("\u5de1\u67e5");
        // Each log line gets the current hours-minutes-seconds in brackets in front of the
        // message.
        logger.setLogFormatter(new LoggerTextView.ILogFormatter() {
            @Override
            public String format(String msg, LoggerTextView.LogType type) {
                return "[" + MyUtils.getDateFormateHMS(new Date(System.currentTimeMillis())) + "]" + msg;
            }
        });
        // The client is only set up here; it does not start until getPatrolId succeeds.
        mClient = new LocationClient(this);
        myLocationListener = new MyLocationListener();
        mClient.registerLocationListener(myLocationListener);
        LocationClientOption option = new LocationClientOption();
        // Asks for a fix every 10000 ms, in "bd09ll" coordinates, with GPS turned on.
        option.setScanSpan(10000);
        option.setCoorType("bd09ll");
        option.setOpenGps(true);
        mClient.setLocOption(option);
    }

    class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Null fixes are ignored and do not touch the distance or the track.
            if (location != null) {
                MyLog.d("=====>" + location.getLocType() + "  " + location.getLatitude());
                if (!isSetWeather) {
                    getWeather(location);
                }
                double nowLat = location.getLatitude();
                double nowLng = location.getLongitude();
                // Distance grows only from the second fix onward; for example a 40 m step followed
                // by a 60 m step makes distance 100 and shows "0.1".
                if (oldLat != 0 && oldLng != 0) {
                    double tempDistance = MyUtils.getDistance2(oldLat, oldLng, nowLat, nowLng);
                    distance += tempDistance;
                    km = String.format("%.1f", distance / 1000);
                    tvDistance.setText(km);
                }
                oldLat = nowLat;
                oldLng = nowLng;
                // Each fix is appended to both lists, so the uploaded track has one point per
                // received fix, the first one included.
                polylines.add(new LatLng(nowLat, nowLng));
                latLngBeans.add(new PatrolLatLngBean(String.valueOf(nowLat), String.valueOf(nowLng)));
            }
        }

    }

    private void initNotification() {
        // From API 26 on, the notification is built through the channel helper; older versions
        // build it directly, and tapping it opens MainActivity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtils mBuilder = new NotificationUtils(this);
            mNotification = mBuilder.getAndroidChannelNotification("\u5b9a\u4f4d\u4e2d\uff0c\u8bf7\u52ff\u5173\u95ed\u8be5\u901a\u77e5", "\u6b63\u5728\u540e\u53f0\u5b9a\u4f4d").build();
        } else {
            Notification.Builder builder = new Notification.Builder(context);
            Intent notificationIntent = new Intent(context, MainActivity.class);
            PendingIntent intent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
            builder.setContentIntent(intent)
                    .setContentTitle("\u5b9a\u4f4d\u4e2d\uff0c\u8bf7\u52ff\u5173\u95ed\u8be5\u901a\u77e5")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentText("\u6b63\u5728\u540e\u53f0\u5b9a\u4f4d")
                    .setWhen(System.currentTimeMillis());
            mNotification = builder.build();
        }
        // This replaces any defaults set by the builder with the default sound only.
        mNotification.defaults = Notification.DEFAULT_SOUND;
    }

    /**
     * Sends the finished patrol with final flag "1" and the patrolId from getPatrolId; the screen
     * closes only on success, otherwise the server message is shown.
     */
    public void commit() {
        OkHttpNewUtils.post(loading, NewConfig.DO_PATROL, HttpSend.doPatrol
                        (pref.getUserId(), km, startTime, timeLength, temp, humidity, latLngBeans, patrolId, "1"),
                s -> {
                    JsonObject object = (JsonObject) JsonParser.parseString(s);
                    runOnUiThread(() -> {
                        if (MyUtils.isSuccess(object)) {
                            finish();
                        } else {
                            ViewUtils.showMsg(object, context);
                        }
                    });
                });
    }

    /**
     * Sends the same request with flag "0" and mostly empty fields to open a patrol. The id comes
     * back in the message field, and only then do the timer, the foreground location and the
     * updates begin.
     */
    public void getPatrolId() {
        OkHttpNewUtils.post(loading, NewConfig.DO_PATROL, HttpSend.doPatrol
                        (pref.getUserId(), km, startTime, timeLength, temp, humidity, latLngBeans, patrolId, "0"),
                s -> {
                    JsonObject object = (JsonObject) JsonParser.parseString(s);
                    runOnUiThread(() -> {
                        if (MyUtils.isSuccess(object)) {
                            MsgBean bean = gson.fromJson(object, MsgBean.class);
                            patrolId = bean.getMsg();
                            isStart = true;
                            MyUtils.loadStart(1000, new MyUtils.TimerCallBack() {
                                @Override
                                public void onTimer() {
                                    time++;
                                    tvTime.setText(MyUtils.getTimeFormatStamp(time));
                                }
                            });
                            btnStartEnd.setBackgroundResource(R.mipmap.patrol_end);
                            // Runs location as a foreground service with mNotification, so fixes
                            // can keep coming; it must be set before start.
                            mClient.enableLocInForeground(1, mNotification);
                            mClient.start();
                        }
                    });
                });
    }

    /**
     * Fills the weather URL format with the service base, longitude before latitude, and the key.
     * On a "200" response it stores the temperature and humidity that commit uploads.
     */
    public void getWeather(BDLocation bdLocation) {
        String weatherUrl = String.format(this.getString(R.string.weather_url),
                NewConfig.WEATHER_URL,
                bdLocation.getLongitude(), bdLocation.getLatitude(),
                NewConfig.WEATHER_KEY);
        OkHttpNewUtils.get(weatherUrl, s -> {
            JsonObject object = (JsonObject) JsonParser.parseString(s);
            WeatherBean bean = gson.fromJson(object, WeatherBean.class);
            runOnUiThread(() -> {
                // The flag and values are set on the main thread, so a response that arrives later
                // can still overwrite temp and humidity.
                if (bean.getCode().equals("200")) {
                    isSetWeather = true;
                    temp = bean.getNow().getTemp();
                    humidity = bean.getNow().getHumidity();
                }
            });
        });
    }

    @OnClick({R.id.btn_top_left, R.id.btn_start_end, R.id.btn_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                finish();
                break;
            case R.id.btn_start_end:
                // Once a patrol is running, confirming stops the timer and location first and
                // freezes timeLength, so the upload reflects the moment of confirmation.
                if (isStart) {
                    ViewUtils.showDialog(context, "\u60a8\u786e\u5b9a\u8981\u7ed3\u675f\u5de1\u67e5\u5417\uff1f", new ViewUtils.DialogCallBackWithNo() {
                        @Override
                        public void onYes() {
                            MyUtils.closeTimer();
                            mClient.disableLocInForeground(true);
                            mClient.stop();
                            timeLength = MyUtils.getTimeFormatStamp(time);
                            commit();
                        }

                        @Override
                        public void onNo() {

                        }
                    });
                } else {
                    ViewUtils.showDialog(context, "\u5173\u95ed\u5c4f\u5e55,\u9501\u5c4f\u6216\u5c06APP\u9000\u5230\u540e\u53f0\u5c06\u65e0\u6cd5\u83b7\u53d6\u5b9a\u4f4d\u5bfc\u81f4\u8f68\u8ff9\u4e22\u5931,\u5f00\u59cb\u5de1\u67e5\u8bf7\u70b9\u51fb\u786e\u5b9a\u6309\u94ae", new ViewUtils.DialogCallBackWithNo() {
                        @Override
                        public void onYes() {
                            // Start time in whole seconds since the epoch, as a string; it is
                            // taken before the id request, so it includes the network wait.
                            startTime = String.valueOf(System.currentTimeMillis() / 1000);
                            getPatrolId();
                        }

                        @Override
                        public void onNo() {

                        }
                    });
                }
                break;
            case R.id.btn_img:
                // Photos need a patrol id, so this opens only after getPatrolId has succeeded.
                if (!patrolId.equals("")) {
                    PageUtils.goPage(context, "id", patrolId, PointPictureActivity.class);
                } else {
                    ToastUtils.showToast(context, "\u8bf7\u5148\u70b9\u51fb\u5f00\u59cb\u5de1\u67e5\u6309\u94ae");
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Without a running patrol, back falls through to the default handling and closes the
        // screen at once.
        if (keyCode == KeyEvent.KEYCODE_BACK && isStart) {
            ViewUtils.showDialog(context, "\u9000\u51fa\u5c06\u65e0\u6cd5\u4e0a\u4f20\u6b64\u6b21\u5de1\u67e5\uff0c\u786e\u5b9a\u9000\u51fa\u8bf7\u70b9\u51fb\u786e\u5b9a", new ViewUtils.DialogCallBackWithNo() {
                @Override
                public void onYes() {
                    finish();
                }

                @Override
                public void onNo() {

                }
            });
            // consume back so the activity only closes after confirmation
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client is stopped and unregistered whether or not a patrol started; the
        // timer is closed only if one did.
        mClient.disableLocInForeground(true);
        mClient.unRegisterLocationListener(myLocationListener);
        mClient.stop();
        if (isStart) {
            MyUtils.closeTimer();
        }
    }
}
