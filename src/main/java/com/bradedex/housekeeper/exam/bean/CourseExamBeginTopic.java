/*
 * Describes one exam question: its number, title, attachment number, type code, analysis text,
 * stored answer string, two boolean state flags and a nested list of options. getTypeName turns
 * the type code into a display label. The topic writes its option list with writeTypedList and
 * rebuilds it through OptionListBean.CREATOR, so the two classes' parcel code must stay in step.
 * Each option's selected flag travels with it, so a parcelled topic keeps what the user has
 * ticked.
 */
package com.bradedex.housekeeper.exam.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CourseExamBeginTopic implements Parcelable {

    private String no;
    private String title;
    private String attach_no;
    private String type;
    private String analysis;
    /**
     * Per-topic state flags set through setters; both start false and are parcelled as single
     * bytes.
     */
    private boolean respondence;
    private boolean right;
    private String answer;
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
     * Uses "1".equals(type) so a null type does not throw. "1" yields the single-choice label and
     * "2" the multiple-choice label. Every other value, including null or an unknown code such as
     * "3", falls through to the true/false label, which is written without the full-width brackets
     * the other two use.
     */
    public String getTypeName() {
        if("1".equals(type)){
            return "（单选题）";
        }else if("2".equals(type)){
            return "（多选题）";
        }else{
            return "判断题";
        }
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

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

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public List<OptionListBean> getOptionList() {
        return optionList;
    }

    public void setOptionList(List<OptionListBean> optionList) {
        this.optionList = optionList;
    }

    public CourseExamBeginTopic() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.no);
        dest.writeString(this.title);
        dest.writeString(this.attach_no);
        dest.writeString(this.type);
        dest.writeString(this.analysis);
        // Each boolean is stored as one byte, 1 for true and 0 for false. respondence must come
        // before right: both are bytes, so a swapped order would exchange them with no error.
        dest.writeByte(this.respondence ? (byte) 1 : (byte) 0);
        dest.writeByte(this.right ? (byte) 1 : (byte) 0);
        dest.writeString(this.answer);
        dest.writeTypedList(this.optionList);
    }

    protected CourseExamBeginTopic(Parcel in) {
        this.no = in.readString();
        this.title = in.readString();
        this.attach_no = in.readString();
        this.type = in.readString();
        this.analysis = in.readString();
        // Any non-zero byte reads back as true, matching the 1/0 written above.
        this.respondence = in.readByte() != 0;
        this.right = in.readByte() != 0;
        this.answer = in.readString();
        this.optionList = in.createTypedArrayList(OptionListBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CourseExamBeginTopic> CREATOR = new Creator<CourseExamBeginTopic>() {
        @Override
        public CourseExamBeginTopic createFromParcel(Parcel source) {
            return new CourseExamBeginTopic(source);
        }

        @Override
        public CourseExamBeginTopic[] newArray(int size) {
            return new CourseExamBeginTopic[size];
        }
    };

    /**
     * One selectable option of a topic. Being static, it has no link to an enclosing topic
     * instance, which lets it declare its own static CREATOR and be parcelled on its own.
     */
    public static class OptionListBean implements Parcelable {
        /**
         * 选项索引
         */
        private String code;
        /**
         * 所属题目编号
         */
        private String topic_no;
        /**
         * 选项内容
         */
        private String content;
        /**
         * 0否 1是
         */
        private String is_answer;
        /**
         * 附件编号
         */
        private String attach_no;

        /**
         * 选择状态
         */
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

        /**
         * Leaves every string field null and selected false.
         */
        public OptionListBean() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes five strings, then the selected flag as a byte; the Parcel constructor below
            // reads them back in this same order.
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
            this.selected = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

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
}
