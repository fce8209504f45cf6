/*
 * Base for screens that share one start-up order: onCreate sets the layout from getLayoutViewId,
 * creates the loading dialog, registers the screen with ActivityCollector, builds an Rx lifecycle
 * provider, binds the screen to Apollo, and styles the status bar. Only then does it call
 * initView, initOnclick and initData. Subclasses can therefore rely on the content view, dialog,
 * provider and mContext being ready inside those hooks. onDestroy unbinds and unregisters the
 * screen again. Helpers cover opening other screens, picking one photo and showing short toasts.
 */
package com.bradedex.housekeeper.newbase

import android.app.Activity
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleOwner
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.gyf.immersionbar.ImmersionBar
import com.lorsalix.apollo.core.Apollo
import com.lorsalix.apollo.core.contract.ApolloBinder
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.base.TitleActivity
import com.bradedex.housekeeper.housemanger.util.GlideEngine
import com.bradedex.housekeeper.newhttp.DataProvider
import com.bradedex.housekeeper.newhttp.LoadDialog
import com.bradedex.housekeeper.utils.ToastUtil
import com.bradedex.housekeeper.utils.lee
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle2.LifecycleProvider

import me.devilsen.czxing.compat.ContextCompat

import org.koin.android.ext.android.getKoin

/**
 * @Description: 活动基类
 */
abstract class MTFBaseActivity :TitleActivity() , LifecycleOwner {

    var mActivity: Activity? = null
        protected set

    /**
     * Resolved from Koin when the object is constructed, before onCreate, so Koin must already be
     * started when any such screen is created.
     */
    val dataProvider: DataProvider = getKoin().get()

    /**
     * Assigned in onCreate; reading it or calling getLoadDialog earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dialog: LoadDialog

    var mContext: Context? = null
        protected set
    lateinit var provider: LifecycleProvider<Lifecycle.Event>
    private var mBinder: ApolloBinder? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs first so that views exist when initView looks them up.
        setContentView(getLayoutViewId())

        dialog = LoadDialog(this)
        mActivity = this
        mContext = this
        ActivityCollector.addActivity(this)
        // Lets Rx streams be bound to this screen's lifecycle events.
        provider = AndroidLifecycle.createLifecycleProvider(this)
        // Receives the screen's @Receive events, as MyBaseActivity does.
        mBinder = Apollo.bind(this)
        showBackwardView(true)

        val useStatusBar = immersionBarEnabled()

        "needStatusBar=${useStatusBar}".lee()
        "localClassName=${localClassName}".lee()
        // Every screen gets the library's default bar setup; the custom styling in
        // initImmersionBar is applied on top only when immersionBarEnabled returns true.
        ImmersionBar.with(this).init()
        if (useStatusBar) {
            initImmersionBar()
        }
        initView()
        initOnclick()
        // Runs last, after views and click handlers are in place.
        initData()

    }

    override fun onDestroy() {
        mBinder?.unbind()
        super.onDestroy()
        // Keeps ActivityCollector from holding on to destroyed screens.
        ActivityCollector.removeActivity(this)
    }


    /**
     * activity跳转
     * @param clz Class<*>
     */
    fun goActivity(clz:Class<*>){
        val intent = Intent(this,clz)
        startActivity(intent)
    }

    fun goActivity(clz:Class<*>,id: String?){
        val intent = Intent(this,clz)
        // The target screen reads this under the key "id"; a null id is put as is.
        intent.putExtra("id",id)
        startActivity(intent)
    }

    /**
     * 返回跳转
     * @param clz Class<*>
     */
    fun goActivityForResult(clz:Class<*>){
        val intent = Intent(this,clz)
        // The result arrives in onActivityResult with ApiConstant.DETAULT_REQUEST as the request
        // code.
        startActivityForResult(intent,ApiConstant.DETAULT_REQUEST)
    }

    /**
     * Opens the gallery for a single image with the camera allowed and cropping off. It compresses
     * images of 100 KB or more and delivers the choice to onResultCallBack. The mActivity
     * parameter shadows the property of the same name.
     */
    fun getPhoto(mActivity: Activity, onResultCallBack: OnResultCallbackListener<LocalMedia>){

        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())//图片
                .loadImageEngine(GlideEngine.createGlideEngine())//图片加载引擎
                .isWeChatStyle(true)
                .maxSelectNum(1)// 最大图片选择数量
                .imageSpanCount(3)// 每行显示个数
                .isReturnEmpty(false)//如果集合为空、单图模式点确定按钮是否关闭页面
                .compressQuality(80)//裁剪压缩质量
                .cutOutQuality(90)//裁剪输出质量
                .minimumCompressSize(100)//小于100kb的图片不压缩
                .isCompress(true)//是否压缩
                .isEnableCrop(false)
                .isZoomAnim(true)//图片列表点击时是否放大动画
                .synOrAsy(false)//同步or异步压缩
                .isPreviewImage(false) // 是否可预览大图
                .isCamera(true)//是否可拍照
                .withAspectRatio(1,1)
                .hideBottomControls(true)
                .freeStyleCropEnabled(true)//裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)//是否圆形裁剪 true or false
            .showCropFrame(false)//是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .rotateEnabled(false)//裁剪是否可旋转图片 true or false
                .scaleEnabled(false)//裁剪是否可放大缩小图片 true or false
                .forResult(onResultCallBack)
    }

    /**
     * 设置页面状态栏样式为白色
     * @param context : Context
     */
    fun setWhiteBar(context : Context,bar : NavigationBar){
        val titleView = bar.titleView
        titleView.setTextColor(ContextCompat.getColor(context, R.color.c_333333))
        bar.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        // Pairs a dark title and a white background with the ic_back icon.
        bar.backImageView.setImageResource(R.mipmap.ic_back)
    }


    /**
     * @return Int  layout页面的id
     */
     protected abstract fun getLayoutViewId(): Int
    /**
     * Subclasses return false to keep only the default bar setup from onCreate.
     */
    open fun immersionBarEnabled(): Boolean {
        return true
    }


    protected abstract fun initView()
    open fun initOnclick(){}
    protected abstract fun initData()

    open fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            fitsSystemWindows(true)
            statusBarDarkFont(true)
            autoStatusBarDarkModeEnable(true, 0.2f)
            flymeOSStatusBarFontColor(R.color.gray_6)
            statusBarColor(R.color.color_FBFBFB)
            init()
        }.init()
    }



    override fun onBackward(backwardView: View?) {
        // The back button in the title bar simply closes this screen.
        this.finish()
    }

    open fun showToast(str: String){
          ToastUtil.showShort(str)
    }
    open fun showMsg(str: String){
        ToastUtil.showShort(str)
    }
    fun getLoadDialog(): LoadDialog {



        return dialog
    }
}
