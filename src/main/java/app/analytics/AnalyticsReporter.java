/*
 * Sets up one process-wide HTTP client whose default headers describe the app and device, with
 * each value Base64-encoded, and holds the URL that analytics records are sent to. The private
 * constructor runs once, when SingletonHolder's static field is first initialized. It builds the
 * client, registers https and fills in the headers. putHeader and the shared httpClient depend on
 * that having happened, so getInstance must be called first. getDeviceId keeps its identifier both
 * in a static field and in shared preferences, and generates a new one only when neither holds a
 * usable value.
 */
package app.analytics;

import vendor.http.client.core.conn.scheme.Scheme;
import vendor.http.client.core.conn.ssl.HostnameVerifierImpl;
import vendor.http.client.core.conn.ssl.SslSocketFactory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.nf.datacollectlibrary.ZMYDataCollection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class AnalyticsReporter {

    /**
     * Cached device identifier. When it is null or empty, getDeviceId first reads shared
     * preferences and generates an id only if that also yields nothing.
     */
    public static String deviceUuid = null;

    /**
     * Full endpoint URL for records. setReportHost replaces it with a different host on the same
     * fixed path.
     */
    public static String reportUrl = "https://api.news-client.example" + "/stats-analytics-api/analytics/sendRecord";

    /**
     * Assigned only by the constructor, so it stays null until getInstance has run once.
     */
    public static http.RequestClient httpClient;

    private AnalyticsReporter() {
        httpClient = new http.RequestClient();

        // Registers an https scheme on port 443 that uses the shared socket factory, with this
        // hostname verifier attached to it.
        SslSocketFactory socketFactory = SslSocketFactory.getSocketFactory();
        HostnameVerifierImpl builder = new HostnameVerifierImpl();
        vendor.http.client.core.util.Args.notNull(builder, "Hostname verifier");
        socketFactory.hostnameVerifier = builder;
        httpClient.client.getConnectionManager().getSchemeRegistry().register(new Scheme("https", socketFactory, 443));
        // Every header value goes through base64Encode, so a null or empty value is sent as an
        // empty string. For example, "android" becomes "YW5kcm9pZA==".
        httpClient.addHeader("os", base64Encode("android"));
        httpClient.addHeader("deviceId", base64Encode(getDeviceId()));
        httpClient.addHeader("Content-Type", "application/x-www-form-urlencoded");
        ZMYDataCollection.getInstance();
        // Requires the data-collection singleton to already hold a context. Unlike getDeviceId,
        // the constructor does not check getContext for null.
        httpClient.addHeader("version", base64Encode(getVersionName(ZMYDataCollection.getContext())));
        ZMYDataCollection.getInstance();
        httpClient.addHeader("versionCode", base64Encode(getVersionCode(ZMYDataCollection.getContext()) + ""));
        ZMYDataCollection.getInstance();
        int widthPixels = ZMYDataCollection.getContext().getResources().getDisplayMetrics().widthPixels;
        ZMYDataCollection.getInstance();
        // The screen size is sent as width x height in pixels, so 1080 and 2340 give "1080x2340"
        // before encoding.
        httpClient.addHeader("screen", base64Encode(widthPixels + "x" + ZMYDataCollection.getContext().getResources().getDisplayMetrics().heightPixels));
        httpClient.addHeader("brand", base64Encode(Build.BRAND));
        httpClient.addHeader("model", base64Encode(Build.MODEL.replaceAll(" ", "")));
        ZMYDataCollection.getInstance();
        ConnectivityManager connectivityManager = (ConnectivityManager) ZMYDataCollection.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Stays empty when there is no connectivity service, no active network, or an active
        // network that is neither Wi-Fi nor mobile.
        String netType = "";
        if (connectivityManager != null) {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null) {
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    netType = "WIFI";
                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    int subType = info.getSubtype();
                    switch (subType) {
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            netType = "2G";
                            break;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            netType = "3G";
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            netType = "4G";
                            break;
                        case TelephonyManager.NETWORK_TYPE_NR:
                            netType = "5G";
                            break;
                        default:
                            // Subtypes not listed above fall back to the subtype's name. Three
                            // names are mapped to "3G", and any other name is sent as it is.
                            String subTypeName = info.getSubtypeName();
                            if ("TD-SCDMA".equals(subTypeName)
                                    || "WCDMA".equals(subTypeName)
                                    || "CDMA2000".equals(subTypeName)) {
                                netType = "3G";
                            } else {
                                netType = subTypeName;
                            }
                            break;
                    }
                }
            }
        }
        if ("WIFI".equalsIgnoreCase(netType)) {
            netType = "WiFi";
        }
        httpClient.addHeader("networkType", base64Encode(netType));
        httpClient.addHeader("manufacturer", base64Encode(Build.MANUFACTURER.replaceAll(" ", "")));
        httpClient.addHeader("operator", base64Encode(getOperatorName()));
    }

    public static final class SingletonHolder {
        public static AnalyticsReporter instance = new AnalyticsReporter();

        public static AnalyticsReporter getInstance() {
            return instance;
        }
    }

    public static AnalyticsReporter getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * A null or empty host selects a fixed fallback host, which is not the same as reportUrl's
     * initial value. Otherwise the given host is placed between the https scheme and the fixed
     * sendRecord path, with no checking.
     */
    public static void setReportHost(String host) {
        if (TextUtils.isEmpty(host)) {
            reportUrl = "https" + "://api.media-platform.example" + "/stats-analytics-api/analytics/sendRecord";
        } else {
            reportUrl = "https" + "://" + host + "/stats-analytics-api/analytics/sendRecord";
        }
    }

    /**
     * Removes any existing value for the key before adding, so the header is replaced rather than
     * sent twice. The value is stored as given, not Base64-encoded like the constructor's headers.
     */
    public static void putHeader(String key, String value) {
        httpClient.headers.remove(key);
        httpClient.addHeader(key, value);
    }

    /**
     * Returns 0 if the package lookup throws, because the exception is swallowed.
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (Exception e) {
        }
        return versionCode;
    }

    /**
     * Falls back to "1.0" only when the lookup throws. A package with no versionName returns null,
     * which base64Encode turns into an empty header.
     */
    public static String getVersionName(Context context) {
        String versionName = "1.0";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
        } catch (Exception e) {
        }
        return versionName;
    }

    @SuppressLint({"NewApi", "MissingPermission"})
    public static String getDeviceId() {
        if (TextUtils.isEmpty(deviceUuid)) {
            ZMYDataCollection.getInstance();
            Context context = ZMYDataCollection.getContext();
            if (null != context) {
                SharedPreferences prefs = context.getSharedPreferences("SP_DATA_COLLECT", 0);
                if (null != prefs) {
                    deviceUuid = prefs.getString("SP_KEY_UUID", "");
                } else {
                    deviceUuid = "";
                }
            } else {
                deviceUuid = "";
            }
        }

        String uuid = deviceUuid;
        // Records whether an id existed before generation. The result is written back to
        // preferences only when none existed.
        boolean fromCache = !TextUtils.isEmpty(deviceUuid);
        // 取系统参数加上时间戳和序列号，经哈希摘要生成UUID
        if (TextUtils.isEmpty(uuid) || uuid.endsWith("ffff-ffffca01fdf4")) {
            List<String> dim = new ArrayList<>();
            // 硬件名称
            dim.add(Build.BOARD);
            dim.add(Build.BRAND);
            dim.add(Build.CPU_ABI);
            dim.add(Build.DEVICE);
            dim.add(Build.DISPLAY);
            dim.add(Build.HOST);
            dim.add(Build.ID);
            dim.add(Build.MANUFACTURER);
            dim.add(Build.MODEL);
            dim.add(Build.PRODUCT);
            dim.add(Build.TYPE);
            dim.add(Build.TAGS);
            dim.add(Build.USER);
            // 加入时间戳保持每次都不一样
            dim.add(String.valueOf(System.currentTimeMillis()));
            // 打散摆放顺序
            Collections.shuffle(dim);
            // 组成系统信息字符串
            StringBuilder base = new StringBuilder();
            // The shuffled values are joined without separators, so the string depends on both the
            // values and this run's random order.
            for (int i = 0; i < dim.size(); i++) {
                String item = dim.get(i);
                base.append(item);
            }
            String baseStr = base.toString();
            // 再配合手机序列号
            String serial = null;
            try {
                // Build.getSerial is attempted only when READ_PHONE_STATE is granted. Without that
                // permission, serial stays null and the reflective read below runs.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Android 8.0 至 Android Q 之前
                    ZMYDataCollection.getInstance();
                    if (ZMYDataCollection.getContext().checkSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
                        serial = Build.getSerial();
                        // 如果上面没有拿到，或者为UNKNOWN，尝试通过反射再次获取
                    }
                }
                // If Build.SERIAL is null, calling toString on it throws, and the inner catch
                // absorbs this, leaving serial unchanged.
                if (TextUtils.isEmpty(serial) || "UNKNOWN".equals(serial)) {
                    try {
                        serial = (String) Build.class.getField("SERIAL").get(null).toString();
                    } catch (Exception ignored) {
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // This runs even when the serial lookup threw, so a failed lookup still produces
                // an id. An empty serial, or one equal to "unknown" in any case, gives a random
                // UUID.
                if (TextUtils.isEmpty(serial) || "UNKNOWN".equalsIgnoreCase(serial)) {
                    // 没拿到序列号，直接随机生成1个返回
                    uuid = UUID.randomUUID() + "";
                } else {
                    // Because baseStr includes a timestamp and a shuffled order, each generation
                    // differs even for the same serial, and only the stored copy keeps the id
                    // stable. The slicing needs a hash of at least 20 characters; a 32-character
                    // hash splits into groups of 8, 4, 4, 4 and 12.
                    String baseStr1 = baseStr + serial;
                    // 配合"1.0"前缀做摘要取值
                    String hashVal = HashUtil.hash("1.0" + baseStr1);
                    // 转换成UUID表现格式返回
                    uuid = hashVal.substring(0, 8) + "-"
                            + hashVal.substring(8, 12) + "-"
                            + hashVal.substring(12, 16) + "-"
                            + hashVal.substring(16, 20) + "-"
                            + hashVal.substring(20);
                }

            }
        }

        // commit writes synchronously, so the stored id is saved before the method returns.
        if (!fromCache) {
            ZMYDataCollection.getInstance();
            Context context = ZMYDataCollection.getContext();
            if (null != context) {
                SharedPreferences prefs = context.getSharedPreferences("SP_DATA_COLLECT", 0);
                if (null != prefs) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("SP_KEY_UUID", uuid);
                    editor.commit();
                }
            }
        }
        deviceUuid = uuid;

        return deviceUuid;
    }

    /**
     * base64编码
     */
    public static String base64Encode(String plat) {
        // Null or empty input gives an empty string. NO_WRAP keeps the output on one line so it
        // can be used as a header value. getBytes uses the platform default charset.
        String res = "";
        if (!TextUtils.isEmpty(plat)) {
            res = Base64.encodeToString(plat.getBytes(), Base64.NO_WRAP);
        }
        return res;
    }

    /**
     * Maps the SIM operator code to one of three fixed operator names. An unlisted or null code, a
     * missing telephony service, or any exception gives an empty string.
     */
    public static String getOperatorName() {
        String opname = "";
        try {
            ZMYDataCollection.getInstance();
            TelephonyManager manager = (TelephonyManager) ZMYDataCollection.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (null != manager) {
                String imsi = manager.getSimOperator();
                if (null != imsi) {
                    switch (imsi) {
                        case "46000":
                        case "46002":
                        case "46007":
                        case "46008":
                        case "46020":
                            opname = "中国移动";
                            break;
                        case "46003":
                        case "46005":
                        case "46011":
                            opname = "中国电信";
                            break;
                        case "46001":
                        case "46006":
                        case "46009":
                            opname = "中国联通";
                            break;
                        default:
                            break;
                    }
                }
            }
        } catch (Exception e) {
            // ignore
        }
        return opname;
    }
}
