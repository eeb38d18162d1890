/*
 * Holds the data block of a publish-form response: hidden extra entries, the list of field
 * descriptions, the publishing parameters and the publish notice. Every member is a public field
 * with a plain getter and setter, so the same value can be read either way, and each stays null
 * until something sets it. ParamsBean nests a TitleBean that pairs a list of field ids with a
 * separator string. No setter here checks or copies what it receives.
 */
package com.pelmevex.app21751.classify.entity;

import com.wangjing.dbhelper.model.ClassifyHiddenDataEntity;
import com.wangjing.dbhelper.model.FieldsInfoEntity;

import java.util.List;

public class ClassifyPublishBean {

    /**
     * extra and fields_info are stored as given, so a getter returns the very list the setter
     * received, and changes made through either reference show up in both.
     */
    public List<ClassifyHiddenDataEntity> extra;
    public List<FieldsInfoEntity> fields_info;
    public ParamsBean params;
    public PublishNoticeBean publish_notice; //发布须知

    public List<ClassifyHiddenDataEntity> getExtra() {
        return extra;
    }

    public List<FieldsInfoEntity> getFields_info() {
        return fields_info;
    }

    public ParamsBean getParams() {
        return params;
    }

    public PublishNoticeBean getPublish_notice() {
        return publish_notice;
    }

    public void setExtra(List<ClassifyHiddenDataEntity> extra) {
        this.extra = extra;
    }

    public void setFields_info(List<FieldsInfoEntity> fields_info) {
        this.fields_info = fields_info;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public void setPublish_notice(PublishNoticeBean publish_notice) {
        this.publish_notice = publish_notice;
    }

    /**
     * Notice block of four strings; cost and days are kept as text here, unlike publish_cost in
     * ParamsBean, which is a float, so any arithmetic on them needs parsing by the caller.
     */
    public static class PublishNoticeBean {
        public String cost;
        public String days;
        public String notice;
        public String tips;

        public String getCost() {
            return cost;
        }

        public String getDays() {
            return days;
        }

        public String getNotice() {
            return notice;
        }

        public String getTips() {
            return tips;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }

    /**
     * Publishing parameters; allow_top and publish_payment are ints this class does not constrain,
     * and publish_cost is a float, so an amount such as 0.1 is held only approximately.
     */
    public static class ParamsBean {

        public int allow_top;
        public String category_name;
        public String mobile;
        public float publish_cost;
        public int publish_payment;
        public TitleBean title;

        public int getAllow_top() {
            return allow_top;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getMobile() {
            return mobile;
        }

        public float getPublish_cost() {
            return publish_cost;
        }

        public int getPublish_payment() {
            return publish_payment;
        }

        public TitleBean getTitle() {
            return title;
        }

        public void setAllow_top(int allow_top) {
            this.allow_top = allow_top;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setPublish_cost(float publish_cost) {
            this.publish_cost = publish_cost;
        }

        public void setPublish_payment(int publish_payment) {
            this.publish_payment = publish_payment;
        }

        public void setTitle(TitleBean title) {
            this.title = title;
        }

        /**
         * Carries field_ids together with the separator sep; the class joins nothing itself, it
         * only holds the two values.
         */
        public static class TitleBean {
            public List<String> field_ids;
            public String sep;

            public List<String> getField_ids() {
                return field_ids;
            }

            public String getSep() {
                return sep;
            }

            public void setField_ids(List<String> field_ids) {
                this.field_ids = field_ids;
            }

            public void setSep(String sep) {
                this.sep = sep;
            }

        }
    }
}
