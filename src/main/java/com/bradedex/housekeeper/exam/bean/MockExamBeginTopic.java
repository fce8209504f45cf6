/*
 * Represents one exam question: its text and image id, type code, analysis, score, correct answer
 * and options, plus the respondent's state (answered, correct, and which options are selected).
 * Both the topic and its nested option type are Parcelable; the topic writes its options as a
 * typed list, so the option layout sits inside the topic's, which in turn sits inside
 * MockExamBegin's. getTypeName turns the type code into a display label. Booleans are parceled as
 * single bytes, written as 1 or 0 and read back as true for any nonzero byte.
 */
package com.bradedex.housekeeper.exam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 模考考试开始  题目
 */
public class MockExamBeginTopic implements Parcelable {
    /*题目编号*/
    private String no;
    /*题目*/
    private String title;
    /*题目图片id*/
    private String attach_no;
    /*题目类型：1单选，2多选，3判断*/
    private String type;
    /*题目解析*/
    private String analysis;
    /*分数*/
    private int score;
    /*是否作答*/
    private boolean respondence;
    /*是否正确*/
    private boolean right;
    /*答案*/
    private String answer;
    /*选项*/
    private List<OptionListBean> optionList;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAttach_no() {
        return attach_no;
    }

    public void setAttach_no(String attach_no) {
        this.attach_no = attach_no;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Type "1" gives the single-choice label and "2" the multiple-choice label; every other value,
     * including null or an unexpected code such as "4", falls through to the true/false label.
     * Calling equals on the literal keeps a null type from throwing.
     */
    public String getTypeName() {
        if ("1".equals(type)) {
            return "（单选题）";
        } else if ("2".equals(type)) {
            return "（多选题）";
        } else {
            return "判断题";
        }
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    /**
     * respondence and right are independent flags; nothing here keeps right false while
     * respondence is false, so both are set separately when a topic is marked.
     */
    public boolean isRespondence() {
        return respondence;
    }

    public void setRespondence(boolean respondence) {
        this.respondence = respondence;
    }

    public boolean isRight() {
        return right;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    public List<OptionListBean> getOptionList() {
        return optionList;
    }

    public void setOptionList(List<OptionListBean> optionList) {
        this.optionList = optionList;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * One answer option; topic_no links it to its question and selected records the respondent's
     * choice. is_answer is a String flag that this class does not interpret.
     */
    public static class OptionListBean implements Parcelable{

        private String code;
        private String topic_no;
        private String content;
        private String is_answer;
        private String attach_no;
        private boolean selected;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getTopic_no() {
            return topic_no;
        }

        public void setTopic_no(String topic_no) {
            this.topic_no = topic_no;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getIs_answer() {
            return is_answer;
        }

        public void setIs_answer(String is_answer) {
            this.is_answer = is_answer;
        }

        public String getAttach_no() {
            return attach_no;
        }

        public void setAttach_no(String attach_no) {
            this.attach_no = attach_no;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public OptionListBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.code);
            dest.writeString(this.topic_no);
            dest.writeString(this.content);
            dest.writeString(this.is_answer);
            dest.writeString(this.attach_no);
            dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        }

        protected OptionListBean(Parcel in) {
            this.code = in.readString();
            this.topic_no = in.readString();
            this.content = in.readString();
            this.is_answer = in.readString();
            this.attach_no = in.readString();
            // Any nonzero byte reads as true, matching the 1 written for a selected option.
            this.selected = in.readByte() != 0;
        }

        /**
         * Used by the topic's createTypedArrayList to rebuild each option.
         */
        public static final Creator<OptionListBean> CREATOR = new Creator<OptionListBean>() {
            @Override
            public OptionListBean createFromParcel(Parcel source) {
                return new OptionListBean(source);
            }

            @Override
            public OptionListBean[] newArray(int size) {
                return new OptionListBean[size];
            }
        };
    }


    public MockExamBeginTopic() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.no);
        dest.writeString(this.title);
        dest.writeString(this.attach_no);
        dest.writeString(this.type);
        dest.writeString(this.analysis);
        dest.writeInt(this.score);
        dest.writeByte(this.respondence ? (byte) 1 : (byte) 0);
        dest.writeByte(this.right ? (byte) 1 : (byte) 0);
        dest.writeString(this.answer);
        // Options go last, each through its own writeToParcel, so their count and contents follow
        // the topic's fields.
        dest.writeTypedList(this.optionList);
    }

    /**
     * Reads back exactly as written; respondence and right are both bytes, so swapping those two
     * reads would not fail but would silently exchange the flags.
     */
    protected MockExamBeginTopic(Parcel in) {
        this.no = in.readString();
        this.title = in.readString();
        this.attach_no = in.readString();
        this.type = in.readString();
        this.analysis = in.readString();
        this.score = in.readInt();
        this.respondence = in.readByte() != 0;
        this.right = in.readByte() != 0;
        this.answer = in.readString();
        // Rebuilds options through OptionListBean.CREATOR; a list written as null comes back null,
        // not empty.
        this.optionList = in.createTypedArrayList(OptionListBean.CREATOR);
    }

    /**
     * Android uses this to rebuild topics, including those nested in a MockExamBegin parcel.
     */
    public static final Creator<MockExamBeginTopic> CREATOR = new Creator<MockExamBeginTopic>() {
        @Override
        public MockExamBeginTopic createFromParcel(Parcel source) {
            return new MockExamBeginTopic(source);
        }

        @Override
        public MockExamBeginTopic[] newArray(int size) {
            return new MockExamBeginTopic[size];
        }
    };
}
