/*
 * Wraps PermissionUtils runtime-permission checks and requests in ViewUtils explanation dialogs,
 * using per-permission flags stored in MyPreference. Each request method first reads the flag for
 * its permission. While the flag is true, an explanation dialog is shown; on yes the flag is
 * cleared and the system request starts with one of the request codes below. Once the flag is
 * false, the current state is checked instead: a grant goes to the caller's callback, a plain
 * denial shows the explanation again, and the final denial offers the app settings screen. The
 * single-permission methods pass their texts and request code to the later dialog callbacks
 * through static fields, so every caller shares those values.
 */
package com.teldera.FengRuiNong.utils;

import android.Manifest;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.config.MyPreference;

/**
 * Holds only static members. The request codes (1, 3, 5, 6, 7, 8 and 9) are all different, so
 * whatever receives a permission result can tell the requests apart.
 */
public class RequestPermissionUtlis {
    // 定位
    public static final int LOCATION_CODE = 1;

    /**
     * The switch statements below compare against the Manifest constants directly, which hold the
     * same strings as these fields.
     */
    public static final String PERMISSION_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;
    /**
     * RECORD_AUDIO has a case only in the Fragment requestPermissionSingle overloads. The other
     * single-permission methods have no audio case.
     */
    public static final String PERMISSION_AUDIO = Manifest.permission.RECORD_AUDIO;
    // 文件
    public static final String PERMISSION_FILE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    // 拍照
    public static final int CAMERA_AUDIO_CODE = 7;
    /**
     * Storage comes first, then camera. requestPicture requests the pair together under
     * CAMERA_FILE_CODE. The array is public and not final, so any caller can replace it or its
     * entries, and the picture methods read it at call time.
     */
    public static String[] PICTURE = new String[]{PERMISSION_FILE, PERMISSION_CAMERA};
    /**
     * The single storage request and both update methods use FILE_CODE, so their results arrive
     * under the same code.
     */
    public static final int FILE_CODE = 5;
    /**
     * Used for the single camera request. The combined camera requests use CAMERA_FILE_CODE,
     * CAMERA_AUDIO_CODE or LIVE_CODE instead.
     */
    public static final int CAMERA_CODE = 3;
    /**
     * Code for the combined PICTURE request. It is kept apart from FILE_CODE and CAMERA_CODE so a
     * result for both permissions is not mistaken for a single one.
     */
    public static final int CAMERA_FILE_CODE = 6;
    /**
     * Set for RECORD_AUDIO only by the Fragment requestPermissionSingle overloads.
     */
    public static final int AUDIO_CODE = 9;

    /**
     * VIDEO_CALL and LIVE hold the same two permissions in the same order. Only their request
     * codes, CAMERA_AUDIO_CODE 7 and LIVE_CODE 8, tell the two flows apart.
     */
    public static String[] VIDEO_CALL = new String[]{PERMISSION_AUDIO, PERMISSION_CAMERA};
    public static String[] LIVE = new String[]{PERMISSION_AUDIO, PERMISSION_CAMERA};
    public static final int LIVE_CODE = 8;


    /**
     * The switch at the start of each single-permission request writes these values, and the
     * dialog and check callbacks read them later. Because they are static, a callback that fires
     * after another request has begun reads that newer request's values.
     */
    private static String requestText, errorText;

    /**
     * Copy of the preference flag for the permission being requested. It decides between the
     * explanation-dialog branch and the state-check branch.
     */
    private static boolean isFirst;
    /**
     * Request code for the current single-permission request: LOCATION_CODE, CAMERA_CODE,
     * FILE_CODE or AUDIO_CODE.
     */
    private static int requestCode;

    /**
     * 仅仅请求权限校验，如果没有不弹对话框
     * @param fragment
     * @param permission
     * @param permissionCallBack
     */
    public static void checkPermission(Fragment fragment, String permission, PermissionCallBack permissionCallBack) {
        // Reports only a grant. Both denial outcomes have empty bodies, so on denial the caller
        // gets no callback, no dialog and no request.
        PermissionUtils.fragmentCheckMorePermission(fragment, permission, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                // The only path to the caller. It runs when PermissionUtils reports the permission
                // as held.
                permissionCallBack.onOk();
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {

            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {

            }
        });
    }

