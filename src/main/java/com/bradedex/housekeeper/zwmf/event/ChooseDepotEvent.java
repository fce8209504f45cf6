/*
 * Carries a ChooseDepotBean data list together with an int position.
 */
package com.bradedex.housekeeper.zwmf.event;

import com.bradedex.housekeeper.zwmf.bean.ChooseDepotBean;

import java.util.List;

public class ChooseDepotEvent {
    public int position;
    public List<ChooseDepotBean.DataBean> list;
}
