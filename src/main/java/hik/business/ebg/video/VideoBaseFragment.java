/*
 * Base fragment that adds short toasts which can be requested from any thread.
 */
package hik.business.ebg.video;

import android.os.Looper;

import hik.business.bbg.hipublic.base.BaseFragment;
import hik.business.bbg.hipublic.widget.toast.SingleToast;

public abstract class VideoBaseFragment extends BaseFragment {

  public void toastShort(final String text) {
    // Off the main thread, the toast is posted to the fragment's handler, because toasts have to
    // be shown on the UI thread.
    if (Looper.myLooper() != Looper.getMainLooper()) {
      baseFragmentHandler.post(new Runnable() {
        @Override
        public void run() {
          SingleToast.make(getActivity()).setText(text).show();
        }
      });
    } else {
      SingleToast.make(this.getActivity()).setText(text).show();
    }
  }

  protected void toastShort(int text) {
    toastShort(getString(text));
  }

  protected void toastError(String label) {
    toastShort(label);
  }
}
