/*
 * Builds a read-only list of label/value rows for one debug category and hands it to
 * DebugDetailInfoAdapter for a vertical RecyclerView. The category comes from the "type" intent
 * extra. Types 1 to 3 fill the shared list synchronously inside init from resources, utility
 * classes and MyApplication fields, and init then passes the list to the adapter. Type 4 instead
 * asks for location permission and fills the list from callbacks, each of which adds rows to the
 * same list and passes it to the adapter again. Every path reaches the views through the lazy
 * binding, so the first binding access lays out the screen.
 */
package com.pelmevex.app21751.activity

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app21751.MyApplication
import com.pelmevex.app21751.R
import com.pelmevex.app21751.activity.adapter.DebugDetailInfoAdapter
import com.pelmevex.app21751.databinding.ActivityDebuginfoDetailBinding
import com.pelmevex.app21751.entity.DebugBean
import com.pelmevex.app21751.util.ChannelUtil
import com.pelmevex.app21751.util.PermissionHelper
import com.pelmevex.app21751.base.BaseActivity
import com.qianfanyun.base.entity.LocationResultEntity
import com.qianfanyun.base.util.DeviceInfoUtil
import com.qianfanyun.base.util.UmengUtils
import com.wangjing.utilslibrary.DensityUtil
import com.wangjing.utilslibrary.NotificationUtils
import com.wangjing.utilslibrary.ResUtils
import device.DeviceIdUtils
import host.HostUtils
import location.LocationHelper
import location.OnLocationListener
import kotlin.properties.Delegates

class DebugDetailInfoActivity : BaseActivity() {
    /**
     * Set in init from the intent; reading it before that throws IllegalStateException because of
     * Delegates.notNull.
     */
    var type: Int by Delegates.notNull()
    var infoAdapter: DebugDetailInfoAdapter? = null
    /**
     * Shared row list: init and the permission and location callbacks all add to this one instance
     * and pass it to the adapter.
     */
    var list: MutableList<DebugBean> = ArrayList()

