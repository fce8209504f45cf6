/*
 * Holds two request parts side by side, one of type CommitReq and one of type FeedbackReq, each
 * behind a plain getter and setter; either may stay null, since nothing here fills or checks them.
 */
package com.bradedex.housekeeper.jzxj.req;

public class NewReq {
    private CommitReq slagTaskItemDealCommitDTO;
    private FeedbackReq slagTaskItemFeedBackCommitDTO;

    public CommitReq getSlagTaskItemDealCommitDTO() {
        return slagTaskItemDealCommitDTO;
    }

    public void setSlagTaskItemDealCommitDTO(CommitReq slagTaskItemDealCommitDTO) {
        this.slagTaskItemDealCommitDTO = slagTaskItemDealCommitDTO;
    }

    public FeedbackReq getSlagTaskItemFeedBackCommitDTO() {
        return slagTaskItemFeedBackCommitDTO;
    }

    public void setSlagTaskItemFeedBackCommitDTO(FeedbackReq slagTaskItemFeedBackCommitDTO) {
        this.slagTaskItemFeedBackCommitDTO = slagTaskItemFeedBackCommitDTO;
    }
}
