/*
 * Lets the user add a new address or edit an existing one. When launched with a positive id, it
 * fills the form from the passed AddressBean. It loads a province/city/district tree from the
 * server into three parallel lists for a cascading picker. The region names and ids live in shared
 * fields, which are set from the bean or from a picker choice and read when the form is saved as
 * JSON. The picker only opens after the tree load has filled the lists.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.bean.AddressBean
import com.bradedex.housekeeper.jyqf.bean.AreaTreeBean
import com.bradedex.housekeeper.jyqf.utils.KeyboardUtils
import com.bradedex.housekeeper.jyqf.view.ShapeTextButton
import com.bradedex.housekeeper.newbase.MTFBaseActivity
import com.bradedex.housekeeper.newhttp.bindLife
import com.bradedex.housekeeper.newhttp.build
import com.bradedex.housekeeper.newhttp.sub
import com.bradedex.housekeeper.utils.CommonlyUtils
import com.bradedex.housekeeper.utils.lee
import com.lorsalix.apollo.core.Apollo
import org.json.JSONObject

class AddressUpdateActivity : MTFBaseActivity() {
    override fun getLayoutViewId(): Int {
        return R.layout.activity_address_update
    }



    var defaultStatus = 0
    /**
     * Positive means edit mode. When launched through the no-argument go there is no bundle, so it
     * stays 0.
     */
    var id = 0
    var addressBean: AddressBean? = null
    /**
     * Raw tree kept so the picker callback can turn the chosen indices back into area ids.
     */
    private var cityListBean: List<AreaTreeBean> = ArrayList()
    /**
     * Parallel picker data: pickerDataList2[i] holds the city names of province i, and
     * pickerDataList3[i][j] holds the district names of city j in that province.
     */
    private val pickerDataList1 = mutableListOf<String>()
    private val pickerDataList2 = mutableListOf<List<String>>()
    private val pickerDataList3 = mutableListOf<List<List<String>>>()


    /**
     * Empty until a region is picked or copied from the bean; an empty provinces blocks saving.
     */
    var provincesId = ""
    var cityId = ""
    var areaId = ""
    var provinces = ""
    var city = ""
    var area = ""


    override fun initView() {


        setTitle("新增地址")
        showBackwardView(true)


        val intent = intent
        if (null != intent) {
            val bundle = intent.extras
            if (null != bundle) {
                id = bundle.getInt("id")
                // A bundle without "id" yields 0 here, which keeps the screen in add mode.
                if (id > 0) {
                    setTitle("编辑地址")
                    addressBean = (bundle.getSerializable("address_bean") as AddressBean)
                    addressBean?.let { bean ->
                        findViewById<EditText>(R.id.et_name).setText(Editable.Factory.getInstance().newEditable(bean.customerName))
                        findViewById<EditText>(R.id.et_phone).setText(Editable.Factory.getInstance().newEditable(bean.telephone))
                        findViewById<TextView>(R.id.tv_region).setText(Editable.Factory.getInstance().newEditable(bean.provinces + " " + bean.city + " " + bean.area))
                        findViewById<EditText>(R.id.et_detailed_address).setText(Editable.Factory.getInstance().newEditable(bean.address))
                    }


                    // Copied so that saving an edit without reopening the picker keeps the stored
                    // region names and ids.
                    provinces = addressBean?.provinces?: ""
                    city = addressBean?.city?: ""
                    area = addressBean?.area?: ""
                    provincesId = addressBean?.provincesId?: ""
                    cityId = addressBean?.cityId?: ""
                    areaId = addressBean?.areaId?: ""
                    // Kept only to be sent back unchanged on save.
                    defaultStatus = addressBean?.defaultStatus?: 0
                }
            }
        }
    }


    fun getAreaTree() {
        dataProvider.zhengqiApi.getAreaTree().bindLife(provider).sub({
            lee("获取成功")
            if (it.data != null) {
                // Names are appended to the picker lists in the same order as this tree, so a
                // picker index addresses the same node in both.
                cityListBean = it.data!!
                it.data?.forEach { bean ->
                    pickerDataList1.add(bean.areaName)
                    val list2: MutableList<String> = ArrayList()
                    val list3: MutableList<List<String>> = ArrayList()
                    // A province with no cities still adds an empty list, so province indices stay
                    // aligned across all three lists.
                    bean.childrens.forEach { children ->
                        list2.add(children.areaName)
                        val list3_temp: MutableList<String> = ArrayList()
                        children.childrens.forEach { childrenX ->
                            list3_temp.add(childrenX.areaName)
                        }
                        list3.add(list3_temp)
                    }
                    pickerDataList2.add(list2)
                    pickerDataList3.add(list3)
                }
            }
        }, fail = {
            lee("获取失败--$it")
        })

    }

    override fun initOnclick() {



        //保存
        findViewById<ShapeTextButton>(R.id.btn_confirm).setOnClickListener {
            // Trimmed, so whitespace-only input fails the emptiness checks below.
            val detailedAddress = findViewById<EditText>(R.id.et_detailed_address).text.toString().trim()
            val name = findViewById<EditText>(R.id.et_name).text.toString().trim()
            val phone = findViewById<EditText>(R.id.et_phone).text.toString().trim()

            // Checks run in order name, phone, detailed address, region; only the first failure is
            // shown.
            if (name.isEmpty()) {
                showMsg("请输入姓名")
                return@setOnClickListener
            }

            if (phone.isEmpty()) {
                showMsg("请输入电话")
                return@setOnClickListener
            }

            if (detailedAddress.isEmpty()) {
                showMsg("请输入详细地址")
                return@setOnClickListener
            }

            // Only the province name is checked; city and district values are sent as they stand.
            if (provinces.isEmpty()) {
                showMsg("请选择地区")
                return@setOnClickListener
            }



            val jsonObject = JSONObject()
            jsonObject.put("customerName", name)
            jsonObject.put("telephone", phone)
            jsonObject.put("address", detailedAddress)
            jsonObject.put("provinces", provinces)
            jsonObject.put("provincesId", provincesId)
            jsonObject.put("city", city)
            jsonObject.put("cityId", cityId)
            jsonObject.put("area", area)
            jsonObject.put("areaId", areaId)
            jsonObject.put("defaultStatus", defaultStatus)
            // The appUserId comes from the stored login info.
            val loginBean = CommonlyUtils.getUserInfo(mActivity)
            jsonObject.put("appUserId", loginBean.userId)
            // Editing sends the id and echoes the bean's createTime, updateTime and deleteStatus.
            // A new address sends no id and an empty createTime.
            if (id > 0) {
                jsonObject.put("id", id)
                jsonObject.put("createTime", addressBean?.createTime)
                jsonObject.put("updateTime", addressBean?.updateTime)
                jsonObject.put("deleteStatus", addressBean?.deleteStatus)
            } else {
                jsonObject.put("createTime", "")
            }

            // On success it emits "updateAddressSuccess" through Apollo and closes. On error the
            // failure is only logged and the screen stays open.
            dataProvider
                .zhengqiApi.saveOrUpdateAddress(jsonObject.build())

                .bindLife(provider)
                .sub({
                    lee("获取成功")
                    showMsg("成功")


                    Apollo.emit<String>("updateAddressSuccess")


                    finish()
                }, fail = {
                    lee("获取失败--$it")
                })


        }


        findViewById<TextView>(R.id.tv_region).setOnClickListener {
            // Hides the soft keyboard so it does not cover the picker.
            KeyboardUtils.hintKeyboard(this)
            showPicker()
        }


    }

    override fun initData() {
        // Starts the tree load that showPicker depends on.
        getAreaTree()

    }

    /**
     * @description 展示省市区选择器
     */
    fun showPicker() {
        // Covers the case where the tree has not arrived yet or the request failed.
        if (pickerDataList1.isEmpty() || pickerDataList2.isEmpty() || pickerDataList3.isEmpty()) {
            showMsg("未获取到城市列表")
            return
        }

        // 查找已选择的省市区在列表中的位置
        val initialProvince = getSelectProvincePosition()
        // Each lookup falls back to 0, so an unknown or empty region opens the picker on the first
        // entry.
        val initialCity = getSelectCityPosition(initialProvince)
        val initialDistrict = getSelectDistrictPosition(initialProvince, initialCity)


        var pvOptions = OptionsPickerBuilder(this, object : OnOptionsSelectListener {
            override fun onOptionsSelect(
                options1: Int,
                options2: Int,
                options3: Int,
                v: View?
            ) {

                // Indices map straight into cityListBean because the name lists were built from it
                // in the same order.
                val areaTreeBean1 = cityListBean[options1]
                val areaTreeBean2 = areaTreeBean1.childrens.getOrNull(options2)
                val areaTreeBean3 = areaTreeBean2?.childrens?.getOrNull(options3)


                // Both names and ids are overwritten, replacing any values copied from the bean.
                provincesId = areaTreeBean1.areaId
                provinces = areaTreeBean1.areaName
                cityId = areaTreeBean2?.areaId ?: ""
                city = areaTreeBean2?.areaName ?: ""
                areaId = areaTreeBean3?.areaId ?: ""
                area = areaTreeBean3?.areaName ?: ""


                val tx = (provinces + " " + city + " " + area)

                findViewById<TextView>(R.id.tv_region).text = tx
            }
        }).setLabels("省", "市", "区")
            .setLabels("", "", "")
            .isCenterLabel(false)
            .setCyclic(false, false, false)
            .setOutSideCancelable(false)
            .isDialog(false)
            .isRestoreItem(true) // 设置是否还原选择位置
            .build<String>()


        pvOptions.setTitleText("选择地址")


        pvOptions.setPicker(pickerDataList1, pickerDataList2, pickerDataList3)


        // Pre-selects the current region, for example the saved province, city and district when
        // editing.
        pvOptions.setSelectOptions(initialProvince, initialCity, initialDistrict)


        pvOptions.show(true)

    }

    // 查找已选择的省市区在列表中的位置
    private fun getSelectProvincePosition(): Int {
        // Returns the first province whose name equals provinces, else 0. An empty provinces gives
        // 0.
        for (i in pickerDataList1.indices) {
            if (pickerDataList1[i] == provinces) {
                return i
            }
        }
        return 0
    }

    private fun getSelectCityPosition(provincePosition: Int): Int {
        // provincePosition is always in range here, because it comes from indexing pickerDataList1
        // and pickerDataList2 has the same length.
        val cities = pickerDataList2[provincePosition]
        for (i in cities.indices) {
            if (cities[i] == city) {
                return i
            }
        }
        return 0
    }

    private fun getSelectDistrictPosition(
        provincePosition: Int,
        cityPosition: Int
    ): Int {
        // Looks up the districts of the chosen city and matches area by name, the first match
        // winning.
        val districts = pickerDataList3[provincePosition].getOrNull(cityPosition) ?: return 0
        for (i in districts.indices) {
            if (districts[i] == area) {
                return i
            }
        }
        return 0
    }

    companion object {

        /**
         * The int is stored as the "id" extra; a positive value opens the screen in edit mode with
         * the bean's data.
         */
        fun go(mActivity: Activity, int: Int, addressBean: AddressBean) {
            val intent = Intent(mActivity, AddressUpdateActivity::class.java)


            intent.putExtra("address_bean", addressBean)
            intent.putExtra("id", int)


            mActivity.startActivity(intent)
        }

        /**
         * Starts with no extras, so the screen opens as a blank new-address form.
         */
        fun go(mActivity: Activity) {

            val intent = Intent(mActivity, AddressUpdateActivity::class.java)
            mActivity.startActivity(intent)
        }
    }
}
