/*
 * Adds a new manager record for an owner, or edits an existing one, then saves it through a single
 * save request and closes the screen. The go helper starts the screen with the owner and, when
 * editing, an existing record. initView fills the form from that record, and initData loads the
 * position list. Two bottom-sheet dialogs write the chosen position and certificate type into
 * shared fields. The add button's handler validates the form, reads those fields into a JSON body,
 * calls employeesSave and finishes on success.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.adapter.SelectZhengjianLeixingAdapter
import com.bradedex.housekeeper.jyqf.bean.EmployeesListData
import com.bradedex.housekeeper.jyqf.bean.Zidian
import com.bradedex.housekeeper.jyqf.view.ShapeTextButton
import com.bradedex.housekeeper.newbase.MTFBaseActivity
import com.bradedex.housekeeper.newhttp.bindLife
import com.bradedex.housekeeper.newhttp.build
import com.bradedex.housekeeper.newhttp.sub
import com.bradedex.housekeeper.utils.CommonlyUtils
import com.bradedex.housekeeper.utils.MyTimeUtils
import com.bradedex.housekeeper.utils.lee
import com.skyfire.sdk.utils.IDCardValidate
import java.io.Serializable
import org.json.JSONObject

class EnterpriseAddManagerActivity : MTFBaseActivity() {

    /**
     * Non-null only in edit mode. It decides the title of the button, which extra fields go into
     * the save body and which success toast is shown.
     */
    var bean: EmployeesListData? = null

    //编辑用的
    var mPpositionId = 0
    /**
     * Read from the launching intent and sent with every save. ownerName is also shown in the
     * header.
     */
    var ownerId = ""
    var ownerName = ""

    /**
     * The current position and certificate-type choices. Edit mode sets them first, and the
     * dialogs overwrite them. The submit handler reads them.
     */
    var mPositionName = ""
    var mCertificateType = ""
    var certificateNum = ""

    /**
     * Stays empty until the dictionary request in initData succeeds. showSelectPositionDialog
     * refuses to open while it is empty.
     */
    var zdList = ArrayList<Zidian>()

    override fun getLayoutViewId(): Int {
        return R.layout.activity_enterprise_add_manager
    }

    /**
     * Reads the extras and, if a record was passed, pre-fills the form and switches the screen
     * into edit mode.
     */
    override fun initView() {
        setTitle("新增管理员")
        val intent = intent
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                ownerId = bundle.getString("ownerId", "")
                ownerName = bundle.getString("ownerName", "")
                try {
                    // When no "bean" extra exists, getSerializable returns null and the cast to a
                    // non-null type throws. The empty catch swallows it, so bean stays null and
                    // the screen works in add mode.
                    val bean = bundle.getSerializable("bean") as EmployeesListData
                    this.bean = bean
                } catch (e: Exception) {

                }
            }
        }
        findViewById<TextView>(R.id.tvTitle).text = ownerName
        // Edit mode: copies the record into the inputs. Missing text fields become empty strings.
        if (this.bean != null) {
            findViewById<EditText>(R.id.etName)
                .setText(
                    Editable.Factory.getInstance()
                        .newEditable(this.bean!!.realName?.toString() ?: ""))//加toString,防止null
            findViewById<EditText>(R.id.etPhone)
                .setText(
                    Editable.Factory.getInstance()
                        .newEditable(this.bean!!.phone?.toString() ?: ""))
            findViewById<TextView>(R.id.tvPositionName)
                .setText(
                    Editable.Factory.getInstance()
                        .newEditable(this.bean!!.positionName ?: ""))
            findViewById<TextView>(R.id.tvCertificateType)
                .setText(
                    Editable.Factory.getInstance()
                        .newEditable(this.bean!!.certificateType ?: ""))
            findViewById<EditText>(R.id.tvCertificateNum)
                .setText(
                    Editable.Factory.getInstance()
                        .newEditable(this.bean!!.certificateNum ?: ""))
            findViewById<ShapeTextButton>(R.id.btnAdd).text = "确认修改"
            // Keeping the record's position lets an edit that never opens the position dialog
            // still send the same positionId and positionName.
            this.mPpositionId = this.bean!!.positionId
            mCertificateType = this.bean!!.certificateType?.toString() ?: ""
            mPositionName = this.bean!!.positionName ?: ""
        }
        // With no type from the record, the first type is the default. This means a certificate
        // number entered by the user is checked as that ID type unless the user picks another.
        if (mCertificateType.isEmpty()) {
            mCertificateType = "居民身份证"
        }
        findViewById<TextView>(R.id.tvCertificateType).text = mCertificateType.toString()

    }

    /**
     * Loads dictionary 6, the position list. On success, the returned list replaces zdList. On
     * failure, zdList stays empty.
     */
    override fun initData() {
        sub(
            dataProvider.zhengqi2Api.getDictionarydetails(6).bindLife(provider),
            {
                lee("获取职位成功")
                it.data?.let {
                    zdList.clear()
                    zdList = it as ArrayList<Zidian>
                }

            })

    }

    override fun initOnclick() {
        findViewById<ShapeTextButton>(R.id.btnAdd).setOnClickListener {
            // When MyTimeUtils.isFirstCheck() returns false, the whole click is ignored and no
            // request is sent.
            if (MyTimeUtils.isFirstCheck()) {

                val name = findViewById<EditText>(R.id.etName).text.toString().trim()
                val phone = findViewById<EditText>(R.id.etPhone).text.toString().trim()
                val certCodeNum = findViewById<EditText>(R.id.tvCertificateNum).text.toString().trim()
                if (name.isEmpty()) {
                    showToast("请输入姓名")
                    return@setOnClickListener
                }
                if (phone.isEmpty()) {
                    showToast("请输入手机号")
                    return@setOnClickListener
                }
                // A phone number must be exactly 11 characters and start with "1". For example,
                // "13800000000" passes, "23800000000" fails on the first digit, and "1380000000"
                // fails on its length of 10.
                if (!phone.startsWith("1") || phone.length != 11) {
                    showToast("手机号格式错误")
                    return@setOnClickListener
                }

                // The certificate number is optional. Only the first type runs a format check,
                // through IDCardValidate. The other two types accept any non-empty text.
                if (certCodeNum.isNotEmpty()) {
                    if ("居民身份证" == mCertificateType) {
                        val IfresultResult = IDCardValidate.validate_effective(certCodeNum)
                        if (!IfresultResult) {
                            showToast("证件号格式错误")
                            return@setOnClickListener
                        }
                    } else if ("港澳台同胞来往通行证" == mCertificateType) {


                    } else if ("护照" == mCertificateType) {


                    }
                }


                // The operator fields come from the logged-in user returned by
                // CommonlyUtils.getUserInfo.
                val jsonObj = JSONObject()
                jsonObj.put("operatorId", CommonlyUtils.getUserInfo(this).userId)
                jsonObj.put("operatorName", CommonlyUtils.getUserInfo(this).name)
                jsonObj.put("auditPhone", CommonlyUtils.getUserInfo(this).mobile)
                jsonObj.put("ownerId", ownerId)
                jsonObj.put("ownerName", ownerName)
                jsonObj.put("realName", name)
                jsonObj.put("phone", phone)
                // JSONObject.put replaces an existing key. In edit mode, this "0" is overwritten
                // by the record's own leaveStatus below.
                jsonObj.put("leaveStatus", "0")//默认都是0
                // Sending id, createTime and certificationStatus from the record is what marks the
                // save as an update of an existing record rather than a new one.
                if (bean != null) {
                    //表示编辑的，如果是添加，这些默认是null
                    jsonObj.put("certificationStatus", bean!!.certificationStatus)
                    jsonObj.put("createTime", bean!!.createTime)
                    jsonObj.put("id", bean!!.id)
                    jsonObj.put("leaveStatus", bean!!.leaveStatus)

                }
                //有编辑也有添加 都是这么判断
                if (mPpositionId > 0) {
                    jsonObj.put("positionId", mPpositionId)
                    jsonObj.put("positionName", mPositionName)
                }
                // Both the type and the number must be present. A chosen type with a blank number
                // sends neither.
                if (mCertificateType.isNotEmpty() && certCodeNum.isNotEmpty()) {
                    jsonObj.put("certificateType", mCertificateType)
                    jsonObj.put("certificateNum", certCodeNum)

                }



                // The same employeesSave call serves both add and edit. On success, the toast text
                // follows the mode and the screen closes.
                sub(
                    dataProvider.zhengqi2Api.employeesSave(jsonObj.build())
                        .bindLife(provider),
                    {
                        if (bean != null) {
                            showToast("修改成功")
                        } else {
                            showToast("添加成功")
                        }
                        finish()

                    })
            }
        }
        findViewById<TextView>(R.id.tvPositionName).setOnClickListener {
            showSelectPositionDialog()
        }

        findViewById<TextView>(R.id.tvCertificateType).setOnClickListener {
            showSelectTypeDialog()
        }
    }

    /**
     * Shows the loaded positions in a bottom sheet. Tapping one stores its id and name for the
     * next submit and updates the label.
     */
    fun showSelectPositionDialog() {
        //此处再判空，防止刚进入onCreate的界面时，数据没从接口回来，选择不了
        if (zdList.isNotEmpty()) {
            val mContext: Context = this
            val dialog = Dialog(mContext, R.style.my_dialog_style)
            val view: View = View.inflate(mContext, R.layout.dialog_select_zhengjian_leixing, null)
            val tvCancel = view.findViewById<TextView?>(R.id.tvCancel)
            val tvTitle = view.findViewById<TextView>(www.bradedex.com.library.R.id.tvTitle)
            val recyclerView = view.findViewById<RecyclerView?>(R.id.recyclerViewType)
            tvTitle.text = "请选择职位"
            tvCancel?.setOnClickListener {
                dialog.dismiss()
            }
            val mAdapter = SelectZhengjianLeixingAdapter()
            mAdapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                val bean: Zidian = mAdapter.getData()[position] as Zidian
                mPpositionId = bean.id
                mPositionName = bean.dictionariesName.toString()
                findViewById<TextView>(R.id.tvPositionName).text = mPositionName.toString()
                dialog.dismiss()
            })
            if (recyclerView != null) {
                recyclerView.layoutManager = LinearLayoutManager(mContext)
                recyclerView.adapter = mAdapter
            }
            mAdapter.setNewData(zdList)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            // The dialog's own window is used here, not the activity's.
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.setContentView(view)
            val dialogWindow = dialog.window!!
            dialogWindow.setGravity(Gravity.BOTTOM)
            dialogWindow.setWindowAnimations(R.style.my_dialog_animation)
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The sheet spans the full width and is
            // as tall as its list.
            dialogWindow.setLayout(-1, -2)
            dialog.show()
        } else {
            showToast("获取职位列表失败")
        }
    }

    /**
     * Shows the three certificate types as a fixed local list in the same bottom-sheet layout as
     * the position dialog. No request is made.
     */
    fun showSelectTypeDialog() {
        val mContext: Context = this
        val dialog = Dialog(mContext, R.style.my_dialog_style)
        val view: View = View.inflate(mContext, R.layout.dialog_select_zhengjian_leixing, null)
        val tvCancel = view.findViewById<TextView?>(R.id.tvCancel)
        val recyclerView = view.findViewById<RecyclerView?>(R.id.recyclerViewType)
        tvCancel?.setOnClickListener {
            dialog.dismiss()
        }
        // The ids 1 to 3 only feed the adapter. Only the name is stored, and that name is what the
        // submit handler compares against.
        val fakeTypes = ArrayList<Zidian>()
        fakeTypes.clear()
        fakeTypes.add(
            Zidian(1, "居民身份证", "", false)
        )
        fakeTypes.add(
            Zidian(2, "港澳台同胞来往通行证", "", false)
        )
        fakeTypes.add(
            Zidian(3, "护照", "", false)
        )
        val mAdapter = SelectZhengjianLeixingAdapter()
        mAdapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val bean: Zidian = mAdapter.getData()[position] as Zidian
            // Changing the type here also changes which format check the next submit applies to
            // the certificate number.
            mCertificateType = bean.dictionariesName.toString()
            findViewById<TextView>(R.id.tvCertificateType).text = mCertificateType.toString()
            dialog.dismiss()

        })
        if (recyclerView != null) {
            recyclerView.layoutManager = LinearLayoutManager(mContext)
            recyclerView.adapter = mAdapter
        }
        mAdapter.setNewData(fakeTypes)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(view)
        val dialogWindow = dialog.window!!
        dialogWindow.setGravity(Gravity.BOTTOM)
        dialogWindow.setWindowAnimations(R.style.my_dialog_animation)
        dialogWindow.setLayout(-1, -2)
        dialog.show()
    }

    companion object {
        /**
         * Starts this screen. Pass bean only when editing. The default null starts add mode.
         */
        fun go(
            mActivity: Activity,
            ownerId: String,
            ownerName: String, bean: EmployeesListData? = null
        ) {
            val intent = Intent(mActivity, EnterpriseAddManagerActivity::class.java)
            intent.putExtra("ownerId", ownerId)
            intent.putExtra("ownerName", ownerName)
            //只有编辑的要传值
            intent.putExtra("bean", bean as Serializable?)
            mActivity.startActivity(intent)
        }
    }


}
