package hik.common.isms.basic.base;

import android.support.v4.app.Fragment;

/**
 * ISMS 模块页面片段的基类
 */
public class BaseFragment extends Fragment {
}
