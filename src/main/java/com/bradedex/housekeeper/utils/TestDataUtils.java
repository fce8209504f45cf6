/*
 * Fills the login fields with one of seven built-in test accounts, moving to the next account on
 * each call and wrapping back to the first.
 */
package com.bradedex.housekeeper.utils;

import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TestDataUtils {
    public static List<String> textUsers = new ArrayList<>();
    public static int userIndex = 0;

    public static void setTestLoginUser(EditText userTelEdit, EditText passwordEdit, TextView userNameTxt) {
        // The list is filled on the first call only. Each entry is "phone,password,display name",
        // split on commas below.
        if (textUsers.size() == 0) {
            textUsers.add("10000000001,test_password_1,测试用户一");
            textUsers.add("10000000002,test_password_2,测试用户二");
            textUsers.add("10000000003,test_password_3,测试用户三");
            textUsers.add("10000000004,test_password_4,测试用户四");
            textUsers.add("10000000005,test_password_5,测试用户五");
            textUsers.add("10000000006,test_password_6,测试用户六");
            textUsers.add("10000000007,test_password_7,测试用户七");
        }
        String loginUser = textUsers.get(userIndex);
        String userTel = loginUser.split(",")[0];
        String passWord = loginUser.split(",")[1];
        userTelEdit.setText(userTel);
        passwordEdit.setText(passWord);
        userNameTxt.setText(loginUser.split(",")[2]);
        // 依次轮换测试账号
        if (userIndex < textUsers.size() - 1) {
            userIndex++;
        } else {
            userIndex = 0;
        }
    }

}
