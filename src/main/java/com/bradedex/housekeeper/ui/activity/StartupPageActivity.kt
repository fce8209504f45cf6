package com.bradedex.housekeeper.ui.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.RelativeLayout

import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.TagAliasCallback

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.applicaption.MyApplication
import com.bradedex.housekeeper.base.BaseActivity
import com.bradedex.housekeeper.db.DBUserUtils
import com.bradedex.housekeeper.housefitment.utils.MyLog
import com.bradedex.housekeeper.housemanger.util.UiUtils
import com.bradedex.housekeeper.manoeuvre.util.SPUtils
import com.bradedex.housekeeper.presenter.StartupPagePresent
import com.bradedex.housekeeper.ui.widget.AgreementDialog
import com.bradedex.housekeeper.utils.CommonlyUtils
import com.bradedex.housekeeper.utils.SharedPreferencesUtils
import com.bradedex.housekeeper.utils.TencentConfig
import com.bradedex.housekeeper.view.IStartupPageView
import com.tencent.stat.StatService

import java.util.TreeMap

import www.jinke.com.library.db.LoginInfo
import www.jinke.com.library.db.SessionInfo
import www.jinke.com.library.db.UserInfo
import www.jinke.com.library.utils.PreferencesUtils

/**
 * 类说明
 * app启动页
 */
class StartupPageActivity : BaseActivity<IStartupPageView, StartupPagePresent>(),IStartupPageView {
    private val REQUEST_EXTERNAL_STORAGE = 1

    companion object {
        fun go(mActivity: Context) {
            mActivity.startActivity(Intent(mActivity, StartupPageActivity::class.java))
        }
    }


    /**
     * Sets immersive full-screen flags on the decor view before returning the layout id, so the
     * splash draws under the status and navigation bars. The sticky immersive flag lets the bars
     * show only briefly after a swipe.
     */
    override fun getContentViewId(): Int {
        val window = window
        val decorView = window.decorView
        val option = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_IMMERSIVE
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        decorView.systemUiVisibility = option
        return R.layout.activity_startuppage
    }