    /**
     * 仅仅请求权限校验，如果没有不弹对话框,有权限回调onOk，没有权限回调onNo
     * @param fragment
     * @param permission
     * @param permissionCallBack
     */
    public static void checkPermissionWithNo(Fragment fragment, String permission, PermissionCallBackWithNo permissionCallBack) {
        // Unlike the PermissionCallBack overload above, both denial outcomes call onNo. Each
        // outcome PermissionUtils reports therefore reaches the caller as either onOk or onNo.
        // Nothing is requested here.
        PermissionUtils.fragmentCheckMorePermission(fragment, permission, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                permissionCallBack.onOk();
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                // A denial the code can still re-ask about is not told apart from the final denial
                // below; both become onNo.
                permissionCallBack.onNo();
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                permissionCallBack.onNo();
            }
        });
    }

    /**
     * 仅仅请求权限校验，如果没有不弹对话框,有权限回调onOk，没有权限回调onNo
     * @param context
     * @param permission
     * @param permissionCallBack
     */
    public static void checkPermission(Context context, String permission, PermissionCallBackWithNo permissionCallBack) {
        // Same mapping as checkPermissionWithNo, but the check goes through
        // PermissionUtils.checkPermission on a Context rather than a Fragment.
        PermissionUtils.checkPermission(context, permission, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                permissionCallBack.onOk();

            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                // Both denial kinds report onNo, as in the Fragment version.
                permissionCallBack.onNo();
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                permissionCallBack.onNo();
            }
        });
    }

    /**
     * Handles location, camera, storage and audio. Each case stores the flag, both dialog texts
     * and the request code in the static fields before any dialog appears.
     */
    public static void requestPermissionSingle(MyPreference preference, String requestPermission, Fragment fragment, PermissionCallBack callBack) {

        // A permission outside the four cases leaves isFirst, requestText, errorText and
        // requestCode as the previous call set them.
        switch (requestPermission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                // Taken from the preference once, here. The branch below depends on this copy, not
                // on a fresh read.
                isFirst = preference.getFirstRequestLocationPermission();
                requestText = fragment.getString(R.string.need_request_location);
                errorText = fragment.getString(R.string.refuse_permission_location);
                requestCode = LOCATION_CODE;
                break;
            case Manifest.permission.CAMERA:
                isFirst = preference.getFirstRequestCameraPermission();
                requestText = fragment.getString(R.string.need_request_camera);
                errorText = fragment.getString(R.string.refuse_permission_camera);
                requestCode = CAMERA_CODE;
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                isFirst = preference.getFirstRequestFilePermission();
                requestText = fragment.getString(R.string.need_request_file);
                errorText = fragment.getString(R.string.refuse_permission_file);
                requestCode = FILE_CODE;
                break;
            case Manifest.permission.RECORD_AUDIO:
                isFirst = preference.getFirstRequestAudioPermission();
                requestText = fragment.getString(R.string.use_feature_access_your_audio);
                errorText = fragment.getString(R.string.you_refuse_audio_cant_use_go_set_change);//你已拒绝语音权限及不再询问，去设置更改
                requestCode = AUDIO_CODE;
                break;
        }
        // While the flag is set, the explanation comes first. The dialog takes a DialogCallBack
        // with only onYes, so dismissing it changes nothing. The flag stays set and the
        // explanation shows again on the next call. callBack is never called on this branch.
        if (isFirst) {
            ViewUtils.showDialog(fragment.requireContext(), requestText, new ViewUtils.DialogCallBack() {
                @Override
                public void onYes() {

                    // The flag is cleared only after the user agrees, and before the system
                    // request, so later calls take the state-check branch. For example, for
                    // camera: the user taps yes, setIsFirstRequestCameraPermission(false) runs,
                    // and then the request goes out with CAMERA_CODE 3.
                    switch (requestPermission) {
                        case Manifest.permission.ACCESS_FINE_LOCATION:
                            preference.setIsFirstRequestLocationPermission(false);
                            break;
                        case Manifest.permission.CAMERA:
                            preference.setIsFirstRequestCameraPermission(false);
                            break;
                        case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                            preference.setIsFirstRequestFilePermission(false);
                            break;
                        case Manifest.permission.RECORD_AUDIO:
                            preference.setIsFirstRequestAudioPermission(false);
                            break;
                    }
                    // requestCode is read from the static field when the dialog is confirmed, not
                    // when the dialog was shown.
                    PermissionUtils.fragmentRequestPermission(fragment, requestPermission, requestCode);

                }
            });
        } else {
            // PermissionUtils reports one of three outcomes. A grant calls onOk at once. A plain
            // denial goes back through the same explanation dialog. The final denial offers the
            // settings screen instead of a request.
            PermissionUtils.fragmentCheckMorePermission(fragment, requestPermission, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    callBack.onOk();
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    // Shows requestText again and repeats the request on yes. The flag was read as
                    // false to reach this branch, so clearing it again leaves it false.
                    ViewUtils.showDialog(fragment.requireContext(), requestText, new ViewUtils.DialogCallBack() {
                        @Override
                        public void onYes() {
                            switch (requestPermission) {
                                case Manifest.permission.ACCESS_FINE_LOCATION:
                                    preference.setIsFirstRequestLocationPermission(false);
                                    break;
                                case Manifest.permission.CAMERA:
                                    preference.setIsFirstRequestCameraPermission(false);
                                    break;
                                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                                    preference.setIsFirstRequestFilePermission(false);
                                    break;
                                case Manifest.permission.RECORD_AUDIO:
                                    preference.setIsFirstRequestAudioPermission(false);
                                    break;
                            }
                            // Restarts the system request. As in the first-request branch,
                            // callBack.onOk is not called here.
                            PermissionUtils.fragmentRequestPermission(fragment, requestPermission, requestCode);
                        }
                    });
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    // Uses errorText, the refusal message, which is also read from the static
                    // field when this runs. Yes opens the app settings through
                    // PermissionUtils.toAppSetting. No has an empty body. Neither choice calls
                    // callBack.
                    ViewUtils.showDialog(fragment.requireContext(), errorText, new ViewUtils.DialogCallBackWithNo() {
                        @Override
                        public void onYes() {
                            PermissionUtils.toAppSetting(fragment.getContext());
                        }

                        @Override
                        public void onNo() {

                        }
                    });
                }
            });
        }
    }

    /**
     * 仅仅请求权限接口，使用此工具类的拥有打开设置界面的功能，外加回调是否有权限
     * @param preference
     * @param finalRequestText
     * @param finalErrorText
     * @param requestPermission
     * @param fragment
     */
    public static void requestPermissionSingleWithNo(MyPreference preference, String requestPermission, String finalRequestText, String finalErrorText, Fragment fragment, PermissionCallBackRequest callBack) {
        // Only the flag and the request code come from this switch; both texts come from the
        // parameters. Location, camera and storage are handled. Audio, or any other string, keeps
        // the static isFirst and requestCode from an earlier call.
        switch (requestPermission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                isFirst = preference.getFirstRequestLocationPermission();
                requestCode = LOCATION_CODE;
                break;
            case Manifest.permission.CAMERA:
                isFirst = preference.getFirstRequestCameraPermission();
                requestCode = CAMERA_CODE;
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                isFirst = preference.getFirstRequestFilePermission();
                requestCode = FILE_CODE;
                break;
        }

        // Unlike requestPermissionSingle, this explanation dialog has a no button that reports
        // onCancel. The caller hears back on every path except a dialog closed without either
        // button.
        if (isFirst) {
            ViewUtils.showDialog(fragment.requireContext(), finalRequestText, new ViewUtils.DialogCallBackWithNo() {
                @Override
                public void onYes() {
                    switch (requestPermission) {
                        case Manifest.permission.ACCESS_FINE_LOCATION:
                            preference.setIsFirstRequestLocationPermission(false);
                            break;
                        case Manifest.permission.CAMERA:
                            preference.setIsFirstRequestCameraPermission(false);
                            break;
                        case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                            preference.setIsFirstRequestFilePermission(false);
                            break;
                    }
                    // Order on yes: clear the flag, start the system request, then onRequest.
                    // onRequest fires as soon as the request is launched, before the user answers
                    // it. The grant or denial itself is not passed through callBack.
                    PermissionUtils.fragmentRequestPermission(fragment, requestPermission, requestCode);
                    callBack.onRequest();
                }

                @Override
                public void onNo() {
                    // The flag is not cleared on no, so the next call shows this first-request
                    // dialog again.
                    callBack.onCancel();
                }
            });
        } else {
            // The three outcomes map to the three PermissionCallBackRequest methods. exist means
            // the permission was already held and nothing was shown.
            PermissionUtils.fragmentCheckMorePermission(fragment, requestPermission, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    callBack.exist();
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    // Shows the caller's finalRequestText again. On yes, onRequest follows the
                    // request at once; on no, onCancel is reported.
                    ViewUtils.showDialog(fragment.requireContext(), finalRequestText, new ViewUtils.DialogCallBackWithNo() {
                        @Override
                        public void onYes() {
                            switch (requestPermission) {
                                case Manifest.permission.ACCESS_FINE_LOCATION:
                                    preference.setIsFirstRequestLocationPermission(false);
                                    break;
                                case Manifest.permission.CAMERA:
                                    preference.setIsFirstRequestCameraPermission(false);
                                    break;
                                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                                    preference.setIsFirstRequestFilePermission(false);
                                    break;
                            }
                            PermissionUtils.fragmentRequestPermission(fragment, requestPermission, requestCode);
                            callBack.onRequest();
                        }

                        @Override
                        public void onNo() {
                            callBack.onCancel();
                        }
                    });
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    // Uses finalErrorText. Yes opens the app settings and reports onRequest,
                    // without knowing what the user changes there. No reports onCancel.
                    ViewUtils.showDialog(fragment.requireContext(), finalErrorText, new ViewUtils.DialogCallBackWithNo() {
                        @Override
                        public void onYes() {
                            PermissionUtils.toAppSetting(fragment.getContext());
                            callBack.onRequest();
                        }

                        @Override
                        public void onNo() {
                            callBack.onCancel();
                        }
                    });
                }
            });
        }
    }

    /**
     * 仅仅请求权限接口，使用此工具类的拥有打开设置界面的功能，外加回调是否有权限
     * @param preference
     * @param requestPermission
     * @param fragment
     */
    public static void requestPermissionSingleWithNo(MyPreference preference, String requestPermission, Fragment fragment, PermissionCallBackRequest callBack) {
        // Same flow as the overload above, but the texts come from string resources for the three
        // supported permissions. They are stored in the static requestText and errorText, which
        // the callbacks read.
        switch (requestPermission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                isFirst = preference.getFirstRequestLocationPermission();
                requestText = fragment.getString(R.string.need_request_location);
                errorText = fragment.getString(R.string.refuse_permission_location);
                requestCode = LOCATION_CODE;
                break;
            case Manifest.permission.CAMERA:
                isFirst = preference.getFirstRequestCameraPermission();
                requestText = fragment.getString(R.string.need_request_camera);
                errorText = fragment.getString(R.string.refuse_permission_camera);
                requestCode = CAMERA_CODE;
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                isFirst = preference.getFirstRequestFilePermission();
                requestText = fragment.getString(R.string.need_request_file);
                errorText = fragment.getString(R.string.refuse_permission_file);
                requestCode = FILE_CODE;
                break;
        }

        // On yes: clear the flag, launch the request, then onRequest. On no: onCancel only, and
        // the flag stays set.
        if (isFirst) {
            ViewUtils.showDialog(fragment.requireContext(), requestText, new ViewUtils.DialogCallBackWithNo() {
                @Override
                public void onYes() {
                    switch (requestPermission) {
                        case Manifest.permission.ACCESS_FINE_LOCATION:
                            preference.setIsFirstRequestLocationPermission(false);
                            break;
                        case Manifest.permission.CAMERA:
                            preference.setIsFirstRequestCameraPermission(false);
                            break;
                        case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                            preference.setIsFirstRequestFilePermission(false);
                            break;
                    }
                    PermissionUtils.fragmentRequestPermission(fragment, requestPermission, requestCode);
                    callBack.onRequest();
                }

                @Override
                public void onNo() {
                    callBack.onCancel();
                }
            });
        } else {
            // Same three-way mapping: exist when the permission is held, the explanation with
            // onRequest or onCancel on a plain denial, and the settings dialog on the final
            // denial.
            PermissionUtils.fragmentCheckMorePermission(fragment, requestPermission, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    callBack.exist();
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    // requestText is the static field, read when the check outcome arrives.
                    ViewUtils.showDialog(fragment.requireContext(), requestText, new ViewUtils.DialogCallBackWithNo() {
                        @Override
                        public void onYes() {
                            switch (requestPermission) {
                                case Manifest.permission.ACCESS_FINE_LOCATION:
                                    preference.setIsFirstRequestLocationPermission(false);
                                    break;
                                case Manifest.permission.CAMERA:
                                    preference.setIsFirstRequestCameraPermission(false);
                                    break;
                                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                                    preference.setIsFirstRequestFilePermission(false);
                                    break;
                            }
                            PermissionUtils.fragmentRequestPermission(fragment, requestPermission, requestCode);
                            callBack.onRequest();
                        }

                        @Override
                        public void onNo() {
                            callBack.onCancel();
                        }
                    });
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    // errorText is the static field, read when this callback runs. Yes opens
                    // settings then reports onRequest; no reports onCancel.
                    ViewUtils.showDialog(fragment.requireContext(), errorText, new ViewUtils.DialogCallBackWithNo() {
                        @Override
                        public void onYes() {
                            PermissionUtils.toAppSetting(fragment.getContext());
                            callBack.onRequest();
                        }

                        @Override
                        public void onNo() {
                            callBack.onCancel();
                        }
                    });
                }
            });
        }
    }

    /**
     * 仅仅请求权限接口
     * @param preference
     * @param requestPermission
     * @param context
     */
    public static void requestPermissionSingle(MyPreference preference, String requestPermission, Context context, PermissionCallBack callBack) {
        // Context counterpart of the Fragment requestPermissionSingle, with the same flag and
        // dialog logic. Requests and checks go through PermissionUtils.requestPermission and
        // checkPermission on the Context. Audio has no case here, so it keeps earlier static
        // values.
        switch (requestPermission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                isFirst = preference.getFirstRequestLocationPermission();
                requestText = context.getString(R.string.need_request_location);
                errorText = context.getString(R.string.refuse_permission_location);
                requestCode = LOCATION_CODE;
                break;
            case Manifest.permission.CAMERA:
                isFirst = preference.getFirstRequestCameraPermission();
                requestText = context.getString(R.string.need_request_camera);
                errorText = context.getString(R.string.refuse_permission_camera);
                requestCode = CAMERA_CODE;
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                isFirst = preference.getFirstRequestFilePermission();
                requestText = context.getString(R.string.need_request_file);
                errorText = context.getString(R.string.refuse_permission_file);
                requestCode = FILE_CODE;
                break;
        }

        // As in the Fragment version, callBack is not called on this branch. Closing the dialog
        // without yes leaves the flag set.
        if (isFirst) {
            ViewUtils.showDialog(context, requestText, new ViewUtils.DialogCallBack() {
                @Override
                public void onYes() {
                    switch (requestPermission) {
                        case Manifest.permission.ACCESS_FINE_LOCATION:
                            preference.setIsFirstRequestLocationPermission(false);
                            break;
                        case Manifest.permission.CAMERA:
                            preference.setIsFirstRequestCameraPermission(false);
                            break;
                        case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                            preference.setIsFirstRequestFilePermission(false);
                            break;
                    }
                    // Uses the static requestCode as it stands when the user taps yes.
                    PermissionUtils.requestPermission(context, requestPermission, requestCode);
                }
            });
        } else {
            // The state check runs through the Context. onOk is called only when PermissionUtils
            // reports the permission as held.
            PermissionUtils.checkPermission(context, requestPermission, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    callBack.onOk();
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    // Plain denial: explain again and re-request on yes. This dialog has no no
                    // button, so a refusal here is not reported.
                    ViewUtils.showDialog(context, requestText, new ViewUtils.DialogCallBack() {
                        @Override
                        public void onYes() {
                            switch (requestPermission) {
                                case Manifest.permission.ACCESS_FINE_LOCATION:
                                    preference.setIsFirstRequestLocationPermission(false);
                                    break;
                                case Manifest.permission.CAMERA:
                                    preference.setIsFirstRequestCameraPermission(false);
                                    break;
                                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                                    preference.setIsFirstRequestFilePermission(false);
                                    break;
                            }
                            PermissionUtils.requestPermission(context, requestPermission, requestCode);
                        }
                    });
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    // Final denial: yes opens the settings screen. No does nothing, and the caller
                    // is not notified either way.
                    ViewUtils.showDialog(context, errorText, new ViewUtils.DialogCallBackWithNo() {
                        @Override
                        public void onYes() {
                            PermissionUtils.toAppSetting(context);
                        }

                        @Override
                        public void onNo() {

                        }
                    });
                }
            });
        }
    }

    /**
     * 仅仅请求权限接口
     * @param preference
     * @param requestPermission
     * @param requestText
     * @param fragment
     */
    public static void requestPermissionSingle(MyPreference preference, String requestPermission, String requestText, Fragment fragment, PermissionCallBack callBack) {
        // The requestText parameter shadows the static field, so the explanation dialogs show the
        // caller's text. errorText still comes from resources and is stored in the static field.
        switch (requestPermission) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                isFirst = preference.getFirstRequestLocationPermission();
                errorText = fragment.getString(R.string.refuse_permission_location);
                requestCode = LOCATION_CODE;
                break;
            case Manifest.permission.CAMERA:
                isFirst = preference.getFirstRequestCameraPermission();
                errorText = fragment.getString(R.string.refuse_permission_camera);
                requestCode = CAMERA_CODE;
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                isFirst = preference.getFirstRequestFilePermission();
                errorText = fragment.getString(R.string.refuse_permission_file);
                requestCode = FILE_CODE;
                break;
            case Manifest.permission.RECORD_AUDIO:
                isFirst = preference.getFirstRequestAudioPermission();
                errorText = fragment.getString(R.string.you_refuse_audio_cant_use_go_set_change);//你已拒绝语音权限及不再询问，去设置更改
                requestCode = AUDIO_CODE;
                break;
        }
        // Branch choice and flag clearing match the resource-text overload. Only the explanation
        // text differs.
        if (isFirst) {
            ViewUtils.showDialog(fragment.requireContext(), requestText, new ViewUtils.DialogCallBack() {
                @Override
                public void onYes() {

                    switch (requestPermission) {
                        case Manifest.permission.ACCESS_FINE_LOCATION:
                            preference.setIsFirstRequestLocationPermission(false);
                            break;
                        case Manifest.permission.CAMERA:
                            preference.setIsFirstRequestCameraPermission(false);
                            break;
                        case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                            preference.setIsFirstRequestFilePermission(false);
                            break;
                        case Manifest.permission.RECORD_AUDIO:
                            preference.setIsFirstRequestAudioPermission(false);
                            break;
                    }
                    // requestCode is still the shared static field, read at the time of the tap.
                    PermissionUtils.fragmentRequestPermission(fragment, requestPermission, requestCode);

                }
            });
        } else {
            PermissionUtils.fragmentCheckMorePermission(fragment, requestPermission, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    callBack.onOk();
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    // requestText here is the captured parameter, so another request started
                    // meanwhile cannot change it. errorText in the final-denial dialog can be
                    // changed that way.
                    ViewUtils.showDialog(fragment.requireContext(), requestText, new ViewUtils.DialogCallBack() {
                        @Override
                        public void onYes() {
                            switch (requestPermission) {
                                case Manifest.permission.ACCESS_FINE_LOCATION:
                                    preference.setIsFirstRequestLocationPermission(false);
                                    break;
                                case Manifest.permission.CAMERA:
                                    preference.setIsFirstRequestCameraPermission(false);
                                    break;
                                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                                    preference.setIsFirstRequestFilePermission(false);
                                    break;
                                case Manifest.permission.RECORD_AUDIO:
                                    preference.setIsFirstRequestAudioPermission(false);
                                    break;
                            }
                            PermissionUtils.fragmentRequestPermission(fragment, requestPermission, requestCode);
                        }
                    });
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    // errorText comes from the switch above, for example
                    // refuse_permission_location for location. Yes opens settings; no does
                    // nothing.
                    ViewUtils.showDialog(fragment.requireContext(), errorText, new ViewUtils.DialogCallBackWithNo() {
                        @Override
                        public void onYes() {
                            PermissionUtils.toAppSetting(fragment.getContext());
                        }

                        @Override
                        public void onNo() {

                        }
                    });
                }
            });
        }
    }

    /**
     * Storage-permission flow with update-specific texts. It shares the storage first-request flag
     * with the single storage request. A no on any dialog reports onNo. Choosing yes starts the
     * request or opens settings without calling onOk or onNo.
     */
    public static void update(MyPreference preference, Fragment fragment, PermissionCallBackWithNo permissionCallBack) {
        // Reads the preference directly, not the static isFirst, so this method leaves the shared
        // static fields untouched.
        if (preference.getFirstRequestFilePermission()) {
            ViewUtils.showDialog(fragment.requireContext(), fragment.getString(R.string.update_file), new ViewUtils.DialogCallBackWithNo() {
                @Override
                public void onYes() {
                    preference.setIsFirstRequestFilePermission(false);
                    // FILE_CODE is fixed here, so the result arrives under the same code as a
                    // single storage request.
                    PermissionUtils.fragmentRequestPermission(fragment, PERMISSION_FILE, FILE_CODE);
                }

                @Override
                public void onNo() {
                    permissionCallBack.onNo();
                }
            });
        } else {
            // A grant calls onOk straight away. That is the only path to onOk in this method.
            PermissionUtils.fragmentCheckMorePermission(fragment, PERMISSION_FILE, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    permissionCallBack.onOk();
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    // Same update_file text as the first-request dialog. Yes clears the flag and
                    // re-requests; no reports onNo.
                    ViewUtils.showDialog(fragment.requireContext(), fragment.getString(R.string.update_file), new ViewUtils.DialogCallBackWithNo() {
                        @Override
                        public void onYes() {
                            preference.setIsFirstRequestFilePermission(false);
                            PermissionUtils.fragmentRequestPermission(fragment, PERMISSION_FILE, FILE_CODE);
                        }

                        @Override
                        public void onNo() {
                            permissionCallBack.onNo();
                        }
                    });
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    // Final denial uses the updata_refuse_permission_file text. Yes only opens
                    // settings; no reports onNo.
                    ViewUtils.showDialog(fragment.requireContext(), fragment.getString(R.string.updata_refuse_permission_file), new ViewUtils.DialogCallBackWithNo() {
                        @Override
                        public void onYes() {
                            PermissionUtils.toAppSetting(fragment.getContext());
                        }

                        @Override
                        public void onNo() {
                            permissionCallBack.onNo();
                        }
                    });
                }
            });
        }
    }

    /**
     * Context version of update with the same branches and texts. It uses
     * PermissionUtils.requestPermission and checkPermission on the Context.
     */
    public static void update(MyPreference preference, Context context, PermissionCallBackWithNo permissionCallBack) {
        if (preference.getFirstRequestFilePermission()) {
            ViewUtils.showDialog(context, context.getString(R.string.update_file), new ViewUtils.DialogCallBackWithNo() {
                @Override
                public void onYes() {
                    preference.setIsFirstRequestFilePermission(false);
                    PermissionUtils.requestPermission(context, PERMISSION_FILE, FILE_CODE);
                }

                @Override
                public void onNo() {
                    permissionCallBack.onNo();
                }
            });
        } else {
            // Three outcomes as in the Fragment version: onOk, re-explain with onNo on decline, or
            // settings with onNo on decline.
            PermissionUtils.checkPermission(context, PERMISSION_FILE, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    permissionCallBack.onOk();
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    ViewUtils.showDialog(context, context.getString(R.string.update_file), new ViewUtils.DialogCallBackWithNo() {
                        @Override
                        public void onYes() {
                            preference.setIsFirstRequestFilePermission(false);
                            PermissionUtils.requestPermission(context, PERMISSION_FILE, FILE_CODE);
                        }

                        @Override
                        public void onNo() {
                            permissionCallBack.onNo();
                        }
                    });
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    ViewUtils.showDialog(context, context.getString(R.string.updata_refuse_permission_file), new ViewUtils.DialogCallBackWithNo() {
                        @Override
                        public void onYes() {
                            PermissionUtils.toAppSetting(context);
                        }

                        @Override
                        public void onNo() {
                            permissionCallBack.onNo();
                        }
                    });
                }
            });
        }
    }

    /**
     * The explanation dialog appears if either the camera flag or the storage flag is still set.
     * For example, camera cleared but storage still set still shows it. Yes clears both flags and
     * requests the PICTURE pair together with CAMERA_FILE_CODE 6.
     */
    public static void requestPicture(MyPreference preference, Fragment fragment, PermissionCallBack permissionCallBack) {
        if (preference.getFirstRequestCameraPermission() || preference.getFirstRequestFilePermission()) {
            ViewUtils.showDialog(fragment.requireContext(), fragment.getString(R.string.need_request_file_camera), new ViewUtils.DialogCallBack() {
                @Override
                public void onYes() {
                    // Both flags are cleared together, so a later call with one permission granted
                    // and the other not goes to the state check.
                    preference.setIsFirstRequestFilePermission(false);
                    preference.setIsFirstRequestCameraPermission(false);
                    PermissionUtils.fragmentRequestMorePermissions(fragment, PICTURE, CAMERA_FILE_CODE);
                }
            });

        } else {

            // The pair is checked in one call. onHasPermission is the only path to onOk.
            PermissionUtils.fragmentCheckMorePermissions(fragment, PICTURE, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    permissionCallBack.onOk();
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    // This dialog has only onYes, so declining it leaves the caller without any
                    // callback.
                    ViewUtils.showDialog(fragment.requireContext(), fragment.getString(R.string.need_request_file_camera), new ViewUtils.DialogCallBack() {
                        @Override
                        public void onYes() {
                            preference.setIsFirstRequestFilePermission(false);
                            preference.setIsFirstRequestCameraPermission(false);
                            PermissionUtils.fragmentRequestMorePermissions(fragment, PICTURE, CAMERA_FILE_CODE);
                        }
                    });
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    // The refuse_permission_camera_file text covers both permissions. Yes opens
                    // the settings; no does nothing.
                    ViewUtils.showDialog(fragment.requireContext(), fragment.getString(R.string.refuse_permission_camera_file), new ViewUtils.DialogCallBackWithNo() {
                        @Override
                        public void onYes() {
                            PermissionUtils.toAppSetting(fragment.getContext());
                        }

                        @Override
                        public void onNo() {

                        }
                    });
                }
            });
        }
    }

    /**
     * Same shape as requestPicture with camera and audio. If either flag is set, the
     * need_request_audio_camera dialog shows. Yes clears both flags and requests VIDEO_CALL under
     * CAMERA_AUDIO_CODE 7.
     */
    public static void requestVideoCall(MyPreference preference, Fragment fragment, PermissionCallBack permissionCallBack) {
        if (preference.getFirstRequestCameraPermission() || preference.getFirstRequestAudioPermission()) {
            ViewUtils.showDialog(fragment.requireContext(), fragment.getString(R.string.need_request_audio_camera), new ViewUtils.DialogCallBack() {
                @Override
                public void onYes() {
                    preference.setIsFirstRequestCameraPermission(false);
                    preference.setIsFirstRequestAudioPermission(false);
                    PermissionUtils.fragmentRequestMorePermissions(fragment, VIDEO_CALL, CAMERA_AUDIO_CODE);
                }
            });

        } else {

            // onOk is called only when the combined check reports the permissions as held.
            PermissionUtils.fragmentCheckMorePermissions(fragment, VIDEO_CALL, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    permissionCallBack.onOk();
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    // Re-explains and re-requests on yes. A decline is not reported.
                    ViewUtils.showDialog(fragment.requireContext(), fragment.getString(R.string.need_request_audio_camera), new ViewUtils.DialogCallBack() {
                        @Override
                        public void onYes() {
                            preference.setIsFirstRequestCameraPermission(false);
                            preference.setIsFirstRequestAudioPermission(false);
                            PermissionUtils.fragmentRequestMorePermissions(fragment, VIDEO_CALL, CAMERA_AUDIO_CODE);
                        }
                    });
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    // The final-denial dialog shares refuse_permission_camera_audio with the live
                    // methods. Yes opens settings.
                    ViewUtils.showDialog(fragment.requireContext(), fragment.getString(R.string.refuse_permission_camera_audio), new ViewUtils.DialogCallBackWithNo() {
                        @Override
                        public void onYes() {
                            PermissionUtils.toAppSetting(fragment.getContext());
                        }

                        @Override
                        public void onNo() {

                        }
                    });
                }
            });
        }
    }

    /**
     * Same permission pair as requestVideoCall, but with live-specific explanation text and
     * LIVE_CODE 8. This lets the result be told apart from a video-call request.
     */
    public static void requestLive(MyPreference preference, Fragment fragment, PermissionCallBack permissionCallBack) {
        if (preference.getFirstRequestCameraPermission() || preference.getFirstRequestAudioPermission()) {
            ViewUtils.showDialog(fragment.requireContext(), fragment.getString(R.string.live_need_request_audio_camera), new ViewUtils.DialogCallBack() {
                @Override
                public void onYes() {
                    preference.setIsFirstRequestCameraPermission(false);
                    preference.setIsFirstRequestAudioPermission(false);
                    PermissionUtils.fragmentRequestMorePermissions(fragment, LIVE, LIVE_CODE);
                }
            });

        } else {

            // Checks camera and audio as a set. Only a grant reaches permissionCallBack.
            PermissionUtils.fragmentCheckMorePermissions(fragment, LIVE, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    permissionCallBack.onOk();
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    ViewUtils.showDialog(fragment.requireContext(), fragment.getString(R.string.live_need_request_audio_camera), new ViewUtils.DialogCallBack() {
                        @Override
                        public void onYes() {
                            preference.setIsFirstRequestCameraPermission(false);
                            preference.setIsFirstRequestAudioPermission(false);
                            PermissionUtils.fragmentRequestMorePermissions(fragment, LIVE, LIVE_CODE);
                        }
                    });
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    // Final denial offers settings. The no button has an empty body, so the caller
                    // is not told.
                    ViewUtils.showDialog(fragment.requireContext(), fragment.getString(R.string.refuse_permission_camera_audio), new ViewUtils.DialogCallBackWithNo() {
                        @Override
                        public void onYes() {
                            PermissionUtils.toAppSetting(fragment.getContext());
                        }

                        @Override
                        public void onNo() {

                        }
                    });
                }
            });
        }
    }

    /**
     * Context counterpart of requestLive. It goes through PermissionUtils.requestMorePermissions
     * and checkMorePermissions on the Context.
     */
    public static void requestLive(MyPreference preference, Context context, PermissionCallBack permissionCallBack) {
        if (preference.getFirstRequestCameraPermission() || preference.getFirstRequestAudioPermission()) {
            ViewUtils.showDialog(context, context.getString(R.string.live_need_request_audio_camera), new ViewUtils.DialogCallBack() {
                @Override
                public void onYes() {
                    preference.setIsFirstRequestCameraPermission(false);
                    preference.setIsFirstRequestAudioPermission(false);
                    PermissionUtils.requestMorePermissions(context, LIVE, LIVE_CODE);
                }
            });

        } else {

            // The same three outcomes as the Fragment version. onOk comes only from
            // onHasPermission.
            PermissionUtils.checkMorePermissions(context, LIVE, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    permissionCallBack.onOk();
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    ViewUtils.showDialog(context, context.getString(R.string.live_need_request_audio_camera), new ViewUtils.DialogCallBack() {
                        @Override
                        public void onYes() {
                            preference.setIsFirstRequestCameraPermission(false);
                            preference.setIsFirstRequestAudioPermission(false);
                            PermissionUtils.requestMorePermissions(context, LIVE, LIVE_CODE);
                        }
                    });
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    ViewUtils.showDialog(context, context.getString(R.string.refuse_permission_camera_audio), new ViewUtils.DialogCallBackWithNo() {
                        @Override
                        public void onYes() {
                            PermissionUtils.toAppSetting(context);
                        }

                        @Override
                        public void onNo() {

                        }
                    });
                }
            });
        }
    }

    /**
     * Context counterpart of the Fragment requestPicture, with the same flags, texts and
     * CAMERA_FILE_CODE.
     */
    public static void requestPicture(MyPreference preference, Context context, PermissionCallBack permissionCallBack) {
        if (preference.getFirstRequestCameraPermission() || preference.getFirstRequestFilePermission()) {
            ViewUtils.showDialog(context, context.getString(R.string.need_request_file_camera), new ViewUtils.DialogCallBack() {
                @Override
                public void onYes() {
                    preference.setIsFirstRequestFilePermission(false);
                    preference.setIsFirstRequestCameraPermission(false);
                    PermissionUtils.requestMorePermissions(context, PICTURE, CAMERA_FILE_CODE);
                }
            });

        } else {

            // onOk comes only from onHasPermission. The other outcomes show dialogs without
            // calling back.
            PermissionUtils.checkMorePermissions(context, PICTURE, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    permissionCallBack.onOk();
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    ViewUtils.showDialog(context, context.getString(R.string.need_request_file_camera), new ViewUtils.DialogCallBack() {
                        @Override
                        public void onYes() {
                            preference.setIsFirstRequestFilePermission(false);
                            preference.setIsFirstRequestCameraPermission(false);
                            PermissionUtils.requestMorePermissions(context, PICTURE, CAMERA_FILE_CODE);
                        }
                    });
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    ViewUtils.showDialog(context, context.getString(R.string.refuse_permission_camera_file), new ViewUtils.DialogCallBackWithNo() {
                        @Override
                        public void onYes() {
                            PermissionUtils.toAppSetting(context);
                        }

                        @Override
                        public void onNo() {

                        }
                    });
                }
            });
        }
    }


    /**
     * Reports success only. Methods that take this interface give no signal on denial or when a
     * dialog is declined.
     */
    public interface PermissionCallBack {
        void onOk();
    }

    /**
     * onOk reports a grant. onNo reports a denial, or a declined dialog in the update methods.
     */
    public interface PermissionCallBackWithNo {
        void onOk();

        void onNo();
    }

    /**
     * Used by requestPermissionSingleWithNo. exist fires when the permission is already granted.
     * onRequest fires after a system request or the settings screen is launched. onCancel fires
     * when the user declines a dialog.
     */
    public interface PermissionCallBackRequest {
        void exist();

        void onRequest();

        void onCancel();
    }

    /**
     * Asks for file storage and then the camera, which picking or taking a picture needs.
     * callBack.onOk runs once both are granted; the first-time explanation dialogs behave as in
     * requestPermissionSingle.
     */
    public static void requestCameraFile(MyPreference preference, Context context, PermissionCallBack callBack) {
        // Chains two single requests. The camera request starts only inside the storage step's
        // onOk, which the Context requestPermissionSingle calls only from its state-check branch
        // when storage is held. While the storage flag is set, or storage is denied, the camera
        // step is not reached on that call. The camera step overwrites the shared static fields
        // set by the storage step.
        requestPermissionSingle(preference, PERMISSION_FILE, context,
                () -> requestPermissionSingle(preference, PERMISSION_CAMERA, context, callBack));
    }
}
