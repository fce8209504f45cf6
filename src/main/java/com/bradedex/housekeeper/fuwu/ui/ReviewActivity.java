/*
 * Lets a user pass or reject one service ticket review item and submit that decision. initView
 * reads the "apply" flag and the "item" extra from the intent. Text watchers on the quantity and
 * remark fields then record in a shared map whether each field is filled, and post that map to a
 * LiveData. The map's observer decides whether submitting is allowed and posts the result to a
 * second LiveData, which styles the button. onViewClicked sends the review through ApiService and
 * closes the screen when the response code is 200.
 */
package com.bradedex.housekeeper.fuwu.ui;

import android.arch.lifecycle.MutableLiveData;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.fuwu.entity.ServiceTicketReviewListEntity;
import com.bradedex.housekeeper.fuwu.net.ApiService;
import com.bradedex.housekeeper.fuwu.net.RetrofitManager;
import com.bradedex.housekeeper.fuwu.utils.MaxTextLengthFilter;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import www.jinke.com.library.db.UserInfo;

public class ReviewActivity extends BaseActivity {

    @BindView(R.id.tv_num)
    AppCompatTextView tvNum;
    @BindView(R.id.et_num)
    AppCompatEditText etNum;
    @BindView(R.id.et_content)
    AppCompatEditText etContent;
    @BindView(R.id.tv_text_num)
    AppCompatTextView tvTextNum;
    @BindView(R.id.tv_btn)
    AppCompatTextView tvBtn;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Read from the intent's "item" extra; the pass path reads its quantity and the submit reads
     * its id.
     */
    private ServiceTicketReviewListEntity.ListBean listBean = null;//审核item
    /**
     * Carries the shared map below each time a watcher updates it; its observer works out whether
     * the button should be enabled.
     */
    private MutableLiveData<Map<String, Boolean>> mapMutableLiveData = new MutableLiveData<>();
    /**
     * One instance that both watchers change in place, under the keys "num" and "content".
     */
    private Map<String, Boolean> map = new HashMap<>();
    /**
     * Whether the submit button is enabled; its observer sets clickability, background and text
     * color.
     */
    private MutableLiveData<Boolean> btnLiveData = new MutableLiveData<>();

