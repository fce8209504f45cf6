/*
 * Lets the user record one offline inspection for an entity whose id and name arrive as intent
 * extras: attach photos from the camera or gallery, pick patrol items, choose whether
 * rectification is needed, and name a handler and copy-to people. Child screens are launched for
 * results, and onActivityResult folds each result back into the adapters and fields. On submit,
 * images are uploaded one at a time through the presenter, and each success callback starts the
 * next upload. Only after the last one succeeds is the request built from the collected URLs and
 * the form state, then sent. A success dialog then either resets the form for another record or
 * closes the screen.
 */
package hik.business.bbg.pephone.offline.submit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.hik.hui.actionsheetview.ConfirmAgainDialog;

import hik.business.bbg.pephone.PephoneGlobalConfig;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.CaptureBean;
import hik.business.bbg.pephone.bean.DefaultPeople;
import hik.business.bbg.pephone.bean.People;
import hik.business.bbg.pephone.bean.Req.ReqOfflineSubmit;
import hik.business.bbg.pephone.capture.handlepeople.ReformPeopleActivity;
import hik.business.bbg.pephone.capture.patrolcopyto.PatrolCopyToActivity;
import hik.business.bbg.pephone.capture.problems.PatrolItemsActivity;
import hik.business.bbg.pephone.commonlib.recylerview.BaseRecyclerViewAdapter;
import hik.business.bbg.pephone.commonlib.utils.BBGStringUtil;
import hik.business.bbg.pephone.commonlib.utils.CameraUtils;
import hik.business.bbg.pephone.commonlib.utils.FileUtil;
import hik.business.bbg.pephone.commonlib.utils.LocalFileUtil;
import hik.business.bbg.pephone.commonui.EditablePatrolItemAdpter;
import hik.business.bbg.pephone.commonui.ScrawlableImgsActivity;
import hik.business.bbg.pephone.mvp.MVPBaseActivity;
import hik.business.bbg.pephone.videotask.patrolitems.PatrolItemDecoration;
import hik.common.bbg.patrolitems.bean.PatrolItem;
import hik.common.bbg.patrolitems.bean.PatrolProblem;
import hik.common.ebg.pephonematisse.Matisse;
import hik.common.ebg.pephonematisse.MimeType;
import hik.hui.dialog.HuiModalDialog;
import hik.hui.edittext.HuiLongEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

/**
 * Acts as the view side of SubmitContract: the presenter answers through onGetDefault,
 * onUploadSuccess or onUploadFail, and onSubmitSuccess or onSubmitFail.
 */
public class OfflineSubmitActivity extends MVPBaseActivity<SubmitContract.View, SubmitPresenter> implements SubmitContract.View {

    /**
     * Intent extra keys read once in onCreate: the id becomes mEntityId, which is sent as the org
     * uuid and used to fetch defaults; the name is only shown as the title.
     */
    public static final String KEY_ENTITY_ID = "KEY_ENTITY_ID";
    public static final String KEY_ENTITY_NAME = "KEY_ENTITY_NAME";

    private String mEntityId;
    /**
     * Request codes routed by onActivityResult; the three scrawl codes tell apart which part of
     * the image list the editor's result must replace.
     */
    private static final int REQ_CAMERA = 101;
    private static final int REQ_ALBUM = 102;
    private static final int REQ_REFORMER = 103;
    private static final int REQ_COPY_TO = 104;
    private static final int REQ_PROBLEMS = 105;
    private static final int REQ_SCRAWL = 106;
    private static final int REQ_CAPTURE_SCRAWL = 107;
    private static final int REQ_ALBUM_SCRAWL = 108;
    /**
     * Holds image paths followed by one trailing add-button sentinel, so its item count is always
     * the image count plus one.
     */
    ImageAdapter mImageAdapter;

