/*
 * Gives every MVP screen the same start-up and tear-down order. onCreate hides the soft keyboard,
 * inflates the subclass layout, binds views with ButterKnife, then builds and attaches the
 * presenter. After that it calls initView, initData, regEvent and handleNet in that fixed order,
 * so each hook can rely on the ones before it. onDestroy undoes the binding and detaches the
 * presenter. The class also implements the BaseIView loading callbacks with one ProgressDialog
 * that is created on first use, and offers helpers that start activities with optional extras and
 * options.
 */
package com.bradedex.housekeeper.sbxj.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import www.bradedex.com.library.widget.ProgressDialog;

public abstract class BaseActivity<V extends BaseIView, P extends BaseMvpPresenter<V>>
    extends AppCompatActivity implements BaseIView {

  Unbinder unbinder;

  public P presenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    setContentView(getlayoutId());
    // Binding has to follow setContentView so the annotated views exist in the hierarchy. The
    // Unbinder is kept so onDestroy can release them.
    unbinder = ButterKnife.bind(this);
    presenter=createPresenter();
    if(presenter!=null){
      // The cast relies on the subclass implementing V. Attaching before initView lets every init
      // hook already use the presenter.
      presenter.onAttachView((V) this);
    }
    initView();
    initData();
    regEvent();
    handleNet();
  }

  protected abstract P createPresenter();

  protected abstract int getlayoutId();

  protected abstract void initView();

  protected abstract void initData();


  protected void regEvent(){}

  protected abstract void handleNet();


  protected void openActivity(Class<? extends Activity> cls, Bundle bundle,
      Bundle optionsCompat) {
    Intent intent = new Intent(this, cls);
    if (bundle != null) {
      intent.putExtras(bundle);
    }
    if (optionsCompat != null) {
      startActivity(intent, optionsCompat);
    } else {
      startActivity(intent);
    }
  }

  protected void openActivityForResult(Class<? extends Activity> cls, Bundle bundle,
      int requestCode, Bundle optionsCompat) {
    Intent intent = new Intent(this, cls);
    if (bundle != null) {
      intent.putExtras(bundle);
    }
    if (optionsCompat != null) {
      startActivityForResult(intent, requestCode, optionsCompat);
    } else {
      startActivityForResult(intent, requestCode);
    }
  }

  public View getInflateView(int id) {
    return LayoutInflater.from(this).inflate(id, null);
  }
  @Override
  protected void onDestroy() {
    super.onDestroy();
    if(unbinder!=null){
      unbinder.unbind();
    }
    if(presenter!=null) {
      presenter.onDetachView();
    }
    if(dialog!=null&&dialog.isShowing()){
      dialog.dismiss();
    }
  }

  private ProgressDialog dialog;

  @Override
  public void showLoading() {
    // The dialog is built once and reused on later showLoading calls, so the listener below is
    // registered only once.
    if(dialog==null){
      dialog=new ProgressDialog(this);
      dialog.setCanceledOnTouchOutside(false);
      dialog.setCancelable(true);
      dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
          // Pressing back while the dialog is up dismisses it and also finishes the screen.
          // Returning false still lets the dialog's default key handling run.
          if(keyCode==KeyEvent.KEYCODE_BACK){
            dialog.dismiss();
            finish();
          }
          return false;
        }
      });
    }
    dialog.show();
  }
  @Override
  public void hideLoading() {
   if(dialog!=null){
     dialog.dismiss();
   }
  }

  @Override
  public void onNoNetwork() {
    // 默认不处理
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // super.onBackPressed has already run by this point. This branch only matters when a loading
    // dialog is still showing: it dismisses the dialog and finishes the activity.
    if(dialog!=null&&dialog.isShowing()){
      dialog.dismiss();
      finish();
    }
  }
}