    /**
     * 1 means pass, which is also the default when the extra is absent; any other value takes the
     * reject path, which hides the quantity row and sends quantity 0.
     */
    private int applyType;//审批类型
    private UserInfo userInfo;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_review;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        if (getIntent() == null) return;
        showBackwardView(true);
        userInfo = CommonlyUtils.getUserInfo(this);
        applyType = getIntent().getIntExtra("apply", 1);
        listBean = (ServiceTicketReviewListEntity.ListBean) getIntent().getSerializableExtra("item");
        // Only the pass path shows ll, and it fills both the requested-quantity label and the
        // editable quantity with the item's quantity, so at first the two match.
        if (applyType == 1) {
            setTitle("通过");
            ll.setVisibility(View.VISIBLE);
            tvNum.setText(String.valueOf(listBean.getQuantity()));
            etNum.setText(String.valueOf(listBean.getQuantity()));
        } else {
            setTitle("不通过");
            ll.setVisibility(View.GONE);
        }
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // "num" only records that the field is non-empty; the comparison with the
                // requested quantity happens in the map observer.
                if (etNum.getText().length() > 0) {
                    map.put("num", true);
                } else {
                    map.put("num", false);
                }
                // postValue delivers on the main thread later, and posts made before delivery
                // collapse into the latest one.
                mapMutableLiveData.postValue(map);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //表情过滤器
        InputFilter emoji = new InputFilter() {
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The whole source is searched; if any part matches, returning an empty string
                // drops the entire insertion, while returning null keeps the input as typed.
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    ToastUtils.showShort("不支持输入表情");
                    return "";
                }
                return null;
            }
        };

        // setFilters replaces any filters already on the field, so the length limit and the
        // pattern filter are the only ones applied.
        etContent.setFilters(new InputFilter[]{
                new MaxTextLengthFilter(255),//限制255
                emoji//表情限制
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable editable = etContent.getText();
                int len = editable.length();
                // "content" counts as filled only for 1 to 255 characters, so over-long text is
                // marked unfilled until the trim below runs.
                if (len > 0 && len <= 255) {
                    map.put("content", true);
                } else {
                    map.put("content", false);
                }
                mapMutableLiveData.postValue(map);
                // The counter shows the length before any trim, for example "12/255".
                String str = len + "/255";
                tvTextNum.setText(str);
                // Trims text that is still longer than 255 characters. For example, with 260
                // characters and the cursor at 260, the text is cut to its first 255 characters
                // and the cursor is clamped to 255. setText fires this watcher again, which then
                // posts the trimmed state and shows "255/255".
                if (len > 255) {
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String newStr = editable.toString().substring(0, 255);
                    etContent.setText(newStr);
                    editable = etContent.getText();

                    int newLen = editable.length();
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    Selection.setSelection(editable, selEndIndex);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mapMutableLiveData.observe(this, map -> {
            if (map != null) {
                if (applyType == 1) {
                    // On the pass path an empty quantity always disables the button.
                    if (etNum.getText() != null && !TextUtils.isEmpty(etNum.getText().toString())) {
                        // Example with a requested quantity of 5: entering 3 differs, so the
                        // button is enabled only if a remark is also filled, otherwise a toast
                        // asks for one. Entering 5 enables the button whenever the quantity is
                        // non-empty.
                        int num;
                        try {
                            num = Integer.parseInt(etNum.getText().toString());
                        } catch (NumberFormatException e) {
                            // A value outside int range can never be passed; it disables the button.
                            btnLiveData.postValue(false);
                            return;
                        }
                        if (num != listBean.getQuantity()) {
                            if (map.get("num") != null && map.get("num") && map.get("content") != null && map.get("content")) {
                                btnLiveData.postValue(true);
                            } else {
                                ToastUtils.showShort("审核数量与申请数量不一致，请填写审批意见");
                                btnLiveData.postValue(false);
                            }
                        } else {
                            if (map.get("num") != null && map.get("num")) {
                                btnLiveData.postValue(true);
                            } else {
                                btnLiveData.postValue(false);
                            }
                        }
                    } else btnLiveData.postValue(false);
                } else {
                    // The reject path requires only a non-empty remark.
                    if (map.get("content") != null && map.get("content")) {
                        btnLiveData.postValue(true);
                    } else {
                        btnLiveData.postValue(false);
                    }
                }
            }
        });
        btnLiveData.observe(this, aBoolean -> {
            if (aBoolean != null) {
                if (aBoolean) {
                    tvBtn.setClickable(true);
                    tvBtn.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.red_bg));
                    tvBtn.setTextColor(ContextCompat.getColor(this, R.color.white));
                } else {
                    tvBtn.setClickable(false);
                    tvBtn.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_gray_5));
                    tvBtn.setTextColor(Color.parseColor("#B6B6B6"));
                }
            }
        });
        // The quantity text was set before its watcher was attached, so no state was posted for
        // it. On the pass path the button starts enabled until the first edit; the reject path
        // starts disabled until a remark is typed.
        btnLiveData.postValue(applyType == 1);
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @OnClick(R.id.tv_btn)
    public void onViewClicked() {
        // Stays an empty string when no remark was typed.
        String remark = "";
        if (etContent.getText() != null && !TextUtils.isEmpty(etContent.getText().toString())) {
            remark = etContent.getText().toString();
        }
        // On the pass path the quantity is parsed from the field as a long; on the reject path 0
        // is sent. The response is observed with this activity as the lifecycle owner.
        RetrofitManager.getInstance().get().create(ApiService.class)
                .review(listBean.getId(), userInfo.getUserId(), userInfo.getLeftOrgId(), applyType, applyType == 1 ? Long.parseLong(etNum.getText().toString()) : 0, remark, userInfo.getRoleCode())
                .observe(this, apiResponse -> {
                    if (apiResponse != null) {
                        ToastUtils.showShort(apiResponse.msg);
                        // Every response message is shown; only code 200 closes the screen, and
                        // any other code leaves it open so the user can try again.
                        if (apiResponse.code == 200) finish();
                    }
                });
    }
}