    override fun initView() {
        // The agreement flag gates every analytics call on this page. While the agreement may
        // still be shown, no StatService tracking runs here, in onResume or in onPause.
        if (!SharedPreferencesUtils.canShowAgreement(this@StartupPageActivity)) {
            StatService.trackCustomBeginEvent(this@StartupPageActivity, "oncreate", "首页启动")
        }
        // Passes a 1080 by 257 reference size and the current screen width to UiUtils so the bg
        // view is scaled uniformly to the device width.
        UiUtils.uniformScaleView(findViewById(R.id.bg), 1080, 257, UiUtils.getScreenWidth(this@StartupPageActivity))

        // The 2-second fade from 30% to full opacity is also the splash delay, because navigation
        // only starts in onAnimationEnd.
        val mAlphaAnimation = AlphaAnimation(0.3f, 1.0f)
        mAlphaAnimation.duration = 2000
        // If the startup layout is not found, the animation is never started, so onAnimationEnd
        // never fires and the page stays where it is.
        if (findViewById<RelativeLayout>(R.id.startup) != null) {
            Log.e("AAA", "1111startup!=null")
            findViewById<RelativeLayout>(R.id.startup)!!.startAnimation(mAlphaAnimation)
        } else {
            Log.e("AAA", "1111startup==null")
        }
        // The listener is attached right after startAnimation but before the first frame is drawn,
        // so its callbacks still arrive.
        mAlphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                Log.e("AAA", "动画完成")
                // Reads the flag again when the animation ends. A first launch shows the agreement
                // dialog, and later launches go straight to auto-login.
                val canshowAgreement = SharedPreferencesUtils.canShowAgreement(this@StartupPageActivity)
                if (canshowAgreement) {
                    Log.e("AAA", "显示弹窗")
                    showAgreementDialog()
                } else {
                    toMainOrLogin()
                }
            }
        })
    }

    /**
     * 自动登录还是跳主页或者登录页面
     */
    private fun toMainOrLogin() {

        Log.e("AAA", "自动登录")
        // Auto-login needs both a stored user name and a stored password. If either is empty, the
        // user goes to LoginActivity and this page finishes.
        var sessionInfo = CommonlyUtils.getSessionInfo(this@StartupPageActivity)
        if (!StringUtils.isEmpty(sessionInfo.userName)
                && !StringUtils.isEmpty(sessionInfo.password)) {
            Log.e("AAA", "有账号，调用登录")
            // Navigation continues asynchronously in onLoginInfo or onLoginError once the
            // presenter answers.
            getUserLoginData(sessionInfo.userName, sessionInfo.password)
        } else {
            Log.e("AAA", "没账号，直接跳登录")
            startActivity(Intent(this@StartupPageActivity, LoginActivity::class.java))
            finish()
        }


    }


    private fun showAgreementDialog() {
        // Accepting runs MyApplication.init only after consent, records that the agreement need
        // not be shown again, then takes the same auto-login path as a normal launch. Declining
        // closes the page.
        val agreementDialog = AgreementDialog(mActivity).setOnViewClickListener(object : AgreementDialog.OnViewClickListener {
            override fun onOkButtonClick(agreementDialog: AgreementDialog) {
                MyApplication.getInstance().init()
                agreementDialog.dismiss()
                SharedPreferencesUtils.saveShowAgreement(this@StartupPageActivity, false)
                toMainOrLogin()
            }

            override fun onCancelButtonClick(agreementDialog: AgreementDialog) {
                agreementDialog.dismiss()
                finish()
            }
        })
        // Any exception from show is swallowed, which leaves the page without a dialog. Calling
        // setCanceledOnTouchOutside(false) after show keeps a tap outside from dismissing it.
        if (agreementDialog != null) {
            try {
                agreementDialog.show()
                agreementDialog.setCanceledOnTouchOutside(false)
            } catch (e: Exception) {

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Uses the same consent gate as initView. The page tracking begun here is ended in
        // onPause.
        if (!SharedPreferencesUtils.canShowAgreement(this@StartupPageActivity)) {
            StatService.onResume(this@StartupPageActivity)
            StatService.trackBeginPage(this@StartupPageActivity, "启动页面")
        }
    }

    override fun initPresenter(): StartupPagePresent {
        // When the launch intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, meaning an existing task
        // was brought forward, this page finishes itself. A presenter is still created and
        // returned in every case.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            if (intent.flags != Intent.FLAG_ACTIVITY_CLEAR_TOP) {
                finish()
            }
        }
        return StartupPagePresent(this@StartupPageActivity)
    }


    override fun onPause() {
        super.onPause()
        // Ends the page tracking begun in onResume, under the same consent gate.
        if (!SharedPreferencesUtils.canShowAgreement(this@StartupPageActivity)) {
            StatService.onPause(this@StartupPageActivity)
            StatService.trackEndPage(this@StartupPageActivity, "启动页面")
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    /**
     * Builds the login request in a TreeMap, so the parameters are kept in key order: passWord,
     * phoneType, userName. phoneType joins the device brand, the OS release and this app's version
     * name.
     */
    fun getUserLoginData(userName: String, pwd: String) {
        val map = TreeMap<String, String>()
        map["userName"] = userName
        map["passWord"] = pwd
        map["phoneType"] = "phone:设备:" + Build.BRAND + ",系统版本:" + Build.VERSION.RELEASE + ",app版本:" + getVersionName(this)
        presenter.getUserLoginData(map)
    }

    /**
     * 获取当前应用的版本名
     */
    fun getVersionName(context: Context): String {
        // Returns this package's versionName from the PackageManager, or an empty string when the
        // package lookup throws NameNotFoundException.
        val packageManager = context.packageManager
        var packInfo: PackageInfo? = null
        try {
            packInfo = packageManager.getPackageInfo(context.packageName, 0)
            return packInfo!!.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return ""
    }


    /**
     * A non-empty name marks a successful login. If the name is empty, nothing happens and the
     * page stays open.
     */
    override fun onLoginInfo(info: LoginInfo) {
        Log.e("AAA", "登录返回：" + info)
        if (info.name.length > 0) {
            Log.e("AAA", "姓名不为空")
            LogUtils.i("code:" + AppUtils.getAppVersionCode())
            TencentConfig.initUpDate(info.appVersion)
            Log.e("userId", "" + info.userId)
            // The stored credentials are read back from the session because they are the ones that
            // produced this login response.
            val sessionInfo = CommonlyUtils.getSessionInfo(this@StartupPageActivity)
            saveLoginInfo(info, sessionInfo.userName, sessionInfo.password)

            var token = "YOUR_TOKEN"
            // Hands the fixed token string to the presenter's follow-up call.
            presenter.getUserLoginDataOnNext(token)
            // Stores the orgCode values of at most the first 25 organizations under
            // managerUserInfoProject, joined by commas. For example, three organizations with
            // codes A, B and C give "A,B,C".
            if (info.organization != null) {
                var stringBuffer = StringBuffer()
                var length: Int
                if (info.organization.size > 25) {
                    length = 25
                } else {
                    length = info.organization.size
                }
                for (index in 0 until length) {
                    if (index < length - 1) {
                        stringBuffer.append(info.organization.get(index).orgCode)
                        stringBuffer.append(",")
                    } else {
                        stringBuffer.append(info.organization.get(index).orgCode)
                    }
                }
                MyLog.i(stringBuffer.toString())
                SPUtils.putString("managerUserInfoProject", stringBuffer.toString())
            }
            // Persists the login to the local database and keeps the whole LoginInfo as JSON under
            // "workBench" before the SDKs are initialized.
            DBUserUtils.saveLoginInfo(this, info, sessionInfo.password, sessionInfo.userName)
            var infos = Gson().toJson(info, LoginInfo::class.java)
            Log.e("infos", infos)
            PreferencesUtils.putString(this, "workBench", infos)
            MyApplication.getInstance().initSDK()
            Log.e("AAA", "跳主页")
            // Opens MainsActivity with the LoginInfo as the "info" extra and closes the splash.
            var intent = Intent(this@StartupPageActivity, MainsActivity::class.java)
            intent.putExtra("info", info)
            startActivity(intent)
            finish()
        }
    }

    /**
     * On failure the message is toasted and the login page is opened. This page is then
     * finished.
     */
    override fun onLoginError(msg: String) {
        Log.e("AAA", "登录失败，跳登录")
        ToastUtils.showShort(msg)
        startActivity(Intent(this@StartupPageActivity, LoginActivity::class.java))
        finish()
    }


    /**
     * Callback for the push alias set in saveLoginInfo, and it only logs. Code 0 is logged as
     * success, 6002 as a timeout, and any other code as a failure with its number.
     */
    var tagAliasCallback: TagAliasCallback = object : TagAliasCallback {
        override fun gotResult(code: Int, message: String?, tags: MutableSet<String>?) {
            Log.i("Startup", "code" + code + "mess>>" + message)
            when (code) {
                0 -> Log.e("Startup", "Set tag and alias success极光推送别名设置成功")
                6002 -> Log.e("Startup", "Failed to set alias and tags due to timeout. Try again after 60s.极光推送别名设置失败，60秒后重试")
                else -> Log.e("Startup", "极光推送设置失败，Failed with errorCode = $code")
            }
        }
    }


    /**
     * Registers the user id as the JPush alias and opens MainsActivity. It then copies the
     * LoginInfo fields into a UserInfo and a SessionInfo and saves both through CommonlyUtils.
     */
    fun saveLoginInfo(info: LoginInfo, userName: String?, pwd: String?) {
        JPushInterface.setAlias(this, info.userId.toString() + "", tagAliasCallback)
        var intent = Intent(this@StartupPageActivity, MainsActivity::class.java)
        intent.putExtra("info", info)
        startActivity(intent)
        finish()

        var userInfo = UserInfo()
        userInfo.passWord = pwd
        userInfo.userName = userName
        userInfo.sex = info.sex
        userInfo.userId = info.userId.toString() + ""
        userInfo.projectIds = info.projectIds
        var mSessionInfo = SessionInfo()
        mSessionInfo.userId = info.userId.toString() + ""
        mSessionInfo.sessionId = info.sessionId
        userInfo.sessionid = info.sessionId
        mSessionInfo.userName = userName
        mSessionInfo.password = pwd
        mSessionInfo.roleType = info.roleType
        userInfo.roleType = info.roleType
        userInfo.power = info.power
        userInfo.type = info.type
        userInfo.name = info.name
        // Only the first organization supplies the organization, orgCodel and orgName values. A
        // null or empty list leaves them unset on both objects.
        if (info.organization != null) {
            if (info.organization!!.size > 0) {
                userInfo.organization = info.organization!!.get(0).orgName

                userInfo.orgCodel = info.organization!!.get(0).orgCode
                userInfo.orgName = info.organization!!.get(0).orgName

                mSessionInfo.orgCodel = info.organization!!.get(0).orgCode
                mSessionInfo.orgName = info.organization!!.get(0).orgName
            }

        }

        // Likewise, only the first role's name is kept in roles; roleCode holds every role's code.
        if (info.roles != null) {
            if (info.roles.size > 0) {
                userInfo.roles = info.roles.get(0).roleName
                userInfo.roleCode = info.roles.joinToString(",") { it.roleCode }

            }

        }

        // The leftOrg fields, easyId and projectFlag come from organization2, not from the
        // organization list used above.
        userInfo.leftOrgId = info.organization2.orgCode
        userInfo.leftOrgName = info.organization2.orgName
        userInfo.easyId = info.organization2.easyId
        userInfo.projectFlag = info.organization2.projectFlag
        userInfo.mobile = info.mobile
        userInfo.fenCompany = info.fenCompany
        userInfo.deptName = info.deptName
        userInfo.position = info.position
        userInfo.sex = info.sex
        userInfo.commpany = info.commpany
        // The session is saved before the user info. It carries the userId, sessionId,
        // credentials, roleType and first organization, which toMainOrLogin reads on the next
        // launch.
        CommonlyUtils.saveSession(this@StartupPageActivity, mSessionInfo)
        CommonlyUtils.saveUserInfo(this@StartupPageActivity, userInfo)
    }



}