    // 首次使用时加载布局并设置为内容视图
    val binding: ActivityDebuginfoDetailBinding by lazy {
        // initExtraViews runs before setContentView, and both run only once, on the first binding
        // access, which in init is the toolbar line.
        val viewBinding = ActivityDebuginfoDetailBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        setSlidrCanBack()

        // Removes the toolbar's default start and end content insets.
        binding.toolbar.setContentInsetsAbsolute(0, 0)
        val layoutType = LinearLayoutManager(this)
        layoutType.orientation = RecyclerView.VERTICAL
        binding.recyclerView.layoutManager = layoutType
        infoAdapter = DebugDetailInfoAdapter(this)
        binding.recyclerView.adapter = infoAdapter

        // A missing extra falls back to 1, the basic-info list; a value outside 1 to 4 adds no
        // rows and leaves the title unchanged.
        type = intent.getIntExtra("type", 1)
        when (type) {
            1 -> {
                binding.tvTitle.text = "基础信息"
                list.add(DebugBean("内部版本号:", ResUtils.getString(R.string.inner_version)))
                list.add(DebugBean("外部版本号:", ResUtils.getString(R.string.versionName)))
                list.add(DebugBean("渠道号:", ChannelUtil.getChannel()))
                list.add(DebugBean("当前host地址:", HostUtils.getHost()))
                list.add(DebugBean("当前聊天服务:", "千信"))
                var strCloudOpen = ""
                // Maps the integer resource to a label: 0, 1 and 2 each have their own text, and
                // any other value, such as 3 or -1, shows "All".
                when (resources.getInteger(R.integer.cloud_content_open)) {
                    0 -> {
                        strCloudOpen = "无"
                    }
                    1 -> {
                        strCloudOpen = "云小说"
                    }
                    2 -> {
                        strCloudOpen = "云视频-云内容"
                    }
                    else -> {
                        strCloudOpen = "All"
                    }
                }
                list.add(DebugBean("当前穿山甲集成:", strCloudOpen))
            }
            2 -> {
                binding.tvTitle.text = "设备信息"
                list.add(DebugBean("安卓版本:", "${Build.VERSION.SDK_INT}"))
                list.add(DebugBean("操作系统:", DeviceInfoUtil.getOsName()))
                list.add(DebugBean("手机厂商名称:", DeviceInfoUtil.getManufacturer()))
                list.add(DebugBean("是否支持64位：", DensityUtil.is64Bit().toString()))
                list.add(DebugBean("设备号：", DeviceIdUtils.getDeviceId()))
                list.add(DebugBean("UMID：", UmengUtils.getUmid()))
            }
            3 -> {
                binding.tvTitle.text = "友盟信息"
                // The token row is followed by a four-argument row that has an empty label and
                // value and carries the same token.
                list.add(DebugBean("友盟的DeviceToken:", UmengUtils.getDeviceToken(), true))
                list.add(DebugBean("", "", false, UmengUtils.getDeviceToken()))

                // Counts as on only when MyApplication.pushStatus is true and system notifications
                // are enabled; for example, pushStatus true with notifications off gives 0.
                var valPermission = if (MyApplication.pushStatus && NotificationUtils.isNotificationEnabled(
                        mContext
                    )
                ) 1 else 0
                var pushTips: String = MyApplication.pushErrStr
                val isOpenNotify: Boolean = NotificationUtils.isNotificationEnabled(mContext)
                // With notifications off, a permission notice is put before pushErrStr, so the row
                // reads the off text, then that notice, then the error string.
                if (!isOpenNotify) {
                    pushTips = "手机系统通知权限未开启  " + MyApplication.pushErrStr
                }
                list.add(DebugBean("设备推送开启状态:", if (valPermission == 1) "开启" else "关闭 ==>$pushTips"))

                // An empty or null thirdPushToken counts as unsupported; the error is concatenated
                // onto an empty string, so a null thirdPushTokenErr shows as the text null.
                if (!TextUtils.isEmpty(MyApplication.thirdPushToken)) {
                    list.add(DebugBean("设备对厂商推送的支持情况:", "支持"))
                    list.add(DebugBean("厂商推送平台的token:", MyApplication.thirdPushToken, true))
                    list.add(DebugBean("", "", false, MyApplication.thirdPushToken))
                } else {
                    list.add(DebugBean("设备对厂商推送的支持情况:", ""+MyApplication.thirdPushTokenErr))
                }
            }
            4 -> {
                // Adds no rows directly; the rows come from the permission and location callbacks
                // below, each of which passes the list to the adapter itself.
                checkLocationPermission()
            }

        }

        // For types 1 to 3 this is the only hand-off of the list to the adapter.
        infoAdapter?.setData(list)

    }

    fun checkLocationPermission() {
        // A grant leads to startLocation and a refusal to showNoLocationPermission, so each
        // outcome sets the same title and adds its own rows.
        PermissionHelper.requestPermission(this, "", object : PermissionHelper.PermissionCallback {
            override fun hasPermission() {
                startLocation()
            }

            override fun noPermission() {
               showNoLocationPermission()
            }

        })
    }

    fun startLocation() {
        binding.tvTitle.setText("百度定位")
        // On success, adds a coordinates row and an address row to the shared list and passes the
        // list to the adapter again.
        LocationHelper.getInstance().getLocation(mContext, object : OnLocationListener {
            override fun locationSuccess(resultEntity: LocationResultEntity?) {
                if (null != list) {
                    list.add(
                        DebugBean(
                            "经纬度:",
                            "经度Longitude=>${resultEntity?.getLongitude()}\n纬度Latitude=>${resultEntity?.getLatitude()}",
                            true
                        )
                    )
                    list.add(
                        DebugBean(
                            "地址Address",
                            "" + resultEntity?.getAddress(),
                            true
                        )
                    )
                }
                if (null != infoAdapter) {
                    infoAdapter?.setData(list)
                }
            }

            override fun locationError(errorMessage: String?) {

            }

        }, true)
    }

    fun showNoLocationPermission() {
        binding.tvTitle.setText("百度定位")
        // Adds a single row with the message as its label and an empty value, then passes the list
        // to the adapter again.
        list.add(DebugBean("没有定位权限，请先打开定位权限~~", ""))
        infoAdapter?.setData(list)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun viewClick(view: View?) {
        // Only the finish row closes the screen; a null view or any other id is ignored.
        if (view?.id == R.id.rl_finish_debuginfo_detail) {
            finish()
        }
    }

}
