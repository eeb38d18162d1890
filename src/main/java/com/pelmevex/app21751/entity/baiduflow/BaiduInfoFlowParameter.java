/*
 * Builds the request parameters for a paged content-flow query. setParmer takes the page, size and
 * content type from the caller. It reads the SDK level, IMEI, device ID, IP address and network
 * connection and operator types through helper utilities. device_system_type and device_type are
 * fixed at 1. idfa, idfa_md5 and imei_md5 are never assigned in this class, so they stay null
 * unless set directly.
 */
package com.pelmevex.app21751.entity.baiduflow;

import android.content.Context;
import android.os.Build;

import com.pelmevex.app21751.MyApplication;

import app.base.core.util.DeviceUtils;
import app.base.core.util.NetworkUtils;
import device.DeviceIdUtils;

public class BaiduInfoFlowParameter {
    public int page;
    /**
     * The default of 10 lasts only until setParmer runs, because that call always overwrites size
     * with its argument.
     */
    public int size = 10; //默认10
    public int device_system_type;
    public int device_type;
    public String device_version;
    public String idfa;
    public String idfa_md5;
    public String imei;
    public String imei_md5;
    public String android_id;
    public String ip_v4;
    public int network_connection_type;
    public int networ_operator_type;
    public int content_type;


    /**
     * Call this before sending. It needs a Context for the IMEI, IP and network lookups. A size of
     * 0 or below is stored unchanged.
     */
    public void setParmer(Context context, int page, int content_type, int size) {
        this.page = page;
        this.size = size;
        this.device_system_type = 1;
        this.device_type = 1;
        this.device_version = Build.VERSION.SDK_INT + "";
        this.device_version = Build.VERSION.SDK_INT + "";
        this.imei = DeviceUtils.getImei(context);
        this.android_id = DeviceIdUtils.getDeviceId();
        this.ip_v4 = NetworkUtils.getIpAddress(context);
        this.network_connection_type = NetworkUtils.getNetworkType(context);
        this.networ_operator_type = NetworkUtils.getOperatorType(context);
        this.content_type = content_type;
    }

    /**
     * size is not included in this output, so two parameter sets that differ only in size log
     * identically.
     */
    @Override
    public String toString() {
        return "BaiduInfoFlowParameter{" +
                "page=" + page +
                ", device_system_type=" + device_system_type +
                ", device_type=" + device_type +
                ", device_version='" + device_version + '\'' +
                ", idfa='" + idfa + '\'' +
                ", idfa_md5='" + idfa_md5 + '\'' +
                ", imei='" + imei + '\'' +
                ", imei_md5='" + imei_md5 + '\'' +
                ", android_id='" + android_id + '\'' +
                ", ip_v4='" + ip_v4 + '\'' +
                ", network_connection_type=" + network_connection_type +
                ", network_operator_type=" + networ_operator_type +
                ", content_type=" + content_type +
                '}';
    }
}
