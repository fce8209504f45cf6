/*
 * Declares the interfaces for a screen that lists stored UpDataBean records, deletes them and
 * uploads them. The presenter takes a whole list, while the model uploads one bean per
 * upDataFirstStep call; outcomes reach the view through onUpResult.
 */
package com.bradedex.housekeeper.decoration.contract;

import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.decoration.bean.UpDataBean;

import java.util.List;

public class OutLineDataContract {

  public interface DataView extends BaseView {


    void onGetDataSuccess(List<UpDataBean> data);

    void onUpResult(int type, String success);
  }

  /*模型*/
  public interface Model {

    void getAllData(BaseModelCallBack callBack);

    void upDataFirstStep(UpDataBean bean, BaseModelCallBack callBack);

  }

  /*表示层*/
  public interface Presenter {

    void upAllData(List<UpDataBean> listAllData);

    void getAllData();

    void deleteData(List<UpDataBean> listAllUpData);

  }

}
