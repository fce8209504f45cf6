/*
 * Base of the library's MVP fragments (support library): inflates getLayoutId(), creates the
 * presenter and attaches this fragment as its view, keeps the host (mActivity) and the
 * signed-in user, then calls initView(view, savedInstanceState). Offers the host's loading
 * dialog.
 */
package www.jinke.com.library.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.widget.ProgressDialog;

public abstract class BaseFragmentV4<V, T extends BasePresenter<V>> extends Fragment {

    protected Activity mActivity;
    protected T presenter;
    protected UserInfo userInfo;
    protected View rootView;
    private ProgressDialog progressDialog;

    public abstract T initPresenter();

    protected abstract int getLayoutId();

    protected abstract void initView(View view, Bundle savedInstanceState);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (mActivity == null) {
            mActivity = getActivity();
        }
        userInfo = CommonlyUtils.getUserInfo(mActivity);
        presenter = initPresenter();
        if (presenter != null) {
            presenter.attach((V) this);
        }
        rootView = inflater.inflate(getLayoutId(), container, false);
        initView(rootView, savedInstanceState);
        return rootView;
    }

    public Activity getHoldingActivity() {
        return mActivity;
    }

    public void showDialog() {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mActivity);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dimissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        dimissDialog();
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroyView();
    }
}