    private TextView btnSubmit;
    private HuiLongEditText editText;
    private TextView tvNeedNotReform, tvNeedReform, tvProblems, tvCopyTo, tvReformer;
    private View rlProblems, rlReformer, rlCopyTo;
    private EditablePatrolItemAdpter mPatrolItemAdapter;
    private People mReformer;
    private TextView tvImageCount;
    private ConfirmAgainDialog bottomDialog;
    private HuiModalDialog huiModalDialog;
    /**
     * Output path chosen just before the camera opens; the REQ_CAMERA branch reads it back because
     * that branch ignores the returned intent.
     */
    private String mNextFilePath;
    private ArrayList<People> mCopyToList = new ArrayList<>();
    private ArrayList<PatrolItem> mSelectedItems = new ArrayList<>();
    /**
     * Uploaded image URLs gathered in upload order; cleared at each submit and read only once the
     * last upload has succeeded.
     */
    private List<String> mImageUrlList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pephone_offline_submit_act);

        mEntityId = getIntent().getStringExtra(KEY_ENTITY_ID);
        initHeadView(getIntent().getStringExtra(KEY_ENTITY_NAME));
        // Keeps the existing typeface family and only adds bold.
        tvTitle.setTypeface(tvTitle.getTypeface(), Typeface.BOLD);
        mImageAdapter = new ImageAdapter(this);
        RecyclerView rv = (RecyclerView) $(R.id.imageRecyclerView);
        // Four image cells per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        rv.setLayoutManager(layoutManager);
        rv.addItemDecoration(new PatrolItemDecoration(0, 0, 0, 0));
        rv.setAdapter(mImageAdapter);

        mPatrolItemAdapter = new EditablePatrolItemAdpter(this);
        // Removing a chip from the patrol-item strip drops it from mSelectedItems and refreshes
        // the count label, blanking it instead of showing zero when none remain.
        mPatrolItemAdapter.setListener(item -> {
            mSelectedItems.remove(item);
            if (mPatrolItemAdapter.getItemCount() == 0) {
                tvProblems.setText("");
            } else {
                tvProblems.setText(getString(R.string.pephone_patrolitem_selected_count, mPatrolItemAdapter.getItemCount()));
            }
        });
        RecyclerView rv1 = (RecyclerView) $(R.id.problemRecyclerView);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv1.setLayoutManager(layoutManager1);
        rv1.setAdapter(mPatrolItemAdapter);

        tvImageCount = (TextView) $(R.id.tvImageCount);
        // Starts at the full limit because only the sentinel is present.
        tvImageCount.setText(getString(R.string.pephone_offline_image_limit, PephoneGlobalConfig.MAX_IMG_COUNT));

        editText = (HuiLongEditText) $(R.id.editText);
        tvProblems = (TextView) $(R.id.tvProblems);
        tvCopyTo = (TextView) $(R.id.tvCopyTo);
        tvNeedReform = (TextView) $(R.id.tvPositive);
        tvNeedReform.setText(R.string.pephone_offline_reform_true);
        // The two text views act as a radio pair; tvNeedReform starts selected, so a handler is
        // required by default and the reformer row is visible.
        tvNeedReform.setSelected(true);
        tvNeedReform.setOnClickListener(onClickListener);
        tvNeedNotReform = (TextView) $(R.id.tvNegative);
        tvNeedNotReform.setText(R.string.pephone_offline_reform_false);
        tvNeedNotReform.setOnClickListener(onClickListener);

        rlProblems = $(R.id.rlProblems);
        rlProblems.setOnClickListener(onClickListener);

        rlReformer = $(R.id.rlReformer);
        rlReformer.setOnClickListener(onClickListener);

        rlCopyTo = $(R.id.rlCopyTo);
        rlCopyTo.setOnClickListener(onClickListener);

        btnSubmit = (TextView) $(R.id.btnSubmit);
        tvReformer = (TextView) $(R.id.tvReformer);
        btnSubmit.setOnClickListener(onClickListener);
        // Fetches the default handler and copy-to people asynchronously; the result arrives in
        // onGetDefault.
        mPresenter.getDefaultReformerAndCopyTo(mEntityId);
    }


    /**
     * Routes clicks for the submit button, the three picker rows and the reform toggle by
     * comparing view identity.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == btnSubmit) {
                // A count of 1 means only the add sentinel is present, so there are no photos yet.
                if (mImageAdapter.getItemCount() <= 1) {
                    toastShort(getString(R.string.pephone_check_msg_image));
                    return;
                }
                if (mPatrolItemAdapter.getItemCount() < 1) {
                    toastShort(getString(R.string.pephone_check_msg_patrol_item));
                    return;
                }
                // A handler is mandatory only while rectification is selected.
                if (tvNeedReform.isSelected() && mReformer == null) {
                    toastShort(getString(R.string.pephone_check_msg_reformer));
                    return;
                }
                // Empties the URL list so a repeated submit does not append to URLs from an
                // earlier attempt, then starts the upload chain at index 0; onUploadSuccess
                // carries it on.
                mImageUrlList.clear();
                showWait();
                mPresenter.upload(0, mImageAdapter.getItem(0));
            } else if (v == rlReformer) {
                Intent intent = new Intent(mActivity, ReformPeopleActivity.class);
                goForResult(intent, REQ_REFORMER);
            } else if (v == rlCopyTo) {
                Intent intent = new Intent(mActivity, PatrolCopyToActivity.class);
                // Passes the current copy-to selection under the same key the result is later read
                // back from.
                intent.putParcelableArrayListExtra("key_people_selected", mCopyToList);
                goForResult(intent, REQ_COPY_TO);
            } else if (v == rlProblems) {
                PatrolItemsActivity.startActivity(mActivity, "", -1, REQ_PROBLEMS);
            } else if (v == tvNeedReform) {
                // Selecting rectification shows the handler row; unselecting hides the row but
                // keeps mReformer, which onUploadSuccess still sends as the handler when it is
                // set.
                tvNeedReform.setSelected(true);
                tvNeedNotReform.setSelected(false);
                rlReformer.setVisibility(View.VISIBLE);
            } else if (v == tvNeedNotReform) {
                tvNeedNotReform.setSelected(true);
                tvNeedReform.setSelected(false);
                rlReformer.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Image grid adapter whose last entry is always the LAST sentinel; add, clear and getItem are
     * overridden to keep the sentinel in place and hidden from callers.
     */
    class ImageAdapter extends BaseRecyclerViewAdapter<String, ImageViewHolder> {
        // Placeholder entry kept at the end of the list; it is shown as the add-image button
        private static final String LAST = "LAST_ADD_IMAGE";

        ImageAdapter(Context context) {
            super(context);
            super.add(LAST);
        }

        @NonNull
        @Override
        public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.pephone_offline_image, parent, false);
            return new ImageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ImageViewHolder holder, int position) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            // A cell collapsed to zero size by the branch below is restored to the standard size
            // when its holder is bound again, since a recycled holder may be the hidden one.
            if (params.height == 0) {
                params.height = (int) (OfflineSubmitActivity.this.getContext().getResources().getDimension(R.dimen.pephone_img_size));
                params.width = (int) (OfflineSubmitActivity.this.getContext().getResources().getDimension(R.dimen.pephone_img_size));
                holder.itemView.setLayoutParams(params);
            }
            // The final position is always the sentinel, drawn as the add button with no delete
            // icon.
            if (position == getItemCount() - 1) {
                // The sentinel's index equals the image count, so this hides the add button once
                // the limit is reached; e.g. with a limit of 9, nine images put the sentinel at
                // position 9 and its cell shrinks to 0 by 0.
                if (position == PephoneGlobalConfig.MAX_IMG_COUNT) {
                    ViewGroup.LayoutParams params1 = holder.itemView.getLayoutParams();
                    params1.height = 0;
                    params1.width = 0;
                    holder.itemView.setLayoutParams(params1);
                }
                Glide.with((Context) mContext).load(R.mipmap.pephone_add_img2).into(holder.iv);
                holder.ivDel.setVisibility(View.GONE);
                holder.iv.setOnClickListener(onPLusClickListener);
            } else {
                // Tapping any photo opens the editor on every photo, with the sentinel stripped
                // out, not only on the tapped one; the result returns as REQ_SCRAWL and replaces
                // the whole list.
                holder.iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<String> imagePathList = new ArrayList<>(getDataList());
                        imagePathList.remove(LAST);
                        ArrayList<CaptureBean> beanArrayList = new ArrayList<>();
                        for (String path: imagePathList){
                            CaptureBean bean = new CaptureBean();
                            bean.setPicturePath(path);
                            beanArrayList.add(bean);
                        }
                        ScrawlableImgsActivity.show(mActivity, beanArrayList, REQ_SCRAWL);
                    }
                });
                // Calls the base getItem directly; position here is always below the sentinel.
                Glide.with((Context) mContext).load((String) super.getItem(position)).into(holder.iv);
                holder.ivDel.setVisibility(View.VISIBLE);
                holder.ivDel.setOnClickListener(onClickListener);
                // The delete icon carries its position as a tag; the tag is refreshed on every
                // bind, and the full notifyDataSetChanged after each removal triggers that rebind.
                holder.ivDel.setTag(position);
            }
        }

        /**
         * Builds the capture-or-album sheet lazily on the first tap and reuses it afterwards.
         */
        private View.OnClickListener onPLusClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomDialog == null) {
                    bottomDialog = new ConfirmAgainDialog(mActivity);
                    bottomDialog.setTitle(null);
                    bottomDialog.titleVisiable(false);
                    bottomDialog.setTitleDescriptionText(null);
                    bottomDialog.setPositiveText(getString(R.string.pephone_offline_capture));
                    bottomDialog.setOnPositiveClickListener(positiveText -> {
                        // A timestamped file name in the temp folder is stored in mNextFilePath
                        // before the camera starts, so the result handler knows which file was
                        // written.
                        mNextFilePath = LocalFileUtil.getTempFileFullPath(System.currentTimeMillis() + ".JPEG", true);
                        CameraUtils.openSysCamera(mActivity, mNextFilePath, REQ_CAMERA);
                        bottomDialog.dismiss();
                    });
                    bottomDialog.setNegativeText(getString(R.string.pephone_offline_select_from_album));
                    bottomDialog.setOnNegativeListener(negativeText -> {
                        // The album picker opens only after the permission request is granted.
                        PermissionUtils.permission("android.permission-group.CAMERA", "android.permission-group.STORAGE").callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                Matisse.clearSelections(OfflineSubmitActivity.this.mActivity);
                                Matisse.from(OfflineSubmitActivity.this.mActivity)
                                        .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP), false)
                                        .countable(false)
                                        .maxSelectable(PephoneGlobalConfig.MAX_IMG_COUNT - Math.max(0, OfflineSubmitActivity.this.mImageAdapter.getItemCount() - 1))
                                        .forResult(REQ_ALBUM);
                            }

                            @Override
                            public void onDenied() {
                            }
                        }).request();
                        // The sheet closes right away while the permission request runs on its
                        // own.
                        bottomDialog.dismiss();
                    });
                }
                bottomDialog.show();
            }
        };

        @Override
        public void add(String data) {
            // Inserts just before the sentinel so the sentinel stays last, and the max with 0
            // keeps index 0 valid if the list is ever empty; e.g. [a, LAST] becomes [a, b, LAST].
            getDataList().add(Math.max(getDataList().size() - 1, 0), data);
        }

        @Override
        public void clear() {
            // Re-adds the sentinel after emptying, so a cleared adapter still counts 1 and still
            // shows the add button.
            super.clear();
            super.add(LAST);
        }

        @Override
        public String getItem(int position) {
            // Returns null for the sentinel position and beyond; onUploadSuccess relies on that
            // null to know the last image has been uploaded.
            if (position < getItemCount() - 1) {
                return (String) super.getItem(position);
            }
            return null;
        }

        private View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the tapped photo by its bound position, then rebinds everything so the
                // remaining tags and the add button's visibility match the new list.
                Integer tag = (Integer) v.getTag();
                if (tag != null) {
                    remove(tag);
                    notifyDataSetChanged();
                    updateMaxImgSelectable();
                }
            }
        };

    }

    private void updateMaxImgSelectable() {
        // Shows the slots left: the limit minus the images, where images is the item count minus
        // the sentinel.
        tvImageCount.setText(getString(R.string.pephone_offline_image_limit, PephoneGlobalConfig.MAX_IMG_COUNT - Math.max(0, mImageAdapter.getItemCount() - 1)));
    }

    private void updateCopyTo() {
        // Joins display names with a full-width comma and trims the trailing one; e.g. people A
        // and B give A，B, while a null or empty list gives an empty label.
        String s = "";
        if (mCopyToList != null) {
            for (People people : mCopyToList) {
                s = s + people.getDisplayName() + "，";
            }
        }
        if (s.length() > 0) {
            s = s.substring(0, s.length() - 1);
        }
        tvCopyTo.setText(s);
        // Runs after the text view has been laid out, since autoSplitText works from the view's
        // measured state; its result replaces the text only when non-empty.
        tvCopyTo.post(() -> {
            String last = BBGStringUtil.autoSplitText(tvCopyTo);
            if (!stringEmpty(last)){
                tvCopyTo.setText(last);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed child screen changes nothing.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQ_CAMERA:
                // The captured file is added before editing so it shows at once;
                // REQ_CAPTURE_SCRAWL later swaps in the edited path.
                mImageAdapter.add(mNextFilePath);
                mImageAdapter.notifyDataSetChanged();
                updateMaxImgSelectable();
                CaptureBean bean = new CaptureBean();
                bean.setPicturePath(mNextFilePath);
                ScrawlableImgsActivity.show(OfflineSubmitActivity.this, new ArrayList<CaptureBean>(Collections.singletonList(bean)), REQ_CAPTURE_SCRAWL);
                break;
            case REQ_ALBUM:
                if (data == null) return;
                List<Uri> listUris = Matisse.obtainResult(data);
                ArrayList<CaptureBean> list = new ArrayList<>();
                if (listUris != null) {
                    for (Uri uri : listUris) {
                        // Each picked URI is resolved to a file path, added to the grid and queued
                        // for the editor in the same order, which REQ_ALBUM_SCRAWL depends on.
                        String s = FileUtil.getRealPathFromURI(mActivity, uri);
                        mImageAdapter.add(s);
                        CaptureBean bean1 = new CaptureBean();
                        bean1.setPicturePath(s);
                        list.add(bean1);
                    }
                }
                mImageAdapter.notifyDataSetChanged();
                updateMaxImgSelectable();
                ScrawlableImgsActivity.show(OfflineSubmitActivity.this, list , REQ_ALBUM_SCRAWL);
                break;
            case REQ_REFORMER:
                if (data == null) return;
                mReformer = data.getParcelableExtra("key_people");
                if (mReformer != null) {
                    tvReformer.setText(mReformer.getDisplayName());
                }
                break;
            case REQ_PROBLEMS:
                if (data == null) return;
                // the patrol item type tree answers the chosen item: it joins the items to score
                PatrolItem patrolItem = new PatrolItem();
                patrolItem.setUuid(data.getStringExtra("intent_type_id"));
                patrolItem.setName(data.getStringExtra("intent_type_path"));
                if (!mSelectedItems.contains(patrolItem)) {
                    mSelectedItems.add(patrolItem);
                    mPatrolItemAdapter.add(patrolItem);
                    mPatrolItemAdapter.notifyDataSetChanged();
                }
                tvProblems.setText(getString(R.string.pephone_patrolitem_selected_count, mPatrolItemAdapter.getItemCount()));
                break;
            case REQ_COPY_TO:
                if (data == null) return;
                // The returned list replaces the current selection wholesale.
                mCopyToList = data.getParcelableArrayListExtra("key_people_selected");
                updateCopyTo();
                break;
            case REQ_SCRAWL:
                if (data == null) return;
                ArrayList<CaptureBean>  list2 = data.getParcelableArrayListExtra("KEY_IMG_LIST");
                if(list2==null || list2.isEmpty()) return;
                // The editor returns every photo, so the list is rebuilt from it; the overridden
                // clear keeps the sentinel.
                mImageAdapter.clear();
                for(CaptureBean bean1 : list2){
                    mImageAdapter.add(bean1.getPicturePath());
                }
                mImageAdapter.notifyDataSetChanged();
                break;
            case REQ_CAPTURE_SCRAWL:
                if (data == null) return;
                ArrayList<CaptureBean>  list3 = data.getParcelableArrayListExtra("KEY_IMG_LIST");
                if(list3==null || list3.isEmpty()) return;
                // Item count minus 2 is the last real photo, the one just captured; it is swapped
                // for the edited path, keeping its place before the sentinel.
                mImageAdapter.remove(mImageAdapter.getItemCount() - 2);
                mImageAdapter.add(list3.get(0).getPicturePath());
                mImageAdapter.notifyDataSetChanged();
                break;
            case REQ_ALBUM_SCRAWL:
                if (data == null) return;
                ArrayList<CaptureBean>  list4 = data.getParcelableArrayListExtra("KEY_IMG_LIST");
                if(list4==null || list4.isEmpty()) return;
                // Drops as many trailing photos as the editor returned, that is, the batch just
                // added from the album, then appends the edited versions; e.g. [a, p, q, LAST]
                // with two results becomes [a, p2, q2, LAST].
                for(int i=0; i<list4.size(); i++){
                    mImageAdapter.remove(mImageAdapter.getItemCount()-2);
                }
                for(int i=0; i<list4.size(); i++){
                    mImageAdapter.add(list4.get(i).getPicturePath());
                }
                mImageAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the success dialog so no window stays attached to a destroyed activity.
        if (huiModalDialog != null) huiModalDialog.dismiss();
    }

    @Override
    public void onGetDefault(DefaultPeople defaultPeople) {
        // Defaults fill in only what the user has not already chosen, since this callback may
        // arrive after a manual pick; only the first default handler is used.
        if (mReformer == null && defaultPeople.getRectify() != null && defaultPeople.getRectify().size() > 0) {
            mReformer = (People) defaultPeople.getRectify().get(0);
            if (mReformer != null) {
                tvReformer.setText(mReformer.getDisplayName());
            }
        }
        if (mCopyToList.isEmpty() && defaultPeople.getCopy() != null && defaultPeople.getCopy().size() > 0) {
            // Null entries are skipped so later display-name and uuid lookups never meet a null
            // person.
            for (People people: defaultPeople.getCopy()){
                if (people != null){
                    mCopyToList.add(people);
                }
            }
            updateCopyTo();
        }
    }

    @Override
    public void onUploadSuccess(int index, String s) {
        // Each success stores its URL and uploads index plus one; when getItem reaches the
        // sentinel and returns null, every photo is done and the request is assembled. URLs
        // therefore keep grid order, e.g. two photos upload as 0, then 1, then getItem(2) is null.
        mImageUrlList.add(s);
        String next = mImageAdapter.getItem(index + 1);
        if (next != null) {
            mPresenter.upload(index + 1, next);
        } else {
            ReqOfflineSubmit reqOfflineSubmit = new ReqOfflineSubmit();
            reqOfflineSubmit.setPictureDetail(mImageUrlList);
            reqOfflineSubmit.setOrgUuid(mEntityId);
            reqOfflineSubmit.setComment(editText.getText() == null ? "" : editText.getText().toString());
            // The rectification flag is 1 when the reform option is selected and 0 otherwise.
            reqOfflineSubmit.setIsReform(tvNeedReform.isSelected() ? 1 : 0);
            // Copy-to uuids are sent only when at least one person is chosen, and the handler only
            // when one is set.
            if (!mCopyToList.isEmpty()) {
                List<String> ccUserUuid = new ArrayList<>();
                for (People people : mCopyToList) {
                    ccUserUuid.add(people.getUserUuid());
                }
                reqOfflineSubmit.setCcUserUuid(ccUserUuid);
            }
            if (mReformer != null)
                reqOfflineSubmit.setHandler(mReformer.getUserUuid());

            List<ReqOfflineSubmit.ProblemsBean> problems = new ArrayList<>();
            List<PatrolItem> dataList = mPatrolItemAdapter.getDataList();
            ReqOfflineSubmit.ProblemsBean problemsBean;
            for (PatrolItem item : dataList){
                problemsBean = new ReqOfflineSubmit.ProblemsBean();
                problemsBean.setUuid(item.getUuid());
                // Scores are always sent as non-positive numbers: 5 and -5 both become -5.
                problemsBean.setScore(-Math.abs(item.getItemScore()));
                // Selected problem uuids are comma-joined with the trailing comma removed; an item
                // with none selected sends an empty string.
                StringBuilder sb = new StringBuilder();
                if (item.getItemList() != null){
                    for (PatrolProblem problem : item.getItemList()){
                        if (problem.isSelected()){
                            sb.append(problem.getUuid()).append(",");
                        }
                    }
                }
                if (sb.length() > 0){
                    sb.deleteCharAt(sb.length() - 1);
                }
                problemsBean.setProUuid(sb.toString());
                problems.add(problemsBean);
            }
            reqOfflineSubmit.setProblems(problems);
            mPresenter.submit(reqOfflineSubmit);
        }
    }

    @Override
    public void onUploadFail(String s) {
        toastError(s);
    }

    @Override
    public void onSubmitSuccess() {
        hideWait();

        // The result dialog is built once and reused for later submissions, keeping its listeners.
        if (huiModalDialog == null) {
            huiModalDialog = new HuiModalDialog.Build(this)
                    .setButtonText("继续考评", "返回实体列表")
                    .setDialogInputVisible(false)
                    .build();
            View contentView = huiModalDialog.getContentView();
            TextView title = (TextView) contentView.findViewById(R.id.hui_dialog_title);
            title.setVisibility(View.VISIBLE);
            // Centres the title as a wrap-content view with a 48dp success icon on its left.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) title.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            title.setLayoutParams(layoutParams);

            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.pephone_offline_ic_success);
            if (drawable != null){
                drawable.setBounds(0, 0, SizeUtils.dp2px(48), SizeUtils.dp2px(48));
                title.setCompoundDrawables(drawable, null, null, null);
            }
            title.setGravity(Gravity.CENTER);
            title.setText("考评提交成功");

            // The left button clears photos, patrol items, copy-to, handler and comment so another
            // record can be entered for the same entity, while the reform toggle keeps its state;
            // the right button closes the screen.
            huiModalDialog.setOnButtonClickListener(leftView -> {
                huiModalDialog.dismiss();

                mImageAdapter.clear();
                mImageAdapter.notifyDataSetChanged();
                tvImageCount.setText(getString(R.string.pephone_offline_image_limit, PephoneGlobalConfig.MAX_IMG_COUNT));

                if (mPatrolItemAdapter != null) {
                    mPatrolItemAdapter.clear();
                    mPatrolItemAdapter.notifyDataSetChanged();
                }
                mSelectedItems.clear();
                tvProblems.setText("");

                mCopyToList.clear();
                tvCopyTo.setText("");

                mReformer = null;
                tvReformer.setText("");

                editText.setText("");
            }, rightView -> {
                huiModalDialog.dismiss();
                finish();
            });
        }
        huiModalDialog.show();
    }

    @Override
    public void onSubmitFail(String s) {
        toastError(s);
    }

    /**
     * Holds the photo view and its delete icon for one grid cell.
     */
    static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView iv, ivDel;

        ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            ivDel = (ImageView) itemView.findViewById(R.id.ivDel);
        }
    }
}
