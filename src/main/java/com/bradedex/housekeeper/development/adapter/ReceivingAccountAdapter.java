/*
 * Binds receiving accounts into rows showing the account name, account number and bank, with the
 * row and its edit area registered as child-click ids.
 */
package com.bradedex.housekeeper.development.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.development.entity.AccountEntity;

import java.util.List;

public class ReceivingAccountAdapter extends BaseQuickAdapter<AccountEntity, BaseViewHolder> {

    public ReceivingAccountAdapter(List<AccountEntity> data) {
        super(R.layout.item_receiving_account, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountEntity item) {
        helper.addOnClickListener(R.id.ll_edit)
                .addOnClickListener(R.id.ll);

        helper.setText(R.id.tv_name, item.getAccountName())
                .setText(R.id.tv_account, item.getAccountNumber())
                .setText(R.id.tv_bank, item.getAccountPayment());

        // setGone takes a visibility flag here, so the default marker is shown only when isDefault
        // is 1 and hidden for any other value.
        if (item.getIsDefault() == 1) {
            helper.setGone(R.id.ll_default, true);
        } else {
            helper.setGone(R.id.ll_default, false);
        }


    }
}
