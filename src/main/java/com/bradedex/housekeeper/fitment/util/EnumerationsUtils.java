/*
 * Turns fixed code strings from fitment data into Chinese display labels through one string
 * switch; any code not listed gives the empty string. The codes cover acceptance rounds, review
 * results, required documents and drawings, process steps, decoration and property kinds, and the
 * acceptance checklist questions.
 */
package com.bradedex.housekeeper.fitment.util;

public class EnumerationsUtils {

    /**
     * enumerations must not be null, because a switch on a null String throws
     * NullPointerException. strs starts empty so an unknown code such as "round3" returns "".
     */
    public static String getEnumerations(String enumerations) {
        String strs = "";
        switch (enumerations) {
            // round1 and round2 label the first and second acceptance rounds.
            case "round1":
                strs = "第一次验收";
                break;
            case "round2":
                strs = "第二次验收";
                break;
            // pass, un_pass, unaudited, unqualified and approved label review and inspection
            // outcomes.
            case "pass":
                strs = "通过";
                break;
            case "un_pass":
                strs = "不通过";
                break;
            case "unaudited":
                strs = "未审核";
                break;
            case "unqualified":
                strs = "不合格";
                break;
            case "approved":
                strs = "合格";
                break;
            // loc, sa and fps, like owner_idcard, leader_idcard, notice and ssa further down, are
            // the codes CheckFitmentUtil.isEngineering treats as non-engineering materials.
            case "loc":
                strs = "承诺书";
                break;
            case "sa":
                strs = "服务协议";
                break;
            case "fps":
                strs = "消防责任书";
                break;
            // apply, license, first_accept and second_accept label the steps of the fitment
            // process.
            case "apply":
                strs = "装修申请";
                break;
            case "license":
                strs = "领取许可证";
                break;
            case "first_accept":
                strs = "首次验收";
                break;
            case "second_accept":
                strs = "二次验收";
                break;
            // roughcast and renovate label the kind of decoration work, bare-shell fit-out versus
            // renovation.
            case "roughcast":
                strs = "清水房装修";
                break;
            case "renovate":
                strs = "翻新装修";
                break;
            // business, villa, foreign and high label property types.
            case "business":
                strs = "商业";
                break;
            case "villa":
                strs = "别墅";
                break;
            case "foreign":
                strs = "洋房";
                break;
            case "high":
                strs = "高层";
                break;
            // demolition, original_plan, weg and rendering label the drawings a material can be.
            case "demolition":
                strs = "拆改图";
                break;
            case "original_plan":
                strs = "原始平面图";
                break;
            case "owner_idcard":
                strs = "业主身份证正反面";
                break;
            case "weg":
                strs = "水电气图";
                break;
            case "rendering":
                strs = "效果图";
                break;
            case "deco_comp_bl":
                strs = "装修公司营业执照";
                break;
            case "deco_comp_qc":
                strs = "装修公司资质证书";
                break;
            case "leader_idcard":
                strs = "装修负责人身份证正反面";
                break;
            case "notice":
                strs = "装修须知";
                break;
            // Keys of the form acceptance_N_itemM are checklist questions grouped by round N. Each
            // key maps to exactly one question, so a new question needs its own case.
            case "acceptance_1_item1":
                strs = "是否随意拆改墙体";
                break;
            case "acceptance_1_item2":
                strs = "是否随意在承重墙、梁、柱上、地面、共用墙穿孔、削薄、挖槽";
                break;
            case "acceptance_1_item3":
                strs = "是否拆改阳台墙体";
                break;
            case "acceptance_1_item4":
                strs = "是否更改排烟道";
                break;
            case "acceptance_2_item1":
                strs = "空调机是否按指定位置安装";
                break;
            case "acceptance_2_item2":
                strs = "是否随意改变外墙、窗台、窗框、玻璃、阳台、护栏、户门颜色、格调";
                break;
            case "acceptance_2_item3":
                strs = "是否封阳台、露台、院馆等，装防盗门、防盗窗、网、玻璃、搭雨蓬、花架以及其他构筑物。";
                break;
            case "acceptance_2_item4":
                strs = "是否在室外或外立面加装灯、牌、广告等";
                break;
            case "acceptance_2_item5":
                strs = "是否在外立面悬挂物品，接管道";
                break;
            case "acceptance_3_item1":
                strs = "是否改变阳台、露台、院馆、卫生间、厨房、客厅、卧室功能";
                break;
            case "acceptance_3_item2":
                strs = "是否占用公共通道、天台、屋面，是否开挖地下室或水井";
                break;
            case "acceptance_3_item3":
                strs = "是否改装智能化系统或私自移位";
                break;
            case "acceptance_3_item4":
                strs = "是否破坏水表、气表、燃气报警器、三表远传线路";
                break;
            case "acceptance_4_item1":
                strs = "是否擅自暗埋管道，更改排烟道和各种排水道";
                break;
            case "acceptance_4_item2":
                strs = "生活阳台、厨房、卫生间是否重做防水";
                break;
            case "acceptance_4_item3":
                strs = "给水管道安装完毕，暗埋前是否已做试压记录";
                break;
            case "acceptance_4_item4":
                strs = "卫生间地面关水试验（24小时）";
                break;
            // decorate_company and decorate_self label who carries out the work.
            case "decorate_company":
                strs = "装修公司";
                break;
            case "decorate_self":
                strs = "自装";
                break;
            case "ssa":
                strs = "补充协议";
                // Every case ends with break so one code never falls through into the next label.
                break;
        }
        return strs;
    }

}
