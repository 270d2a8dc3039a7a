/*
 * Static helpers for the UI layer: timestamps as absolute or relative text, object-type codes as
 * Chinese labels, dp/px conversion, toasts and an update check. checkUpdate posts to the server's
 * version endpoint and compares the returned string with the versionCode from getVersion. A
 * mismatch shows a dialog whose confirm button opens the download link. The methods share no state
 * apart from the dialogs that checkUpdate's callbacks capture.
 */
package cn.solmevia.liji.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import cn.solmevia.liji.constant.ObjectCode;
import cn.solmevia.liji.constant.ResponseCode;
import cn.solmevia.liji.dialog.LoadingDialog;
import cn.solmevia.liji.dialog.MyAlertDialog;
import cn.solmevia.liji.http.HttpEngine;
import cn.solmevia.liji.http.OnHttpResultListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;

public class CommonUtils {

    /**
     * @param time
     * @return 返回时间的字符串
     */
    public static String getTime(long time) {
        // Formats milliseconds as month-day, without a year, in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        Date date = new Date(Long.parseLong(String.valueOf(time)));
        return sdf.format(date);
    }

    /**
     * @param oldTime
     * @return 返回与当前时间相比的描述字符串
     */
    public static String getLocalTime(long oldTime) {
        // 将系统当前时间转成毫秒，减掉创建时间毫秒数，将毫秒数变为时间
        String resultTime = null;
        int tmpTime;
        // Elapsed seconds are reduced step by step. 90 s gives 1 minute, so "1分钟前"; 18,000 s gives
        // 300 minutes, then 5 hours, so "5小时前".
        if ((tmpTime = (int) ((System.currentTimeMillis() - oldTime) / 1000)) < 60) {
            resultTime = tmpTime + "秒前";
        } else if ((tmpTime = tmpTime / 60) < 60) {
            resultTime = tmpTime + "分钟前";
        } else if ((tmpTime = tmpTime / 60) <= 8) {
            resultTime = tmpTime + "小时前";
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
            Date date = new Date(Long.parseLong(String.valueOf(oldTime)));
            resultTime = sdf.format(date);
        }
        return resultTime;
    }

    /**
     * 将对象类型集合转成显示文字
     */
    public static synchronized String getObjectType(Set<Integer> objecType) {
        String str = "";
        // Each known code appends its label with a leading space, so {FRIEND, TEACHER} gives " 朋友
        // 老师" in the set's iteration order. Unknown codes are skipped, and an empty set produces
        // no text.
        for (Integer i : objecType) {
            switch (i) {
                case ObjectCode.BOY_FRIEND:
                    str += " 男票";
                    break;
                case ObjectCode.GAY_FRIEND:
                    str += " 基友";
                    break;
                case ObjectCode.GIRL_FRIEND:
                    str = str + " 女盆友";
                    break;
                case ObjectCode.BESTIE:
                    str += " 闺蜜";
                    break;
                case ObjectCode.FRIEND:
                    str += " 朋友";
                    break;
                case ObjectCode.COLLEAGUE:
                    str += " 同事";
                    break;
                case ObjectCode.CLASSMATE:
                    str += " 同学";
                    break;
                case ObjectCode.TEACHER:
                    str += " 老师";
                    break;
                case ObjectCode.LEADERSHIP:
                    str += " 领导";
                    break;
                case ObjectCode.FAMILY:
                    str += " 长辈";
                    break;
                case ObjectCode.SPOOF:
                    str += " 恶搞";
                    break;
            }
        }
        return str;
    }

    /**
     * 将单个对象类型转成显示文字,未知类型返回null
     */
    public static synchronized String getObjectType(int objecType) {
        String str = null;
        // The labels match the set version, leading space included, so callers can join them; a
        // code that matches no case leaves str null.
        switch (objecType) {
            case ObjectCode.BOY_FRIEND:
                str = " 男票";
                break;
            case ObjectCode.GAY_FRIEND:
                str = " 基友";
                break;
            case ObjectCode.GIRL_FRIEND:
                str = " 女盆友";
                break;
            case ObjectCode.BESTIE:
                str = " 闺蜜";
                break;
            case ObjectCode.FRIEND:
                str = " 朋友";
                break;
            case ObjectCode.COLLEAGUE:
                str = " 同事";
                break;
            case ObjectCode.CLASSMATE:
                str = " 同学";
                break;
            case ObjectCode.TEACHER:
                str = " 老师";
                break;
            case ObjectCode.LEADERSHIP:
                str = " 领导";
                break;
            case ObjectCode.FAMILY:
                str = " 长辈";
                break;
            case ObjectCode.SPOOF:
                str = " 恶搞";
                break;
        }
        return str;
    }

    /**
     * @param context
     * @param msg     吐司
     */
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px像素
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: at density 2.0, 10.3 dp gives
        // 20.6 + 0.5 = 21.1, so 21.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px像素 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The same rounding in reverse: 21 px at density 2.0 gives 10.5 + 0.5 = 11 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    public static void checkUpdate(final Context context, final boolean isFromCheckUpdateBtn) {
        if (context == null) {
            return;
        } else {
            final LoadingDialog loadingDialog = new LoadingDialog(context);
            // The loading dialog appears only for a manual check; an automatic check stays silent
            // unless the versions differ.
            if (isFromCheckUpdateBtn) {
                loadingDialog.show();
            }
            final MyAlertDialog dialog = new MyAlertDialog(context, "检查更新", "发现新版本啦！为了您更好的体验，请尽快更新哦！");
            dialog.setOnMyAlertDialogListener("立即更新", "下次再说", new MyAlertDialog.OnMyAlertDialogListener() {
                @Override
                public void click(int param) {
                    // Parameter 1 is the confirm button and opens the download link with
                    // ACTION_VIEW; any other value only closes the dialog.
                    if (param == 1) {
                        Uri uri = Uri.parse("http://downloads.example/liji.apk");
                        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            //查询服务器是否更新
            HttpEngine httpEngine = new HttpEngine();
            //请求url
            httpEngine.setUrl("http://203.0.113.1:8181/LiJiServer/Common/getVersionCode");
            //请求表单
            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            // The request carries an empty form; the callback treats the result as either
            // ResponseCode.FAILURE or a version string.
            httpEngine.setRequestParams(hashMap);
            httpEngine.doPostForStringResult(new OnHttpResultListener() {
                @Override
                public void onHttpResult(String resultStr) {
                    if (isFromCheckUpdateBtn) {
                        loadingDialog.dismiss();
                    }
                    if (resultStr.equals(ResponseCode.FAILURE)) {
                        if (isFromCheckUpdateBtn) {
                            PromptManager.showToast(context, "检查更新失败");
                        }
                    } else {
                        // Only equality is tested, so any different string, higher or lower, opens
                        // the dialog; a null local version also never matches.
                        if (resultStr.equals(getVersion(context))) {
                            if (isFromCheckUpdateBtn) {
                                PromptManager.showToast(context, "已经是最新的版本了");
                            }
                        } else {
                            dialog.show();
                        }
                    }
                }
            });
        }
    }
    public static String getVersion(Context context) {
        String version = null;
        // 获取packagemanager的实例
        try {
            PackageManager packageManager = context.getPackageManager();

            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // versionCode is the integer build number from the manifest, returned as text so it
            // can be compared with the server string; on any exception the method returns null.
            int versionCode = packInfo.versionCode;
            version = String.valueOf(versionCode);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }
}
